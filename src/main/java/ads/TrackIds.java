package ads;

/**
 * Hands out track ids in turn, starting at 0.
 */
public class TrackIds {
    /**
     * Starts at -1 so the first advance() yields 0. Reading before any advance gives -1 and "-1".
     */
    private int id = -1;

    public void advance() {
        id++;
    }

    public int trackId() {
        return id;
    }

    public String formatId() {
        return Integer.toString(id);
    }
}
