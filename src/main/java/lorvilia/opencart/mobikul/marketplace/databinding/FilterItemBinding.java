/*
 * Holds references to the views of one category filter row: a checkbox title and an arrow image.
 * It binds no variables, so executeBindings only clears the dirty flag. A caller obtains it
 * through inflate, which inflates the row with no parent and passes the view through bind's tag
 * check to the constructor.
 */
package lorvilia.opencart.mobikul.marketplace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dondolo.android.R;

public class FilterItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 and becomes 1 in invalidateAll, then 0 after the first pass.
     */
    private long mDirtyFlags;
    public final ImageView arrow;
    private final LinearLayout rootLayout;
    public final CheckBox title;

    public FilterItemBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 3 slots: the root at 0, title at 1 and arrow at 2 from the static block.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.arrow = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's binding tag is cleared; title and arrow are found by id.
        this.rootLayout.setTag(null);
        this.title = (CheckBox) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static FilterItemBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FilterItemBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller adds the row to its container itself.
        return bind(inflater.inflate(R.layout.category_filter_single_layout, null, false), bindingComponent);
    }

    public static FilterItemBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // A view not inflated from this layout's tag throws a RuntimeException showing the tag it
        // had.
        if (!"layout/category_filter_single_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FilterItemBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        // With no variables, clearing the flag is the entire pass.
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
        // Reports every variable id as accepted and stores nothing.
        return true;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Fills slots 1 and 2, matching the constructor's casts for title and arrow.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.arrow, 2);
    }
}
