/*
 * Registers each binding layout once in a static block, under both its tag key and its resource
 * id, so the binding runtime can turn a root view's tag into a layout id and a layout id into a
 * new binding object. getDataBinder looks up the factory by id, then checks that the view carries
 * a known tag before building; getLayoutId answers the reverse lookup, and convertBrIdToString
 * turns a BR number back into its name by reflection. Both maps are filled before any lookup and
 * only read afterwards.
 */
package lorvilia.opencart.mobikul;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.dondolo.android.R;

import lorvilia.opencart.mobikul.databinding.ActivityAddLocationBinding;
import lorvilia.opencart.mobikul.databinding.ActivityEnterYourLocationBinding;
import lorvilia.opencart.mobikul.databinding.FilterLocationBinding;
import lorvilia.opencart.mobikul.databinding.SuggestionListBinding;

import lorvilia.opencart.mobikul.marketplace.databinding.IncomeChartBinding;
import lorvilia.opencart.mobikul.marketplace.databinding.LatestProductsBinding;
import lorvilia.opencart.mobikul.marketplace.databinding.OrderItemBinding;
import lorvilia.opencart.mobikul.marketplace.databinding.SellerDashboardBinding;
import lorvilia.opencart.mobikul.marketplace.databinding.SellerOrderFilterBinding;

import lorvilia.opencart.mobikul.marketplace.databinding.MarketplaceHomeBinding;
import lorvilia.opencart.mobikul.marketplace.databinding.ProductTabsBinding;
import lorvilia.opencart.mobikul.marketplace.databinding.ActivitySellerProductListingBinding;
import lorvilia.opencart.mobikul.marketplace.databinding.DialogCategoryBinding;
import lorvilia.opencart.mobikul.marketplace.databinding.FilterItemBinding;
import lorvilia.opencart.mobikul.marketplace.databinding.LongTimeSellersBinding;
import lorvilia.opencart.mobikul.marketplace.databinding.LatestProductListBinding;
import lorvilia.opencart.mobikul.marketplace.databinding.SellerListBinding2;
import lorvilia.opencart.mobikul.marketplace.databinding.SellerListBinding;
import lorvilia.opencart.mobikul.marketplace.databinding.ToolbarRecyclerBinding;
import lorvilia.opencart.mobikul.marketplace.databinding.SellerLatestProductBinding;
import lorvilia.opencart.mobikul.marketplace.databinding.FragmentAboutBinding;
import lorvilia.opencart.mobikul.marketplace.databinding.FragmentReviewBinding;
import lorvilia.opencart.mobikul.marketplace.databinding.SellerReviewBinding;
import lorvilia.opencart.mobikul.marketplace.databinding.CardViewForSellerBinding;
import lorvilia.opencart.mobikul.marketplace.databinding.ReviewRatingLayoutBinding;
import lorvilia.opencart.mobikul.marketplace.databinding.PolicyBinding;

import lorvilia.opencart.mobikul.databinding.ActivityMainBinding;
import lorvilia.opencart.mobikul.databinding.BottomNavigationBinding;
import lorvilia.opencart.mobikul.databinding.ActivityCheckout2Binding;
import lorvilia.opencart.mobikul.databinding.WishlistBinding;

