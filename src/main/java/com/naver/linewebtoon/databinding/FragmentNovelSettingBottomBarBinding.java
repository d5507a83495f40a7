package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Binding for the fragment_novel_setting_bottom_bar layout. It declares no variables and only
 * exposes views by id. Each public field is a view the layout tags with an id.
 */
public abstract class FragmentNovelSettingBottomBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bottomBarScrollType;
    @NonNull
    public final TextView bottomBarScrollTypeText;
    @NonNull
    public final TextView bottomBarSettingText;
    @NonNull
    public final Guideline four;
    @NonNull
    public final ImageView novelSettingBottomComment;
    @NonNull
    public final TextView novelSettingBottomCommentText;
    @NonNull
    public final ImageView novelSettingBottomNextChapter;
    @NonNull
    public final TextView novelSettingBottomNextText;
    @NonNull
    public final View novelSettingBottomPartOne;
    @NonNull
    public final View novelSettingBottomPartTwo;
    @NonNull
    public final ImageView novelSettingBottomPraise;
    @NonNull
    public final TextView novelSettingBottomPraiseText;
    @NonNull
    public final ImageView novelSettingBottomPreChapter;
    @NonNull
    public final TextView novelSettingBottomPreText;
    @NonNull
    public final SeekBar novelSettingBottomSeekBar;
    @NonNull
    public final ImageView novelSettingBottomSetting;
    @NonNull
    public final Guideline one;
    @NonNull
    public final Guideline three;
    @NonNull
    public final Guideline two;

    /**
     * Parameter order must match the cast list in the Impl's super call. A mismatch assigns the
     * wrong view or fails the cast at runtime. _localFieldCount is 0 because nothing observable is
     * bound.
     */
    protected FragmentNovelSettingBottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView bottomBarScrollType, TextView bottomBarScrollTypeText, TextView bottomBarSettingText,
            Guideline four, ImageView novelSettingBottomComment, TextView novelSettingBottomCommentText,
            ImageView novelSettingBottomNextChapter, TextView novelSettingBottomNextText,
            View novelSettingBottomPartOne, View novelSettingBottomPartTwo, ImageView novelSettingBottomPraise,
            TextView novelSettingBottomPraiseText, ImageView novelSettingBottomPreChapter,
            TextView novelSettingBottomPreText, SeekBar novelSettingBottomSeekBar, ImageView novelSettingBottomSetting,
            Guideline one, Guideline three, Guideline two) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBarScrollType = bottomBarScrollType;
        this.bottomBarScrollTypeText = bottomBarScrollTypeText;
        this.bottomBarSettingText = bottomBarSettingText;
        this.four = four;
        this.novelSettingBottomComment = novelSettingBottomComment;
        this.novelSettingBottomCommentText = novelSettingBottomCommentText;
        this.novelSettingBottomNextChapter = novelSettingBottomNextChapter;
        this.novelSettingBottomNextText = novelSettingBottomNextText;
        this.novelSettingBottomPartOne = novelSettingBottomPartOne;
        this.novelSettingBottomPartTwo = novelSettingBottomPartTwo;
        this.novelSettingBottomPraise = novelSettingBottomPraise;
        this.novelSettingBottomPraiseText = novelSettingBottomPraiseText;
        this.novelSettingBottomPreChapter = novelSettingBottomPreChapter;
        this.novelSettingBottomPreText = novelSettingBottomPreText;
        this.novelSettingBottomSeekBar = novelSettingBottomSeekBar;
        this.novelSettingBottomSetting = novelSettingBottomSetting;
        this.one = one;
        this.three = three;
        this.two = two;
    }

    /**
     * Uses the process-wide default binding component from DataBindingUtil. When attachToRoot is
     * false, root only supplies layout params.
     */
    @NonNull
    public static FragmentNovelSettingBottomBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so layout params from a container are not applied. The caller must
     * add the returned root view itself.
     */
    @NonNull
    public static FragmentNovelSettingBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of fragment_novel_setting_bottom_bar. If it is not, the lookup
     * cannot match this layout and no binding of this type is produced.
     */
    public static FragmentNovelSettingBottomBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Keep this overload, because the others route through it with the default component. The
     * component is typed as Object, so a wrong type only surfaces when it is used.
     */
    @Deprecated
    @NonNull
    public static FragmentNovelSettingBottomBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id ties this binding to one resource. Renaming the layout must keep this
        // reference in step.
        return ViewDataBinding.<FragmentNovelSettingBottomBarBinding>inflateInternal(inflater, R.layout.fragment_novel_setting_bottom_bar, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentNovelSettingBottomBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false for attach, matching the single-argument inflate.
        return ViewDataBinding.<FragmentNovelSettingBottomBarBinding>inflateInternal(inflater, R.layout.fragment_novel_setting_bottom_bar, null, false, component);
    }

    @Deprecated
    public static FragmentNovelSettingBottomBarBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with this layout's id, so the view's tag must come
        // from this layout.
        return (FragmentNovelSettingBottomBarBinding)bind(component, view, R.layout.fragment_novel_setting_bottom_bar);
    }
}
