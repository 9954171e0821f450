/*
 * Gives the paging tests what they need around the app: backend users who share a hive and their
 * private chat, the app's injected singletons, hand-built paging frames, generated and measured
 * audio, and a second MQTT client that stands in for another user. User data travels as the String
 * array from AppDriver.newUserWithHive, where index 0 is the token, 2 the user id and 3 the hive's
 * branch id. Audio goes in through a fed ShadowAudioRecord and comes out through
 * CapturingAudioTrack, or as Opus packets decoded here, so a test can measure the tone that made
 * it across.
 */
package com.syrorio.behive.common.paging;

import android.media.AudioTrack;

import com.google.gson.JsonObject;
import com.score.rahasak.utils.OpusDecoder;
import com.score.rahasak.utils.OpusEncoder;
import com.syrorio.behive.AppDriver;
import com.syrorio.behive.di.ComponentManager;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Helpers of the paging tests: a second user on the broker, hive membership, audio in and out. */
public final class PagingTestSupport {

    private PagingTestSupport() {
    }

    /** A new user who joins the owner's hive (owner = newUserWithHive result); same layout. */
    public static String[] memberOf(String[] owner, String name) {
        // The member first gets a hive of its own, then asks to join the owner's. The owner's
        // token accepts the request by the id that the request call returned.
        String[] member = AppDriver.newUserWithHive(name, "Own " + name);
        JsonObject jr = AppDriver.call("POST", "branches/join/request", member[0], "{\"branchId\":" + owner[3] + "}");
        AppDriver.call("POST", "branches/join/accept", owner[0], "{\"joinRequestId\":" + jr.get("joinRequestId").getAsInt() + "}");
        // Index 3 is replaced with the owner's branch, so later calls such as privateChat run in
        // the shared hive.
        return new String[]{member[0], member[1], member[2], owner[3]};
    }

    /** The private chat of two members of one hive. */
    public static int privateChat(String[] me, String[] other) {
        // Asked with my token for the other user's id in my branch. The chatId returned is also
        // the MQTT topic that Talker uses for paging frames.
        return AppDriver.call("GET", "chats/private/get?branchId=" + me[3] + "&userId=" + other[2], me[0], null)
                .get("chatId").getAsInt();
    }

