/*
 * Holds one UnifiedNativeAdMapper in a public final field; the tests read it back through the
 * mapper field.
 */
package ads;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

public class NativeMapperWrapper {
    public final UnifiedNativeAdMapper mapper;

    public NativeMapperWrapper(UnifiedNativeAdMapper mapper) {
        this.mapper = mapper;
    }
}
