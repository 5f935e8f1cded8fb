/*
 * Callback with a single method that is given one result as a plain Object.
 */
package ads;

public interface ResultListener {
    void onResult(Object result);
}
