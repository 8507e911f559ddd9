/*
 * Binds one seller card to a SellerModel2 and forwards taps on four of its views to a
 * SellerActionListener. The constructor finds the card's views with mapBindings, creates four
 * numbered click relays and calls invalidateAll, so the first rebind covers everything.
 * setSellerModel and setActionListener set dirty bits and request a rebind. executeBindings then
 * copies the model's strings into text and image views, and on a full binding it also attaches the
 * relays. When a relay fires, _internalCallbackOnClick reads whichever listener and model are set
 * at that moment, so either can be replaced later without reattaching anything.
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
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dondolo.android.R;

import de.hdodenhof.circleimageview.CircleImageView;
import lorvilia.opencart.mobikul.marketplace.model.SellerModel2;
import lorvilia.opencart.mobikul.marketplace.handler.SellerActionListener;
import lorvilia.opencart.mobikul.utils.ImageBindingAdapter;

public class CardViewForSellerBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Null because the layout embeds no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that are found by id; filled in the
     * static block below.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Read only when a click arrives; while it is null, every click on the card is ignored.
     */
    private SellerActionListener actionListener;
    public final Button actionButton;
    private final CardView cardView;
    public final ImageView cardIcon;
    public final TextView productLabel;
    public final TextView productCount;
    public final TextView sellerContact;
    public final RatingBar ratingBar;
    public final ImageView productImage;
    public final LinearLayout contactLayout;
    public final TextView newPrice;
    public final LinearLayout productInfoLayout;
    public final TextView price;
    public final LinearLayout productImageLayout;
    /**
     * Bit 0x1 marks a listener change, 0x2 a model change and 0x4 a full binding; every read and
     * write happens inside synchronized(this).
     */
    private long mDirtyFlags;
    private final View.OnClickListener secondClickListener;
    private SellerModel2 sellerModel;
    public final CircleImageView sellerImage;
    public final TextView sellerAddress;
    public final TextView sellerName;
    public final LinearLayout sellerImageLayout;
    private final RelativeLayout sellerLayout;
    private final View.OnClickListener thirdClickListener;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener fourthClickListener;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 12 to 17 are views looked up by id; slots 0 to 11 are the views the constructor
        // clears tags on.
        sViewsWithIds.put(R.id.productImageLayout, 12);
        sViewsWithIds.put(R.id.productInfoLayout, 13);
        sViewsWithIds.put(R.id.ratingBar, 14);
        sViewsWithIds.put(R.id.newPrice, 15);
        sViewsWithIds.put(R.id.price, 16);
        sViewsWithIds.put(R.id.sellerImageLayout, 17);
    }

    public CardViewForSellerBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // -1 marks every bit dirty until invalidateAll below replaces it with 4.
        this.mDirtyFlags = -1L;
        // 18 is the slot count, covering indices 0 through 17 used below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 18, CardViewForSellerBinding.sIncludes, CardViewForSellerBinding.sViewsWithIds);
        this.actionButton = (Button) bindings[6];
        // Views matched through their binding tag have the tag cleared after mapping, so the tag
        // is free for other use; id-mapped views such as ratingBar keep theirs.
        this.actionButton.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.newPrice = (TextView) bindings[15];
        this.price = (TextView) bindings[16];
        this.productImage = (ImageView) bindings[2];
        this.productImage.setTag(null);
        this.productImageLayout = (LinearLayout) bindings[12];
        this.productInfoLayout = (LinearLayout) bindings[13];
        this.sellerName = (TextView) bindings[3];
        this.sellerName.setTag(null);
        this.ratingBar = (RatingBar) bindings[14];
        this.sellerLayout = (RelativeLayout) bindings[1];
        this.sellerLayout.setTag(null);
        this.sellerImage = (CircleImageView) bindings[9];
        this.sellerImage.setTag(null);
        this.sellerImageLayout = (LinearLayout) bindings[17];
        this.contactLayout = (LinearLayout) bindings[8];
        this.contactLayout.setTag(null);
        this.sellerAddress = (TextView) bindings[11];
        this.sellerAddress.setTag(null);
        this.sellerContact = (TextView) bindings[10];
        this.sellerContact.setTag(null);
        this.productCount = (TextView) bindings[4];
        this.productCount.setTag(null);
        this.productLabel = (TextView) bindings[5];
        this.productLabel.setTag(null);
        this.cardIcon = (ImageView) bindings[7];
        this.cardIcon.setTag(null);
        // Attaches this binding to the root view so DataBindingUtil can later retrieve it from
        // that view.
        this.setRootTag(root);
        // The numbers are the source ids that _internalCallbackOnClick switches on: 1 seller
        // layout, 2 action button, 3 card icon, 4 contact layout; executeBindings decides which
        // view gets which relay.
        this.secondClickListener = new OnClickListener(this, 2);
        this.thirdClickListener = new OnClickListener(this, 3);
        this.firstClickListener = new OnClickListener(this, 1);
        this.fourthClickListener = new OnClickListener(this, 4);
        // Sets flag 4, so the first executeBindings attaches the relays and fills every
        // model-driven view.
        this.invalidateAll();
    }

    public static CardViewForSellerBinding inflate(final LayoutInflater inflater, final ViewGroup root,
            final boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CardViewForSellerBinding inflate(final LayoutInflater inflater, final ViewGroup root,
            final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        // The cast holds only if card_view_for_seller is bound to this class.
        return (CardViewForSellerBinding) DataBindingUtil.inflate(inflater, R.layout.card_view_for_seller, root,
                attachToRoot, bindingComponent);
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        switch (sourceId) {
            case 1: {
                final SellerActionListener mActionListener = this.actionListener;
                final SellerModel2 mSellerModel = this.sellerModel;

                if (mActionListener != null) {
                    mActionListener.onSellerLayoutClick(view, mSellerModel);
                }
                break;
            }
            case 2: {
                final SellerActionListener mActionListener = this.actionListener;
                final SellerModel2 mSellerModel = this.sellerModel;

                if (mActionListener != null) {
                    mActionListener.onActionButtonClick(view, mSellerModel);
                }
                break;
            }
            case 3: {
                final SellerActionListener mActionListener = this.actionListener;
                final SellerModel2 mSellerModel = this.sellerModel;

                if (mActionListener != null) {
                    mActionListener.onCardIconClick(view, mSellerModel);
                }
                break;
            }
            case 4: {
                final SellerActionListener mActionListener = this.actionListener;
                final SellerModel2 mSellerModel = this.sellerModel;

                if (mActionListener != null) {
                    mActionListener.onContactLayoutClick(view, mSellerModel);
                }
                break;
            }
        }
    }

    /**
     * The field is written outside the lock and only the flag update is synchronized; 8 is the
     * same id setVariable routes to this setter.
     */
    public void setSellerModel(final SellerModel2 sellerModel) {
        this.sellerModel = sellerModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2;
        }
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Setting bit 0x1 alone changes no view in executeBindings, because the listener is read only
     * at click time.
     */
    public void setActionListener(final SellerActionListener actionListener) {
        this.actionListener = actionListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final SellerModel2 sellerModel = this.sellerModel;
        String productSellerImage = null;
        String sellerImage = null;
        String sellerAddress = null;
        String sellerContact = null;
        String sellerName = null;
        String sellerTotalProducts = null;
        String productLabel = null;
        // Bit 0x2 marks a model change, bit 0x4 the first full binding.
        final long sellerModelDirty = dirtyFlags & 0x6L;
        if (sellerModelDirty != 0L) {
            // With a null model every string stays null, and the views below receive null text and
            // null image paths.
            if (sellerModel != null) {
                productSellerImage = sellerModel.getProductImage();
                sellerImage = sellerModel.getSellerImage();
                sellerAddress = sellerModel.getSellerAddress();
                sellerContact = sellerModel.getSellerContact();
                sellerName = sellerModel.getSellerName();
                sellerTotalProducts = sellerModel.getTotalProducts();
                productLabel = sellerModel.getProductLabel();
            }
        }
        // Listeners are attached only on a full binding; they never need replacing because they
        // dispatch by source id.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.actionButton.setOnClickListener(this.secondClickListener);
            this.sellerLayout.setOnClickListener(this.firstClickListener);
            this.contactLayout.setOnClickListener(this.fourthClickListener);
            this.cardIcon.setOnClickListener(this.thirdClickListener);
        }
        if (sellerModelDirty != 0L) {
            ImageBindingAdapter.loadImage(this.productImage, productSellerImage, null);
            TextViewBindingAdapter.setText(this.sellerName, sellerName);
            ImageBindingAdapter.loadImage(this.sellerImage, sellerImage, null);
            TextViewBindingAdapter.setText(this.sellerAddress, sellerAddress);
            TextViewBindingAdapter.setText(this.sellerContact, sellerContact);
            TextViewBindingAdapter.setText(this.productCount, sellerTotalProducts);
            TextViewBindingAdapter.setText(this.productLabel, productLabel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit remains, including the initial 4 before the first pass.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1 or 0x2 bits, which loses nothing because 0x4 alone
            // satisfies the 0x6 model check.
            this.mDirtyFlags = 4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing observable is watched (the constructor passed 0 local fields), so no field
        // change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (17 == variableId) {
            this.setActionListener((SellerActionListener) variable);
        } else if (8 == variableId) {
            this.setSellerModel((SellerModel2) variable);
        } else {
            return false;
        }
        return true;
    }
}
