package gardalin;

import java.util.Map;

/**
 * Map of stitch ids, from a stitch ID name to its value. An implementation
 * refuses a key or value that is null or longer than 255 bytes in UTF-8
 * with an IllegalArgumentException.
 */
public interface ValidatingMap extends Map<String, String> {
}
