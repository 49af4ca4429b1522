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

    /** The first view under the root with the id that is of the type (a layout may give one id to views of two types). */
    public static <T extends View> T find(View root, int id, Class<T> type) {
        if (root.getId() == id && type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), id, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
