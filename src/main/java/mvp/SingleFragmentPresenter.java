/*
 * Passes only the view on to mvp.presenter.BasePresenter, and the class adds nothing else.
 */
package mvp;

import ui.ViewCallback;

/**
 * A presenter for a fragment that has only its view and no model.
 */
public class SingleFragmentPresenter<V extends ViewCallback> extends mvp.presenter.BasePresenter<V> {

    public SingleFragmentPresenter(V view) {
        super(view);
    }
}
