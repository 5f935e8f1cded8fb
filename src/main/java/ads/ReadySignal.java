/*
 * Callback with one no-argument method that signals readiness to whoever is waiting.
 */
package ads;

public interface ReadySignal {
    void signal();
}
