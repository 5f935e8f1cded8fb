/*
 * Copies a builder's fields once, at construction, so later edits to the builder leave this format
 * unchanged; the list of initialization data is shared with the builder, not copied.
 */
package ads;

import java.util.List;

public class TrackFormat {
    public final String id;
    public final String mimeType;
    public final int selectionFlags;
    public final String language;
    public final int accessibilityChannel;
    public final List<byte[]> initializationData;

    public TrackFormat(TrackFormatBuilder builder) {
        this.id = builder.id;
        this.mimeType = builder.mimeType;
        this.selectionFlags = builder.selectionFlags;
        this.language = builder.language;
        this.accessibilityChannel = builder.accessibilityChannel;
        this.initializationData = builder.initializationData;
    }
}
