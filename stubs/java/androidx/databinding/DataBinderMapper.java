// Stand-in for androidx.databinding:databinding-runtime (not served by Maven Central): maps a
// layout to the binding class that the app's data-binding code generated for it.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /**
     * Unlike the library's abstract version, binds only view[0]; null for an empty array.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        return view.length == 0 ? null : getDataBinder(bindingComponent, view[0], layoutId);
    }

    /** The layout id for a root tag such as "layout/more_0", or 0 if the tag is not known. */
    public abstract int getLayoutId(String tag);
}
