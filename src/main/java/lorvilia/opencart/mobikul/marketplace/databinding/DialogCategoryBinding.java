/*
 * Holds references to the views of the category filter dialog layout and binds no variables, so
 * executeBindings only clears the dirty flag. A caller calls inflate, which inflates the layout
 * with no parent and hands the view to bind; bind checks the root tag and then constructs the
 * binding. After that, the caller works directly with the public buttons and container.
 */
package lorvilia.opencart.mobikul.marketplace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.button.MaterialButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dondolo.android.R;

public class DialogCategoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final MaterialButton applyButton;
    public final LinearLayout bottomLayout;
    public final MaterialButton cancelButton;
    public final LinearLayout categoryContainer;
    private long mDirtyFlags;
    /**
     * Kept private; callers reach the root through the binding's root view.
     */
    private final RelativeLayout rootLayout;

    public DialogCategoryBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 5 slots: the root at 0 and the four id-mapped views at 1 to 4 from the static block.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, DialogCategoryBinding.sIncludes, DialogCategoryBinding.sViewsWithIds);
        this.applyButton = (MaterialButton) bindings[4];
        this.bottomLayout = (LinearLayout) bindings[2];
        this.cancelButton = (MaterialButton) bindings[3];
        this.categoryContainer = (LinearLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Uses the app-wide default DataBindingComponent.
     */
    public static DialogCategoryBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogCategoryBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must attach the returned
        // root itself.
        return bind(inflater.inflate(R.layout.filter_category_dialog_layout, null, false), bindingComponent);
    }

    public static DialogCategoryBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag differs from this layout's tag, including an untagged
        // view, with a RuntimeException that reports the tag found.
        if (!"layout/filter_category_dialog_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogCategoryBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        // With no variables there is nothing to copy into views; clearing the flag is the entire
        // pass.
        synchronized (this) {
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
            // Flag 1 only keeps hasPendingBindings true until the next pass runs.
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

    static {
        // Slots 1 to 4 follow the order expected by the constructor's casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.category_container, 1);
        sViewsWithIds.put(R.id.bottom_layout, 2);
        sViewsWithIds.put(R.id.cancel, 3);
        sViewsWithIds.put(R.id.apply, 4);
    }
}
