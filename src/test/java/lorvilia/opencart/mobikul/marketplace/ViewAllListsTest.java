/*
 * Tests the two view-all screens, the seller list and the latest products list, under Robolectric.
 * loaded waits for a list's adapter and clickRow lays out a row and clicks it; each test then
 * reads the next started activity from Robolectric's shadow to see where a row leads.
 */
package lorvilia.opencart.mobikul.marketplace;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dondolo.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lorvilia.opencart.mobikul.StandIns;
import lorvilia.opencart.mobikul.ViewProductSimple;
import lorvilia.opencart.mobikul.marketplace.activity.LatestProductList;
import lorvilia.opencart.mobikul.marketplace.activity.SellerList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ViewAllListsTest {
    @Rule
    public StandIns standIns = new StandIns();

    private static RecyclerView loaded(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        StandIns.await(() -> list.getAdapter() != null);
        return list;
    }

    private static void clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // A row has no view holder until it is scrolled to and laid out, so the click waits for
        // one.
        StandIns.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void allSellersAreListedAndARowOpensTheSellersProfile() {
        SellerList activity = Robolectric.buildActivity(SellerList.class).setup().get();
        RecyclerView list = loaded(activity, R.id.seller_list);
        assertEquals(3, list.getAdapter().getItemCount());
        // Row 1, the second seller, opens SellerProfile with "2" as its id extra.
        clickRow(list, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SellerProfile.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("id"));
    }

    @Test
    public void latestProductsLoadPageByPageUntilTheLastAndOpenTheProduct() {
        LatestProductList activity = Robolectric.buildActivity(LatestProductList.class).setup().get();
        RecyclerView list = loaded(activity, R.id.recyclerview);
        assertEquals(10, list.getAdapter().getItemCount());
        // Each pass scrolls to the current last row and waits for the next total: two more full
        // pages of ten, then a last page of two, for 32.
        for (int loaded : new int[]{20, 30, 32}) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            StandIns.await(() -> list.getAdapter().getItemCount() == loaded);
        }
        // Only the target class is checked, not which product the intent names.
        clickRow(list, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewProductSimple.class.getName(), next.getComponent().getClassName());
    }
}
