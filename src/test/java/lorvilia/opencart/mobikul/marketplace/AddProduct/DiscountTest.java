/*
 * Tests the Discount screen for product 40. It serves both discounts and, when the "Special" extra
 * is "special", specials. Submit chains discounts to specials and specials to the Images screen.
 * Discount rows show a quantity layout and special rows hide it. Deleted rows stay deleted after
 * sending. Pausing a discount screen while a specials screen opens does not change where it leads.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dondolo.android.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import lorvilia.opencart.mobikul.StandIns;
import lorvilia.opencart.mobikul.marketplace.AddProduct.Activity.Discount;
import lorvilia.opencart.mobikul.marketplace.AddProduct.Activity.Images;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DiscountTest {
    @Rule
    public StandIns standIns = new StandIns();

    @Before
    public void openMug() {
        Seller.openProduct("40");
    }

    private static Discount open(boolean special, int rows) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Discount.class);
        if (special) {
            intent.putExtra("Special", "special");
        }
        Discount activity = Robolectric.buildActivity(Discount.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // The test clicks views inside the rows, so it waits for both the adapter count and the
        // laid-out child count to reach rows.
        StandIns.await(() -> list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
        return activity;
    }

    @Test
    public void aDeletedDiscountRowIsGoneAfterSendingAndSpecialsFollow() {
        Discount activity = open(false, 1);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // A discount row shows its quantity layout. The specials test checks that the same layout
        // is GONE there.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.discount_layout).getVisibility());
        list.getChildAt(0).findViewById(R.id.delete_button).performClick();
        // Deleting a row is local: the count drops before anything is sent.
        assertEquals(0, list.getAdapter().getItemCount());
        activity.findViewById(R.id.submit).performClick();
        // peekNextStartedActivity does not consume the intent, so the following
        // getNextStartedActivity still returns it.
        StandIns.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Discount.class.getName(), next.getComponent().getClassName());
        assertEquals("special", next.getStringExtra("Special"));
        // Reopening with zero rows expected shows that the deletion was stored by the server.
        open(false, 0);
    }

    @Test
    public void specialRowsHideTheQuantityAndGoOnToImages() {
        Discount activity = open(true, 1);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.discount_layout).getVisibility());
        activity.findViewById(R.id.submit).performClick();
        StandIns.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(Images.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Sending specials leaves the special row in place.
        open(true, 1);
    }

    @Test
    public void backFromSpecialsTheDiscountTabSendsToTheDiscountRoute() {
        ActivityController<Discount> discounts = Robolectric.buildActivity(Discount.class).setup();
        RecyclerView list = discounts.get().findViewById(R.id.recyclerview);
        StandIns.await(() -> list.getAdapter().getItemCount() == 1);
        // The discount screen is paused while a specials screen opens and then resumed. Submit
        // must still lead on to specials, as from any discount screen.
        discounts.pause();
        open(true, 1);
        discounts.resume();
        discounts.get().findViewById(R.id.submit).performClick();
        StandIns.await(() -> shadowOf(discounts.get()).peekNextStartedActivity() != null);
        assertEquals("special", shadowOf(discounts.get()).getNextStartedActivity().getStringExtra("Special"));
        // Afterwards each list still has its one row, so neither list was sent in place of the
        // other.
        open(false, 1);
        open(true, 1);
    }
}
