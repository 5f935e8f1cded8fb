package wrapper;

/**
 * Wraps a value so that it can be handed across as a {@link WrappedObject}.
 */
public class ValueWrapper<T> implements WrappedObject {
    public final T value;

    public ValueWrapper(T value) {
        this.value = value;
    }
}
