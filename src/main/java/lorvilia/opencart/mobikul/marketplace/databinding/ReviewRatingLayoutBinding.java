/*
 * Binds a row showing a title, a rating bar and a rating text, with no variables; callers set the
 * values on the public fields. inflate inflates review_rating_layout without a parent and hands
 * the view to bind. bind checks the root's layout tag before constructing the binding. The
 * constructor maps four slots, then invalidateAll sets the one dirty bit that executeBindings
 * clears.
 */
package lorvilia.opencart.mobikul.marketplace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dondolo.android.R;

public class ReviewRatingLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final RatingBar productRating;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    
    static {
        sViewsWithIds = new SparseIntArray();
        ReviewRatingLayoutBinding.sViewsWithIds.put(R.id.title, 1);
        ReviewRatingLayoutBinding.sViewsWithIds.put(R.id.productRating, 2);
        ReviewRatingLayoutBinding.sViewsWithIds.put(R.id.rating_text, 3);
    }
    
    public ReviewRatingLayoutBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        super(dataBindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // Four slots: 0 is the root, and 1 to 3 are the id-mapped title, rating bar and rating
        // text.
        final Object[] bindings = mapBindings(dataBindingComponent, view, 4, ReviewRatingLayoutBinding.sIncludes, ReviewRatingLayoutBinding.sViewsWithIds);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.productRating = (RatingBar)bindings[2];
        this.ratingText = (TextView)bindings[3];
        this.titleText = (TextView)bindings[1];
        // After this the root's plain tag is null, while setRootTag stores the binding under a
        // separate key. Calling bind again on the same view therefore fails the tag check and
        // throws.
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @NonNull
    public static ReviewRatingLayoutBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ReviewRatingLayoutBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflating with a null parent and attachToRoot false applies no parent layout params, so
        // the caller attaches the returned root itself.
        return bind(layoutInflater.inflate(R.layout.review_rating_layout, null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ReviewRatingLayoutBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Views from any other layout are rejected. A missing tag is null, fails the equals check,
        // and appears as null in the exception message.
        if (!"layout/review_rating_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReviewRatingLayoutBinding(dataBindingComponent, view);
    }
    
    @Override
    protected void executeBindings() {
        // No view depends on a variable, so only the flag is reset.
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }
}
