/*
 * Binds the wishlist screen's views, including the empty state and the product list, to typed
 * fields; there are no data variables. The constructor caches twelve slots through mapBindings and
 * calls invalidateAll. The rebind pass that follows only clears the dirty flags, so no view is
 * changed by a pass.
 */
package lorvilia.opencart.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.button.MaterialButton;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dondolo.android.R;

public class WishlistBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdIndexMap;
    private long dirtyFlags;
    public final AppBarLayout appBarLayout;
    public final TextView emptyLl;
    public final LinearLayout emptyView;
    public final RelativeLayout rootLayout;
    public final LinearLayout mywishlistContainer;
    public final LinearLayout mywishlistLayout;
    public final TextView mywishlistheading;
    public final ProgressBar myrequestprogress;
    public final MaterialButton shoppingBtn;
    public final ScrollView wishlistScrollView;
    public final View wishlistToolbar;
    public final RecyclerView wishproduct;

    static {
        includedLayouts = null;
        // Ids fill slots 2 to 11. Slots 0 and 1, the root layout and the app bar, are found
        // through layout tags, which the constructor clears.
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.toolbar, 2);
        viewIdIndexMap.put(R.id.empty_layout, 3);
        viewIdIndexMap.put(R.id.emptyText, 4);
        viewIdIndexMap.put(R.id.movetohomepage, 5);
        viewIdIndexMap.put(R.id.scrollView, 6);
        viewIdIndexMap.put(R.id.mywishlistContainer, 7);
        viewIdIndexMap.put(R.id.mywishlistheading, 8);
        viewIdIndexMap.put(R.id.wishlist_recyclerview, 9);
        viewIdIndexMap.put(R.id.mywishlistLayout, 10);
        viewIdIndexMap.put(R.id.mywishlistprogress, 11);
    }

    public WishlistBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        super(dataBindingComponent, view, 0);
        this.dirtyFlags = -1;
        // 12 is the slot count, one past the highest index 11.
        Object[] bindings = mapBindings(dataBindingComponent, view, 12, includedLayouts, viewIdIndexMap);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.appBarLayout.setTag(null);
        // emptyLl is the TextView with id emptyText, inside emptyView, which comes from
        // empty_layout.
        this.emptyLl = (TextView) bindings[4];
        this.emptyView = (LinearLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mywishlistContainer = (LinearLayout) bindings[7];
        this.mywishlistLayout = (LinearLayout) bindings[10];
        this.mywishlistheading = (TextView) bindings[8];
        // myrequestprogress comes from the mywishlistprogress id, shoppingBtn from movetohomepage
        // and wishproduct from wishlist_recyclerview.
        this.myrequestprogress = (ProgressBar) bindings[11];
        this.shoppingBtn = (MaterialButton) bindings[5];
        // The scrollView id maps to wishlistScrollView and the toolbar id to wishlistToolbar.
        this.wishlistScrollView = (ScrollView) bindings[6];
        this.wishlistToolbar = (View) bindings[2];
        this.wishproduct = (RecyclerView) bindings[9];
        setRootTag(view);
        // Replaces the initial -1 with bit 1 and requests a rebind, so hasPendingBindings is true
        // until that pass runs.
        invalidateAll();
    }

    /**
     * Clears the flags and writes nothing to the views.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts every variable id without storing the value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
