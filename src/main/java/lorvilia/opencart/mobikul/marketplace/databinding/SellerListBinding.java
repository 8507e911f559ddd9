/*
 * Binds one seller row, putting a Partner's country, name, product count and thumbnail image into
 * a card. setPartner or setVariable stores the partner and marks bit 0x1. invalidateAll marks 0x2.
 * Either bit makes executeBindings rewrite all four views from the current partner, and each
 * getter is called once per pass. The static inflate methods build the row from its layout
 * resource.
 */
package lorvilia.opencart.mobikul.marketplace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dondolo.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

import lorvilia.opencart.mobikul.Model.MPSellerListModel.Partner;
import lorvilia.opencart.mobikul.utils.ImageBindingAdapter;

public class SellerListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the inner LinearLayout is found by id (slot 5); the other slots come without this
        // map.
        sViewsWithIds.put(R.id.container, 5);
    }

    public final LinearLayout container;
    public final TextView country;
    private final CardView cardView;
    public final CircleImageView thumb;
    public final TextView name;
    public final TextView productCount;
    private Partner mPartner;
    /**
     * 0x1 means the partner changed and 0x2 a full rebind; the constructor replaces the starting
     * -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    public SellerListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the card, 1 the round thumbnail, 2 the name, 3 the country, 4 the product
        // count and 5 the container.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[5];
        this.country = (TextView) bindings[3];
        // Tags are cleared on every mapped view except the container, which was located by id.
        this.country.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.thumb = (CircleImageView) bindings[1];
        this.thumb.setTag(null);
        this.name = (TextView) bindings[2];
        this.name.setTag(null);
        this.productCount = (TextView) bindings[4];
        this.productCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static SellerListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SellerListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The result is cast to this class; attachToRoot decides whether the row is added to root.
        return (SellerListBinding) DataBindingUtil.inflate(inflater, R.layout.seller_list_layout, root, attachToRoot, bindingComponent);
    }

    public void setPartner(Partner Partner) {
        this.mPartner = Partner;
        synchronized (this) {
            // This bit falls inside the 0x3 mask that executeBindings tests, so the next pass
            // rewrites all four views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Bits set by another thread after this point go to the next pass instead of being
            // lost.
            mDirtyFlags = 0;
        }
        java.lang.String partnerProductCount = null;
        java.lang.String partnerCountry = null;
        java.lang.String partnerThumb = null;
        java.lang.String partnerName = null;
        lorvilia.opencart.mobikul.Model.MPSellerListModel.Partner partner = mPartner;
        // localize variables for thread safety
        // The getters are called only for a non-null partner. Otherwise all four locals stay null
        // and the views are cleared, which matters when a row view is reused for another seller.
        if ((dirtyFlags & 0x3L) != 0 && partner != null) {
            partnerCountry = partner.getCountry();
            partnerThumb = partner.getThumb();
            // The product count comes back as a String and is shown as it is, with no formatting.
            partnerProductCount = partner.getProductCount();
            partnerName = partner.getName();
        }
        // Example: after setPartner the flags are 0x1, and 0x1 & 0x3 = 1, so all four views are
        // written; after invalidateAll, 0x2 & 0x3 = 2 gives the same result.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.country, partnerCountry);
            // The third argument is null for every row.
            ImageBindingAdapter.loadImage(this.thumb, partnerThumb, null);
            TextViewBindingAdapter.setText(this.name, partnerName);
            TextViewBindingAdapter.setText(this.productCount, partnerProductCount);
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
            // 0x2 matches the 0x3 mask, so a full rebind rewrites every view even if the partner
            // is unchanged.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change inside a Partner does not reach the views
        // until setPartner is called again.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 8 is handled. Other ids return false, and a non-Partner value throws
        // ClassCastException at the cast.
        if (8 == variableId) {
            setPartner((Partner) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
