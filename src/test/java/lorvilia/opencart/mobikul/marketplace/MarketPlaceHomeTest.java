/*
 * Tests the marketplace landing screen under Robolectric and the StandIns rule. open builds
 * MarketPlaceHome and returns once the progress view is gone, and sellerList reaches the sellers
 * RecyclerView as the first child of its container. Some tests change the shop data through
 * standIns.shop() before open, so the screen loads what they set: no sellers, or exactly 30
 * enabled products. Others follow taps into the seller profile and the two list screens, the
 * snackbar after a denied location permission, and the cart badge refreshed on resume.
 */
package lorvilia.opencart.mobikul.marketplace;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.LayerDrawable;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dondolo.android.R;
import com.google.gson.JsonArray;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import lorvilia.opencart.mobikul.BadgeHelper;
import lorvilia.opencart.mobikul.StandIns;
import lorvilia.opencart.mobikul.marketplace.activity.LatestProductList;
import lorvilia.opencart.mobikul.marketplace.activity.SellerList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MarketPlaceHomeTest {
    @Rule
    public StandIns standIns = new StandIns();

    private MarketPlaceHome open() {
        MarketPlaceHome activity = Robolectric.buildActivity(MarketPlaceHome.class).setup().get();
        // The landing lists are read only after the progress view goes away.
        StandIns.await(() -> activity.findViewById(R.id.marketPlaceProgress).getVisibility() == View.GONE);
        return activity;
    }

    private static RecyclerView sellerList(MarketPlaceHome activity) {
        return (RecyclerView) ((LinearLayout) activity.findViewById(R.id.landingSellersContainer)).getChildAt(0);
    }

    @Test
    public void landingPageListsSellersAndCutsMoreThan30LatestProductsTo20() {
        MarketPlaceHome activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.marketPlaceHomeLayout).getVisibility());
        assertEquals("OUR SELLERS", ((TextView) activity.findViewById(R.id.label2Heading)).getText().toString());
        // Three sellers in the shop data give three cards, and the error text stays hidden.
        assertEquals(3, sellerList(activity).getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.error_tv).getVisibility());
        // the stand-in has 32 enabled products: more than 30 are cut to the first 20
        assertEquals(20, ((RecyclerView) activity.findViewById(R.id.latest_product)).getAdapter().getItemCount());
        assertEquals("LATEST PRODUCTS", ((TextView) activity.findViewById(R.id.label3Heading)).getText().toString());
    }

    @Test
    public void withNoSellersTheNoPartnerTextShowsAndTheHeadingsHide() {
        // Clearing the sellers table before the screen loads makes it receive an empty seller
        // list.
        standIns.shop().clear("sellers");
        MarketPlaceHome activity = open();
        TextView error = activity.findViewById(R.id.error_tv);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(activity.getString(R.string.no_partner), error.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.label1Heading).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.label2Heading).getVisibility());
        // The seller adapter is still set, only empty.
        assertEquals(0, sellerList(activity).getAdapter().getItemCount());
    }

    @Test
    public void exactly30LatestProductsAreAllShown() {
        JsonArray products = standIns.shop().table("products");
        // Walks back from the end and removes only products with status 1 until two are gone, so
        // 32 enabled products become 30, which the screen shows in full.
        for (int i = products.size() - 1, removed = 0; removed < 2; i--) {
            if (products.get(i).getAsJsonObject().get("status").getAsInt() == 1) {
                products.remove(i);
                removed++;
            }
        }
        MarketPlaceHome activity = open();
        assertEquals(30, ((RecyclerView) activity.findViewById(R.id.latest_product)).getAdapter().getItemCount());
    }

    @Test
    public void aSellerCardOpensThatSellersProfile() {
        MarketPlaceHome activity = open();
        RecyclerView sellers = sellerList(activity);
        // Measuring and laying out the list by hand makes it create child views; without this,
        // getChildAt(0) has nothing to tap.
        sellers.measure(0, 0);
        sellers.layout(0, 0, 480, 2000);
        sellers.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SellerProfile.class.getName(), next.getComponent().getClassName());
        // The first card belongs to seller 1, and that id travels as the "id" extra.
        assertEquals("1", next.getStringExtra("id"));
    }

    @Test
    public void viewAllLinksOpenTheSellerAndLatestProductLists() {
        MarketPlaceHome activity = open();
        activity.findViewById(R.id.view_all_seller).performClick();
        assertEquals(SellerList.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.view_all_product).performClick();
        assertEquals(LatestProductList.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedLocationPermissionShowsASnackbarThatOpensTheAppSettings() {
        MarketPlaceHome activity = open();
        // Request code 1 with both location permissions denied is the case that shows the settings
        // snackbar.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        StandIns.await(() -> true);
        TextView text = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        assertNotNull(text);
        assertEquals(activity.getString(R.string.allow_permission_setting), text.getText().toString());
        // The snackbar action opens the app details settings for this package.
        activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_action).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getData().toString());
    }

    @Test
    public void resumingRefreshesTheCartBadgeFromTheSavedCount() {
        ActivityController<MarketPlaceHome> controller = Robolectric.buildActivity(MarketPlaceHome.class).setup();
        MarketPlaceHome activity = controller.get();
        // Waits for the cart menu item so the badge exists before the count is changed.
        StandIns.await(() -> activity.getCartMenuItem() != null);
        // The count is written under "cartItems" in the "customerData" preferences; pausing and
        // resuming makes the screen read it again, so the badge shows "3".
        RuntimeEnvironment.getApplication().getSharedPreferences("customerData", 0).edit().putString("cartItems", "3").commit();
        controller.pause().resume();
        LayerDrawable icon = (LayerDrawable) activity.getCartMenuItem().getIcon();
        assertEquals("3", ((BadgeHelper.BadgeDrawable) icon.findDrawableByLayerId(R.id.ic_badge)).getCount());
    }
}
