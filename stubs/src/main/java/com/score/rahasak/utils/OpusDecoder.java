// Stand-in for com.score.rahasak.utils.OpusDecoder (JNI Opus wrapper, not served by any registry); decodes
// with Concentus, a pure-Java Opus codec.
package com.score.rahasak.utils;

import io.github.jaredmdobson.concentus.OpusError;
import io.github.jaredmdobson.concentus.OpusException;

/**
 * Decodes Opus packets into 16-bit PCM samples.
 *
 * Concentus 1.0.2 decodes SILK/CELT hybrid packets to silence when its output rate is below
 * 48 kHz, so packets are always decoded at 48 kHz and averaged down to the requested rate.
 */
public class OpusDecoder {
    private static final int DECODE_RATE = 48000;

    private io.github.jaredmdobson.concentus.OpusDecoder decoder;
    private int channels;
    /** Decoded samples per output sample: 48000 / sample rate. */
    private int factor;

    /**
     * @param sampleRate 8000, 12000, 16000, 24000 or 48000
     * @param channels   1 or 2
     */
    public void init(int sampleRate, int channels) {
        if (sampleRate <= 0 || DECODE_RATE % sampleRate != 0) {
            throw new IllegalArgumentException("Unsupported Opus sample rate " + sampleRate);
        }
        try {
            decoder = new io.github.jaredmdobson.concentus.OpusDecoder(DECODE_RATE, channels);
        } catch (OpusException e) {
            throw new IllegalArgumentException("Cannot create Opus decoder", e);
        }
        this.channels = channels;
        this.factor = DECODE_RATE / sampleRate;
    }

    /**
     * Decodes one packet.
     *
     * @param packet    the whole Opus packet
     * @param out       receives the samples, interleaved when stereo
     * @param frameSize the most samples per channel that out can take
     * @return samples decoded per channel, or OpusError.OPUS_INVALID_PACKET (negative) for a packet
     *         that cannot be decoded
     */
    public int decode(byte[] packet, short[] out, int frameSize) {
        int maxDecoded = frameSize * factor;
        short[] decoded = new short[maxDecoded * channels];
        int decodedSamples;
        try {
            decodedSamples = decoder.decode(packet, 0, packet.length, decoded, 0, maxDecoded, false);
        } catch (OpusException e) {
            return OpusError.OPUS_INVALID_PACKET;
        }
        int samples = decodedSamples / factor;
        for (int i = 0; i < samples; i++) {
            for (int ch = 0; ch < channels; ch++) {
                int sum = 0;
                for (int k = 0; k < factor; k++) {
                    sum += decoded[(i * factor + k) * channels + ch];
                }
                out[i * channels + ch] = (short) (sum / factor);
            }
        }
        return samples;
    }
}
