/*
 * Binds one seller review card, showing a SellerReview's title, comment and date as text.
 * setReview or setVariable stores the review and marks 0x1. invalidateAll marks 0x2. Either bit
 * makes executeBindings read all three values from the current review and write them to their
 * TextViews in one pass. The static inflate methods create the card from its layout resource.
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

import lorvilia.opencart.mobikul.marketplace.model.SellerReview;

public class SellerReviewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The rating layout is the only view found by id, in slot 4; slots 0 to 3 are found without
     * this map.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rating_layout, 4);
    }

    public final LinearLayout ratingLayout;
    private final CardView cardView;
    private final TextView ratingTitle;
    private final TextView ratingComment;
    private final TextView ratingDate;
    private SellerReview mReview;
    /**
     * 0x1 records a review change and 0x2 a full rebind; the constructor turns the initial -1 into
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public SellerReviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the card, 1 the title, 2 the comment, 3 the date and 4 the rating layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.ratingTitle = (TextView) bindings[1];
        this.ratingTitle.setTag(null);
        this.ratingComment = (TextView) bindings[2];
        this.ratingComment.setTag(null);
        this.ratingDate = (TextView) bindings[3];
        this.ratingDate.setTag(null);
        // The rating layout, found by id, is the one view whose tag is left in place.
        this.ratingLayout = (LinearLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static SellerReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SellerReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Casts DataBindingUtil's result to this class; attachToRoot decides whether the card is
        // added to root.
        return (SellerReviewBinding) DataBindingUtil.inflate(inflater, R.layout.seller_review_layout, root, attachToRoot, bindingComponent);
    }

    public void setReview(SellerReview Review) {
        this.mReview = Review;
        synchronized (this) {
            // Any call, even one with the same review, sets the bit and requests a rebind, so the
            // texts are rewritten on the next pass.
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
            // Taking and clearing the flags together under the lock keeps a concurrent setReview's
            // bit for a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String reviewComment = null;
        java.lang.String reviewDate = null;
        java.lang.String reviewTitle = null;
        lorvilia.opencart.mobikul.marketplace.model.SellerReview review = mReview;
        // localize variables for thread safety
        // With a null review the three texts are set to null, clearing whatever an earlier review
        // left in a reused view.
        if ((dirtyFlags & 0x3L) != 0 && review != null) {
            reviewComment = review.getComment();
            reviewDate = review.getDate();
            reviewTitle = review.getTitle();
        }

        // Mask 0x3 matches either a review change (0x1) or a full rebind (0x2). For example, flags
        // 0x2 after the constructor give 0x2 & 0x3 = 2, so all three texts are set.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.ratingTitle, reviewTitle);
            TextViewBindingAdapter.setText(this.ratingComment, reviewComment);
            TextViewBindingAdapter.setText(this.ratingDate, reviewDate);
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
            // 0x2 falls within the 0x3 mask, so invalidateAll rewrites the title, comment and date
            // from the current review.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so an edited SellerReview shows only after setReview
        // is called again.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 8 alone is handled. Other ids return false, and a value that is not a
        // SellerReview fails the cast.
        if (8 == variableId) {
            setReview((SellerReview) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
