/*
 * Frames paging traffic as pockets: a two-byte little-endian payload length, a one-byte type code,
 * then the payload. The create methods build outgoing frames for session start, audio chunks and
 * session end. The start frame carries JSON describing the audio format, sender, receiver, chat
 * and branch. parsePagingPocket turns received bytes back into a typed PagingPocket and returns
 * null for short, truncated or unknown frames.
 */
package com.syrorio.behive.common.paging;

import com.syrorio.behive.data.model.clean.user.User;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.json.JSONException;
import org.json.JSONObject;

import tech.gusavila92.apache.http.util.TextUtils;

class PagingPocketFactory {

    /**
     * Wire type codes; parsePagingPocket maps each one to its PagingPocketType.
     */
    private static final int POCKET_TYPE_START_PAGING = 0x01;
    private static final int POCKET_TYPE_AUDIO_DATA = 0x7F;
    private static final int POCKET_TYPE_ERROR = 0x81;
    private static final int POCKET_TYPE_END_PAGING = 0xFF;

    static PagingPocket createStartPagingPocket(AudioConfiguration configuration, int branchId, String branchName, int chatId, User user, String receiverName, String workspaceName) {
        JSONObject startPagingObject = new JSONObject();
        try {
            startPagingObject.put("sampleRate", configuration.getSampleRate());
            startPagingObject.put("channels", configuration.getNumChannels());
            startPagingObject.put("bitsPerChannel", configuration.getBitsPerChannel());
            startPagingObject.put("frameSize", configuration.getFrameSize());
            startPagingObject.put("userId", user.getUserId());
            startPagingObject.put("senderName", user.getFullName());
            startPagingObject.put("receiverName", receiverName);
            startPagingObject.put("chatId", chatId);
            startPagingObject.put("branchId", branchId);
            startPagingObject.put("branchName", branchName);

            // workspaceName is sent only when not blank, so receivers must treat it as optional.
            if (!TextUtils.isBlank(workspaceName)) {
                startPagingObject.put("workspaceName", workspaceName);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The length header counts encoded bytes, not characters, so it is taken from this array
        // rather than from the string.
        byte[] objectBytes = startPagingObject.toString().getBytes();
        ByteBuffer byteBuffer = ByteBuffer.allocate(objectBytes.length + 3);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.putShort((short) objectBytes.length);
        byteBuffer.put((byte) POCKET_TYPE_START_PAGING);
        byteBuffer.put(objectBytes);

        return new PagingPocket(PagingPocketType.START_PAGING, byteBuffer.array());
    }

    static PagingPocket createPagingDataPocket(byte[] pocketData) {
        // Example: a 5-byte chunk becomes 05 00 7F followed by the 5 bytes, 8 bytes in total.
        ByteBuffer pocketBuffer = ByteBuffer.allocate(pocketData.length + 3);
        pocketBuffer.order(ByteOrder.LITTLE_ENDIAN);
        pocketBuffer.putShort((short) pocketData.length);
        pocketBuffer.put((byte) POCKET_TYPE_AUDIO_DATA);
        pocketBuffer.put(pocketData);

        return new PagingPocket(PagingPocketType.AUDIO_DATA, pocketBuffer.array());
    }

    static PagingPocket createEndPagingPocket() {
        // Zero length, type POCKET_TYPE_END_PAGING, no payload.
        return new PagingPocket(PagingPocketType.END_PAGING, new byte[]{(byte) 0x00, (byte) 0x00, (byte) POCKET_TYPE_END_PAGING});
    }

    static PagingPocket parsePagingPocket(byte[] pocketData) {
        if (pocketData == null || pocketData.length < 3) {
            return null;
        }

        ByteBuffer byteBuffer = ByteBuffer.wrap(pocketData);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

        // The length is read as a signed short, in the same little-endian order the writers use.
        int dataSize = byteBuffer.getShort();
        int pocketType = byteBuffer.get() & 0xFF;

        byte[] data = null;

        // A frame shorter than its declared length is rejected; bytes past the declared length are
        // ignored.
        if (dataSize > byteBuffer.remaining()) {
            return null;
        }

        // A zero length leaves data null, as with the end frame 00 00 FF.
        if (dataSize > 0) {
            data = new byte[dataSize];
            byteBuffer.get(data);
        }

        switch (pocketType) {
            case POCKET_TYPE_START_PAGING:
                return new PagingPocket(PagingPocketType.START_PAGING, data);
            case POCKET_TYPE_AUDIO_DATA:
                return new PagingPocket(PagingPocketType.AUDIO_DATA, data);
            case POCKET_TYPE_END_PAGING:
                return new PagingPocket(PagingPocketType.END_PAGING, data);
            case POCKET_TYPE_ERROR:
                return new PagingPocket(PagingPocketType.ERROR, data);
        }
        // Unrecognized type codes yield null, as do the earlier size checks.
        return null;
    }
}
