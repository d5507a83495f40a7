package mvp.presenter;

import com.naver.linewebtoon.mvpbase.model.BaseRequestModel;

import ui.ViewCallback;

/**
 * The presenter owns its request: destroy releases it. Do not reuse the request after the
 * presenter is destroyed.
 */
public class RequestPresenter<V extends ViewCallback, M extends BaseRequestModel> extends BasePresenter<V> {

    protected M request;

    public RequestPresenter(V view, M request) {
        super(view);
        this.request = request;
    }

    @Override
    public void destroy() {
        // Does not call the inherited destroy, which is a no-op in Callback2.
        request.release();
    }

    public M getRequest() {
        return request;
    }
}
