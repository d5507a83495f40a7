package app.network2;

import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DisposableManager {
    private final Map<Object, Disposable> disposables = new ConcurrentHashMap<>();

    public final void disposeFor(Object task) {
        Disposable disposable = disposables.get(task);
        if (disposable == null) return;
        // An entry that was already disposed elsewhere stays in the map. Only live disposables are
        // disposed and removed.
        if (!disposable.isDisposed()) {
            disposable.dispose();
            disposables.remove(task);
        }
    }

    public final void disposeAll() {
        if (disposables.isEmpty()) return;
        // ConcurrentHashMap allows disposeFor to remove entries during this loop without throwing.
        for (Object key : disposables.keySet()) {
            disposeFor(key);
        }
    }

    public void add(Object task, Disposable disposable) {
        // A second add for the same task replaces the earlier disposable without disposing it.
        disposables.put(task, disposable);
    }
}
