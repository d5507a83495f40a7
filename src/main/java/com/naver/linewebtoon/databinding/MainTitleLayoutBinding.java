/*
 * Declares the typed view fields of the title bar layout and the static entry points that produce
 * a binding for it. inflate builds a new view tree from R.layout.main_title_layout, and bind wraps
 * a view that was already inflated from that layout. Both paths go through the data binding
 * library with a component, and the layout id decides which concrete binding class is built. The
 * four fields are filled once by the constructor and never reassigned.
 */
package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/** Binding for R.layout.main_title_layout, the title bar that screens include: back button, title and a right text. */
public abstract class MainTitleLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView mainTitleBackBtn;
    @NonNull
    public final TextView mainTitleRightText;
    @NonNull
    public final RelativeLayout mainTitleRoot;
    @NonNull
    public final TextView mainTitleTitle;

    protected MainTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageView mainTitleBackBtn, TextView mainTitleRightText,
                                     RelativeLayout mainTitleRoot, TextView mainTitleTitle) {
        // _localFieldCount is the number of observable fields the subclass watches;
        // MainTitleLayoutBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.mainTitleBackBtn = mainTitleBackBtn;
        this.mainTitleRightText = mainTitleRightText;
        this.mainTitleRoot = mainTitleRoot;
        this.mainTitleTitle = mainTitleTitle;
    }

    public static MainTitleLayoutBinding bind(@NonNull View view) {
        // Passes the default component from DataBindingUtil, so callers of this overload never
        // supply one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainTitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from main_title_layout, because the layout id tells the library which
        // binding class to build.
        return (MainTitleLayoutBinding) bind(component, view, R.layout.main_title_layout);
    }

    @NonNull
    public static MainTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        // When attachToRoot is true the inflated tree is added to root; otherwise root only
        // supplies layout params, if it is given.
        return (MainTitleLayoutBinding) inflateInternal(inflater, R.layout.main_title_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller adds the returned root to a container itself.
        return inflate(inflater, null, false);
    }
}
