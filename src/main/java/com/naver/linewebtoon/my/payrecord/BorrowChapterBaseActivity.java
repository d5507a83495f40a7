package com.naver.linewebtoon.my.payrecord;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.util.ToastUtils;
import com.naver.linewebtoon.customize.BasePresenter;
import com.naver.linewebtoon.customize.BaseView;

/**
 * Base activity that creates the presenter and forwards the destroy, pause and resume lifecycle
 * events to it.
 */
public abstract class BorrowChapterBaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    protected RecyclerView recyclerView;

    private P presenter;

    public abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        // The presenter is created after setContentView, so createPresenter may use views.
        // initView runs after the presenter exists.
        presenter = createPresenter();
        initView();
    }

    /**
     * Subclasses may override this to supply a different layout. The default initView expects an
     * R.id.recycler_view in that layout.
     */
    protected int getLayoutId() {
        return R.layout.activity_borrow_chapter;
    }

    protected void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.resume();
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(VolleyError error) {
        // The error details are ignored, and the user always sees the generic unknown-error
        // message.
        ToastUtils.show(this, R.string.unknown_error);
    }

    public P getPresenter() {
        return presenter;
    }
}
