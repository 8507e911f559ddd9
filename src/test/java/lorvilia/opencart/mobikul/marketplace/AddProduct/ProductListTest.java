/*
 * Exercises the seller product list, which loads products in pages of ten as the list is scrolled
 * to its last row. rows counts the adapter's items, and scrollTo scrolls and waits until the row
 * at that position has a view holder. The tests follow paging up to a total of 25, a page that
 * fails and is asked for again, the end of paging, a customer without a shop, and a start with no
 * network.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dondolo.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import lorvilia.opencart.mobikul.StandIns;
import lorvilia.opencart.mobikul.marketplace.AddProduct.Activity.AddProduct;
import lorvilia.opencart.mobikul.marketplace.AddProduct.ProductList.ProductList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductListTest {
    @Rule
    public StandIns standIns = new StandIns();

    private static int rows(RecyclerView list) {
        // Gives zero while no adapter is set, so waits can begin before the first page arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static void scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Waiting for the holder means the row at position is laid out before the test goes on.
        StandIns.await(() -> list.findViewHolderForAdapterPosition(position) != null);
    }

    @Test
    public void pagesOfTenLoadOnScrollUntilTheTotal() {
        StandIns.signIn("1");
        ProductList activity = Robolectric.buildActivity(ProductList.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.product_list);
        StandIns.await(() -> rows(list) == 10);
        // Reaching row 9, the last row of page one, loads page two and makes 10 rows 20; reaching
        // row 19 then adds the last 5, for 25.
        scrollTo(list, 9);
        StandIns.await(() -> rows(list) == 20);
        list.scrollBy(0, 40);
        // The scroll shows a toast whose text ends with the total of 25.
        assertEquals(true, ShadowToast.getTextOfLatestToast().endsWith(" of 25"));
        scrollTo(list, 19);
        StandIns.await(() -> rows(list) == 25);
        TextView name = list.findViewHolderForAdapterPosition(19).itemView.findViewById(R.id.product_name);
        assertNotNull(name.getText());
        // Tapping a row starts AddProduct with that product's id under PRODUCT_ID.
        list.findViewHolderForAdapterPosition(19).itemView.performClick();
        android.content.Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddProduct.class.getName(), edit.getComponent().getClassName());
        assertNotNull(edit.getStringExtra(AddProduct.PRODUCT_ID));
    }

    @Test
    public void aPageThatFailsIsAskedForAgain() throws IOException {
        StandIns.signIn("1");
        ProductList activity = Robolectric.buildActivity(ProductList.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.product_list);
        StandIns.await(() -> rows(list) == 10);
        // With shopDown(0), the next page request fails; the test expects the network error toast
        // with the progress bar hidden again.
        standIns.shopDown(0);
        scrollTo(list, 9);
        StandIns.await(() -> activity.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.listcategoryRequestBar).getVisibility());
        standIns.shopUp();
        // Scrolling back to the top and then to row 9 again makes a new scroll reach the end,
        // which asks for page two once more now that shopUp is in force.
        scrollTo(list, 0);
        scrollTo(list, 9);
        StandIns.await(() -> rows(list) == 20);
    }

    @Test
    public void theLastPageAsksForNoMore() {
        StandIns.signIn("1");
        ProductList activity = Robolectric.buildActivity(ProductList.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.product_list);
        StandIns.await(() -> rows(list) == 10);
        scrollTo(list, 9);
        StandIns.await(() -> rows(list) == 20);
        scrollTo(list, 19);
        StandIns.await(() -> rows(list) == 25);
        scrollTo(list, 24);
        // Waits 500 ms after reaching row 24 so that any request for a further page would have
        // time to add rows; the count must stay at 25.
        long end = System.currentTimeMillis() + 500;
        StandIns.await(() -> System.currentTimeMillis() > end);
        assertEquals(25, rows(list));
        assertEquals(View.GONE, activity.findViewById(R.id.listcategoryRequestBar).getVisibility());
    }

    @Test
    public void aCustomerWithoutAShopSeesTheErrorText() {
        // Customer 3 has no shop, so the error text shows and the list is hidden.
        StandIns.signIn("3");
        ProductList activity = Robolectric.buildActivity(ProductList.class).setup().get();
        View error = activity.findViewById(R.id.error_tv);
        StandIns.await(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.product_list).getVisibility());
    }

    @Test
    public void offlineShowsTheNoInternetNotice() {
        StandIns.signIn("1");
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen start offline: a dialog shows and no adapter is
        // set, so no page loads.
        shadowOf(manager).setActiveNetworkInfo(null);
        ProductList activity = Robolectric.buildActivity(ProductList.class).setup().get();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing());
        assertNull(((RecyclerView) activity.findViewById(R.id.product_list)).getAdapter());
    }
}
