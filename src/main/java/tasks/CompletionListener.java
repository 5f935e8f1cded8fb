/*
 * Callback with one method that is given the pending task whose listener it should unregister.
 */
package tasks;

public interface CompletionListener {
    void unregisterListener(PendingTask task);
}
