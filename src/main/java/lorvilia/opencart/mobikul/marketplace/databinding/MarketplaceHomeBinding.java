/*
 * Holds typed references to the views of the marketplace home screen so that callers can reach
 * them without looking each one up by id. The constructor walks the inflated tree once with
 * mapBindings, which fills a 21-slot array from tagged views and from the id-to-slot table. Each
 * slot is then cast into a public field. The layout binds no variables or expressions, so the
 * dirty-flag methods only track whether a binding pass is pending and then clear that state.
 * setVariable stores nothing.
 */
package lorvilia.opencart.mobikul.marketplace.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dondolo.android.R;

public class MarketplaceHomeBinding extends ViewDataBinding {
    
    /**
     * Null means the layout has no included layouts with bindings of their own, so mapBindings
     * fills only the tagged slots and the slots listed in sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    public final android.support.design.widget.AppBarLayout appBar;
    public final android.widget.TextView bannerSubText;
    public final android.widget.TextView bannerText;
    public final android.widget.TextView errorText;
    public final android.widget.TextView labelOneHeading;
    public final android.widget.TextView labelTwoHeading;
    public final android.widget.TextView labelThreeHeading;
    public final android.widget.LinearLayout landingSellersContainer;
    public final android.support.v7.widget.RecyclerView latestProducts;
    public final android.widget.LinearLayout latestSellersProduct;
    public final android.widget.LinearLayout bannerLayout;
    public final android.widget.ImageView bannerImage;
    public final android.widget.LinearLayout homeLayout;
    public final android.widget.ProgressBar marketPlaceProgress;
    public final android.widget.LinearLayout marketplaceBannerLayout;
    public final android.widget.LinearLayout marketplaceInfoLayout;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout mpIconWrapLayout;
    public final android.view.View toolbar;
    public final android.widget.TextView viewAllProduct;
    public final android.widget.TextView viewAllSeller;
    
    /**
     * Starts with every bit set, so hasPendingBindings is already true before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 are tagged views and these ids fill 2 to 20. Slot 2 is the toolbar.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.marketPlaceHomeLayout, 3);
        sViewsWithIds.put(R.id.marketplace_banner_layout, 4);
        sViewsWithIds.put(R.id.marketPlaceBannerLayout, 5);
        sViewsWithIds.put(R.id.marketPlaceHomeBanner, 6);
        sViewsWithIds.put(R.id.bannerText, 7);
        sViewsWithIds.put(R.id.bannerSubText, 8);
        sViewsWithIds.put(R.id.marketplace_info_layout, 9);
        sViewsWithIds.put(R.id.label1Heading, 10);
        sViewsWithIds.put(R.id.mpIconwrapLayout, 11);
        sViewsWithIds.put(R.id.error_tv, 12);
        sViewsWithIds.put(R.id.label2Heading, 13);
        sViewsWithIds.put(R.id.view_all_seller, 14);
        sViewsWithIds.put(R.id.landingSellersContainer, 15);
        sViewsWithIds.put(R.id.label3Heading, 16);
        sViewsWithIds.put(R.id.view_all_product, 17);
        sViewsWithIds.put(R.id.latest_product, 18);
        sViewsWithIds.put(R.id.latestSellersProduct, 19);
        sViewsWithIds.put(R.id.marketPlaceProgress, 20);
    }
    
    public MarketplaceHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 21 covers slots 0 to 20, one more than the highest index in sViewsWithIds. A
        // new view with an id needs a new index here, and this count must grow with it, or the put
        // has no slot to fill.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        // Each cast relies on the layout. If the view in a slot changes type, the constructor
        // throws ClassCastException.
        this.appBar = ((android.support.design.widget.AppBarLayout) bindings[1]);
        // Clears the tag that mapBindings used to find this view, so the tag is free again for the
        // app.
        this.appBar.setTag(null);
        this.bannerSubText = ((android.widget.TextView) bindings[8]);
        this.bannerText = ((android.widget.TextView) bindings[7]);
        // The field names do not follow the ids. errorText is error_tv, labelOneHeading is
        // label1Heading, and latestProducts is latest_product.
        this.errorText = ((android.widget.TextView) bindings[12]);
        this.labelOneHeading = ((android.widget.TextView) bindings[10]);
        this.labelTwoHeading = ((android.widget.TextView) bindings[13]);
        this.labelThreeHeading = ((android.widget.TextView) bindings[16]);
        this.landingSellersContainer = ((android.widget.LinearLayout) bindings[15]);
        this.latestProducts = ((android.support.v7.widget.RecyclerView) bindings[18]);
        this.latestSellersProduct = ((android.widget.LinearLayout) bindings[19]);
        // bannerLayout is slot 5, id marketPlaceBannerLayout, while marketplaceBannerLayout is
        // slot 4, id marketplace_banner_layout. The similar names are easy to swap. bannerImage is
        // slot 6, id marketPlaceHomeBanner.
        this.bannerLayout = ((android.widget.LinearLayout) bindings[5]);
        this.bannerImage = ((android.widget.ImageView) bindings[6]);
        // homeLayout is slot 3, id marketPlaceHomeLayout.
        this.homeLayout = ((android.widget.LinearLayout) bindings[3]);
        this.marketPlaceProgress = ((android.widget.ProgressBar) bindings[20]);
        this.marketplaceBannerLayout = ((android.widget.LinearLayout) bindings[4]);
        this.marketplaceInfoLayout = ((android.widget.LinearLayout) bindings[9]);
        this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mpIconWrapLayout = ((android.widget.LinearLayout) bindings[11]);
        this.toolbar = ((android.view.View) bindings[2]);
        this.viewAllProduct = ((android.widget.TextView) bindings[17]);
        this.viewAllSeller = ((android.widget.TextView) bindings[14]);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones flags with 0x1 and schedules a binding pass. That pass only clears
        // the flag.
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writes in invalidateAll and executeBindings, so a flag set on
        // another thread is seen here.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a change never asks for a rebind.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and returns true without storing anything.
        return true;
    }
}
