/*
 * Holds the home screen's views, with the bottom_navigation include kept as a nested binding in
 * slot 4, and pushes homeData's banners and store location into the pager and the location text.
 * Clicks arrive through two numbered OnClickListener instances and are routed in
 * _internalCallbackOnClick to whichever viewModel or clickHandler is set at that moment.
 * Invalidation, pending checks and binding passes all cascade into the nested navigation binding,
 * which is applied after this binding's own views.
 */
package lorvilia.opencart.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dondolo.android.R;

import lorvilia.opencart.mobikul.handlers.MainActivityHandler;
import lorvilia.opencart.mobikul.model.GetHomePage.HomeDataModel;
import lorvilia.opencart.mobikul.utils.BindingAdaptersKt;
import lorvilia.opencart.mobikul.viewmodel.HomeViewModel;

/**
 * Binds layout activity_main to homeData, viewModel and clickHandler. Dirty bits: 1 homeData,
 * 2 viewModel, 4 clickHandler, 8 full invalidate. The location row clicks to viewModel, the
 * marketplace link to clickHandler.
 */
public class ActivityMainBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdIndexMap;
    public final DrawerLayout drawerLayout;
    public final TextView currentLocation;
    public final TextView sellerProfileLink;
    public final BottomNavigationBinding bottomNavigation;
    public final View toolbar;
    public final FrameLayout contentFrame;
    public final SwipeRefreshLayout refreshLayout;
    public final NestedScrollView scrollView;
    public final LinearLayout bannerLayout;
    public final ViewPager pagerLayout;
    public final LinearLayout dotGroup;
    public final LinearLayout browseByBrandsLayout;
    public final TextView browseByBrandsLabel;
    public final LinearLayout brandList;
    public final LinearLayout recentViewedContainer;
    public final RecyclerView recentList;
    public final FrameLayout container;
    public final View toTopButton;
    public final NavigationView navigationView;
    private final View.OnClickListener locationClickListener;
    private final View.OnClickListener sellerProfileClickListener;
    private HomeDataModel homeData;
    private HomeViewModel viewModel;
    private MainActivityHandler clickHandler;
    private long dirtyFlags = -1;

    static {
        // There are 20 slots: 0 is the drawer root, 1 is the view holding the include, 2 and 3 are
        // the clickable texts, 4 is the nested binding, and 5-19 are views found by id.
        includedLayouts = new IncludedLayouts(20);
        // The include inside slot 1 becomes a BottomNavigationBinding stored at slot 4, rather
        // than a plain view.
        includedLayouts.setIncludes(1, new String[]{"bottom_navigation"}, new int[]{4}, new int[]{R.layout.bottom_navigation});
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.toolbar, 5);
        viewIdIndexMap.put(R.id.content_frame, 6);
        viewIdIndexMap.put(R.id.refresh_layout, 7);
        viewIdIndexMap.put(R.id.scroll_view, 8);
        viewIdIndexMap.put(R.id.banner_layout, 9);
        viewIdIndexMap.put(R.id.pager_layout, 10);
        viewIdIndexMap.put(R.id.dot_group, 11);
        viewIdIndexMap.put(R.id.browseByBrands_layout, 12);
        viewIdIndexMap.put(R.id.browse_by_brands_label, 13);
        viewIdIndexMap.put(R.id.brand_list, 14);
        viewIdIndexMap.put(R.id.recent_viewed_container, 15);
        viewIdIndexMap.put(R.id.recent_list, 16);
        viewIdIndexMap.put(R.id.container, 17);
        viewIdIndexMap.put(R.id.to_top_button, 18);
        viewIdIndexMap.put(R.id.navigation_view, 19);
    }

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includedLayouts, viewIdIndexMap));
    }

    private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        drawerLayout = (DrawerLayout) bindings[0];
        drawerLayout.setTag(null);
        ((View) bindings[1]).setTag(null);
        currentLocation = (TextView) bindings[2];
        currentLocation.setTag(null);
        sellerProfileLink = (TextView) bindings[3];
        sellerProfileLink.setTag(null);
        bottomNavigation = (BottomNavigationBinding) bindings[4];
        // Links the child to this binding, so a rebind the child requests is scheduled through
        // this one.
        setContainedBinding(bottomNavigation);
        toolbar = (View) bindings[5];
        contentFrame = (FrameLayout) bindings[6];
        refreshLayout = (SwipeRefreshLayout) bindings[7];
        scrollView = (NestedScrollView) bindings[8];
        bannerLayout = (LinearLayout) bindings[9];
        pagerLayout = (ViewPager) bindings[10];
        dotGroup = (LinearLayout) bindings[11];
        browseByBrandsLayout = (LinearLayout) bindings[12];
        browseByBrandsLabel = (TextView) bindings[13];
        brandList = (LinearLayout) bindings[14];
        recentViewedContainer = (LinearLayout) bindings[15];
        recentList = (RecyclerView) bindings[16];
        container = (FrameLayout) bindings[17];
        toTopButton = (View) bindings[18];
        navigationView = (NavigationView) bindings[19];
        setRootTag(root);
        // Source ids 1 and 2 tell _internalCallbackOnClick which of the two listeners fired.
        locationClickListener = new OnClickListener(this, 1);
        sellerProfileClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 forces both the data branch and the listener branch in executeBindings.
            dirtyFlags = 8;
        }
        // The child is invalidated too, because it attaches its tab listeners only after its own
        // full invalidate.
        bottomNavigation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The binding is also pending when only the navigation binding has work.
        return bottomNavigation.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is refused, so homeData, viewModel and clickHandler can be set only through
        // their typed setters.
        return false;
    }

    public void setHomeData(@Nullable HomeDataModel homeData) {
        this.homeData = homeData;
        synchronized (this) {
            // Bit 1 limits the next pass to the data branch, so the listeners are not reinstalled.
            dirtyFlags |= 1;
        }
        super.requestRebind();
    }

    @Nullable
    public HomeDataModel getHomeData() {
        return homeData;
    }

    public void setViewModel(@Nullable HomeViewModel viewModel) {
        // No rebind is needed, because the click callback reads viewModel when a click happens, so
        // a later or null value takes effect at once.
        this.viewModel = viewModel;
    }

    @Nullable
    public HomeViewModel getViewModel() {
        return viewModel;
    }

    public void setClickHandler(@Nullable MainActivityHandler clickHandler) {
        // Like viewModel, this is read only at click time.
        this.clickHandler = clickHandler;
    }

    @Nullable
    public MainActivityHandler getClickHandler() {
        return clickHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and resetting under the lock means a setter called during the pass raises
            // bits for the next pass instead of losing them.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        HomeDataModel data = homeData;
        // 9 combines bits 1 and 8, so this runs after setHomeData or a full invalidate. With
        // homeData null, the pager gets null banners and the location text is cleared.
        if ((flags & 9) != 0) {
            BindingAdaptersKt.setHomeBanners(pagerLayout, data != null ? data.getBanner() : null);
            // A null store also yields null text rather than an exception.
            currentLocation.setText(data != null && data.getStore() != null ? data.getStore().getLocation() : null);
        }
        // Listeners are attached once per full invalidate, so flags equal to 1 alone skip this.
        if ((flags & 8) != 0) {
            currentLocation.setOnClickListener(locationClickListener);
            sellerProfileLink.setOnClickListener(sellerProfileClickListener);
        }
        // Runs the navigation binding's pending pass after this binding's views have been updated.
        executeBindingsOn(bottomNavigation);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // A click before viewModel or clickHandler is set, or after it is cleared, does nothing.
        if (sourceId == 1 && viewModel != null) {
            viewModel.onClickLocation();
        } else if (sourceId == 2 && clickHandler != null) {
            clickHandler.onClickSellerProfile();
        }
    }
}
