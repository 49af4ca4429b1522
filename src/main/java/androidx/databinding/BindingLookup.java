package androidx.databinding;

import android.view.View;

/** The binding of a layout included under a bound view, for bindings that find some of their views themselves. */
public final class BindingLookup {

    private BindingLookup() {
    }

    /** The binding of the layout included with the id under the root, or null where the root has no such view. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bindIncluded(View root, int id, int layoutId) {
        View included = root.findViewById(id);
        return included == null ? null : (T) DataBindingUtil.bind(DataBindingUtil.getDefaultComponent(), included, layoutId);
    }
}
