/*
 * Empty interface for the source object that AdEventListener.onEvent receives with each result.
 */
package ads;

public interface AdEventSource {
}
