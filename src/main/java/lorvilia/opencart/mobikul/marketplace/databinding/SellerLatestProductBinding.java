/*
 * Binds one product card. It shows a SellerLatestProduct's name and image and sends clicks on the
 * container, the product image and the button to a ProductClickHandler, together with the product.
 * Three click callbacks share _internalCallbackOnClick and are told apart by the source id each
 * was created with. Dirty bits record what changed: 0x1 is the listener, 0x2 the product and 0x4
 * everything. executeBindings uses them to redo only the affected views. The static inflate
 * methods build the card from its layout resource.
 */
package lorvilia.opencart.mobikul.marketplace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dondolo.android.R;

import lorvilia.opencart.mobikul.marketplace.handler.ProductClickHandler;
import lorvilia.opencart.mobikul.marketplace.model.SellerLatestProduct;
import lorvilia.opencart.mobikul.utils.ImageBindingAdapter;

public class SellerLatestProductBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The new-price and price texts are found by id in slots 6 and 7; this binding exposes them
     * but writes nothing to them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.newprice, 6);
        sViewsWithIds.put(R.id.price, 7);
    }

    public final ImageView productImage;
    public final TextView newPriceText;
    public final TextView priceText;
    public final CardView cardView;
    public final ImageView thumbImage;
    private final LinearLayout container;
    private final TextView titleText;
    private final Button button;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private SellerLatestProduct mProduct;
    private ProductClickHandler mListener;
    /**
     * -1 is the starting value; the constructor sets 0x4, a full rebind, before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public SellerLatestProductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the card, 1 the container, 2 the thumbnail, 3 the title, 4 the product image
        // and 5 the button.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.productImage = (ImageView) bindings[4];
        // Every view except the two price texts has its tag cleared after mapping.
        this.productImage.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.button = (Button) bindings[5];
        this.button.setTag(null);
        this.newPriceText = (TextView) bindings[6];
        this.priceText = (TextView) bindings[7];
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.thumbImage = (ImageView) bindings[2];
        this.thumbImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Source ids 1, 2 and 3 select the container, image and button branches of
        // _internalCallbackOnClick.
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        // Called after all three callbacks exist, because the 0x4 pass it schedules attaches them.
        invalidateAll();
    }

    public static SellerLatestProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SellerLatestProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated view is added to root, as with LayoutInflater.
        return (SellerLatestProductBinding) DataBindingUtil.inflate(inflater, R.layout.seller_latest_product_view, root, attachToRoot, bindingComponent);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each branch passes the clicked view and whatever product is set at click time. The
        // product can be null if setProduct was never called, and the click is dropped when no
        // listener is set.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // product
                SellerLatestProduct product = mProduct;
                // listener
                ProductClickHandler listener = mListener;
                if (listener != null) {
                    listener.onContainerClick(callbackArg_0, product);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // product
                SellerLatestProduct product = mProduct;
                // listener
                ProductClickHandler listener = mListener;
                if (listener != null) {
                    listener.onImageClick(callbackArg_0, product);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // product
                SellerLatestProduct product = mProduct;
                // listener
                ProductClickHandler listener = mListener;
                if (listener != null) {
                    listener.onButtonClick(callbackArg_0, product);
                }
                break;
            }
        }
    }

    public void setProduct(SellerLatestProduct Product) {
        this.mProduct = Product;
        synchronized (this) {
            // 0x2 lies inside the 0x6 mask, so the next pass rewrites the title and image. It
            // lacks 0x4, so the listeners are not set again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setListener(ProductClickHandler Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // 0x1 & 0x6 == 0 and 0x1 & 0x4 == 0, so a new listener changes no view; the callbacks
            // read mListener only when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleProduct = null;
        // localize variables for thread safety
        lorvilia.opencart.mobikul.marketplace.model.SellerLatestProduct product = mProduct;
        // productimageUrl
        java.lang.String productImageUrl = null;
        // Mask 0x6 means the product changed or a full rebind is due. With a null product, both
        // values stay null and null is what reaches the title and image.
        if ((dirtyFlags & 0x6L) != 0 && product != null) {
            titleProduct = product.getName();
            productImageUrl = product.getImage();
        }

        // After the constructor the flags are 0x4, so this block and the next both run. After only
        // setProduct they are 0x2, and only the next block runs.
        if ((dirtyFlags & 0x4L) != 0) {
            this.productImage.setOnClickListener(mCallback2);
            this.container.setOnClickListener(mCallback1);
            this.button.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleProduct);
            ImageBindingAdapter.loadImage(this.thumbImage, productImageUrl, null);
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
            // 0x4 matches both masks in executeBindings, so a full invalidation refreshes the
            // listeners, the title and the image.
            mDirtyFlags = 0x4L;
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
        // Id 17 sets the listener and id 8 the product. Any other id returns false, and a value of
        // the wrong type fails its cast.
        if (17 == variableId) {
            setListener((ProductClickHandler) variable);
        } else if (8 == variableId) {
            setProduct((SellerLatestProduct) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
