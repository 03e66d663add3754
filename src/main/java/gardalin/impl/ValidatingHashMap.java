package gardalin.impl;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import gardalin.ValidatingMap;

/**
 * A HashMap of stitch ids that checks each key and value before storing it:
 * null, or longer than 255 bytes once encoded in UTF-8, is refused with an
 * IllegalArgumentException and leaves the map as it was.
 */
public class ValidatingHashMap extends HashMap<String, String> implements ValidatingMap {

    private static final long serialVersionUID = 1L;

    /**
     * Stores a stitch ID after checking its key and value.
     * @param key the stitch ID name
     * @param value the stitch ID value
     * @return the previous value for key, or null
     * @throws IllegalArgumentException if key or value is null or longer than 255 bytes
     */
    public String put(String key, String value) throws IllegalArgumentException {
        check(key, "key");
        check(value, "value");
        return super.put(key, value);
    }

    /**
     * Stores all the given stitch IDs, after checking every key and value,
     * so that a refused entry stores none of them.
     * @param map the stitch IDs to store
     * @throws IllegalArgumentException if any key or value is null or longer than 255 bytes
     */
    public void putAll(Map<? extends String, ? extends String> map) throws IllegalArgumentException {
        for (Map.Entry<? extends String, ? extends String> entry : map.entrySet()) {
            check(entry.getKey(), "key");
            check(entry.getValue(), "value");
        }
        super.putAll(map);
    }

    //refuses null, and anything longer than 255 bytes in UTF-8 as setLinkID does
    private static void check(String id, String name) throws IllegalArgumentException {
        if (id == null) {
            throw new IllegalArgumentException(name + " == null");
        }
        if (id.getBytes(StandardCharsets.UTF_8).length > 255) {
            throw new IllegalArgumentException(name + ".length > 255");
        }
    }
}
