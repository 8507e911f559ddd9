/*
 * Maps an already inflated product list layout into 13 slots and exposes its views as fields; it
 * binds no data. Views with ids are found through viewsWithIds, and the root and toolbar container
 * through their binding tags. The constructor's invalidateAll sets the single dirty flag and
 * requests a pass, and executeBindings only clears that flag. So hasPendingBindings turns false
 * after the first pass and stays false until invalidateAll runs again.
 */
package lorvilia.opencart.mobikul.marketplace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dondolo.android.R;

/**
 * View holder for the product list screen. It has no inflate or bind helpers, so it is built only
 * from a root that is already inflated.
 */
public class ActivitySellerProductListingBinding extends ViewDataBinding {
    /**
     * No included layouts; mapBindings receives null.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slot 1 is absent from this table because the toolbar container is mapped by its tag, not an
     * id. The view with id toolbar lands in slot 2.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final TextView filterLabel;
    public final LinearLayout functionBar;
    public final RecyclerView recyclerview;
    public final LinearLayout shopByButtonLayout;
    public final TextView sortLabel;
    public final LinearLayout sortByButtonLayout;
    public final View toolbar;
    public final View view1;
    public final View view2;
    public final ImageButton viewSwitcher;
    public final LinearLayout viewSwitcherButtonLayout;
    /**
     * Starts at -1 so the binding reports pending work even before the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final LinearLayout toolbarLayout;

    static {
        viewsWithIds.put(R.id.toolbar, 2);
        // The id is spelled funtionBar, but its slot is exposed as functionBar. Renaming either
        // side breaks the mapping.
        viewsWithIds.put(R.id.funtionBar, 3);
        viewsWithIds.put(R.id.shop_by_button_layout, 4);
        viewsWithIds.put(R.id.filter, 5);
        viewsWithIds.put(R.id.sort_by_button_layout, 6);
        viewsWithIds.put(R.id.sort, 7);
        viewsWithIds.put(R.id.view_switcher_button_layout, 8);
        viewsWithIds.put(R.id.view1, 9);
        viewsWithIds.put(R.id.viewSwitcher, 10);
        viewsWithIds.put(R.id.view2, 11);
        viewsWithIds.put(R.id.recyclerview, 12);
    }

    public ActivitySellerProductListingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 13 is the root at 0, the tagged toolbar container at 1, and eleven views with
        // ids in slots 2 to 12.
        Object[] bindings = mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds);
        this.filterLabel = (TextView) bindings[5];
        this.functionBar = (LinearLayout) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The binding tag is cleared once mapping has used it; setRootTag below then links the
        // root to this binding.
        this.rootLayout.setTag(null);
        // The toolbar container is kept private. Its tag is cleared like the root's once mapping
        // is done.
        this.toolbarLayout = (LinearLayout) bindings[1];
        this.toolbarLayout.setTag(null);
        this.recyclerview = (RecyclerView) bindings[12];
        this.shopByButtonLayout = (LinearLayout) bindings[4];
        this.sortLabel = (TextView) bindings[7];
        this.sortByButtonLayout = (LinearLayout) bindings[6];
        this.toolbar = (View) bindings[2];
        this.view1 = (View) bindings[9];
        this.view2 = (View) bindings[11];
        this.viewSwitcher = (ImageButton) bindings[10];
        this.viewSwitcherButtonLayout = (LinearLayout) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // There are no variables, so the single flag only marks that a pass is pending.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns true for every id and stores nothing, because this binding holds no variables.
     */
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * There is nothing to write to views, so the pass only marks the binding clean.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * No observables are registered, so a field change never triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
