/*
 * Collects the checkout layout's eleven id-bearing views from a twelve-slot array, with the root
 * at slot 0, and exposes them as final fields. The public constructor runs mapBindings and passes
 * the array to a private one, so each final field is assigned exactly once from it. No expressions
 * are bound: invalidateAll raises a flag and schedules a pass, and executeBindings only clears it.
 */
package lorvilia.opencart.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dondolo.android.R;

import lorvilia.opencart.mobikul.handlers.CheckoutHandler;

/**
 * Binds layout activity_checkout2: the toolbar, the five step icons with their four lines and the
 * fragment container. The handler variable is held for the checkout screens.
 */
public class ActivityCheckout2Binding extends ViewDataBinding {
    /**
     * Pairs each view id with a fixed slot, and these numbers must match the indexes cast in the
     * private constructor.
     */
    private static final SparseIntArray viewIdIndexMap;
    public final View toolbarLayout;
    public final ImageView billingAddressImage;
    public final ImageView billingAddressImage1;
    public final ImageView shippingAddressImage;
    public final ImageView paymentMethodImage;
    public final ImageView confirmOrderImage;
    public final View billingAddressLine;
    public final View billingAddressLine1;
    public final View shippingAddressLine;
    public final View paymentMethodLine;
    public final FrameLayout checkoutContainer;
    /**
     * This can be set only through setHandler, because setVariable does not accept it.
     */
    private CheckoutHandler handler;
    /**
     * -1 sets every bit, so the binding reports pending work before its first pass.
     */
    private long dirtyFlags = -1;

    static {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.toolbar_layout, 1);
        viewIdIndexMap.put(R.id.billing_address_image, 2);
        viewIdIndexMap.put(R.id.billing_address_image1, 3);
        viewIdIndexMap.put(R.id.shipping_address_image, 4);
        viewIdIndexMap.put(R.id.payment_method_image, 5);
        viewIdIndexMap.put(R.id.confirm_order_image, 6);
        viewIdIndexMap.put(R.id.billing_address_line, 7);
        viewIdIndexMap.put(R.id.billing_address_line1, 8);
        viewIdIndexMap.put(R.id.shipping_address_line, 9);
        viewIdIndexMap.put(R.id.payment_method_line, 10);
        viewIdIndexMap.put(R.id.checkout_container, 11);
    }

    public ActivityCheckout2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIdIndexMap));
    }

    private ActivityCheckout2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        toolbarLayout = (View) bindings[1];
        billingAddressImage = (ImageView) bindings[2];
        billingAddressImage1 = (ImageView) bindings[3];
        shippingAddressImage = (ImageView) bindings[4];
        paymentMethodImage = (ImageView) bindings[5];
        confirmOrderImage = (ImageView) bindings[6];
        billingAddressLine = (View) bindings[7];
        billingAddressLine1 = (View) bindings[8];
        shippingAddressLine = (View) bindings[9];
        paymentMethodLine = (View) bindings[10];
        checkoutContainer = (FrameLayout) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This returns false for every id, so assigning a variable by id never reaches handler,
        // and callers must use setHandler.
        return false;
    }

    public void setHandler(@Nullable CheckoutHandler handler) {
        // No dirty bit is raised and no rebind is requested, because executeBindings reads nothing
        // from the handler.
        this.handler = handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to apply, a pass only marks the binding clean, which keeps
        // hasPendingBindings false until the next invalidateAll.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
