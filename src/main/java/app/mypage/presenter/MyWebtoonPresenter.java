package app.mypage.presenter;

import com.naver.linewebtoon.my.fragment.AbstractMyWebtoonFragment;

import mvp.SingleFragmentPresenter;

/**
 * Adds nothing over SingleFragmentPresenter beyond fixing the view type.
 */
public class MyWebtoonPresenter extends SingleFragmentPresenter<AbstractMyWebtoonFragment> {
    public MyWebtoonPresenter(AbstractMyWebtoonFragment view) {
        super(view);
    }
}
