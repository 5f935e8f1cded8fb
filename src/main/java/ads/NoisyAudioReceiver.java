/*
 * Bundles a ValueHolder, an Android Handler and a listener in final fields fixed at construction;
 * the class adds no behavior of its own.
 */
package ads;

import android.os.Handler;

import app.db.ValueHolder;

public class NoisyAudioReceiver {
    public final ValueHolder holder;
    public final Handler handler;
    public final NoisyAudioListener listener;

    public NoisyAudioReceiver(ValueHolder holder, Handler handler, NoisyAudioListener listener) {
        this.holder = holder;
        this.handler = handler;
        this.listener = listener;
    }
}
