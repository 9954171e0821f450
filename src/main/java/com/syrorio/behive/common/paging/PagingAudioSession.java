/*
 * Plays incoming Opus packets as 24 kHz mono PCM. start creates the AudioTrack and decoder and
 * subscribes a decode-and-write handler to a PublishSubject. playAudioChunk pushes each packet
 * into that subject. Because no scheduler is applied, every packet is decoded and written on the
 * thread that calls playAudioChunk. Chunks that arrive before start or after stop are dropped by
 * the isActive check.
 */
package com.syrorio.behive.common.paging;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;

import com.score.rahasak.utils.OpusDecoder;

import io.reactivex.subjects.PublishSubject;

class PagingAudioSession {

  private static final int FRAME_SIZE = 240; // 10ms frames
  private static final int SAMPLE_RATE = 24000; // 24kHz sample rate
  private static final int NUM_CHANNELS = 1; // monophonic

  private PublishSubject<byte[]> bus;
  private AudioTrack track;
  private OpusDecoder decoder;
  /**
   * Gates playAudioChunk: it is true only between start and stop.
   */
  private boolean isActive;

  PagingAudioSession() {
    bus = PublishSubject.create();
  }

  @SuppressLint("CheckResult")
  public void start() {
    int minBufferSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
        AudioFormat.ENCODING_PCM_16BIT);

    track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
        AudioFormat.ENCODING_PCM_16BIT, minBufferSize, AudioTrack.MODE_STREAM);

    decoder = new OpusDecoder();
    decoder.init(SAMPLE_RATE, NUM_CHANNELS);

    track.play();
    isActive = true;

    // Each packet is decoded into a 240-sample (10 ms) buffer, and only the numSamps samples the
    // decoder reports are written to the track.
    bus.subscribe(packet -> {
      short[] data = new short[FRAME_SIZE];
      int numSamps = decoder.decode(packet, data, FRAME_SIZE);
      track.write(data, 0, numSamps);
    });
  }

  void playAudioChunk(byte[] data) {
    if (!isActive) {
      return;
    }

    bus.onNext(data);
  }

  /**
   * isActive is cleared first so that later chunks are rejected before the track is released.
   */
  void stop() {
    isActive = false;
    track.stop();
    track.release();
    track = null;
  }

  static PagingAudioSession createAudioSession() {
    return new PagingAudioSession();
  }
}
