/*
 * Holds one wb reference in a public final field that is set at construction.
 */
package ads;

import com.google.android.gms.internal.ads.wb;

public class NativeCallbackAdapter {
    public final wb adapter;

    public NativeCallbackAdapter(wb adapter) {
        this.adapter = adapter;
    }
}
