package mvp.presenter;

import ui.ViewCallback;

/**
 * Holds the view. All lifecycle hooks inherited from Callback2 are no-ops unless a subclass
 * overrides them.
 */
public class BasePresenter<V extends ViewCallback> implements Callback2 {

    protected V view;

    public BasePresenter(V view) {
        this.view = view;
    }
}
