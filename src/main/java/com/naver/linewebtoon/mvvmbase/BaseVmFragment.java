/*
 * Inflates the fragment's layout through data binding in onCreateView and runs the setup hooks in
 * onViewCreated, once for each new view.
 */
package com.naver.linewebtoon.mvvmbase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Base of the data-bound fragments: inflates getLayoutId() through its binding (mFragmentBinding,
 * bound to the view's lifecycle), then builds the views, their listeners and the observers.
 */
public abstract class BaseVmFragment<T extends ViewDataBinding> extends Fragment {

    protected T mFragmentBinding;

    public abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Not attached to the container; the fragment manager adds the returned root itself.
        mFragmentBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return mFragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the view's lifecycle owner, not the fragment's, so binding updates stop when the
        // view is destroyed, even while the fragment lives on in the back stack.
        mFragmentBinding.setLifecycleOwner(getViewLifecycleOwner());
        // Unlike the activity's parseIntent, this runs after the view exists, and again for each
        // new view.
        parseArguments();
        initView();
        initView(mFragmentBinding);
        initEvent();
        observeData();
    }

    public T getFragmentBinding() {
        return mFragmentBinding;
    }

    protected void parseArguments() {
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
