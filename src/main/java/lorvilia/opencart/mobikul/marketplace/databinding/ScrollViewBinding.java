/*
 * Wraps a layout whose only bound view is its root ScrollView, so it binds no variables and
 * observes no fields. The constructor maps the root, clears its tag and calls invalidateAll. After
 * that, the single dirty flag only marks whether a pass is pending, and executeBindings just
 * clears it.
 */
package lorvilia.opencart.mobikul.marketplace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

public class ScrollViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id; the root is found through its tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    /**
     * Bindings slot 0, the root scroll view; private, so callers reach it through the binding's
     * root view.
     */
    private final ScrollView rootScrollView;

    public ScrollViewBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // A single slot, for the root scroll view.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, ScrollViewBinding.sIncludes, ScrollViewBinding.sViewsWithIds);
        this.rootScrollView = (ScrollView) bindings[0];
        // Clears the binding tag so the view's tag can be used elsewhere.
        this.rootScrollView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing bound, clearing the flag is the entire pass.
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
        // Reports any variable id as accepted without storing it.
        return true;
    }
}
