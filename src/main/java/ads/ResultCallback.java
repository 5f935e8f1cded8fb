/*
 * Callback that receives either a result or a Throwable, each through its own method.
 */
package ads;

public interface ResultCallback {
    void dispatchResult(Object result);

    void onError(Throwable throwable);
}
