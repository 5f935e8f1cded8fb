/*
 * Empty interface with no methods, so it serves only as a type marker.
 */
package ads;

public interface AdEventDetails {
}