    /** The app's singleton of the given Dagger provider field (e.g. providePagingManagerProvider). */
    @SuppressWarnings("unchecked")
    public static <T> T singleton(String providerField) {
        // Reads the named provider field of the app component by reflection and asks it for its
        // instance, so a test works on the same object the app injects. A wrong field name or cast
        // target surfaces as an IllegalStateException or a ClassCastException.
        try {
            Object component = ComponentManager.getInstance().getAppComponent();
            Field f = component.getClass().getDeclaredField(providerField);
            f.setAccessible(true);
            return ((javax.inject.Provider<T>) f.get(component)).get();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static PagingManager pagingManager() {
        return singleton("providePagingManagerProvider");
    }

    // ---------------------------------------------------------------- frames

    public static byte[] frame(int type, byte[] payload) {
        // Three header bytes hold the payload length as a little-endian 16-bit value, then the
        // type; a 300-byte payload of type 0x7F starts 44, 1, 0x7F. The short cast keeps only the
        // low 16 bits of the length.
        ByteBuffer b = ByteBuffer.allocate(payload.length + 3).order(ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) payload.length).put((byte) type).put(payload);
        return b.array();
    }

    public static int type(byte[] frame) {
        // Masked so type bytes above 0x7F, such as 0xFF and 0x81, compare as 255 and 129 rather
        // than as negative numbers.
        return frame[2] & 0xFF;
    }

    public static byte[] payload(byte[] frame) {
        // Trusts the declared length; a frame shorter than three plus that length makes arraycopy
        // throw.
        int len = (frame[0] & 0xFF) | (frame[1] & 0xFF) << 8;
        byte[] out = new byte[len];
        System.arraycopy(frame, 3, out, 0, len);
        return out;
    }

    /** A START pocket as another app would send it. */
    public static byte[] start(String userId, String senderName, int chatId, String branchId, String workspaceName) {
        // Built field by field, independently of PagingPocketFactory, in the shape a start frame
        // from another client takes.
        JsonObject o = new JsonObject();
        o.addProperty("sampleRate", 48000);
        o.addProperty("channels", 1);
        o.addProperty("bitsPerChannel", 16);
        o.addProperty("frameSize", 480);
        o.addProperty("userId", userId);
        o.addProperty("senderName", senderName);
        o.addProperty("chatId", chatId);
        // branchId comes in as the string from the user array but goes out as a JSON number, which
        // is how the factory test reads the app's own start frame.
        o.addProperty("branchId", Integer.parseInt(branchId));
        o.addProperty("branchName", "Hive");
        // A null workspace leaves the key out, the same result the app gives for a blank one.
        if (workspaceName != null) o.addProperty("workspaceName", workspaceName);
        return frame(0x01, o.toString().getBytes(StandardCharsets.UTF_8));
    }

    public static byte[] end() {
        // The end frame: zero length, type 0xFF, no payload.
        return new byte[]{0, 0, (byte) 0xFF};
    }

    // ---------------------------------------------------------------- audio

    /** 16-bit mono PCM of a sine, little-endian. */
    public static byte[] sine(double hz, int sampleRate, int samples) {
        // Two bytes per sample at amplitude 8000; at 1000 Hz and a 24000 Hz rate one period spans
        // 24 samples.
        ByteBuffer b = ByteBuffer.allocate(samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < samples; i++) b.putShort((short) (8000 * Math.sin(2 * Math.PI * hz * i / sampleRate)));
        return b.array();
    }

    /** Opus packets of a sine at 24 kHz in 240-sample frames, as PagingAudioService makes them. */
    public static List<byte[]> opusSine(double hz, int frames) {
        // Each 240-sample frame is 480 PCM bytes, or 10 ms at 24 kHz. The encoder is given the
        // sample count, not the byte count.
        OpusEncoder encoder = new OpusEncoder();
        encoder.init(24000, 1, OpusEncoder.OPUS_APPLICATION_VOIP);
        byte[] pcm = sine(hz, 24000, frames * 240);
        List<byte[]> out = new ArrayList<>();
        // One scratch buffer is reused, and each packet is copied out at its encoded length n.
        byte[] pkt = new byte[1024];
        for (int f = 0; f < frames; f++) {
            byte[] frame = new byte[480];
            System.arraycopy(pcm, f * 480, frame, 0, 480);
            int n = encoder.encode(frame, 240, pkt);
            byte[] p = new byte[n];
            System.arraycopy(pkt, 0, p, 0, n);
            out.add(p);
        }
        return out;
    }

    /** Sign changes per second of the samples, halved: the frequency of a clean tone. */
    public static double frequency(short[] samples, int count, int sampleRate) {
        // A sample counts as negative only below zero, so zero groups with the positives. A 1000
        // Hz tone at 24000 Hz over 24000 samples crosses 2000 times: 2000 * 24000 / 2 / 24000 =
        // 1000.
        int crossings = 0;
        for (int i = 1; i < count; i++) if ((samples[i - 1] < 0) != (samples[i] < 0)) crossings++;
        return crossings * sampleRate / 2.0 / count;
    }

    /** Feeds the microphone (ShadowAudioRecord) with an endless sine. */
    public static void microphoneSine(double hz, int sampleRate) {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // n counts samples across all reads, so the sine keeps its phase from one buffer to
            // the next.
            long n;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Writes each sample low byte first. An odd trailing byte of the buffer is left
                // untouched but still counted in the returned size.
                for (int i = 0; i + 1 < size; i += 2, n++) {
                    short s = (short) (8000 * Math.sin(2 * Math.PI * hz * n / sampleRate));
                    data[offset + i] = (byte) s;
                    data[offset + i + 1] = (byte) (s >> 8);
                }
                try {
                    // Sleeps for as long as the samples would take to record, so the app reads at
                    // about real-time pace: 960 bytes at 24000 Hz is 480 samples, or 20 ms.
                    Thread.sleep(size / 2 * 1000L / sampleRate);
                } catch (InterruptedException e) {
                    // Sets the interrupt flag again so the reading thread still sees the
                    // interrupt.
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
    }

    /** AudioTrack whose short writes are kept (ShadowAudioTrack only keeps byte writes). */
    @Implements(AudioTrack.class)
    public static class CapturingAudioTrack extends ShadowAudioTrack {
        /**
         * Static and shared by every instance and every test; TalkJobTest clears it after each
         * test.
         */
        public static final List<Short> played = Collections.synchronizedList(new ArrayList<>());

        @Implementation
        protected int native_write_short(short[] data, int offset, int size, int format, boolean blocking) {
            // Keeps every sample written through the short path, in order, and reports all of them
            // as written.
            for (int i = 0; i < size; i++) played.add(data[offset + i]);
            return size;
        }

        public static short[] playedSamples() {
            // Locks the list, which is the synchronized wrapper's own monitor, so adds from the
            // audio thread wait until the copy is done.
            synchronized (played) {
                short[] out = new short[played.size()];
                for (int i = 0; i < out.length; i++) out[i] = played.get(i);
                return out;
            }
        }
    }

    /** Decodes the app's Opus packets as PagingAudioSession's format (24 kHz, 240-sample frames). */
    public static short[] decode(List<byte[]> packets) {
        OpusDecoder decoder = new OpusDecoder();
        decoder.init(24000, 1);
        // Leaves room for a full 240 samples per packet; the result is trimmed to what was
        // actually decoded.
        short[] all = new short[packets.size() * 240];
        int n = 0;
        for (byte[] p : packets) {
            short[] out = new short[240];
            int got = decoder.decode(p, out, 240);
            // A negative decode result counts as zero samples, so that packet adds nothing instead
            // of breaking the copy.
            System.arraycopy(out, 0, all, n, Math.max(0, got));
            n += Math.max(0, got);
        }
        short[] trimmed = new short[n];
        System.arraycopy(all, 0, trimmed, 0, n);
        return trimmed;
    }

    // ---------------------------------------------------------------- another user on the broker

    /** Another user's paging client on the backend's broker. */
    public static final class Talker implements AutoCloseable {
        public final String userId;
        private final MqttClient client;
        /** Frames received, as "topic" + frame. */
        public final List<Object[]> received = Collections.synchronizedList(new ArrayList<>());

        /**
         * Connects at once, as userId + "-test", with the user id and token as credentials and a
         * clean session, so no subscriptions from an earlier session carry over. Connection
         * failures come out as IllegalStateException.
         */
        public Talker(String userId, String token) {
            this.userId = userId;
            try {
                client = new MqttClient(AppDriver.backend().mqttUrl(), userId + "-test", new MemoryPersistence());
                MqttConnectOptions o = new MqttConnectOptions();
                o.setCleanSession(true);
                o.setUserName(userId);
                o.setPassword(token.toCharArray());
                client.setCallback(new MqttCallback() {
                    @Override
                    public void connectionLost(Throwable cause) {
                    }

                    @Override
                    public void messageArrived(String topic, MqttMessage message) {
                        // Every message on every subscribed topic is kept with its topic, in
                        // arrival order; frames does the filtering.
                        received.add(new Object[]{topic, message.getPayload()});
                    }

                    @Override
                    public void deliveryComplete(IMqttDeliveryToken token) {
                    }
                });
                client.connect(o);
            } catch (MqttException e) {
                throw new IllegalStateException(e);
            }
        }

        public Talker subscribe(int chatId) {
            try {
                // The topic is the chat id as text, at QoS 0.
                client.subscribe(String.valueOf(chatId), 0);
            } catch (MqttException e) {
                throw new IllegalStateException(e);
            }
            return this;
        }

        public void publish(int chatId, byte[] frame, int qos) {
            try {
                // Publishes to the chat's topic, unretained and at the given QoS; publishing needs
                // no subscription.
                client.publish(String.valueOf(chatId), frame, qos, false);
            } catch (MqttException e) {
                throw new IllegalStateException(e);
            }
        }

        /** The frames of one type received on the topic. */
        public List<byte[]> frames(int chatId, int type) {
            List<byte[]> out = new ArrayList<>();
            // Iteration holds the list's lock, because the MQTT callback thread may add to the
            // list meanwhile.
            synchronized (received) {
                for (Object[] r : received) {
                    byte[] f = (byte[]) r[1];
                    // Payloads shorter than three bytes are skipped, since type would read past
                    // their end.
                    if (r[0].equals(String.valueOf(chatId)) && f.length >= 3 && type(f) == type) out.add(f);
                }
            }
            return out;
        }

        @Override
        public void close() {
            try {
                // Disconnects and then closes. Errors are swallowed, so one failing client does
                // not stop the cleanup loop from closing the others.
                client.disconnect();
                client.close();
            } catch (MqttException ignored) {
            }
        }
    }
}
