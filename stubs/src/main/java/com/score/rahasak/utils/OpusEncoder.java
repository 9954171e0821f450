// Stand-in for com.score.rahasak.utils.OpusEncoder (JNI Opus wrapper, not served by any registry); encodes
// with Concentus, a pure-Java Opus codec.
package com.score.rahasak.utils;

import io.github.jaredmdobson.concentus.OpusApplication;
import io.github.jaredmdobson.concentus.OpusException;

/**
 * Encodes 16-bit little-endian PCM frames into Opus packets.
 */
public class OpusEncoder {
    /** Opus application codes, as the C library numbers them. */
    public static final int OPUS_APPLICATION_VOIP = 2048;
    public static final int OPUS_APPLICATION_AUDIO = 2049;
    public static final int OPUS_APPLICATION_RESTRICTED_LOWDELAY = 2051;

    private io.github.jaredmdobson.concentus.OpusEncoder encoder;
    private int channels;

    /**
     * @param sampleRate  8000, 12000, 16000, 24000 or 48000
     * @param channels    1 or 2
     * @param application one of the OPUS_APPLICATION_* codes
     */
    public void init(int sampleRate, int channels, int application) {
        OpusApplication mode;
        switch (application) {
            case OPUS_APPLICATION_AUDIO:
                mode = OpusApplication.OPUS_APPLICATION_AUDIO;
                break;
            case OPUS_APPLICATION_RESTRICTED_LOWDELAY:
                mode = OpusApplication.OPUS_APPLICATION_RESTRICTED_LOWDELAY;
                break;
            case OPUS_APPLICATION_VOIP:
                mode = OpusApplication.OPUS_APPLICATION_VOIP;
                break;
            default:
                throw new IllegalArgumentException("Unknown Opus application " + application);
        }
        try {
            encoder = new io.github.jaredmdobson.concentus.OpusEncoder(sampleRate, channels, mode);
        } catch (OpusException e) {
            throw new IllegalArgumentException("Cannot create Opus encoder", e);
        }
        this.channels = channels;
    }

    /**
     * Encodes one frame.
     *
     * @param pcm       frameSize samples per channel, 16-bit little-endian, interleaved
     * @param frameSize samples per channel in the frame
     * @param out       receives the packet
     * @return the packet length in bytes
     */
    public int encode(byte[] pcm, int frameSize, byte[] out) {
        short[] samples = new short[frameSize * channels];
        for (int i = 0; i < samples.length; i++) {
            samples[i] = (short) ((pcm[2 * i] & 0xFF) | (pcm[2 * i + 1] << 8));
        }
        try {
            return encoder.encode(samples, 0, frameSize, out, 0, out.length);
        } catch (OpusException e) {
            throw new IllegalStateException("Opus encoding failed", e);
        }
    }
}
