package datasource;

import callback.Listener;

/**
 * Marker interface that adds nothing to Listener; it gives data-source callbacks their own type.
 */
public interface DataCallback<T> extends Listener<T> {

}
