/*
 * Callback with one method that receives an event's source together with its result.
 */
package ads;

public interface AdEventListener {
    void onEvent(AdEventSource source, AdEventResult result);
}