import lorvilia.opencart.mobikul.marketplace.databinding.ProductListBinding;
import lorvilia.opencart.mobikul.marketplace.databinding.AddProductPagerBinding;
import lorvilia.opencart.mobikul.marketplace.databinding.ProductGeneralBinding;
import lorvilia.opencart.mobikul.marketplace.databinding.ActivityDataBinding;
import lorvilia.opencart.mobikul.marketplace.databinding.ActivityLinksBinding;
import lorvilia.opencart.mobikul.marketplace.databinding.AddProductBottomSheetBinding;
import lorvilia.opencart.mobikul.marketplace.databinding.AddProductAttributeBinding;
import lorvilia.opencart.mobikul.marketplace.databinding.AddProductDatetimeOptionBinding;
import lorvilia.opencart.mobikul.marketplace.databinding.AddProductChooseCategoryBinding;
import lorvilia.opencart.mobikul.marketplace.databinding.DiscountItemBinding;
import lorvilia.opencart.mobikul.marketplace.databinding.AddProductImagesLayoutBinding;
import lorvilia.opencart.mobikul.marketplace.databinding.AddProductOptionCheckboxLayoutBinding;
import lorvilia.opencart.mobikul.marketplace.databinding.AddProductTextOptionBinding;
import lorvilia.opencart.mobikul.marketplace.databinding.AddProductBinding;
import lorvilia.opencart.mobikul.marketplace.databinding.ProductOptionsBinding;
import lorvilia.opencart.mobikul.marketplace.databinding.AddProductDiscountBinding;
import lorvilia.opencart.mobikul.marketplace.databinding.ProductAddBinding;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * What the data-binding compiler generates for the app: each binding layout (its root tagged
 * "layout/NAME_0") with the binding class that binds it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Builds the binding for a root view; every registration passes a binding constructor
     * reference, so each binding class here must take exactly a component and a root view.
     */
    interface Factory {
        ViewDataBinding create(DataBindingComponent component, View root);
    }

    /**
     * Tag key to layout id, for example "layout/wishlist_0" to R.layout.wishlist; read by
     * getLayoutId and by the tag check in getDataBinder.
     */
    private static final Map<String, Integer> LAYOUTS = new HashMap<>();
    /**
     * Layout id to factory; a layout id missing here makes getDataBinder answer null rather than
     * throw.
     */
    private static final Map<Integer, Factory> BINDERS = new HashMap<>();

    /**
     * Keeps the two maps in step: every tag key added has a factory under the same id. A name
     * registered twice replaces both earlier entries, since HashMap.put overwrites.
     */
    private static void add(String name, int layoutId, Factory factory) {
        // The key joins prefix, name and suffix: "discount_item" gives "layout/discount_item_0",
        // the form the tag check expects.
        LAYOUTS.put("layout/" + name + "_0", layoutId);
        BINDERS.put(layoutId, factory);
    }

    static {
        // Runs after both map initializers above, since static initializers execute in text order;
        // moving the block above the fields would call put on null maps.
        add("activity_main", R.layout.activity_main, ActivityMainBinding::new);
        add("bottom_navigation", R.layout.bottom_navigation, BottomNavigationBinding::new);
        add("activity_checkout2", R.layout.activity_checkout2, ActivityCheckout2Binding::new);
        add("wishlist", R.layout.wishlist, WishlistBinding::new);
        add("activity_market_place_home", R.layout.activity_market_place_home, MarketplaceHomeBinding::new);
        // The key follows the layout name, not the binding class: seller_profile is bound by
        // ProductTabsBinding.
        add("seller_profile", R.layout.seller_profile, ProductTabsBinding::new);
        add("activity_seller_product_listing", R.layout.activity_seller_product_listing, ActivitySellerProductListingBinding::new);
        add("filter_category_dialog_layout", R.layout.filter_category_dialog_layout, DialogCategoryBinding::new);
        add("category_filter_single_layout", R.layout.category_filter_single_layout, FilterItemBinding::new);
        add("long_time_sellers", R.layout.long_time_sellers, LongTimeSellersBinding::new);
        add("latest_product_list_layout", R.layout.latest_product_list_layout, LatestProductListBinding::new);
        // SellerListBinding2 and SellerListBinding are two distinct classes binding two distinct
        // layouts; the suffix is part of the class name as it stands.
        add("activity_seller_list", R.layout.activity_seller_list, SellerListBinding2::new);
        add("seller_list_layout", R.layout.seller_list_layout, SellerListBinding::new);
        add("activity_latest_product_list", R.layout.activity_latest_product_list, ToolbarRecyclerBinding::new);
        add("seller_latest_product_view", R.layout.seller_latest_product_view, SellerLatestProductBinding::new);
        add("fragment_about", R.layout.fragment_about, FragmentAboutBinding::new);
        add("fragment_review", R.layout.fragment_review, FragmentReviewBinding::new);
        add("seller_review_layout", R.layout.seller_review_layout, SellerReviewBinding::new);
        add("card_view_for_seller", R.layout.card_view_for_seller, CardViewForSellerBinding::new);
        add("review_rating_layout", R.layout.review_rating_layout, ReviewRatingLayoutBinding::new);
        add("fragment_policy", R.layout.fragment_policy, PolicyBinding::new);
        // Written out in full because both databinding packages define a class named
        // SellerOrderBinding; this marketplace one binds fragment_four, and the app package's one
        // binds seller_order below.
        add("fragment_four", R.layout.fragment_four, lorvilia.opencart.mobikul.marketplace.databinding.SellerOrderBinding::new);
        add("activity_seller_order_filter", R.layout.activity_seller_order_filter, SellerOrderFilterBinding::new);
        add("fragment_one", R.layout.fragment_one, IncomeChartBinding::new);
        add("fragment_latest_products", R.layout.fragment_latest_products, LatestProductsBinding::new);
        add("activity_seller_dashboard", R.layout.activity_seller_dashboard, SellerDashboardBinding::new);
        add("seller_dashboard_order", R.layout.seller_dashboard_order, OrderItemBinding::new);
        add("seller_order", R.layout.seller_order, lorvilia.opencart.mobikul.databinding.SellerOrderBinding::new);
        add("activity_add_location", R.layout.activity_add_location, ActivityAddLocationBinding::new);
        add("add_location_dialog", R.layout.add_location_dialog, SuggestionListBinding::new);
        add("filter_location", R.layout.filter_location, FilterLocationBinding::new);
        add("activity_enter_your_location", R.layout.activity_enter_your_location, ActivityEnterYourLocationBinding::new);
        add("activity_product_list", R.layout.activity_product_list, ProductListBinding::new);
        // activity_general is bound by AddProductPagerBinding and fragment_general by
        // ProductGeneralBinding; each name must stay paired with its own layout constant, or one
        // layout's tag would be registered under another's id.
        add("activity_general", R.layout.activity_general, AddProductPagerBinding::new);
        add("fragment_general", R.layout.fragment_general, ProductGeneralBinding::new);
        add("activity_data", R.layout.activity_data, ActivityDataBinding::new);
        add("activity_links", R.layout.activity_links, ActivityLinksBinding::new);
        add("add_product_bottom_sheet", R.layout.add_product_bottom_sheet, AddProductBottomSheetBinding::new);
        add("add_product_attribute_layout", R.layout.add_product_attribute_layout, AddProductAttributeBinding::new);
        add("add_product_datetime_option", R.layout.add_product_datetime_option, AddProductDatetimeOptionBinding::new);
        add("add_product_choose_category", R.layout.add_product_choose_category, AddProductChooseCategoryBinding::new);
        add("discount_item", R.layout.discount_item, DiscountItemBinding::new);
        add("add_product_images_layout", R.layout.add_product_images_layout, AddProductImagesLayoutBinding::new);
        add("add_product_option_checkbox_layout", R.layout.add_product_option_checkbox_layout, AddProductOptionCheckboxLayoutBinding::new);
        add("add_product_text_option", R.layout.add_product_text_option, AddProductTextOptionBinding::new);
        add("activity_attribute", R.layout.activity_attribute, AddProductBinding::new);
        add("activity_option", R.layout.activity_option, ProductOptionsBinding::new);
        add("activity_discount", R.layout.activity_discount, AddProductDiscountBinding::new);
        add("activity_images", R.layout.activity_images, ProductAddBinding::new);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The factory is chosen by the layout id the caller passes, not by the tag.
        Factory factory = BINDERS.get(layoutId);
        if (factory == null) {
            // An unregistered layout id gives null instead of an exception.
            return null;
        }
        Object tag = view.getTag();
        // Only membership among registered keys is checked; a view without a tag, or with a tag
        // not registered here, stops with an exception naming what it carried, such as "Received:
        // null".
        if (tag == null || !LAYOUTS.containsKey(tag.toString())) {
            throw new RuntimeException("The tag for this layout is invalid. Received: " + tag);
        }
        // Builds a fresh binding on every call; nothing is cached.
        return factory.create(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Always null: this mapper builds bindings only from a single root view.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer id = tag == null ? null : LAYOUTS.get(tag);
        // The null check keeps a missing entry from being unboxed into a NullPointerException;
        // null or unregistered tags give 0, while "layout/wishlist_0" gives R.layout.wishlist.
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Scans BR's public fields and returns the first whose value equals id: 6 gives "email", 0
        // gives "_all", and a number with no field, such as 8, gives null.
        for (Field field : BR.class.getFields()) {
            try {
                // getInt with null works because the fields are static, so no instance is needed.
                if (field.getInt(null) == id) {
                    return field.getName();
                }
            } catch (IllegalAccessException e) {
                // An inaccessible field ends the whole search with null instead of moving on.
                return null;
            }
        }
        return null;
    }
}
