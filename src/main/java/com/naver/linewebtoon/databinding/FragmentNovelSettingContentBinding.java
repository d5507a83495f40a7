package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Binding for the fragment_novel_setting_content layout: brightness seek bar, background color
 * swatches, font styles, font size and spacing controls. It has no variables, and every field is a
 * view looked up by id.
 */
public abstract class FragmentNovelSettingContentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView fontSizeDecreaseImg;
    @NonNull
    public final ImageView fontSizeIncreaseImg;
    @NonNull
    public final TextView fontSizeText;
    @NonNull
    public final ImageView fontSpaceDecreaseImg;
    @NonNull
    public final ImageView fontSpaceIncreaseImg;
    @NonNull
    public final TextView fontSpaceText;
    @NonNull
    public final TextView novelSettingInsideBgText;
    @NonNull
    public final TextView novelSettingInsideFontSizeText;
    @NonNull
    public final TextView novelSettingInsideFontSpaceText;
    @NonNull
    public final TextView novelSettingInsideFontStyleText;
    @NonNull
    public final View novelSettingInsideHeader;
    @NonNull
    public final ImageView novelSettingInsideLight0;
    @NonNull
    public final ImageView novelSettingInsideLight1;
    @NonNull
    public final SeekBar novelSettingInsideSeekBar;
    @NonNull
    public final ImageView novelViewerFontBgColor1;
    @NonNull
    public final ImageView novelViewerFontBgColor2;
    @NonNull
    public final ImageView novelViewerFontBgColor3;
    @NonNull
    public final ImageView novelViewerFontBgColor4;
    @NonNull
    public final ImageView novelViewerFontBgColor5;
    @NonNull
    public final ImageView novelViewerFontBgColor6;
    @NonNull
    public final ImageView novelViewerFontBgColor7;
    @NonNull
    public final LinearLayout novelViewerFontBgColorParent;
    @NonNull
    public final HorizontalScrollView novelViewerFontBgColorScroll;
    @NonNull
    public final TextView novelViewerFontStyle1;
    @NonNull
    public final TextView novelViewerFontStyle2;
    @NonNull
    public final TextView novelViewerFontStyle4;
    @NonNull
    public final LinearLayout novelViewerFontStyleParent;
    @NonNull
    public final HorizontalScrollView novelViewerFontStyleScroll;

    /**
     * Argument order must match the Impl's cast list exactly. Two neighbouring parameters of the
     * same type would swap silently with no cast error. For example, fontSizeDecreaseImg and
     * fontSizeIncreaseImg are both ImageView. _localFieldCount is 0 because nothing observable is
     * bound.
     */
    protected FragmentNovelSettingContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView fontSizeDecreaseImg, ImageView fontSizeIncreaseImg, TextView fontSizeText,
            ImageView fontSpaceDecreaseImg, ImageView fontSpaceIncreaseImg, TextView fontSpaceText,
            TextView novelSettingInsideBgText, TextView novelSettingInsideFontSizeText,
            TextView novelSettingInsideFontSpaceText, TextView novelSettingInsideFontStyleText,
            View novelSettingInsideHeader, ImageView novelSettingInsideLight0, ImageView novelSettingInsideLight1,
            SeekBar novelSettingInsideSeekBar, ImageView novelViewerFontBgColor1,
            ImageView novelViewerFontBgColor2, ImageView novelViewerFontBgColor3, ImageView novelViewerFontBgColor4,
            ImageView novelViewerFontBgColor5, ImageView novelViewerFontBgColor6, ImageView novelViewerFontBgColor7,
            LinearLayout novelViewerFontBgColorParent, HorizontalScrollView novelViewerFontBgColorScroll,
            TextView novelViewerFontStyle1, TextView novelViewerFontStyle2, TextView novelViewerFontStyle4,
            LinearLayout novelViewerFontStyleParent, HorizontalScrollView novelViewerFontStyleScroll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fontSizeDecreaseImg = fontSizeDecreaseImg;
        this.fontSizeIncreaseImg = fontSizeIncreaseImg;
        this.fontSizeText = fontSizeText;
        this.fontSpaceDecreaseImg = fontSpaceDecreaseImg;
        this.fontSpaceIncreaseImg = fontSpaceIncreaseImg;
        this.fontSpaceText = fontSpaceText;
        this.novelSettingInsideBgText = novelSettingInsideBgText;
        this.novelSettingInsideFontSizeText = novelSettingInsideFontSizeText;
        this.novelSettingInsideFontSpaceText = novelSettingInsideFontSpaceText;
        this.novelSettingInsideFontStyleText = novelSettingInsideFontStyleText;
        this.novelSettingInsideHeader = novelSettingInsideHeader;
        this.novelSettingInsideLight0 = novelSettingInsideLight0;
        this.novelSettingInsideLight1 = novelSettingInsideLight1;
        this.novelSettingInsideSeekBar = novelSettingInsideSeekBar;
        this.novelViewerFontBgColor1 = novelViewerFontBgColor1;
        this.novelViewerFontBgColor2 = novelViewerFontBgColor2;
        this.novelViewerFontBgColor3 = novelViewerFontBgColor3;
        this.novelViewerFontBgColor4 = novelViewerFontBgColor4;
        this.novelViewerFontBgColor5 = novelViewerFontBgColor5;
        this.novelViewerFontBgColor6 = novelViewerFontBgColor6;
        this.novelViewerFontBgColor7 = novelViewerFontBgColor7;
        this.novelViewerFontBgColorParent = novelViewerFontBgColorParent;
        this.novelViewerFontBgColorScroll = novelViewerFontBgColorScroll;
        this.novelViewerFontStyle1 = novelViewerFontStyle1;
        this.novelViewerFontStyle2 = novelViewerFontStyle2;
        this.novelViewerFontStyle4 = novelViewerFontStyle4;
        this.novelViewerFontStyleParent = novelViewerFontStyleParent;
        this.novelViewerFontStyleScroll = novelViewerFontStyleScroll;
    }

    /**
     * Uses DataBindingUtil's default component. When attachToRoot is false, root only supplies
     * layout params and the caller adds the view.
     */
    @NonNull
    public static FragmentNovelSettingContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so layout params from a container are not applied. The returned
     * root must be attached by the caller.
     */
    @NonNull
    public static FragmentNovelSettingContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of fragment_novel_setting_content. A view from another layout does
     * not produce this binding type.
     */
    public static FragmentNovelSettingContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The other inflate overloads all route through this one. The component is typed as Object, so
     * a wrong type is only detected when it is used.
     */
    @Deprecated
    @NonNull
    public static FragmentNovelSettingContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which resource this binding wraps. Renaming the layout means
        // updating it here and in the other two overloads.
        return ViewDataBinding.<FragmentNovelSettingContentBinding>inflateInternal(inflater, R.layout.fragment_novel_setting_content, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentNovelSettingContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with false for attach matches the single-argument inflate.
        return ViewDataBinding.<FragmentNovelSettingContentBinding>inflateInternal(inflater, R.layout.fragment_novel_setting_content, null, false, component);
    }

    @Deprecated
    public static FragmentNovelSettingContentBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates with this layout's id, so the view's tag must come from the same layout.
        return (FragmentNovelSettingContentBinding)bind(component, view, R.layout.fragment_novel_setting_content);
    }
}
