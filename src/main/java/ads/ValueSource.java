package ads;

public interface ValueSource<T> {
}
