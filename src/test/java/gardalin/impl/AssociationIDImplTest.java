/*
 * Tests AssociationIDImpl through the AssociationID interface: the caller ID's default and the
 * values taken in strict and lenient mode, the link ID set as a string or as bytes under a UTF-8
 * byte limit, null clearing the link, and the stitch map's checks. Each test builds its own
 * instance.
 */
package gardalin.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import gardalin.AssociationID;
import gardalin.AssociationID.Caller;

public class AssociationIDImplTest {

    /**
     * Fails if setCallerID takes the value; the expected exception is swallowed so callers can
     * then assert the earlier caller ID is still there.
     */
    private static void assertCallerRefused(AssociationID id, int callerID) {
        try {
            id.setCallerID(callerID);
            fail("caller " + callerID + " taken");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void callerTypeIsSetAndRead() {
        AssociationID id = new AssociationIDImpl();
        // A fresh instance reports Caller.ANY before any set.
        assertEquals(Caller.ANY, id.getCallerID());
        id.setCallerID(Caller.MQ);
        assertEquals(Caller.MQ, id.getCallerID());
    }

    @Test
    public void linkIDAsStringIsStoredAsUtf8() {
        AssociationID id = new AssociationIDImpl();
        id.setLinkID("link-\u00e9");
        assertEquals("link-\u00e9", id.getLinkID());
        // The character é is two bytes in UTF-8, so the stored bytes number 7 while the string has
        // 6 characters.
        assertArrayEquals("link-\u00e9".getBytes(StandardCharsets.UTF_8), id.getLinkIDBytes());
    }

    @Test
    public void linkIDAsBytesIsReadAsString() {
        AssociationID id = new AssociationIDImpl();
        id.setLinkID(new byte[] {'a', 'b'});
        assertArrayEquals(new byte[] {'a', 'b'}, id.getLinkIDBytes());
        assertEquals("ab", id.getLinkID());
    }

    @Test
    public void stitchIDsStayOnTheInstance() {
        AssociationID id = new AssociationIDImpl();
        id.getStitchIDs().put("session", "s-1");
        assertEquals("s-1", id.getStitchIDs().get("session"));
    }

    @Test
    public void strictTakesOnlyKnownAndUserRanges() {
        // In strict mode 24, 199, 256 and -1 are refused and 255 is taken; each refusal keeps the
        // value set before it.
        AssociationID id = new AssociationIDImpl(true);
        id.setCallerID(Caller.JMS);
        assertCallerRefused(id, 24);
        assertCallerRefused(id, 199);
        assertEquals(Caller.JMS, id.getCallerID());
        id.setCallerID(Caller.USER);
        id.setCallerID(255);
        assertCallerRefused(id, 256);
        assertCallerRefused(id, -1);
        assertEquals(255, id.getCallerID());
    }

    @Test
    public void lenientTakesAnyNonNegative() {
        // In lenient mode only the negative value is refused, so 1000 stays.
        AssociationID id = new AssociationIDImpl(false);
        id.setCallerID(24);
        id.setCallerID(1000);
        assertEquals(1000, id.getCallerID());
        assertCallerRefused(id, -1);
        assertEquals(1000, id.getCallerID());
    }

    @Test
    public void linkLimitCountsUtf8Bytes() {
        AssociationID id = new AssociationIDImpl();
        // The euro sign is three bytes in UTF-8: 85 of them make exactly 255 bytes and pass, while
        // 86 make 258 and fail.
        String taken = "\u20ac".repeat(85);
        id.setLinkID(taken);
        assertEquals(taken, id.getLinkID());
        try {
            id.setLinkID("\u20ac".repeat(86));
            fail("258 bytes taken");
        } catch (IllegalArgumentException expected) {
        }
        try {
            // An all-zero array of 256 bytes is one over the limit on the byte setter too.
            id.setLinkID(new byte[256]);
            fail("256 bytes taken");
        } catch (IllegalArgumentException expected) {
        }
        assertEquals(taken, id.getLinkID());
    }

    @Test
    public void nullClearsLinkID() {
        AssociationID id = new AssociationIDImpl();
        id.setLinkID("a");
        id.setLinkID((String) null);
        assertNull(id.getLinkID());
        id.setLinkID("a");
        id.setLinkID((byte[]) null);
        assertNull(id.getLinkIDBytes());
    }

    @Test
    public void stitchMapRefusesNullAndOverlongOnPutAndPutAll() {
        Map<String, String> stitch = new AssociationIDImpl().getStitchIDs();
        stitch.put("kept", "v");
        // 85 euro signs plus one ASCII character make 256 bytes, one over.
        String overlong = "\u20ac".repeat(85) + "x";
        String[][] refused = {{null, "v"}, {"k", null}, {overlong, "v"}, {"k", overlong}};
        for (String[] entry : refused) {
            try {
                stitch.put(entry[0], entry[1]);
                fail("put taken");
            } catch (IllegalArgumentException expected) {
            }
            // A plain HashMap accepts the bad entry, so putAll gets one good and one bad pair; the
            // size check below shows "good" was not stored either.
            Map<String, String> all = new HashMap<>();
            all.put("good", "v");
            all.put(entry[0], entry[1]);
            try {
                stitch.putAll(all);
                fail("putAll taken");
            } catch (IllegalArgumentException expected) {
            }
            assertEquals(1, stitch.size());
        }
        // 255 ASCII characters are exactly 255 bytes, the largest key taken.
        stitch.put("x".repeat(255), "v");
        assertEquals(2, stitch.size());
    }
}
