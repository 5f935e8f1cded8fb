/*
 * Callback with one no-argument method that is called to report an engine failure.
 */
package ads;

public interface FailureListener {
    void onEngineFailure();
}
