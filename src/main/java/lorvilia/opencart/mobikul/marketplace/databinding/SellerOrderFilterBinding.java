/*
 * Binds the seller order filter screen, all under one root linear layout: text fields for order
 * id, start date and customer, an order-status spinner, a reset-date image, and submit and reset
 * buttons. inflate builds activity_seller_order_filter without a parent and passes it to bind,
 * which constructs the binding only when the root's tag names that layout. With no variables
 * declared, invalidateAll and executeBindings only set and clear one dirty bit. This class
 * attaches no listeners and fills no values itself.
 */
package lorvilia.opencart.mobikul.marketplace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.dondolo.android.R;

public class SellerOrderFilterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final EditText customer;
    public final EditText fromDate;
    public final EditText orderId;
    public final Spinner orderStatusSpinner;
    public final Button reset;
    public final ImageView resetDate;
    public final Button submit;
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        viewsWithIds.put(R.id.orderId, 1);
        viewsWithIds.put(R.id.fromDate, 2);
        viewsWithIds.put(R.id.reset_date, 3);
        viewsWithIds.put(R.id.orderStatusSpinner, 4);
        viewsWithIds.put(R.id.customer, 5);
        viewsWithIds.put(R.id.submit, 6);
        viewsWithIds.put(R.id.reset, 7);
    }

    public SellerOrderFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0 plus the seven ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds);
        this.customer = (EditText) bindings[5];
        this.fromDate = (EditText) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared after mapping, leaving setRootTag to store this binding
        // on it.
        this.rootLayout.setTag(null);
        this.orderId = (EditText) bindings[1];
        this.orderStatusSpinner = (Spinner) bindings[4];
        this.reset = (Button) bindings[7];
        this.resetDate = (ImageView) bindings[3];
        this.submit = (Button) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public static SellerOrderFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SellerOrderFilterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_seller_order_filter, null, false), bindingComponent);
    }

    public static SellerOrderFilterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including none, throws with the found tag in the message.
        if ("layout/activity_seller_order_filter_0".equals(view.getTag())) {
            return new SellerOrderFilterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with the single bit 1 and schedules a rebind, so
            // hasPendingBindings reports true until it runs.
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

    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
