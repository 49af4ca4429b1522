package androidx.databinding;

import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.HashMap;
import java.util.Map;

/**
 * The layouts that have a binding, and how to build it: the binding class (by name, so that a binding that is not
 * in the build yet only makes its own layout unbound) and its constructor's arguments in order: the component, the
 * root view, a view found by its id, an included layout's binding, or the int 0 that some bindings take as their
 * count of observed fields.
 */
final class BindingSpecs {

    static final int COMPONENT = -1;
    static final int ROOT = -2;
    /** Followed by the include's view id and the included layout's id. */
    static final int INCLUDE = -3;
    static final int ZERO = -4;
    /** A view the layout does not have yet: the binding's field stays null. */
    static final int NONE = -5;

    private static final String TAG = "BindingSpecs";
    private static final String PACKAGE = "com.dradanor.orunningplus.databinding.";

    private final SparseArray<String> classes = new SparseArray<>();
    private final SparseArray<int[]> args = new SparseArray<>();
    private final Map<String, Integer> layoutIds = new HashMap<>();

    void put(int layoutId, String layoutName, String implName, int... spec) {
        classes.put(layoutId, PACKAGE + implName);
        args.put(layoutId, spec);
        layoutIds.put(layoutName, layoutId);
    }

    int layoutId(String name) {
        Integer id = layoutIds.get(name);
        return id == null ? 0 : id;
    }

    ViewDataBinding bind(DataBinderMapper mapper, DataBindingComponent component, View root, int layoutId) {
        String name = classes.get(layoutId);
        int[] spec = args.get(layoutId);
        if (name == null || root == null) {
            return null;
        }
        Class<?> cls;
        try {
            cls = Class.forName(name);
        } catch (ClassNotFoundException e) {
            Log.w(TAG, "no binding class " + name);
            return null;
        }
        int count = 0;
        for (int i = 0; i < spec.length; i++) {
            if (spec[i] == INCLUDE) {
                i += 2;
            }
            count++;
        }
        // the includes' roots first: the layout's own views are looked for outside them
        List<View> includes = new ArrayList<>();
        for (int i = 0; i < spec.length; i++) {
            if (spec[i] == INCLUDE) {
                View included = find(root, spec[i + 1], includes);
                if (included != null) {
                    includes.add(included);
                }
                i += 2;
            }
        }
        Object[] values = new Object[count];
        int n = 0;
        for (int i = 0; i < spec.length; i++) {
            int token = spec[i];
            if (token == COMPONENT) {
                values[n++] = component;
            } else if (token == ROOT) {
                values[n++] = root;
            } else if (token == NONE) {
                values[n++] = null;
            } else if (token == ZERO) {
                values[n++] = 0;
            } else if (token == INCLUDE) {
                View included = find(root, spec[i + 1], Collections.<View>emptyList());
                values[n++] = included == null ? null : mapper.getDataBinder(component, included, spec[i + 2]);
                i += 2;
            } else {
                values[n++] = find(root, token, includes);
            }
        }
        for (Constructor<?> c : cls.getConstructors()) {
            if (c.getParameterTypes().length != count) {
                continue;
            }
            Class<?>[] types = c.getParameterTypes();
            boolean fits = true;
            for (int i = 0; i < count && fits; i++) {
                fits = values[i] == null ? !types[i].isPrimitive() : box(types[i]).isInstance(values[i]);
            }
            if (!fits) {
                continue;
            }
            try {
                ViewDataBinding binding = (ViewDataBinding) c.newInstance(values);
                binding.setRootTag(root);
                return binding;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + name, e);
            }
        }
        throw new IllegalStateException("the views of layout " + layoutId + " do not fit " + name);
    }

    /**
     * The view with the id under the root (outside the given included layouts), else the root itself: an include's
     * id replaces the id of the included layout's root, so that root may carry the id of one of its own children.
     */
    private static View find(View root, int id, List<View> skip) {
        if (root instanceof ViewGroup) {
            View found = findBelow((ViewGroup) root, id, skip);
            if (found != null) {
                return found;
            }
        }
        return root.getId() == id ? root : null;
    }

    private static View findBelow(ViewGroup group, int id, List<View> skip) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (skip.contains(child)) {
                continue;
            }
            if (child.getId() == id) {
                return child;
            }
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup && !skip.contains(child)) {
                View found = findBelow((ViewGroup) child, id, skip);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Class<?> box(Class<?> type) {
        return type == int.class ? Integer.class : type;
    }
}
