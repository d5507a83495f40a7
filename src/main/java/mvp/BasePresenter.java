/*
 * Builds on mvp.presenter.BasePresenter, which keeps the view, and adds a model that subclasses
 * read directly or through getModel.
 */
package mvp;

import ui.ViewCallback;

/**
 * A presenter with a view and the model it loads its data through.
 */
public class BasePresenter<V extends ViewCallback, M> extends mvp.presenter.BasePresenter<V> {

    protected M model;

    public BasePresenter(V view, M model) {
        super(view);
        this.model = model;
    }

    public M getModel() {
        return model;
    }
}
