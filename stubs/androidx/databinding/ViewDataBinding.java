// Stand-in for androidx.databinding.ViewDataBinding (the data binding runtime is not served).
package androidx.databinding;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base of every binding: holds the root view of one inflated layout. The app's bindings find
 * their own views, so nothing here is abstract; a binding with no variables overrides nothing.
 */
public abstract class ViewDataBinding {
    // root view -> the binding made for it (DataBindingUtil.getBinding reads it)
    private static final Map<View, ViewDataBinding> BINDINGS = new WeakHashMap<>();

    private final View mRoot;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        synchronized (BINDINGS) {
            BINDINGS.put(root, this);
        }
    }

    static ViewDataBinding getBinding(View root) {
        synchronized (BINDINGS) {
            return BINDINGS.get(root);
        }
    }

    public View getRoot() {
        return mRoot;
    }

    /** Runs the pending bindings on the root's next turn of the main loop. */
    protected void requestRebind() {
        mRoot.post(this::executePendingBindings);
    }

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    public void invalidateAll() {
    }

    public boolean hasPendingBindings() {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
    }
}
