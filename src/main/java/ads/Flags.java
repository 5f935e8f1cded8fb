package ads;

import java.util.HashMap;
import java.util.Map;

/**
 * The client's flag values, keyed by flag key.
 */
public class Flags {
    /**
     * ValueHolderTest shows that while this reads true, all eight OMID calls go to the first
     * delegate and none to the second.
     */
    public static final Flag usePrimaryDelegate = new Flag("omid.use_primary_delegate", true);

    public final Map<String, Object> values = new HashMap<>();

    public Object read(Flag flag) {
        return flag.readFrom(values);
    }
}
