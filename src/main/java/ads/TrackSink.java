/*
 * Maps a track id and a track type to a gy output.
 */
package ads;

import com.google.android.gms.internal.ads.gy;

public interface TrackSink {
    gy track(int id, int type);
}
