/*
 * Binds one seller card: a SellerModel supplies the avatar image and three texts, and a click on
 * the whole card is forwarded, together with the current seller, to a SellerClickHandler.
 * setVariable routes id 17 to setClickHandler and id 8 to setSeller. Each setter stores its value,
 * sets its own dirty bit and requests a rebind. executeBindings takes and clears the flags under
 * the lock. It attaches the card listener only on a full invalidation and rewrites the avatar and
 * texts when the seller bit or the invalidation bit is set.
 */
package lorvilia.opencart.mobikul.marketplace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dondolo.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

import lorvilia.opencart.mobikul.utils.ImageBindingAdapter;
import lorvilia.opencart.mobikul.marketplace.handler.SellerClickHandler;
import lorvilia.opencart.mobikul.marketplace.model.SellerModel;

public class LongTimeSellersBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 is the click handler, 0x2 the seller and 0x4 a full invalidation; the initial -1 is
     * replaced by 4 in invalidateAll.
     */
    private long mDirtyFlags;
    @NonNull
    private final CardView cardView;
    private SellerClickHandler clickHandler;
    /**
     * One listener, created in the constructor with source id 1, serves the card for its whole
     * lifetime.
     */
    private final View.OnClickListener clickListener;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final LinearLayout lineSeperator;
    @NonNull
    public final RelativeLayout parentLatestSeller;
    @NonNull
    public final TextView secondText;
    private SellerModel seller;
    @NonNull
    public final CircleImageView sellerAvatar;
    @NonNull
    public final LinearLayout sellerImageLayout;
    @NonNull
    public final TextView thirdText;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // These three views are found by id and keep their tags; the other four child views and
        // root slot 0 come from binding tags.
        LongTimeSellersBinding.sViewsWithIds.put(R.id.parent_latest_seller, 5);
        LongTimeSellersBinding.sViewsWithIds.put(R.id.line_seperater, 6);
        LongTimeSellersBinding.sViewsWithIds.put(R.id.sellerImageLayout, 7);
    }
    
    public LongTimeSellersBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        super(dataBindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // Eight slots: 0 is the root card, 1 to 4 are the avatar and texts, and 5 to 7 are the
        // id-mapped layouts.
        final Object[] bindings = mapBindings(dataBindingComponent, view, 8, LongTimeSellersBinding.sIncludes, LongTimeSellersBinding.sViewsWithIds);
        this.lineSeperator = (LinearLayout)bindings[6];
        (this.cardView = (CardView)bindings[0]).setTag(null);
        this.parentLatestSeller = (RelativeLayout)bindings[5];
        (this.sellerAvatar = (CircleImageView)bindings[1]).setTag(null);
        this.sellerImageLayout = (LinearLayout)bindings[7];
        (this.firstText = (TextView)bindings[3]).setTag(null);
        (this.secondText = (TextView)bindings[2]).setTag(null);
        (this.thirdText = (TextView)bindings[4]).setTag(null);
        this.setRootTag(view);
        this.clickListener = new OnClickListener(this, 1);
        this.invalidateAll();
    }
    
    @NonNull
    public static LongTimeSellersBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static LongTimeSellersBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        return (LongTimeSellersBinding)DataBindingUtil.inflate(layoutInflater, R.layout.long_time_sellers, viewGroup, attachToRoot, dataBindingComponent);
    }
    
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        // Both fields are read at click time, so a handler or seller set after binding is used
        // without a rebind. With no handler the click is dropped, while a null seller is still
        // passed on.
        final SellerClickHandler clickHandler = this.clickHandler;
        final SellerModel seller = this.seller;
        if (clickHandler != null) {
            clickHandler.onSellerClick(view, seller);
        }
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SellerModel seller = this.seller;
        // Mask 0x6 covers the seller and invalidation bits but not the handler bit. After
        // setSeller the flags are 2, and 2 & 6 = 2, so the views refresh; after setClickHandler
        // they are 1, and 1 & 6 = 0, so nothing is rewritten.
        final long changedFlags = 0x6L & dirtyFlags;
        String name = null;
        String image;
        String description;
        String title;
        if (changedFlags != 0L && seller != null) {
            name = seller.getName();
            image = seller.getImage();
            description = seller.getDescription();
            title = seller.getTitle();
        }
        else {
            // With no seller, all four values stay null, so the image adapter gets null and the
            // three texts are cleared.
            title = null;
            image = null;
            description = null;
        }
        // The listener is set once per full invalidation and never needs resetting, because it
        // reads the handler and seller only when clicked.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.cardView.setOnClickListener(this.clickListener);
        }
        if (changedFlags != 0L) {
            ImageBindingAdapter.loadSellerImage(this.sellerAvatar, image);
            // The view order does not follow the field names: the title goes to firstText, the
            // name to secondText and the description to thirdText.
            TextViewBindingAdapter.setText(this.firstText, title);
            TextViewBindingAdapter.setText(this.secondText, name);
            TextViewBindingAdapter.setText(this.thirdText, description);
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
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Ids 17 and 8 are the only ones accepted; any other id returns false without changing
        // state.
        if (17 == variableId) {
            this.setClickHandler((SellerClickHandler)variable);
        }
        else {
            if (8 != variableId) {
                return false;
            }
            this.setSeller((SellerModel)variable);
        }
        return true;
    }
    
    public void setClickHandler(@Nullable final SellerClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }
    
    public void setSeller(@Nullable final SellerModel seller) {
        this.seller = seller;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }
}
