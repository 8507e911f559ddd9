/*
 * Holds typed references to the views of a seller dashboard: app bar, toolbar, a container, tab
 * bar, pager and progress bar. The constructor maps 7 slots from the inflated tree and casts each
 * into a field. The layout binds no variables or expressions. invalidateAll and executeBindings
 * only set and clear the dirty flag that hasPendingBindings reports.
 */
package lorvilia.opencart.mobikul.marketplace.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dondolo.android.R;

public class SellerDashboardBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    public final android.support.design.widget.AppBarLayout appBar;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.ProgressBar mainProgressBar;
    public final android.widget.LinearLayout sellerDashboardContainer;
    public final android.support.design.widget.TabLayout tabLayout;
    public final android.view.View toolbar;
    public final android.support.v4.view.ViewPager viewPager;
    
    /**
     * All bits are set until the constructor's invalidateAll narrows this to 0x1.
     */
    private long mDirtyFlags = -1L;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 are tagged views and these ids fill 2 to 6. Slot 2 is the toolbar.
        // tabLayout is the view with id tabs and viewPager the one
        // with id viewpager.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.sellerDashboardContainer, 3);
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
        // mainProgressBar is slot 6, id main_progress_bar.
        sViewsWithIds.put(R.id.main_progress_bar, 6);
    }
    
    public SellerDashboardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 6, one more than the highest index in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.appBar = ((android.support.design.widget.AppBarLayout) bindings[1]);
        // Clears the tag that mapBindings used to locate this view.
        this.appBar.setTag(null);
        this.mboundView0 = ((android.widget.RelativeLayout) bindings[0]);
        this.mboundView0.setTag(null);
        // Each cast relies on the layout's view type at that slot. A mismatch throws at
        // construction.
        this.mainProgressBar = ((android.widget.ProgressBar) bindings[6]);
        this.sellerDashboardContainer = ((android.widget.LinearLayout) bindings[3]);
        this.tabLayout = ((android.support.design.widget.TabLayout) bindings[4]);
        this.toolbar = ((android.view.View) bindings[2]);
        this.viewPager = ((android.support.v4.view.ViewPager) bindings[5]);
        setRootTag(root);
        // Schedules a pass that only marks the binding clean.
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock matches the one used by invalidateAll and executeBindings.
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
        // No observables are bound, so nothing here asks for a rebind.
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
