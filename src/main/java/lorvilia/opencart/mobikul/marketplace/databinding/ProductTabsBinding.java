/*
 * Maps a five-view tabbed layout with a RelativeLayout root and passes its app bar, pager, tab
 * layout and toolbar to TabbedPagerBinding as public fields. It has no bound expressions. A
 * binding pass only resets the dirty flags, and setHandler simply keeps the AboutModel in the
 * protected mHandler of the parent.
 */
package lorvilia.opencart.mobikul.marketplace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.dondolo.android.R;

import lorvilia.opencart.mobikul.models.about.AboutModel;

public class ProductTabsBinding extends TabbedPagerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The toolbar, pager and tab layout are found by id in slots 2, 3 and 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.pager, 3);
        sViewsWithIds.put(R.id.tablayout, 4);
    }

    private final RelativeLayout rootLayout;
    /**
     * All bits are set at first; invalidateAll in the constructor leaves only 0x2 until the first
     * pass clears it.
     */
    private long mDirtyFlags = -1L;

    public ProductTabsBinding(DataBindingComponent bindingComponent, View root) {
        // Delegates to the private constructor because the mapped views must be passed to super,
        // and no code may run before a super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProductTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts assume slot 1 is the app bar, 3 the pager, 4 the tab layout and 2 the toolbar.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (ViewPager) bindings[3], (TabLayout) bindings[4], (View) bindings[2]);
        // The tag is cleared only on the two views that are not located by id.
        this.appBar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setHandler(AboutModel Handler) {
        // No flag is set and no rebind is requested, since no view here depends on the handler.
        this.mHandler = Handler;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all this pass does, which turns hasPendingBindings false.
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 8 is handled. Other ids return false, and a wrong type throws
        // ClassCastException.
        if (8 == variableId) {
            setHandler((AboutModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
