/*
 * Binds one product card in a latest-products list. The name, price, special price, seller name
 * and country of a Product go into text views, and its thumbnail and avatar URLs go to
 * ImageBindingAdapter. setProduct, or setVariable with id 8, stores the product, marks bit 0x1
 * dirty and requests a rebind. executeBindings then reads every field from the product and writes
 * all seven views in one pass. The add-to-cart button is exposed to callers, but nothing here
 * binds it.
 */
package lorvilia.opencart.mobikul.marketplace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dondolo.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

import lorvilia.opencart.mobikul.Model.MpSellerLatestProductModel.Product;
import lorvilia.opencart.mobikul.utils.ImageBindingAdapter;

public class LatestProductListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 means the product changed and bit 0x2 means a full invalidation; the constructor's
     * -1 is replaced by 2 in invalidateAll.
     */
    private long mDirtyFlags;
    @NonNull
    public final Button addToCartButton;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    private final CardView cardView;
    @NonNull
    public final TextView countryText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText;
    private Product product;
    @NonNull
    public final TextView sellerNameText;
    @NonNull
    public final TextView specialText;
    @NonNull
    public final ImageView thumbImage;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the button is found by id, in slot 8, the last of nine; the other seven views are
        // located by their binding tags.
        LatestProductListBinding.sViewsWithIds.put(R.id.add_to_cart, 8);
    }
    
    public LatestProductListBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        super(dataBindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // Nine slots: 0 is the card root, 1 to 7 are the tagged image and text views, and 8 is the
        // button.
        final Object[] bindings = mapBindings(dataBindingComponent, view, 9, LatestProductListBinding.sIncludes, LatestProductListBinding.sViewsWithIds);
        this.addToCartButton = (Button)bindings[8];
        (this.cardView = (CardView)bindings[0]).setTag(null);
        (this.priceText = (TextView)bindings[3]).setTag(null);
        (this.thumbImage = (ImageView)bindings[1]).setTag(null);
        (this.nameText = (TextView)bindings[2]).setTag(null);
        (this.avatarImage = (CircleImageView)bindings[5]).setTag(null);
        (this.countryText = (TextView)bindings[7]).setTag(null);
        (this.sellerNameText = (TextView)bindings[6]).setTag(null);
        (this.specialText = (TextView)bindings[4]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @NonNull
    public static LatestProductListBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static LatestProductListBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        return (LatestProductListBinding)DataBindingUtil.inflate(layoutInflater, R.layout.latest_product_list_layout, viewGroup, attachToRoot, dataBindingComponent);
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Product product = this.product;
        // Either bit triggers a full rewrite. After setProduct the flags are 1, and after
        // invalidateAll they are 2; 1 & 3 and 2 & 3 are both non-zero.
        final long changedFlags = 0x3L & dirtyFlags;
        String country;
        String avatar;
        String sellerName;
        String thumb;
        String name;
        String formattedSpecial;
        String price;
        // A null product leaves all seven values null, so the texts are cleared and loadImage
        // receives null, rather than the views keeping data from an earlier product.
        if (changedFlags != 0L && product != null) {
            country = product.getCountry();
            avatar = product.getAvatar();
            sellerName = product.getSellerName();
            thumb = product.getThumb();
            name = product.getName();
            formattedSpecial = product.getFormattedSpecial();
            price = product.getPrice();
        }
        else {
            country = null;
            price = null;
            avatar = null;
            sellerName = null;
            thumb = null;
            name = null;
            formattedSpecial = null;
        }
        // There are no per-field bits, so any product change rewrites every view together.
        if (changedFlags != 0L) {
            TextViewBindingAdapter.setText(this.priceText, price);
            ImageBindingAdapter.loadImage(this.thumbImage, thumb, null);
            TextViewBindingAdapter.setText(this.nameText, name);
            ImageBindingAdapter.loadImage(this.avatarImage, avatar, null);
            TextViewBindingAdapter.setText(this.countryText, country);
            TextViewBindingAdapter.setText(this.sellerNameText, sellerName);
            TextViewBindingAdapter.setText(this.specialText, formattedSpecial);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The product is not observed, so edits to its fields after binding appear only after
        // setProduct or invalidateAll is called again.
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Variable id 8 is the only one accepted; other ids return false.
        if (8 == variableId) {
            this.setProduct((Product)variable);
            return true;
        }
        return false;
    }
    
    public void setProduct(@Nullable final Product product) {
        this.product = product;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }
}
