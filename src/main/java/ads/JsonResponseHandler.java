/*
 * Empty interface with no methods; it serves only as a type marker.
 */
package ads;

public interface JsonResponseHandler {
}
