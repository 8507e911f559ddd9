/*
 * Binds the seller order screen's views to typed fields and has no data variables. The constructor
 * caches eleven slots through mapBindings, then invalidateAll sets a dirty bit and requests a
 * rebind. executeBindings only clears that bit, so a pass updates no view, and hasPendingBindings
 * reports true from construction until that first pass runs.
 */
package lorvilia.opencart.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dondolo.android.R;

public class SellerOrderBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdIndexMap;
    private long dirtyFlags;
    public final AppBarLayout appBarLayout;
    public final TextView errorTv;
    public final RelativeLayout rootLayout;
    public final RelativeLayout myorderContainer;
    public final RelativeLayout myorderContainerList;
    public final RecyclerView myorderLayout;
    public final TextView myorderheading;
    public final ProgressBar myorderprogress;
    public final ProgressBar myrequestprogress;
    public final Button sellerOrderFilter;
    public final View sellerToolbar;

    static {
        includedLayouts = null;
        // Ids fill slots 2 to 10. Slots 0 and 1, the root and the app bar, come from layout tags,
        // which the constructor clears.
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.toolbar, 2);
        viewIdIndexMap.put(R.id.myorderContainer, 3);
        viewIdIndexMap.put(R.id.myorderheading, 4);
        viewIdIndexMap.put(R.id.myorderContainerList, 5);
        viewIdIndexMap.put(R.id.sellerOrderFilter, 6);
        viewIdIndexMap.put(R.id.error_tv, 7);
        viewIdIndexMap.put(R.id.myOrderRequestBar, 8);
        viewIdIndexMap.put(R.id.myorderLayout, 9);
        viewIdIndexMap.put(R.id.myorderprogress, 10);
    }

    public SellerOrderBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        super(dataBindingComponent, view, 0);
        this.dirtyFlags = -1;
        // 11 is the slot count, one past the highest index 10. Each cast depends on the layout
        // placing that view type at its slot.
        Object[] bindings = mapBindings(dataBindingComponent, view, 11, includedLayouts, viewIdIndexMap);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.appBarLayout.setTag(null);
        this.errorTv = (TextView) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.myorderContainer = (RelativeLayout) bindings[3];
        this.myorderContainerList = (RelativeLayout) bindings[5];
        // The RecyclerView comes from the myorderLayout id, myrequestprogress from
        // myOrderRequestBar, and myorderprogress from myorderprogress.
        this.myorderLayout = (RecyclerView) bindings[9];
        this.myorderheading = (TextView) bindings[4];
        this.myorderprogress = (ProgressBar) bindings[10];
        this.myrequestprogress = (ProgressBar) bindings[8];
        this.sellerOrderFilter = (Button) bindings[6];
        // The toolbar id maps to sellerToolbar, which is kept as a plain View.
        this.sellerToolbar = (View) bindings[2];
        setRootTag(view);
        // Replaces the initial -1 with bit 1 before any pass runs.
        invalidateAll();
    }

    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
     * Assigns bit 1 under the lock; requestRebind then schedules executeBindings, which clears it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts every variable id without storing the value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
