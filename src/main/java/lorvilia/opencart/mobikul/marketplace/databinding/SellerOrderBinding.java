/*
 * Binds fragment_four, handing out an error TextView, an order LinearLayout and the RecyclerView
 * for seller orders, with the FrameLayout root kept private. The view table fixes error_tv1 at
 * slot 1, orderLayout at 2 and seller_order_recyclerview at 3, and the constructor casts each slot
 * to its field. No variables are bound, so executeBindings only zeroes the dirty flag that
 * invalidateAll set.
 */
package lorvilia.opencart.mobikul.marketplace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dondolo.android.R;

public class SellerOrderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final TextView errorText;
    public final LinearLayout orderLayout;
    public final RecyclerView sellerOrderList;
    private final FrameLayout mboundView0;
    // flags of bindings still to be executed
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.error_tv1, 1);
        sViewsWithIds.put(R.id.orderLayout, 2);
        sViewsWithIds.put(R.id.seller_order_recyclerview, 3);
    }

    public SellerOrderBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots are reserved because this binding never registers a model.
        super(bindingComponent, root, 0);

        // The slot count of 4 covers the root at 0 and the three ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.errorText = (TextView) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderLayout = (LinearLayout) bindings[2];
        this.sellerOrderList = (RecyclerView) bindings[3];

        // Attaches this binding to the root so the binding can be looked up from the view.
        setRootTag(root);

        // Sets the flag and schedules a pass, and hasPendingBindings is true until that pass runs.
        invalidateAll();
    }

    public static SellerOrderBinding inflate(LayoutInflater inflater, final ViewGroup root, boolean attachToRoot,
                                             final DataBindingComponent bindingComponent) {

        // This cast works only while fragment_four maps to SellerOrderBinding.
        return (SellerOrderBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_four, root, attachToRoot, bindingComponent);
    }

    public static SellerOrderBinding inflate(LayoutInflater inflater, final ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until executeBindings runs.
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
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set, and the value is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never asks for a rebind.
        return false;
    }
}
