/*
 * Binds the home screen. The constructor caches 38 view slots, one of them an embedded bottom
 * navigation binding, and creates four click listeners that route through _internalCallbackOnClick
 * to whichever HomeActionHandler is set when the click happens. Setters and invalidateAll OR bits
 * into dirtyFlags and request a rebind. executeBindings then snapshots and clears those bits under
 * the lock, derives lists and visibilities from the HomeDataModel, hands them to BindingAdaptersKt
 * and the views, and runs the child binding last. The dirty bits are: 1 child change, 2 session
 * change, 4 new home data, 8 new handler, 16 full invalidation.
 */
package lorvilia.opencart.mobikul.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.Nullable;
import android.support.design.button.MaterialButton;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dondolo.android.R;

import java.util.ArrayList;
import java.util.List;

import lorvilia.opencart.mobikul.handlers.HomeActionHandler;
import lorvilia.opencart.mobikul.model.home.BannerImage;
import lorvilia.opencart.mobikul.model.home.FeaturedCategory;
import lorvilia.opencart.mobikul.model.home.HomeCategory;
import lorvilia.opencart.mobikul.model.home.HomeDataModel;
import lorvilia.opencart.mobikul.model.home.NewArrivalProduct;
import lorvilia.opencart.mobikul.model.home.SellerItem;
import lorvilia.opencart.mobikul.model.home.SlideItem;
import lorvilia.opencart.mobikul.model.home.SliderData;
import lorvilia.opencart.mobikul.model.home.TabsData;
import lorvilia.opencart.mobikul.session.SessionData;
import lorvilia.opencart.mobikul.utils.BindingAdaptersKt;

