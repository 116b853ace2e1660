// Small working replacement for the data-binding runtime (androidx.databinding:databinding-runtime
// is not served here): inflates a layout and hands back its binding, made by the app's mapper.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ServiceLoader;

public class DataBindingUtil {
    /**
     * Mappers come from ServiceLoader; the library instead uses its generated merged mapper.
     */
    private static final ServiceLoader<DataBinderMapper> MAPPERS =
            ServiceLoader.load(DataBinderMapper.class, DataBinderMapper.class.getClassLoader());

    /** No default component is set in this app. */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(bindingComponent, view, layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root,
            int layoutId) {
        synchronized (MAPPERS) {
            for (DataBinderMapper mapper : MAPPERS) {
                ViewDataBinding binding = mapper.getDataBinder(bindingComponent, root, layoutId);
                if (binding != null) {
                    return (T) binding;
                }
            }
        }
        return null;
    }
}
