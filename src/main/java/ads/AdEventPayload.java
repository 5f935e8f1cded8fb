/*
 * Empty interface with no methods, so any class may implement it as a marker.
 */
package ads;

public interface AdEventPayload {
}
