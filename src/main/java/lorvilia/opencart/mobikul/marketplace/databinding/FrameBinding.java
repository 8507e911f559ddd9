/*
 * Wraps a layout whose only bound view is a root FrameLayout, so it binds no variables and watches
 * no fields. The constructor maps the root, clears its tag and calls invalidateAll. The single
 * dirty flag only records whether a pass is pending, and executeBindings just clears it.
 */
package lorvilia.opencart.mobikul.marketplace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class FrameBinding extends ViewDataBinding {
    /**
     * Slot 0 of the bindings array, the layout's root.
     */
    private final FrameLayout rootFrame;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no views are looked up by id; the root is found through its tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;

    public FrameBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // A single slot, holding the root frame.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, FrameBinding.sIncludes, FrameBinding.sViewsWithIds);
        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the binding tag so the view's tag is free for other use.
        this.rootFrame.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no variables, clearing the flag is the entire pass.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 keeps hasPendingBindings true until the next pass runs.
            this.mDirtyFlags = 1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Reports every variable id as accepted and stores nothing.
        return true;
    }
}
