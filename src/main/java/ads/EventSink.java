/*
 * Sink with a single method that is handed a listener as a plain Object.
 */
package ads;

public interface EventSink {
    void onLoaded(Object listener);
}
