/*
 * Casts the location screen's views into typed fields once, from a five-slot array whose slot 0 is
 * the root, and then does only dirty-flag bookkeeping because no expressions are bound. The
 * constructor maps the views, tags the root and invalidates, so a first pass is always scheduled.
 */
package lorvilia.opencart.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import com.dondolo.android.R;

/**
 * Binding for activity_enter_your_location: the toolbar block, the typed-location field and the
 * current-location and map-pick buttons. No variables.
 */
public class ActivityEnterYourLocationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1-4 hold the mapped ids, in the same order as the fields.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final View toolbarLayout;
    /**
     * The enter_loc view must be an AutoCompleteTextView, or the constructor fails with
     * ClassCastException.
     */
    public final AutoCompleteTextView enterLoc;
    public final View currentLocation;
    public final View pickLocation;
    private final LinearLayout mboundView0;

    /**
     * Starts at -1, with every bit set, so the binding is pending even before any invalidate.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.enter_loc, 2);
        sViewsWithIds.put(R.id.current_location, 3);
        sViewsWithIds.put(R.id.pick_location, 4);
    }

    public ActivityEnterYourLocationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarLayout = (View) bindings[1];
        this.enterLoc = (AutoCompleteTextView) bindings[2];
        this.currentLocation = (View) bindings[3];
        this.pickLocation = (View) bindings[4];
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
            // One non-zero bit is enough, since only zero versus non-zero is ever tested.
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
        synchronized (this) {
            // Clearing the flag is the whole pass, and it leaves hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are accepted, so any id yields false.
        return false;
    }
}
