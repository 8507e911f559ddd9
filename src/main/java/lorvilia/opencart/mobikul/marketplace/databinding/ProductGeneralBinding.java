/*
 * Two-way binds a ProductDetails model to six EditTexts in fragment_general: product name,
 * description, meta tag title, meta tag description, meta keywords and product tag. setProduct
 * registers the model and marks it dirty. Change notices from the model arrive in onFieldChange,
 * which sets one bit per field, and executeBindings reads only the fields whose bits are set and
 * writes them into the views. In the other direction, six InverseBindingListeners copy typed text
 * back into the model through its setters. The bit 0x80 from invalidateAll forces a full pass, and
 * it is the only thing that installs those listeners.
 */
package lorvilia.opencart.mobikul.marketplace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dondolo.android.R;

import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.GeneralModel.ProductDetails;

public class ProductGeneralBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the three views that take no data are listed here. product_name is the label TextView,
     * not the productName EditText.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView asteriskImage;
    public final TextView metaTagLabel;
    public final TextView productNameLabel;
    private final ScrollView mboundView0;
    /**
     * The private EditTexts are reached only by executeBindings and their watchers. mboundView2 is
     * the description field.
     */
    private final EditText mboundView2;
    private final EditText metaTagKeyDescription;
    private final EditText metaTagKeywords;
    private final EditText productTag;
    public final EditText metaTagTitle;
    public final EditText productName;
    // The same views under the names GeneralHandler reads.
    public final EditText productEdt;
    public final EditText productNameView;
    public final EditText metaTitleEdt;
    // flags of bindings still to be executed
    private long mDirtyFlags = -1;
    /**
     * The model held in registration slot 0. While it is null, every read in executeBindings is
     * skipped and each EditText is given null text.
     */
    private ProductDetails product;
    /**
     * Copies edits in mboundView2 back into product.description. While product is null the edit
     * stays only in the view.
     */
    private InverseBindingListener descriptionWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString returns the current text as a String, so the model receives a plain
            // copy rather than the view's editable text.
            String descriptionInString = TextViewBindingAdapter.getTextString(ProductGeneralBinding.this.mboundView2);
            ProductDetails object = ProductGeneralBinding.this.product;
            boolean objectNotNull = object != null;
            if (objectNotNull) {
                object.setDescription(descriptionInString);
            }
        }
    };
    /**
     * The remaining watchers follow the description watcher: each reads one EditText with
     * getTextString and passes the string to the matching setter only when product is set.
     */
    private InverseBindingListener metaTagKeyDescriptionWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String metatagdescriptionInString = TextViewBindingAdapter.getTextString(ProductGeneralBinding.this.metaTagKeyDescription);

            ProductDetails object = ProductGeneralBinding.this.product;
            boolean objectNotNull = object != null;
            if (objectNotNull) {
                object.setMetaTagKeyDescription(metatagdescriptionInString);
            }
        }
    };
    private InverseBindingListener metaTagKeywordsWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String keywordInString = TextViewBindingAdapter.getTextString(ProductGeneralBinding.this.metaTagKeywords);

            ProductDetails object = ProductGeneralBinding.this.product;
            boolean objectNotNull = object != null;
            if (objectNotNull) {
                object.setMetaTagKeywords(keywordInString);
            }
        }
    };
    private InverseBindingListener productTagWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String productTagInString = TextViewBindingAdapter.getTextString(ProductGeneralBinding.this.productTag);
            ProductDetails object = ProductGeneralBinding.this.product;
            boolean objectNotNull = object != null;
            if (objectNotNull) {
                object.setProductTag(productTagInString);
            }
        }
    };
    private InverseBindingListener metaTagTitleWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String metaTagTitleInString = TextViewBindingAdapter.getTextString(ProductGeneralBinding.this.metaTagTitle);
            ProductDetails object = ProductGeneralBinding.this.product;
            boolean objectNotNull = object != null;
            if (objectNotNull) {
                object.setMetaTagTitle(metaTagTitleInString);
            }
        }
    };
    private InverseBindingListener productNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String productNameInString = TextViewBindingAdapter.getTextString(ProductGeneralBinding.this.productName);
            ProductDetails object = ProductGeneralBinding.this.product;
            boolean objectNotNull = object != null;
            if (objectNotNull) {
                object.setProductName(productNameInString);
            }
        }
    };

    static {
        sViewsWithIds.put(R.id.product_name, 7);

        sViewsWithIds.put(R.id.asterisk, 8);

        sViewsWithIds.put(R.id.meta_tag, 9);
    }

    public ProductGeneralBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, the one setProduct fills with updateRegistration(0,
        // ...).
        super(bindingComponent, root, 1);

        // 10 slots: the root at 0, the bound fields at 1–6 and the id-only views at 7–9.
        // productName sits at 1 and mboundView2 at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);

        this.asteriskImage = (ImageView) bindings[8];
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.metaTagKeyDescription = (EditText) bindings[4];
        this.metaTagKeyDescription.setTag(null);
        this.metaTagKeywords = (EditText) bindings[5];
        this.metaTagKeywords.setTag(null);
        this.productTag = (EditText) bindings[6];
        this.productTag.setTag(null);
        this.metaTagLabel = (TextView) bindings[9];
        this.metaTagTitle = (EditText) bindings[3];
        this.metaTagTitle.setTag(null);
        // productName, from slot 1, is the editable field, unlike productNameLabel from slot 7.
        this.productName = (EditText) bindings[1];
        this.productName.setTag(null);
        this.productNameLabel = (TextView) bindings[7];
        this.productEdt = this.productName;
        this.productNameView = this.productName;
        this.metaTitleEdt = this.metaTagTitle;

        setRootTag(root);

        // Sets 0x80, the only flag that installs the text watchers, so the first pass attaches
        // them.
        invalidateAll();
    }

    public static ProductGeneralBinding inflate(LayoutInflater inflater, final ViewGroup root, boolean attachToRoot,
                                                final DataBindingComponent bindingComponent) {

        return (ProductGeneralBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_general, root, attachToRoot, bindingComponent);
    }

    public static ProductGeneralBinding inflate(LayoutInflater inflater, final ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both getters return the same field.
     */
    public ProductDetails getProductDetails() {
        return this.product;
    }

    public ProductDetails getProduct() {
        return this.product;
    }

    public void setProduct(final ProductDetails _product) {
        // Moves slot 0 to the new model and drops the listener on the old one. With null, the slot
        // is simply cleared.
        updateRegistration(0, _product);
        this.product = _product;
        synchronized (this) {
            // 0x1 is in every field mask of executeBindings, so a new model rewrites all six
            // EditTexts.
            mDirtyFlags |= 0x1L;
        }
        // 8: binding id of the product variable
        notifyPropertyChanged(8);
        // Schedules the pass rather than running it, so several changes in a row can share one
        // executeBindings.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so bits set while this pass runs wait for
        // the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductDetails product = this.product;
        String productDescription = null;
        String metaTagKeyDescriptionText = null;
        String metaTagKeywordsText = null;
        String productTagValue = null;
        String metaTagTitleText = null;
        String productNameText = null;
        // Each field mask is 0x80 | 0x1 | that field's bit. For example, 0x91 = 0x80
        // (invalidateAll) + 0x10 (metaTagKeyDescription) + 0x1 (new product), and 0xff is the
        // union of all the masks.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0x91L) != 0) {


                // A null product skips the getter and leaves the text null.
                if (product != null) {
                    // read product.metaTagKeyDescription
                    metaTagKeyDescriptionText = product.getMetaTagKeyDescription();
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {


                if (product != null) {
                    // read product.metaTagKeywords
                    metaTagKeywordsText = product.getMetaTagKeywords();
                }
            }
            if ((dirtyFlags & 0x89L) != 0) {


                if (product != null) {
                    // read product.metaTagTitle
                    metaTagTitleText = product.getMetaTagTitle();
                }
            }
            if ((dirtyFlags & 0x83L) != 0) {


                if (product != null) {
                    // read product.productName
                    productNameText = product.getProductName();
                }
            }
            if ((dirtyFlags & 0x85L) != 0) {


                if (product != null) {
                    // read product.description
                    productDescription = product.getDescription();
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {


                if (product != null) {
                    // read product.productTag
                    productTagValue = product.getProductTag();
                }
            }
        }
        // TextViewBindingAdapter.setText leaves a view alone when its text already matches, so
        // writing back a value a watcher just stored does not change the view.
        if ((dirtyFlags & 0x85L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, productDescription);
        }
        // Only invalidateAll sets 0x80, so setProduct and field changes leave the installed
        // watchers as they are.
        if ((dirtyFlags & 0x80L) != 0) {

            // The three nulls leave the before, on and after callbacks empty. The watcher goes in
            // as the text-changed listener that data binding calls on each edit.
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, descriptionWatcher);
            TextViewBindingAdapter.setTextWatcher(this.metaTagKeyDescription, null, null, null, metaTagKeyDescriptionWatcher);
            TextViewBindingAdapter.setTextWatcher(this.metaTagKeywords, null, null, null, metaTagKeywordsWatcher);
            TextViewBindingAdapter.setTextWatcher(this.productTag, null, null, null, productTagWatcher);
            TextViewBindingAdapter.setTextWatcher(this.metaTagTitle, null, null, null, metaTagTitleWatcher);
            TextViewBindingAdapter.setTextWatcher(this.productName, null, null, null, productNameWatcher);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            TextViewBindingAdapter.setText(this.metaTagKeyDescription, metaTagKeyDescriptionText);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            TextViewBindingAdapter.setText(this.metaTagKeywords, metaTagKeywordsText);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.productTag, productTagValue);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            TextViewBindingAdapter.setText(this.metaTagTitle, metaTagTitleText);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            TextViewBindingAdapter.setText(this.productName, productNameText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit is set, including the 0x80 left by invalidateAll.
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
            // 0x80 alone is enough because every mask in executeBindings includes it.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 8: binding id of the product variable
        if (8 == variableId) {
            // A value of another type throws ClassCastException here.
            setProduct((ProductDetails) variable);
        }
        else {
            // Any other id returns false, telling the caller this binding has no such variable.
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot, and only slot 0 (product) is ever registered.
        switch (localFieldId) {
            case 0:
                return onProductChanged((ProductDetails) object, fieldId);
        }
        return false;
    }

    private boolean onProductChanged(ProductDetails product, int fieldId) {
        // whole product changed
        if (fieldId == 0) {
            // 0x1 is in every field mask, so all six fields are reread.
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class to schedule a rebind.
            return true;
        }
        // productName
        if (fieldId == 38) {
            // For example, a productName change sets 0x2. Only mask 0x83 holds that bit, so
            // executeBindings rereads and rewrites productName alone.
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        // description
        } else if (fieldId == 12) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        // metaTagTitle
        } else if (fieldId == 31) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        // metaTagKeyDescription
        } else if (fieldId == 29) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        // metaTagKeywords
        } else if (fieldId == 30) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        // productTag
        } else if (fieldId == 39) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Other field ids set no bit and return false, so no pass follows.
        return false;
    }
}
