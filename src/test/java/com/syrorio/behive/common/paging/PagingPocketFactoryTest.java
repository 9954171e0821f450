/*
 * Checks the paging wire frame that PagingPocketFactory builds and parses: a two-byte
 * little-endian payload length, one type byte, then the payload. The builder tests decode the
 * header by hand and read the JSON payload with Gson. They then feed the same bytes back through
 * parsePagingPocket, which returns the type and the payload bytes alone. The error frame is built
 * with PagingTestSupport.frame, and the last test covers inputs the parser turns down with null.
 */
package com.syrorio.behive.common.paging;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syrorio.behive.data.model.clean.user.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** The paging wire frame: [payload length u16 LE][type][payload]. */
@RunWith(RobolectricTestRunner.class)
public class PagingPocketFactoryTest {

    /**
     * Builds a User with only the id and names set, which is enough for the start payload's userId
     * and senderName.
     */
    private static User user(String id, String first, String last) {
        return new User.UserBuilder().setUserId(id).setFirstName(first).setLastName(last).build();
    }

    @Test
    public void startFrameCountsEncodedBytesAndCarriesTheSession() {
        // The non-ASCII names make the UTF-8 byte count larger than the character count, so the
        // length check below passes only if the header counts encoded bytes.
        PagingPocket p = PagingPocketFactory.createStartPagingPocket(AudioConfiguration.createDefaultConfiguration(),
                7, "Hive", 300, user("u1", "Zoë", "Ångström"), "Ünal", "Öps");
        byte[] f = p.getData();
        // Low byte first: header bytes 0x2C, 0x01 read as 44 | 1 << 8 = 300.
        int len = (f[0] & 0xFF) | (f[1] & 0xFF) << 8;
        assertEquals(f.length - 3, len);
        assertEquals(0x01, f[2] & 0xFF);
        JsonObject o = JsonParser.parseString(new String(f, 3, len, StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals("u1", o.get("userId").getAsString());
        assertEquals(300, o.get("chatId").getAsInt());
        assertEquals(7, o.get("branchId").getAsInt());
        assertEquals("Ünal", o.get("receiverName").getAsString());
        assertEquals("Öps", o.get("workspaceName").getAsString());
        // senderName is the user's first and last name joined by one space.
        assertEquals("Zoë Ångström", o.get("senderName").getAsString());

        PagingPocket parsed = PagingPocketFactory.parsePagingPocket(f);
        assertEquals(PagingPocketType.START_PAGING, parsed.getPocketType());
        // The parsed pocket's data is the payload alone, without the three header bytes.
        assertArrayEquals(java.util.Arrays.copyOfRange(f, 3, f.length), parsed.getData());
    }

    @Test
    public void blankWorkspaceNameIsLeftOut() {
        byte[] f = PagingPocketFactory.createStartPagingPocket(AudioConfiguration.createDefaultConfiguration(),
                7, "Hive", 300, user("u1", "A", "B"), "C", " ").getData();
        JsonObject o = JsonParser.parseString(new String(f, 3, f.length - 3, StandardCharsets.UTF_8)).getAsJsonObject();
        // A workspace name of a single space counts as blank, so the key is absent rather than
        // empty.
        assertFalse(o.has("workspaceName"));
    }

    @Test
    public void audioFrameRoundTrips() {
        byte[] opus = new byte[300];
        // Bytes 0..255 wrap round to 0..43, so a shifted or truncated copy would not compare
        // equal.
        for (int i = 0; i < opus.length; i++) opus[i] = (byte) i;
        byte[] f = PagingPocketFactory.createPagingDataPocket(opus).getData();
        // 300 is 0x012C, so the header reads 44 then 1, followed by the audio type 0x7F.
        assertArrayEquals(new byte[]{44, 1, 0x7F}, java.util.Arrays.copyOf(f, 3));
        PagingPocket parsed = PagingPocketFactory.parsePagingPocket(f);
        assertEquals(PagingPocketType.AUDIO_DATA, parsed.getPocketType());
        assertArrayEquals(opus, parsed.getData());
    }

    @Test
    public void endFrameIsThreeBytesWithNoPayload() {
        byte[] f = PagingPocketFactory.createEndPagingPocket().getData();
        assertArrayEquals(new byte[]{0, 0, (byte) 0xFF}, f);
        PagingPocket parsed = PagingPocketFactory.parsePagingPocket(f);
        assertEquals(PagingPocketType.END_PAGING, parsed.getPocketType());
        // An empty payload parses to null data, not to an empty array.
        assertNull(parsed.getData());
    }

    @Test
    public void serverErrorFrameParses() {
        byte[] json = "{\"userId\":\"u1\",\"key\":\"topic_exist\"}".getBytes(StandardCharsets.UTF_8);
        // The frame for type 0x81 is built by hand, in the form the server would send it.
        PagingPocket parsed = PagingPocketFactory.parsePagingPocket(PagingTestSupport.frame(0x81, json));
        assertEquals(PagingPocketType.ERROR, parsed.getPocketType());
        assertArrayEquals(json, parsed.getData());
    }

    @Test
    public void malformedFramesGiveNothing() {
        assertNull(PagingPocketFactory.parsePagingPocket(null));
        // Two bytes are too short for the three-byte header.
        assertNull(PagingPocketFactory.parsePagingPocket(new byte[]{0, 0}));
        assertNull("length beyond the bytes", PagingPocketFactory.parsePagingPocket(new byte[]{5, 0, 0x7F, 1, 2}));
        assertNull("unknown type", PagingPocketFactory.parsePagingPocket(new byte[]{1, 0, 0x02, 9}));
        // trailing bytes past the declared length are ignored
        PagingPocket p = PagingPocketFactory.parsePagingPocket(new byte[]{1, 0, 0x7F, 9, 8, 7});
        // Only the one declared payload byte is returned; 8 and 7 are dropped.
        assertArrayEquals(new byte[]{9}, p.getData());
    }
}
