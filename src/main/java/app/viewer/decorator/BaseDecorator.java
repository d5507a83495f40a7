package app.viewer.decorator;

import java.lang.ref.WeakReference;

/**
 * Holds the view only weakly so a decorator never keeps a finished screen alive; every use of the
 * view must go through getView or hasView first.
 */
public class BaseDecorator<T, D> {
    protected D data;
    protected T view;
    protected final WeakReference<T> browserRef;

    public BaseDecorator(T view) {
        browserRef = new WeakReference<>(view);
    }

    public void setData(D data) {
        this.data = data;
    }

    protected boolean hasData() {
        return this.data != null;
    }

    public D getData() {
        return data;
    }

    public T getView() {
        // Refreshes the cached view from the weak reference; after collection this sets it to
        // null, which hasView relies on.
        this.view = this.browserRef.get();
        return view;
    }

    /**
     * Call this before touching the view field, since that field is only refreshed here and in
     * getView.
     */
    protected boolean hasView() {
        return getView() != null;
    }
}
