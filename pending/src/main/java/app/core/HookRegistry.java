package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.xj.hf.w_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds per-key param interceptors, shared params and listener lists for the hooks.
 */
public class HookRegistry {
    private Map<w_2, List<ParamsInterceptor>> observersByKey = new HashMap<>();
    private Map<String, String> params = new HashMap<>();



    /**
     * Copy-on-write lists let callers iterate while others add or remove.
     */
    private final List<Object> pendingEvents = new CopyOnWriteArrayList<>();
    private final List<Object> observers = new CopyOnWriteArrayList<>();
    private final List<Object> callbacks = new CopyOnWriteArrayList<>();
    private final List<Object> errors = new CopyOnWriteArrayList<>();
    @NonNull
    public List<Object> getObservers() {
        return observers;
    }
    private CrashFilter crashListener = null;

    @Nullable
    public CrashFilter getCrashListener() {
        return crashListener;
    }
    @NonNull
    public List<Object> getErrors() {
        return errors;
    }

    void setCrashListener(CrashFilter crashListener) {
        this.crashListener = crashListener;
    }

    /**
     * Later maps overwrite earlier values for the same key; the backing HashMap is not
     * synchronized.
     */
    void putParams(Map<? extends String,? extends String> map) {
        this.params.putAll(map);
    }

    @Nullable
    public List<ParamsInterceptor> getListeners(w_2 key) {
        // Returns null, not an empty list, when no interceptor is registered for the key.
        return observersByKey.get(key);
    }

    public Map<String, String> getParams() {
        return params;
    }


}
