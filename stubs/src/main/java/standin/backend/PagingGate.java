/*
 * Stand-in for the paging server's channel rule (part of the app's own backend, not in this
 * project): one talker per chat topic. While a user's paging session holds a topic (from its START
 * pocket until its END pocket, its connection ends, or 3 s pass without a pocket from it), pockets
 * of other users on that topic are not routed, and the first one refused is answered on that topic
 * with an ERROR pocket {userId, key:"topic_exist"} addressed to the refused user. Frames follow the
 * app's PagingPocketFactory: [payload length u16 LE][type][payload].
 */
package standin.backend;

import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.moquette.broker.Server;
import io.moquette.broker.subscriptions.Topic;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptConnectionLostMessage;
import io.moquette.interception.messages.InterceptDisconnectMessage;
import io.moquette.interception.messages.InterceptPublishMessage;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

final class PagingGate extends AbstractInterceptHandler {

    static final int START = 0x01;
    static final int END = 0xFF;
    static final int ERROR = 0x81;

    /** A held topic is released after this long without a pocket from its holder. */
    private static final long SILENCE_MS = 3000;
    /**
     * One refusal answers a user's START and its END sent before the ERROR arrived (the app drops
     * its session on the ERROR and sends nothing more); a later START is answered again.
     */
    private static final long REFUSAL_MS = 500;

    private static final class Hold {
        final String userId;
        volatile long lastPocket = System.currentTimeMillis();

        Hold(String userId) {
            this.userId = userId;
        }
    }

    private final Map<String, Hold> holds = new ConcurrentHashMap<>();
    /** topic + " " + userId → when the last ERROR was sent. */
    private final Map<String, Long> refusals = new ConcurrentHashMap<>();
    private volatile Server server;
    /** ERROR pockets are published off the broker's session loop that asked canWrite. */
    private final ExecutorService sender = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "standin-paging-gate");
        t.setDaemon(true);
        return t;
    });

    void attach(Server server) {
        this.server = server;
    }

    /** The broker's write check: false (and an ERROR to the writer) while another user holds the topic. */
    boolean canWrite(Topic topic, String user) {
        String name = topic.toString();
        Hold hold = holds.get(name);
        if (hold == null || user == null || hold.userId.equals(user)) return true;
        long now = System.currentTimeMillis();
        if (now - hold.lastPocket >= SILENCE_MS) {
            holds.remove(name, hold);
            return true;
        }
        Long last = refusals.get(name + " " + user);
        if (last == null || now - last >= REFUSAL_MS) {
            refusals.put(name + " " + user, now);
            sender.execute(() -> sendError(name, user));
        }
        return false;
    }

    @Override
    public String getID() {
        return "paging-gate";
    }

    @Override
    public void onSessionLoopError(Throwable error) {
    }

    @Override
    public void onPublish(InterceptPublishMessage msg) {
        ByteBuf payload = msg.getPayload();
        if (payload.readableBytes() < 3 || msg.getUsername() == null) return;
        int type = payload.getUnsignedByte(payload.readerIndex() + 2);
        String topic = msg.getTopicName();
        String user = msg.getUsername();
        Hold hold = holds.get(topic);
        if (type == START) {
            if (hold == null || !hold.userId.equals(user)) holds.put(topic, new Hold(user));
        } else if (hold != null && hold.userId.equals(user)) {
            if (type == END) holds.remove(topic, hold);
            else hold.lastPocket = System.currentTimeMillis();
        }
    }

    @Override
    public void onDisconnect(InterceptDisconnectMessage msg) {
        release(msg.getUsername());
    }

    @Override
    public void onConnectionLost(InterceptConnectionLostMessage msg) {
        release(msg.getUsername());
    }

    private void release(String user) {
        if (user != null) holds.values().removeIf(h -> h.userId.equals(user));
    }

    private void sendError(String topic, String userId) {
        Server s = server;
        if (s == null) return;
        JsonObject body = new JsonObject();
        body.addProperty("userId", userId);
        body.addProperty("key", "topic_exist");
        byte[] json = body.toString().getBytes(StandardCharsets.UTF_8);
        ByteBuffer frame = ByteBuffer.allocate(json.length + 3).order(ByteOrder.LITTLE_ENDIAN);
        frame.putShort((short) json.length).put((byte) ERROR).put(json);
        s.internalPublish(MqttMessageBuilders.publish()
                .topicName(topic)
                .retained(false)
                .qos(MqttQoS.AT_MOST_ONCE)
                .payload(Unpooled.wrappedBuffer(frame.array()))
                .build(), "paging-server");
    }
}
