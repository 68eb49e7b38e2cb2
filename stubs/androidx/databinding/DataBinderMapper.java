// Stand-in for androidx.databinding.DataBinderMapper (the data binding runtime is not served).
package androidx.databinding;

import android.view.View;

/**
 * Makes the binding of one layout for its inflated root. The app supplies DataBinderMapperImpl.
 */
public abstract class DataBinderMapper {
    /** Returns the binding for a root inflated from layoutId, or null if the layout has none. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
