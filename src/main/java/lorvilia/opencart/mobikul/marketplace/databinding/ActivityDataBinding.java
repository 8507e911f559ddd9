/*
 * Ties the add-product Data tab's views to a ProductData and a DataHandler. The constructor maps
 * 30 view slots, fills mFields from slots 3-20, and makes one inverse listener per field that
 * copies typed text back into the current ProductData. setData and setHandler mark their dirty bit
 * and ask for a rebind. executeBindings then copies the data's values into the fields and, on a
 * full invalidation, also attaches the click callbacks and text watchers. Clicks go through
 * _internalCallbackOnClick, which reads mHandler at click time.
 */
package lorvilia.opencart.mobikul.marketplace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dondolo.android.R;

import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.DataModel.ProductData;
import lorvilia.opencart.mobikul.marketplace.AddProduct.handler.DataHandler;

/**
 * The Data tab (activity_data). The 18 text fields are bound two-way to ProductData (slots 3-20,
 * in the order of FIELD_NAMES); the upload button (slot 1) and the submit button (slot 2) call the
 * handler. Dirty bits: 0x1 data, 0x2 handler, 0x4 full invalidation.
 */
public class ActivityDataBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions, mapped to slots 21-29 after the bound ones.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private static final int FIELD_COUNT = 18;

    static {
        sViewsWithIds.put(R.id.included_toolbar, 21);
        sViewsWithIds.put(R.id.product_image, 22);
        sViewsWithIds.put(R.id.spinner_length, 23);
        sViewsWithIds.put(R.id.out_of_stock_spn, 24);
        sViewsWithIds.put(R.id.status_spinner, 25);
        sViewsWithIds.put(R.id.spinner_stock_status, 26);
        sViewsWithIds.put(R.id.spinner_increase, 27);
        sViewsWithIds.put(R.id.spin_which_value, 28);
        sViewsWithIds.put(R.id.spinner_weight, 29);
    }

    public final View includedToolbar;
    public final TextView tapToUpload;
    public final ImageView productImage;
    public final EditText modelEt;
    public final EditText dateAvailableEdt;
    public final Spinner spinnerLength;
    public final Spinner outOfStockSpn;
    public final Spinner statusSpinner;
    public final Spinner spinnerStockStatus;
    public final Spinner spinnerIncrease;
    public final Spinner spinWhichValue;
    public final Spinner spinnerWeight;
    private final View mboundView0;
    private final Button submitButton;
    private final EditText[] mFields = new EditText[FIELD_COUNT];
    private final InverseBindingListener[] mFieldListeners = new InverseBindingListener[FIELD_COUNT];
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private DataHandler mHandler;
    private ProductData mData;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4 before the
     * first rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityDataBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 30 slots: 0 is the root, 1 upload, 2 submit, 3-20 the text fields, and 21-29 the id-only
        // views.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.tapToUpload = (TextView) bindings[1];
        this.tapToUpload.setTag(null);
        this.submitButton = (Button) bindings[2];
        this.submitButton.setTag(null);
        for (int i = 0; i < FIELD_COUNT; i++) {
            final EditText field = (EditText) bindings[3 + i];
            final int index = i;
            field.setTag(null);
            mFields[i] = field;
            // The listener reads mData when the text changes, not when it is made, so it writes
            // into whatever ProductData is bound at that moment. With none bound, the typed text
            // is not stored.
            mFieldListeners[i] = new InverseBindingListener() {
                @Override
                public void onChange() {
                    ProductData data = mData;
                    if (data != null) {
                        setField(data, index, TextViewBindingAdapter.getTextString(field));
                    }
                }
            };
        }
        this.modelEt = mFields[0];
        // Field index 12 is dateAvailable, which is bindings[15], matching getField's order.
        this.dateAvailableEdt = mFields[12];
        this.includedToolbar = (View) bindings[21];
        this.productImage = (ImageView) bindings[22];
        this.spinnerLength = (Spinner) bindings[23];
        this.outOfStockSpn = (Spinner) bindings[24];
        this.statusSpinner = (Spinner) bindings[25];
        this.spinnerStockStatus = (Spinner) bindings[26];
        this.spinnerIncrease = (Spinner) bindings[27];
        this.spinWhichValue = (Spinner) bindings[28];
        this.spinnerWeight = (Spinner) bindings[29];
        setRootTag(root);
        // The ids 1 and 2 are the sourceId values that _internalCallbackOnClick uses to tell the
        // two buttons apart.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    /** Field i of the data, in slot order: model, sku, upc, ean, jan, isbn, mpn, location, price, quantity, minimum, keyword, dateAvailable, length, width, height, weight, sortOrder. */
    private static String getField(ProductData data, int i) {
        switch (i) {
            case 0: return data.getModel();
            case 1: return data.getSku();
            case 2: return data.getUpc();
            case 3: return data.getEan();
            case 4: return data.getJan();
            case 5: return data.getIsbn();
            case 6: return data.getMpn();
            case 7: return data.getLocation();
            case 8: return data.getPrice();
            case 9: return data.getQuantity();
            case 10: return data.getMinimum();
            case 11: return data.getKeyword();
            case 12: return data.getDateAvailable();
            case 13: return data.getLength();
            case 14: return data.getWidth();
            case 15: return data.getHeight();
            case 16: return data.getWeight();
            // Index 17, the last field, and any higher index fall through to sortOrder.
            default: return data.getSortOrder();
        }
    }

    /**
     * Mirror of getField: the same index picks the setter, so the two switches must list the
     * fields in the same order.
     */
    private static void setField(ProductData data, int i, String value) {
        switch (i) {
            case 0: data.setModel(value); break;
            case 1: data.setSku(value); break;
            case 2: data.setUpc(value); break;
            case 3: data.setEan(value); break;
            case 4: data.setJan(value); break;
            case 5: data.setIsbn(value); break;
            case 6: data.setMpn(value); break;
            case 7: data.setLocation(value); break;
            case 8: data.setPrice(value); break;
            case 9: data.setQuantity(value); break;
            case 10: data.setMinimum(value); break;
            case 11: data.setKeyword(value); break;
            case 12: data.setDateAvailable(value); break;
            case 13: data.setLength(value); break;
            case 14: data.setWidth(value); break;
            case 15: data.setHeight(value); break;
            case 16: data.setWeight(value); break;
            default: data.setSortOrder(value); break;
        }
    }

    public DataHandler getHandler() {
        return mHandler;
    }

    public void setHandler(DataHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            // Handler bit only. executeBindings does nothing for this bit alone, since clicks read
            // mHandler when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public ProductData getData() {
        return mData;
    }

    public void setData(ProductData data) {
        this.mData = data;
        synchronized (this) {
            // Data bit; the next executeBindings rewrites all 18 field texts from the new data.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        DataHandler handler = mHandler;
        // With no handler bound, both buttons do nothing.
        if (handler == null) {
            return;
        }
        if (sourceId == 1) {
            handler.onClickUploadImage();
        } else {
            // Any source other than 1 is the submit button, which receives the current data,
            // possibly null.
            handler.onClickSubmit(mData);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a setter called during this pass sets
            // its bit for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductData data = mData;
        // 0x5 means data or full invalidation. On the first pass with no data, every field is
        // cleared to null.
        if ((dirtyFlags & 0x5L) != 0) {
            for (int i = 0; i < FIELD_COUNT; i++) {
                TextViewBindingAdapter.setText(mFields[i], data != null ? getField(data, i) : null);
            }
        }
        // Listeners are attached only on full invalidation. On that pass the texts are set first,
        // so filling the fields does not fire the inverse listeners.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tapToUpload.setOnClickListener(mCallback1);
            this.submitButton.setOnClickListener(mCallback2);
            for (int i = 0; i < FIELD_COUNT; i++) {
                TextViewBindingAdapter.setTextWatcher(mFields[i], null, null, null, mFieldListeners[i]);
            }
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
            // Replaces the flags with 0x4 alone; executeBindings still refills the texts, since
            // its text test includes that bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // ProductData is not observed, so a change made to it elsewhere reaches the fields only
        // through setData or invalidateAll.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 8 and 17 are the data and handler ids; any other id is refused with false.
        if (17 == variableId) {
            setHandler((DataHandler) variable);
        } else if (8 == variableId) {
            setData((ProductData) variable);
        } else {
            return false;
        }
        return true;
    }
}
