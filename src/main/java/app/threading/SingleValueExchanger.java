package app.threading;

import java.util.concurrent.Exchanger;
import java.util.concurrent.TimeUnit;

/**
 * 调用方已在目标线程时使用，直接返回结果，避免阻塞
 */
public class SingleValueExchanger<V> extends Exchanger<V> {
    private V value;

    /**
     * Timeout and argument are ignored; the stored value is returned at once.
     */
    @Override
    public V exchange(V x, long timeout, TimeUnit unit) {
        return this.exchange(this.value);
    }

    @Override
    public V exchange(V x) {
        // The value is cleared after reading, so a second exchange returns null.
        try {
            return value;
        } finally {
            this.value = null;
        }

    }

    void setValue(V value) {
        this.value = value;
    }
}
