package callback;

/** A listener for values of type T; datasource.DataCallback is one. */
public interface Listener<T> {
}
