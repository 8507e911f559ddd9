/*
 * Shows the fields of one DiscountReqModel in six TextViews and exposes the row's container and
 * delete button. setModel stores the model, sets bit 0x1 and requests a rebind. executeBindings
 * then takes and clears the flags under the lock and writes every text when 0x1 or 0x2 is set.
 * inflate goes through DataBindingUtil with a parent, which builds this binding for the inflated
 * layout. Variable id 8 is the only one accepted, both by setVariable and in the change notice
 * setModel sends.
 */
package lorvilia.opencart.mobikul.marketplace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dondolo.android.R;

import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.DiscountRequestModel.DiscountReqModel;

/**
 * Binds one discount (or special) row to a DiscountReqModel. discountLayout holds the parts only
 * discounts have (the quantity). Dirty bits: 0x1 model, 0x2 full invalidation.
 */
public class DiscountItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The views found by id take slots 7 and 8; slots 0 to 6 are the tagged root and text
        // views.
        sViewsWithIds.put(R.id.discount_layout, 7);
        sViewsWithIds.put(R.id.delete_button, 8);
    }

    public final LinearLayout discountLayout;
    public final Button deleteButton;
    private final LinearLayout mboundView0;
    private final TextView customerGroup;
    private final TextView quantity;
    private final TextView priority;
    private final TextView price;
    private final TextView dateStart;
    private final TextView dateEnd;
    private DiscountReqModel mModel;
    /**
     * -1 until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public DiscountItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 9 slots: the root, six tagged TextViews and the two id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.customerGroup = (TextView) bindings[1];
        this.customerGroup.setTag(null);
        this.quantity = (TextView) bindings[2];
        this.quantity.setTag(null);
        this.priority = (TextView) bindings[3];
        this.priority.setTag(null);
        this.price = (TextView) bindings[4];
        this.price.setTag(null);
        this.dateStart = (TextView) bindings[5];
        this.dateStart.setTag(null);
        this.dateEnd = (TextView) bindings[6];
        this.dateEnd.setTag(null);
        this.discountLayout = (LinearLayout) bindings[7];
        this.deleteButton = (Button) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public static DiscountItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast holds only when the inflated layout is this one; with attachToRoot true the row
        // is also added to root.
        return (DiscountItemBinding) DataBindingUtil.inflate(inflater, R.layout.discount_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public DiscountReqModel getModel() {
        return mModel;
    }

    public void setModel(DiscountReqModel model) {
        this.mModel = model;
        synchronized (this) {
            // The OR keeps a pending 0x2; either bit makes the next pass write all six texts.
            mDirtyFlags |= 0x1L;
        }
        // The same id that setVariable accepts.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so all six texts come from the same model, even if setModel runs during the
        // pass.
        DiscountReqModel model = mModel;
        // 0x3 covers both bits, so a model change or a full invalidation rewrites every text. For
        // example, flags 0x2 after construction with no model set pass null six times, leaving all
        // six texts empty.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.customerGroup, model != null ? model.getCustomerGroupId() : null);
            TextViewBindingAdapter.setText(this.quantity, model != null ? model.getQuantity() : null);
            TextViewBindingAdapter.setText(this.priority, model != null ? model.getPriority() : null);
            TextViewBindingAdapter.setText(this.price, model != null ? model.getPrice() : null);
            TextViewBindingAdapter.setText(this.dateStart, model != null ? model.getDateStart() : null);
            TextViewBindingAdapter.setText(this.dateEnd, model != null ? model.getDateEnd() : null);
        }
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
        // Any other id returns false and leaves the model unchanged; a value of another type
        // throws ClassCastException.
        if (8 == variableId) {
            setModel((DiscountReqModel) variable);
            return true;
        }
        return false;
    }
}
