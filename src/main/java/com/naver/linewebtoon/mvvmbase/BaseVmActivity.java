/*
 * Runs the screen's setup hooks in one fixed order inside onCreate; subclasses override only the
 * hooks they need.
 */
package com.naver.linewebtoon.mvvmbase;

import com.naver.linewebtoon.base.BaseActivity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the data-bound screens: reads the intent, sets the layout of getLayoutId() as the
 * content through its binding (mActivityBinding, bound to this screen's lifecycle), then builds
 * the views, their listeners and the observers of the view models, in that order.
 */
public abstract class BaseVmActivity<T extends ViewDataBinding> extends BaseActivity {

    protected T mActivityBinding;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is set, so values read from the intent are ready for the views
        // and bindings built below.
        parseIntent();
        mActivityBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // Lets LiveData used in the layout's binding expressions update the views while this
        // screen is active.
        mActivityBinding.setLifecycleOwner(this);
        onBindingReady(mActivityBinding);
        initView();
        initView(mActivityBinding);
        initEvent();
        // Runs last, so the views and listeners exist when observers get their first values.
        observeData();
    }

    public T getActivityBinding() {
        return mActivityBinding;
    }

    protected void parseIntent() {
    }

    protected void onBindingReady(ViewDataBinding binding) {
    }

    protected void initView() {
    }

    protected void initView(T binding) {
    }

    protected void initEvent() {
    }

    protected void observeData() {
    }
}