public class HomeBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdIndexMap;
    /**
     * Read in executeBindings and again at click time for the more action; it is replaced only
     * through setHomeData.
     */
    private HomeDataModel homeData;
    private SessionData session;
    private HomeActionHandler clickHandler;
    /**
     * Holds bits 1 to 16 between passes. The higher branch bits that executeBindings ORs in live
     * only in its local copy and never reach this field.
     */
    private long dirtyFlags;
    public final RecyclerView sellerList;
    public final ViewPager mobikulHomeBannerImages;
    public final TextView browseByBrands;
    public final LinearLayout browseByBrandsLayout;
    public final TextView featuredBtnViewAll;
    public final RecyclerView featuredCategory;
    public final TextView homeTitle;
    public final FrameLayout container;
    public final FrameLayout contentFrame;
    public final LinearLayout tabsLayout;
    public final TextView currentLoc;
    public final LinearLayout dotGroup;
    public final DrawerLayout navigationListener;
    public final LinearLayout navHeader;
    public final LinearLayout sliderLayout;
    public final LinearLayout locationBar;
    public final RelativeLayout mainLayout;
    public final ProgressBar mainProgressBar;
    private final View moreDividerTop;
    private final View moreDividerBottom;
    private final TextView sellersHeading;
    private final LinearLayout titleLayout;
    public final RecyclerView categoryList;
    public final RecyclerView mobikulHomeTabs;
    public final RecyclerView sliderList;
    public final BottomNavigationBinding mHomeBottomNavigation;
    public final NavigationView navigationView;
    public final TextView moreText;
    public final LinearLayout pagerLayout;
    public final RecyclerView newArrivalItems;
    public final RecyclerView recentViewed;
    public final LinearLayout recentViewedContainer;
    public final SwipeRefreshLayout myRequestRefresh;
    public final NestedScrollView scrollView;
    public final TextView sellerProfile;
    public final RecyclerView newCollectionCategory;
    public final MaterialButton toTop;
    public final View toolbar;
    /**
     * Each listener carries a source id that _internalCallbackOnClick switches on: more 3, view
     * all 2, seller profile 4, title 1.
     */
    private final View.OnClickListener moreTextClickListener;
    private final View.OnClickListener viewAllClickListener;
    private final View.OnClickListener sellerProfileClickListener;
    private final View.OnClickListener homeTitleClickListener;

    static {
        // 38 is the slot count. Slot 1 (mainLayout) contains the included bottom_navigation
        // layout, whose binding lands in slot 21.
        includedLayouts = new IncludedLayouts(38);
        includedLayouts.setIncludes(1, new String[]{"bottom_navigation"}, new int[]{21}, new int[]{R.layout.bottom_navigation});
        viewIdIndexMap = new SparseIntArray();
        // Slots 20 and 22 to 37 are found by view id. Slots 0 to 19 are found through layout tags,
        // which the constructor clears, and slot 21 is the include.
        viewIdIndexMap.put(R.id.toolbar, 20);
        viewIdIndexMap.put(R.id.header, 22);
        viewIdIndexMap.put(R.id.location_bar, 23);
        viewIdIndexMap.put(R.id.current_loc, 24);
        viewIdIndexMap.put(R.id.container, 25);
        viewIdIndexMap.put(R.id.refresh, 26);
        viewIdIndexMap.put(R.id.content_frame, 27);
        viewIdIndexMap.put(R.id.scroll_view, 28);
        viewIdIndexMap.put(R.id.pagerLayout, 29);
        viewIdIndexMap.put(R.id.dot_group, 30);
        viewIdIndexMap.put(R.id.browseByBrands_layout, 31);
        viewIdIndexMap.put(R.id.browseByBrands, 32);
        viewIdIndexMap.put(R.id.recent_viewed_container, 33);
        viewIdIndexMap.put(R.id.recent_viewed, 34);
        viewIdIndexMap.put(R.id.to_top, 35);
        viewIdIndexMap.put(R.id.main_progress_bar, 36);
        viewIdIndexMap.put(R.id.navigation_view, 37);
    }

    public HomeBinding(DataBindingComponent dataBindingComponent, View view) {
        // The 2 is the number of observed local fields: index 0 is the bottom navigation binding
        // and index 1 the session, matching onFieldChange.
        super(dataBindingComponent, view, 2);
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(dataBindingComponent, view, 38, includedLayouts, viewIdIndexMap);
        this.sellerList = (RecyclerView) bindings[19];
        this.sellerList.setTag(null);
        this.mobikulHomeBannerImages = (ViewPager) bindings[4];
        this.mobikulHomeBannerImages.setTag(null);
        this.browseByBrands = (TextView) bindings[32];
        this.browseByBrandsLayout = (LinearLayout) bindings[31];
        this.featuredBtnViewAll = (TextView) bindings[7];
        this.featuredBtnViewAll.setTag(null);
        this.featuredCategory = (RecyclerView) bindings[8];
        this.featuredCategory.setTag(null);
        this.homeTitle = (TextView) bindings[3];
        this.homeTitle.setTag(null);
        this.container = (FrameLayout) bindings[25];
        this.contentFrame = (FrameLayout) bindings[27];
        this.tabsLayout = (LinearLayout) bindings[12];
        this.tabsLayout.setTag(null);
        this.currentLoc = (TextView) bindings[24];
        this.dotGroup = (LinearLayout) bindings[30];
        this.navigationListener = (DrawerLayout) bindings[0];
        this.navigationListener.setTag(null);
        this.navHeader = (LinearLayout) bindings[22];
        this.sliderLayout = (LinearLayout) bindings[10];
        this.sliderLayout.setTag(null);
        this.locationBar = (LinearLayout) bindings[23];
        this.mainLayout = (RelativeLayout) bindings[1];
        this.mainLayout.setTag(null);
        this.mainProgressBar = (ProgressBar) bindings[36];
        this.moreDividerTop = (View) bindings[14];
        this.moreDividerTop.setTag(null);
        this.moreDividerBottom = (View) bindings[16];
        this.moreDividerBottom.setTag(null);
        this.sellersHeading = (TextView) bindings[18];
        this.sellersHeading.setTag(null);
        this.titleLayout = (LinearLayout) bindings[2];
        this.titleLayout.setTag(null);
        this.categoryList = (RecyclerView) bindings[9];
        this.categoryList.setTag(null);
        this.mobikulHomeTabs = (RecyclerView) bindings[13];
        this.mobikulHomeTabs.setTag(null);
        this.sliderList = (RecyclerView) bindings[11];
        this.sliderList.setTag(null);
        // This slot holds a nested binding rather than a view. It is registered with
        // setContainedBinding, and hasPendingBindings, invalidateAll, setLifecycleOwner and
        // executeBindings below all forward to it.
        this.mHomeBottomNavigation = (BottomNavigationBinding) bindings[21];
        setContainedBinding(this.mHomeBottomNavigation);
        this.navigationView = (NavigationView) bindings[37];
        this.moreText = (TextView) bindings[15];
        this.moreText.setTag(null);
        this.pagerLayout = (LinearLayout) bindings[29];
        this.newArrivalItems = (RecyclerView) bindings[6];
        this.newArrivalItems.setTag(null);
        this.recentViewed = (RecyclerView) bindings[34];
        this.recentViewedContainer = (LinearLayout) bindings[33];
        this.myRequestRefresh = (SwipeRefreshLayout) bindings[26];
        this.scrollView = (NestedScrollView) bindings[28];
        this.sellerProfile = (TextView) bindings[17];
        this.sellerProfile.setTag(null);
        this.newCollectionCategory = (RecyclerView) bindings[5];
        this.newCollectionCategory.setTag(null);
        this.toTop = (MaterialButton) bindings[35];
        this.toolbar = (View) bindings[20];
        setRootTag(view);
        // The listeners are built here but attached only in executeBindings when bit 16 is set,
        // which the invalidateAll call below guarantees for the first pass.
        this.moreTextClickListener = new OnClickListener(this, 3);
        this.viewAllClickListener = new OnClickListener(this, 2);
        this.sellerProfileClickListener = new OnClickListener(this, 4);
        this.homeTitleClickListener = new OnClickListener(this, 1);
        // Overwrites the initial -1 with bit 16 alone, so the first pass fills every home data
        // view and attaches the listeners.
        invalidateAll();
    }

    /**
     * Only fieldId 0 marks bit 1. Any other property id is ignored and returns false, so no rebind
     * is requested.
     */
    private boolean onChangeMHomeBottomNavigation(BottomNavigationBinding bottomNavigationBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * The session follows the same rule: fieldId 0 sets bit 2. executeBindings never tests bit 2,
     * so it only keeps hasPendingBindings true until the next pass.
     */
    private boolean onChangeSession(SessionData sessionData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * The handler is read from the field at click time, so a handler set after the listeners were
     * attached still receives clicks. While the handler is null, a click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                HomeActionHandler handler = this.clickHandler;
                if (handler != null) {
                    handler.onClickTitle();
                }
                break;
            }
            case 2: {
                HomeActionHandler handler = this.clickHandler;
                if (handler != null) {
                    handler.onClickViewAll(view);
                    return;
                }
                break;
            }
            case 3: {
                // The current homeData, possibly null, is passed along with the view, so the
                // handler sees the model last given to setHomeData.
                HomeDataModel data = this.homeData;
                HomeActionHandler handler = this.clickHandler;
                if (handler != null) {
                    handler.onClickMore(view, data);
                    return;
                }
                break;
            }
            case 4: {
                HomeActionHandler handler = this.clickHandler;
                if (handler != null) {
                    handler.onClickSellerProfile(view);
                    return;
                }
                break;
            }
            default:
                return;
        }
    }

    @Nullable
    public SessionData getSession() {
        return this.session;
    }

    @Nullable
    public HomeActionHandler getClickHandler() {
        return this.clickHandler;
    }

    /**
     * Reads and clears dirtyFlags in one locked step, so bits a setter ORs in during the pass stay
     * set for the next pass instead of being lost.
     */
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeDataModel data = this.homeData;
        // 0x14 is bit 4 (new home data) plus bit 16 (full invalidation). Everything derived from
        // homeData is recomputed and pushed only when one of them is set.
        long homeDataDirty = flags & 0x14L;
        // Starts true and is cleared by each failing condition below; it ends true only when
        // featureStatus and profileStatus are both 1.
        boolean moreVisible = true;
        ArrayList<BannerImage> bannerImages;
        ArrayList<NewArrivalProduct> newArrivals;
        ArrayList<FeaturedCategory> featuredCategories;
        ArrayList<SellerItem> sellers;
        SliderData sliderData;
        TabsData tabsData;
        int tabsVisibility;
        int sellersVisibility;
        boolean featureEnabled;
        int sliderVisibility;
        List<HomeCategory> categories;
        if (homeDataDirty != 0) {
            int featureStatus;
            if (data != null) {
                bannerImages = data.getBannerImages();
                featureStatus = data.getFeatureStatus();
                newArrivals = data.getNewArrivals();
                featuredCategories = data.getFeaturedCategories();
                sliderData = data.getSliderData();
                sellers = data.getSellers();
                tabsData = data.getTabsData();
                categories = data.getCategories();
            } else {
                sellers = null;
                tabsData = null;
                sliderData = null;
                bannerImages = null;
                newArrivals = null;
                featuredCategories = null;
                categories = null;
                featureStatus = 0;
            }
            // Only an exact status of 1 enables the feature; any other value, including the 0 used
            // for null data, disables it.
            featureEnabled = featureStatus == 1;
            if (homeDataDirty != 0) {
                if (featureEnabled) {
                    // Branch bits like this one are ORed into the local flags only. Of them, only
                    // bit 256 is read again, by the more check below.
                    flags |= 256;
                } else {
                    flags |= 128;
                }
            }
            List<SlideItem> slides = sliderData != null ? sliderData.getSlides() : null;
            // A null list counts as 0 items, so a missing seller, slide or tab list takes the same
            // path as an empty one.
            int sellerCount = sellers != null ? sellers.size() : 0;
            List tabs = tabsData != null ? tabsData.getTabs() : null;
            int slideCount = slides != null ? slides.size() : 0;
            boolean hasSellers = sellerCount != 0;
            if ((flags & 0x14L) != 0) {
                flags |= hasSellers ? 64 : 32;
            }
            int tabCount = tabs != null ? tabs.size() : 0;
            // The slider row needs at least two slides to show: 0 or 1 slide gives GONE, 2 give
            // VISIBLE. The tabs row below uses the same threshold on the tab count.
            boolean singleSlide = slideCount <= 1;
            // The sellers heading shows for any nonzero seller count: 1 seller gives VISIBLE, 0
            // gives GONE.
            sellersVisibility = hasSellers ? View.VISIBLE : View.GONE;
            boolean singleTab = tabCount <= 1;
            if ((flags & 0x14L) != 0) {
                flags |= singleSlide ? 16384 : 8192;
            }
            sliderVisibility = singleSlide ? View.GONE : View.VISIBLE;
            tabsVisibility = singleTab ? View.GONE : View.VISIBLE;
            if ((flags & 0x14L) != 0) {
                flags |= singleTab ? 1024 : 512;
            }
        } else {
            bannerImages = null;
            newArrivals = null;
            featuredCategories = null;
            sellers = null;
            sliderData = null;
            tabsData = null;
            categories = null;
            tabsVisibility = 0;
            sellersVisibility = 0;
            featureEnabled = false;
            sliderVisibility = 0;
        }
        // Requires bit 256 from this pass and a profile status of 1. For example, featureStatus 1
        // with profileStatus 0 leaves the more text and both dividers GONE, while both statuses at
        // 1 make them VISIBLE.
        if ((flags & 256) == 0 || (data != null ? data.getProfileStatus() : 0) != 1) {
            moreVisible = false;
        }
        long moreDirty = flags & 0x14L;
        int moreVisibility;
        if (moreDirty != 0) {
            if (!featureEnabled) {
                moreVisible = false;
            }
            if (moreDirty != 0) {
                flags |= moreVisible ? 4096 : 2048;
            }
            // One visibility value drives moreText and both more dividers, so the three appear and
            // disappear together.
            moreVisibility = moreVisible ? View.VISIBLE : View.GONE;
        } else {
            moreVisibility = 0;
        }
        if ((flags & 0x14L) != 0) {
            // The adapters receive the raw lists, possibly null. The same categories list feeds
            // both categoryList and newCollectionCategory.
            BindingAdaptersKt.setSellers(this.sellerList, sellers);
            BindingAdaptersKt.setBannerImages(this.mobikulHomeBannerImages, bannerImages);
            BindingAdaptersKt.setFeaturedCategories(this.featuredCategory, featuredCategories);
            this.tabsLayout.setVisibility(tabsVisibility);
            this.sliderLayout.setVisibility(sliderVisibility);
            this.moreDividerTop.setVisibility(moreVisibility);
            this.moreDividerBottom.setVisibility(moreVisibility);
            this.sellersHeading.setVisibility(sellersVisibility);
            BindingAdaptersKt.setCategories(this.categoryList, categories);
            BindingAdaptersKt.setTabs(this.mobikulHomeTabs, tabsData);
            BindingAdaptersKt.setSlider(this.sliderList, sliderData);
            this.moreText.setVisibility(moreVisibility);
            BindingAdaptersKt.setNewArrivals(this.newArrivalItems, newArrivals);
            BindingAdaptersKt.setNewCollectionCategories(this.newCollectionCategory, categories);
        }
        // Listeners are attached only on a full invalidation (bit 16). A handler passed later
        // through setClickHandler needs no reattachment, because clicks read the field at click
        // time.
        if ((flags & 16) != 0) {
            this.featuredBtnViewAll.setOnClickListener(this.viewAllClickListener);
            this.homeTitle.setOnClickListener(this.homeTitleClickListener);
            this.moreText.setOnClickListener(this.moreTextClickListener);
            this.sellerProfile.setOnClickListener(this.sellerProfileClickListener);
        }
        // Runs the child bottom navigation binding after this binding's views are updated, on
        // every pass whichever bits were set.
        executeBindingsOn(this.mHomeBottomNavigation);
    }

    /**
     * Pending if this binding has any dirty bit or the child binding still has work. The child
     * check runs outside the lock.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.mHomeBottomNavigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns rather than ORs bit 16. The pass it triggers redoes the home data views and attaches
     * the listeners, and the child binding is invalidated separately.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        this.mHomeBottomNavigation.invalidateAll();
        requestRebind();
    }

    /**
     * localFieldId 0 is the bottom navigation binding and 1 the session, the two observed fields
     * counted in the constructor; any other id is ignored.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMHomeBottomNavigation((BottomNavigationBinding) object, fieldId);
            case 1:
                return onChangeSession((SessionData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Sets bit 8 and notifies property id 18, the same id setVariable routes here. executeBindings
     * does not test bit 8, since clicks pick up the new handler directly.
     */
    public void setClickHandler(@Nullable HomeActionHandler homeActionHandler) {
        this.clickHandler = homeActionHandler;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Sets bit 4, which falls inside the 0x14 mask, so the next pass recomputes every list and
     * visibility from the new model.
     */
    public void setHomeData(@Nullable HomeDataModel homeDataModel) {
        this.homeData = homeDataModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Also forwards the owner to the nested bottom navigation binding.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mHomeBottomNavigation.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Stores the session without setting a dirty bit or requesting a rebind, so this call alone
     * schedules no pass.
     */
    public void setSession(@Nullable SessionData sessionData) {
        this.session = sessionData;
    }

    /**
     * Dispatches by variable id: 20 is home data, 8 the session and 18 the click handler; any
     * other id returns false. A value of the wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (20 == variableId) {
            setHomeData((HomeDataModel) variable);
        } else if (8 == variableId) {
            setSession((SessionData) variable);
        } else if (18 != variableId) {
            return false;
        } else {
            setClickHandler((HomeActionHandler) variable);
        }
        return true;
    }
}
