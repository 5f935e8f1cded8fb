/*
 * Mutable fields that the TrackFormat constructor reads, so one builder can produce several
 * formats.
 */
package ads;

import java.util.List;

public class TrackFormatBuilder {
    public String id;
    public String mimeType;
    public int selectionFlags;
    public String language;
    public int accessibilityChannel;
    public List<byte[]> initializationData;
}
