/*
 * Wraps a layout made of a single FrameLayout root, which stays private. Nothing is bound, so the
 * binding only tracks whether a pass is pending. Callers construct it directly with the inflated
 * root view.
 */
package lorvilia.opencart.mobikul.marketplace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class SingleFrameBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * A null table means no views are found by id, and only the root is mapped.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final FrameLayout frame;
    // flags of bindings still to be executed
    private long mDirtyFlags = -1;

    public SingleFrameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);

        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);

        setRootTag(root);

        // The pending flag set here stays until the first executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registrations, no field change can trigger a rebind.
        return false;
    }
}
