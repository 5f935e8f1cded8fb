package ads;

import java.util.Map;

/**
 * A named setting with the value it has while nothing is stored under its key.
 */
public class Flag {
    public final String key;
    public final Object defaultValue;

    public Flag(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Object readFrom(Map<String, Object> values) {
        // containsKey rather than a null check, so a key stored with null reads as null, not as
        // the default.
        return values.containsKey(key) ? values.get(key) : defaultValue;
    }
}
