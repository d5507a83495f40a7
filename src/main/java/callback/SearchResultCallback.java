/*
 * Delivers both lists in a single call, typed separately as T and R.
 */
package callback;

import java.util.List;

/** Receives a search's found items and the recommendations that came with them (either may be null). */
public interface SearchResultCallback<T, R> {

    void onResult(List<T> results, List<R> recommendations);
}
