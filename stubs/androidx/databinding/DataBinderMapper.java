// Small working replacement for the data-binding runtime (androidx.databinding:databinding-runtime
// is not served here). An app lists its mapper in META-INF/services/androidx.databinding.DataBinderMapper.
package androidx.databinding;

import android.view.View;

/**
 * Lacks the library's other methods.
 */
public abstract class DataBinderMapper {
    /** Returns the binding of the layout with this id over the inflated view, or null for a layout it doesn't know. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
