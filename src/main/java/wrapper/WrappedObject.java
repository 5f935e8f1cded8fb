/*
 * Empty marker type; ValueWrapper implements it so that any value can be carried under this type.
 */
package wrapper;

public interface WrappedObject {
}
