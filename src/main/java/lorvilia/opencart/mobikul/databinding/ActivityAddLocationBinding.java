/*
 * Maps the inflated layout's views into typed fields once and afterwards keeps only dirty-flag
 * bookkeeping, since the layout binds no expressions. The constructor fills a five-slot array
 * through mapBindings and marks the binding dirty, and a later executeBindings pass just clears
 * the flags.
 */
package lorvilia.opencart.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dondolo.android.R;

/**
 * Binding for activity_add_location: the toolbar block, the add and filter buttons and the
 * location list. No variables.
 */
public class ActivityAddLocationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings fills, with slot 0 being the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final View toolbarLayout;
    public final View addLocationButton;
    public final View filterButton;
    public final RecyclerView locationRecycler;
    private final LinearLayout mboundView0;

    /**
     * Every bit starts set, so the binding counts as pending from creation until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.add_location_button, 2);
        sViewsWithIds.put(R.id.filter_button, 3);
        sViewsWithIds.put(R.id.location_recycler, 4);
    }

    public ActivityAddLocationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings found the root view by.
        this.mboundView0.setTag(null);
        this.toolbarLayout = (View) bindings[1];
        this.addLocationButton = (View) bindings[2];
        this.filterButton = (View) bindings[3];
        this.locationRecycler = (RecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks work as pending, and requestRebind then schedules the pass
            // that runs executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // This uses the same lock as hasPendingBindings and invalidateAll, so flag reads and
        // writes from different threads do not interleave.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
