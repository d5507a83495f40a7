/*
 * Declares the two variables the challenge header buttons layout carries and leaves storing them
 * to a subclass, which also requests a rebind.
 */
package com.naver.linewebtoon.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.challenge.title.ChallengeTitleViewModel;

/** Binding of challenge_header_buttons: the header buttons of a challenge title's episode list. */
public abstract class ChallengeHeaderButtonsBinding extends ViewDataBinding {

    /**
     * Both stay null until the matching setter runs; the getters return whatever was last set.
     */
    protected ChallengeTitleViewModel mViewModel;
    protected ViewGroup mContainer;

    protected ChallengeHeaderButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(ChallengeTitleViewModel viewModel);

    public ChallengeTitleViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setContainer(ViewGroup container);

    public ViewGroup getContainer() {
        return mContainer;
    }
}
