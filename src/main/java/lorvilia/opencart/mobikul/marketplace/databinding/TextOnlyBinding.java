/*
 * Wraps a layout made of a single TextView and exposes it as the public field label. No variables
 * are bound and no text is set here, so callers write to label directly. The constructor maps the
 * view, clears its tag and invalidates, and executeBindings only clears the pending flag.
 */
package lorvilia.opencart.mobikul.marketplace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class TextOnlyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    /**
     * Bindings slot 0, which is also the layout's root view.
     */
    public final TextView label;

    public TextOnlyBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // One slot, since the TextView is the whole layout.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, TextOnlyBinding.sIncludes, TextOnlyBinding.sViewsWithIds);
        this.label = (TextView) bindings[0];
        // Clears the binding tag so callers can use the view's tag themselves.
        this.label.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass only resets the flag.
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
            // Flag 1 keeps hasPendingBindings true until the next pass.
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
        // Returns true for any variable id and stores nothing.
        return true;
    }
}
