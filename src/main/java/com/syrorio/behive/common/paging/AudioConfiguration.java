/*
 * Holds the PCM format of an audio stream: frame size in samples, sample rate, channel count and
 * bits per channel. A bare new instance has every field at zero until setDefaults or the setters
 * run. createDefaultConfiguration does both steps, and the setters accept any value.
 */
package com.syrorio.behive.common.paging;

class AudioConfiguration {

  /**
   * At 480 samples per frame and 48000 Hz, one frame lasts 480 / 48000 = 0.01 s, i.e. 10 ms.
   */
  static final int DEFAULT_FRAME_SIZE = 480;
  static final int DEFAULT_SAMPLE_RATE = 48000;
  static final int DEFAULT_NUM_CHANNELS = 1;
  static final int DEFAULT_BITS_PER_CHANNEL = 16;

  private int frameSize;
  private int sampleRate;
  private int numChannels;
  private int bitsPerChannel;

  int getFrameSize() {
    return frameSize;
  }

  void setFrameSize(int frameSize) {
    this.frameSize = frameSize;
  }

  int getSampleRate() {
    return sampleRate;
  }

  void setSampleRate(int sampleRate) {
    this.sampleRate = sampleRate;
  }

  int getNumChannels() {
    return numChannels;
  }

  void setNumChannels(int numChannels) {
    this.numChannels = numChannels;
  }

  int getBitsPerChannel() {
    return bitsPerChannel;
  }

  void setBitsPerChannel(int bitsPerChannel) {
    this.bitsPerChannel = bitsPerChannel;
  }

  /**
   * Overwrites all four fields, discarding any values set earlier.
   */
  void setDefaults() {
    frameSize = DEFAULT_FRAME_SIZE;
    sampleRate = DEFAULT_SAMPLE_RATE;
    numChannels = DEFAULT_NUM_CHANNELS;
    bitsPerChannel = DEFAULT_BITS_PER_CHANNEL;
  }

  static AudioConfiguration createDefaultConfiguration() {
    AudioConfiguration config = new AudioConfiguration();
    config.setDefaults();
    return config;
  }
}
