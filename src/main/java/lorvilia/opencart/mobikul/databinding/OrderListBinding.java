/*
 * Binds the order list screen's views to fields. The constructor caches six slots through
 * mapBindings and requests a first pass, and setVariable accepts an OrderListModel under variable
 * id 8. executeBindings only clears the dirty flags, so a pass writes nothing to the views, and
 * hasPendingBindings reports whether one is still owed.
 */
package lorvilia.opencart.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dondolo.android.R;

import lorvilia.opencart.mobikul.orders.OrderListModel;

public class OrderListBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdIndexMap;
    private OrderListModel orderListModel;
    private long dirtyFlags;
    public final TextView errorMyOrderTv;
    private final RelativeLayout rootLayout;
    private final LinearLayout contentLayout;
    public final RecyclerView myorderRecylcerview;
    public final ProgressBar progressBar;
    public final View toolbar;

    static {
        includedLayouts = null;
        // Ids fill slots 2 to 5. Slot 0, the root, and slot 1, the content layout, are found
        // through layout tags, which the constructor clears.
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.toolbar, 2);
        viewIdIndexMap.put(R.id.error_tv, 3);
        viewIdIndexMap.put(R.id.myorder_recylcerview, 4);
        viewIdIndexMap.put(R.id.progress_bar, 5);
    }

    public OrderListBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        super(dataBindingComponent, view, 0);
        this.dirtyFlags = -1;
        // 6 is the slot count, one past the highest index 5. The error text comes from the
        // error_tv id and the RecyclerView from myorder_recylcerview.
        Object[] bindings = mapBindings(dataBindingComponent, view, 6, includedLayouts, viewIdIndexMap);
        this.errorMyOrderTv = (TextView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.myorderRecylcerview = (RecyclerView) bindings[4];
        this.progressBar = (ProgressBar) bindings[5];
        this.toolbar = (View) bindings[2];
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Stores the model without touching dirtyFlags or requesting a rebind.
     */
    public void setOrderListModel(@Nullable OrderListModel model) {
        this.orderListModel = model;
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
     * Uses bit 2 rather than 1. Any nonzero value keeps hasPendingBindings true until the next
     * pass clears it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only id 8 is accepted. A value of another type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (8 != variableId) {
            return false;
        }
        setOrderListModel((OrderListModel) variable);
        return true;
    }
}
