/*
 * Checks the seller dashboard's orders tab. openDashboard signs a customer in and builds whatever
 * activity class the application names as the seller dashboard; openOrdersTab then waits for three
 * tabs, selects the third and waits until the order layout exists. Seller 1 has four orders listed
 * newest first, seller 5 has none, and customer 3 is no seller, so the server's message comes as a
 * toast and no tabs are added.
 */
package lorvilia.opencart.mobikul.marketplace;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dondolo.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import lorvilia.opencart.mobikul.StandIns;
import lorvilia.opencart.mobikul.ViewMyOrderActivity;
import lorvilia.opencart.mobikul.analytics.MobikulApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SellerOrdersDashboardTest {
    @Rule
    public StandIns standIns = new StandIns();

    /** Signs the customer in and opens the dashboard the way the app finds it. */
    @SuppressWarnings("unchecked")
    private static Activity openDashboard(String customerId) {
        StandIns.signIn(customerId);
        MobikulApplication app = (MobikulApplication) RuntimeEnvironment.getApplication();
        // The class comes from MobikulApplication, so the test opens the same dashboard the app
        // does; the cast is unchecked.
        return Robolectric.buildActivity((Class<Activity>) app.getSellerDashboardActivity()).setup().get();
    }

    /** The dashboard of the seller, on its orders tab. */
    private static Activity openOrdersTab(String sellerId) {
        Activity dashboard = openDashboard(sellerId);
        TabLayout tabs = dashboard.findViewById(R.id.tabs);
        // Tab index 2 is Orders, and it can be selected only after the three tabs exist.
        StandIns.await(() -> tabs.getTabCount() == 3);
        tabs.getTabAt(2).select();
        // orderLayout is found only after the orders tab is shown, so its presence marks the tab
        // as ready.
        StandIns.await(() -> dashboard.findViewById(R.id.orderLayout) != null);
        return dashboard;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardOrdersTabListsTheSellersOrders() {
        Activity dashboard = openOrdersTab("1");
        TabLayout tabs = dashboard.findViewById(R.id.tabs);
        assertEquals("Income", tabs.getTabAt(0).getText().toString());
        assertEquals("Orders", tabs.getTabAt(2).getText().toString());
        ViewGroup rows = dashboard.findViewById(R.id.orderLayout);
        // Four rows, newest first, with #107 at the top.
        assertEquals(4, rows.getChildCount());
        View newest = rows.getChildAt(0);
        assertEquals("#107", text(newest, R.id.myorderId));
        assertEquals("2026-01-11", text(newest, R.id.myorderdate));
        assertEquals("Rui Costa", text(newest, R.id.myorderCustomerName));
        assertEquals("$15.00", text(newest, R.id.myorderordertotal));
        assertEquals("Pending", text(newest, R.id.myorderstatus));
        // A Pending status carries a start drawable, while the Processing row at index 2 has none.
        assertNotNull(((TextView) newest.findViewById(R.id.myorderstatus)).getCompoundDrawablesRelative()[0]);
        View processing = rows.getChildAt(2);
        assertEquals("Processing", text(processing, R.id.myorderstatus));
        assertNull(((TextView) processing.findViewById(R.id.myorderstatus)).getCompoundDrawablesRelative()[0]);
        assertEquals(View.GONE, dashboard.findViewById(R.id.error_tv1).getVisibility());
    }

    @Test
    public void viewDetailOpensThatOrder() {
        Activity dashboard = openOrdersTab("1");
        ViewGroup rows = dashboard.findViewById(R.id.orderLayout);
        // View detail on row 2 starts ViewMyOrderActivity with order 104, its status and the
        // isSeller flag; building that activity from the same intent gives the title "Order #104".
        rows.getChildAt(2).findViewById(R.id.view_detail).performClick();
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ViewMyOrderActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("104", started.getStringExtra("orderId"));
        assertEquals("Processing", started.getStringExtra("status"));
        assertTrue(started.getBooleanExtra("isSeller", false));
        ViewMyOrderActivity order = Robolectric.buildActivity(ViewMyOrderActivity.class, started).setup().get();
        assertEquals("Order #104", order.getTitle().toString());
    }

    @Test
    public void sellerWithoutOrdersSeesTheEmptyText() {
        Activity dashboard = openOrdersTab("5");
        // With no orders, the empty text shows and the order layout is hidden.
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.error_tv1).getVisibility());
        assertEquals(View.GONE, dashboard.findViewById(R.id.orderLayout).getVisibility());
    }

    @Test
    public void customerWhoIsNoSellerGetsTheServersMessage() {
        Activity dashboard = openDashboard("3");
        StandIns.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Only a signed-in seller has orders.", ShadowToast.getTextOfLatestToast());
        // No tabs are added for a customer the server refuses.
        assertEquals(0, ((TabLayout) dashboard.findViewById(R.id.tabs)).getTabCount());
    }
}
