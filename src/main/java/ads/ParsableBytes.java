/*
 * Holds a byte array in a final field; the constructor keeps the caller's array and makes no copy
 * of it.
 */
package ads;

public class ParsableBytes {
    public final byte[] data;

    public ParsableBytes(byte[] data) {
        this.data = data;
    }
}
