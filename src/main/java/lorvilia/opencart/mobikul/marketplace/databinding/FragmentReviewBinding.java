/*
 * Binds the review fragment layout, keeping the empty-state layout and the review list as fields
 * for callers to fill in code; nothing is bound from variables. inflate delegates to
 * DataBindingUtil with the fragment_review layout and either the default or a given component. The
 * constructor maps three view slots, with the root at 0. invalidateAll sets the single dirty bit
 * and executeBindings clears it, so hasPendingBindings is true only between those two calls.
 */
package lorvilia.opencart.mobikul.marketplace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dondolo.android.R;

public class FragmentReviewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds bit 0x1 after invalidateAll; the initial -1 is replaced before the constructor
     * returns.
     */
    private long mDirtyFlags;
    public final LinearLayout noReview;
    public final RecyclerView reviewRecyclerview;
    @NonNull
    private final RelativeLayout rootLayout;
    
    static {
        sViewsWithIds = new SparseIntArray();
        FragmentReviewBinding.sViewsWithIds.put(R.id.no_review, 1);
        FragmentReviewBinding.sViewsWithIds.put(R.id.review_recyclerview, 2);
    }
    
    public FragmentReviewBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        super(dataBindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // Slot 0 is the root layout; slots 1 and 2 are found by the ids in sViewsWithIds, so those
        // two views keep their own tags.
        final Object[] bindings = mapBindings(dataBindingComponent, view, 3, FragmentReviewBinding.sIncludes, FragmentReviewBinding.sViewsWithIds);
        this.noReview = (LinearLayout)bindings[1];
        this.reviewRecyclerview = (RecyclerView)bindings[2];
        this.rootLayout = (RelativeLayout)bindings[0];
        // Clearing the root's tag drops the marker that identified it as a bound view.
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @NonNull
    public static FragmentReviewBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent; the four-argument overload lets a caller
        // pass its own.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentReviewBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        return (FragmentReviewBinding)DataBindingUtil.inflate(layoutInflater, R.layout.fragment_review, viewGroup, attachToRoot, dataBindingComponent);
    }
    
    @Override
    protected void executeBindings() {
        // No view depends on a variable, so the pass has nothing to write and only resets the flag
        // under the lock.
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
        // Returns true for any id and stores nothing; no view here reads a variable.
        return true;
    }
}
