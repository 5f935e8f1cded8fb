/*
 * Holds one wb reference in a public final field that is set at construction.
 */
package ads;

import com.google.android.gms.internal.ads.wb;

public class BannerCallbackAdapter {
    public final wb adapter;

    public BannerCallbackAdapter(wb adapter) {
        this.adapter = adapter;
    }
}
