/*
 * Holds typed references to the views of a product list screen: an app bar, toolbar, recycler
 * view, error text and progress bar. The constructor maps 6 slots from the inflated tree once and
 * casts each slot into a field. The layout has no variables or expressions, so a binding pass only
 * clears the dirty flag.
 */
package lorvilia.opencart.mobikul.marketplace.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dondolo.android.R;

public class ProductListBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    public final android.support.design.widget.AppBarLayout appBar;
    public final android.widget.TextView errorTv;
    public final android.widget.ProgressBar listcategoryRequestBar;
    private final android.widget.RelativeLayout mboundView0;
    public final android.support.v7.widget.RecyclerView productList;
    public final android.view.View toolbar;
    
    /**
     * All bits are set until the constructor's invalidateAll narrows this to 0x1.
     */
    private long mDirtyFlags = -1L;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 are tagged views. Slot 2 is the view with id toolbar, stored in
        // toolbar. listcategoryRequestBar is the view with id listcategoryRequestBar and errorTv the one
        // with id error_tv.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.product_list, 3);
        sViewsWithIds.put(R.id.error_tv, 4);
        sViewsWithIds.put(R.id.listcategoryRequestBar, 5);
    }
    
    public ProductListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 5. The count must stay one more than the highest index in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.appBar = ((android.support.design.widget.AppBarLayout) bindings[1]);
        // Clears the tag that mapBindings used to locate this view.
        this.appBar.setTag(null);
        this.errorTv = ((android.widget.TextView) bindings[4]);
        this.listcategoryRequestBar = ((android.widget.ProgressBar) bindings[5]);
        this.mboundView0 = ((android.widget.RelativeLayout) bindings[0]);
        this.mboundView0.setTag(null);
        // productList is slot 3, id product_list. A type change in the layout makes this cast
        // throw.
        this.productList = ((android.support.v7.widget.RecyclerView) bindings[3]);
        this.toolbar = ((android.view.View) bindings[2]);
        setRootTag(root);
        // Schedules a pass that does nothing but clear the flag.
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings write under.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no change triggers a rebind.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and returns true without storing anything.
        return true;
    }
}
