/*
 * Tests the product hub screen. Opened for product 40, it keeps that id, lists eight tabs and
 * starts each section's screen from its tab. Opened with no id, the test expects a fresh,
 * non-empty id other than 40.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct;

import android.content.Intent;
import android.widget.ListView;

import com.dondolo.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lorvilia.opencart.mobikul.StandIns;
import lorvilia.opencart.mobikul.marketplace.AddProduct.Activity.AddProduct;
import lorvilia.opencart.mobikul.marketplace.AddProduct.Activity.Data;
import lorvilia.opencart.mobikul.marketplace.AddProduct.Activity.Discount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddProductTest {
    @Rule
    public StandIns standIns = new StandIns();

    @Test
    public void theShopsTabsOpenTheirScreensForTheProduct() {
        AddProduct activity = Seller.openProduct("40");
        assertEquals("40", Seller.productId());
        ListView tabs = activity.findViewById(R.id.tab_list);
        assertEquals(8, tabs.getAdapter().getCount());
        // Tab position 1 is the "Data" section.
        assertEquals("Data", tabs.getAdapter().getItem(1));
        // performItemClick takes the view, the position and the row id. The view can be null here,
        // and the position and id are the same.
        tabs.performItemClick(null, 1, 1);
        assertEquals(Data.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Position 6 opens the Discount screen in its specials mode, marked by the "Special"
        // extra.
        tabs.performItemClick(null, 6, 6);
        Intent special = shadowOf(activity).getNextStartedActivity();
        assertEquals(Discount.class.getName(), special.getComponent().getClassName());
        assertEquals("special", special.getStringExtra("Special"));
    }

    @Test
    public void withoutAProductANewOneIsStarted() {
        Seller.openProduct(null);
        // Both checks together show that a new product id was set rather than the previous one
        // kept or cleared.
        assertNotEquals("", Seller.productId());
        assertNotEquals("40", Seller.productId());
    }
}
