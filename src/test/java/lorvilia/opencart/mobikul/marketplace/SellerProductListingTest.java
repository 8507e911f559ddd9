/*
 * Drives the seller product listing screen under Robolectric. Every test starts on seller "1" with
 * the first page shown, then scrolls, sorts or filters and checks the rows and prices in the
 * RecyclerView. The expected counts imply ten products a page and 24 in all, so loading steps
 * through 10, 20 and 24 rows. waitFor gives an unwanted reload time to show up before a count is
 * asserted. filterRow always searches the dialog that opened last, so what it finds changes as
 * filter dialogs stack.
 */
package lorvilia.opencart.mobikul.marketplace;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dondolo.android.R;

import org.junit.Before;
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
import lorvilia.opencart.mobikul.marketplace.activity.SellerProductListing;
import lorvilia.opencart.mobikul.marketplace.databinding.SellerLatestProductBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class SellerProductListingTest {
    @Rule
    public StandIns standIns = new StandIns();

    private SellerProductListing activity;
    private RecyclerView list;

    @Before
    public void openSellerOnesProducts() {
        activity = Robolectric.buildActivity(SellerProductListing.class,
                new Intent(RuntimeEnvironment.getApplication(), SellerProductListing.class).putExtra("id", "1")).setup().get();
        list = activity.findViewById(R.id.recyclerview);
        // Waiting for the adapter puts the first page in place; the scrolling test asserts ten
        // rows straight after this.
        StandIns.await(() -> list.getAdapter() != null);
    }

    private int rows() {
        return list.getAdapter().getItemCount();
    }

    private void reloadTo(int count) {
        StandIns.await(() -> list.getAdapter() != null && rows() == count);
    }

    private String price(int position) {
        // A row away from the screen has no view holder until the list scrolls to it and lays it
        // out, so both the scroll and the wait must come before the binding is read.
        list.scrollToPosition(position);
        StandIns.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        SellerLatestProductBinding row = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
        return row.priceText.getText().toString();
    }

    private static void waitFor(long millis) {
        // Used before asserting that something did not happen, such as a page after the last one:
        // the await holds only once millis have passed.
        long end = System.currentTimeMillis() + millis;
        StandIns.await(() -> System.currentTimeMillis() > end);
    }

    /** The row of the latest dialog whose checkbox reads the label. */
    private static View filterRow(String label) {
        // Child 0 of category_container holds one view per category, and each one's R.id.title is
        // a CheckBox showing the label; when none matches, the error names the label.
        ViewGroup rows = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.category_container)).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((CheckBox) rows.getChildAt(i).findViewById(R.id.title)).getText().toString().equals(label)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no filter row " + label);
    }

    @Test
    public void scrollingToTheLastProductLoadsPagesUntilTheLastOne() {
        // 10, then 20, then 24: scrolling to the last row fetches the next page, and the third
        // page brings only the remaining four.
        assertEquals(10, rows());
        list.scrollToPosition(9);
        reloadTo(20);
        list.scrollToPosition(19);
        reloadTo(24);
        list.scrollToPosition(23);
        waitFor(500);
        assertEquals(24, rows());
    }

    @Test
    public void aPageThatFailsIsAskedForAgain() throws IOException {
        standIns.shopDown(0);
        list.scrollToPosition(9);
        StandIns.await(() -> activity.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
        standIns.shopUp();
        // Scrolling back to row 0 first makes the next scroll to row 9 a fresh move; reaching 20
        // rows shows the failed page was asked for again.
        price(0);
        list.scrollToPosition(9);
        reloadTo(20);
    }

    @Test
    public void aSortChoiceReloadsFromTheFirstPage() {
        // With a second page already loaded, the drop back to ten rows proves the sort restarts
        // from page one.
        list.scrollToPosition(9);
        reloadTo(20);
        activity.findViewById(R.id.sort).performClick();
        ViewGroup options = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ViewGroup container = (ViewGroup) options.getChildAt(0);
        for (int i = 0; i < container.getChildCount(); i++) {
            View option = container.getChildAt(i);
            if (option instanceof TextView && ((TextView) option).getText().toString().equals("Price (Low > High)")) {
                option.performClick();
            }
        }
        reloadTo(10);
        assertEquals("$11.00", price(0));
        assertEquals("$12.00", price(1));
    }

    @Test
    public void aCheckedCategoryFiltersTheProducts() {
        activity.findViewById(R.id.filter).performClick();
        filterRow("Home").findViewById(R.id.title).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.apply).performClick();
        reloadTo(1);
    }

    @Test
    public void theArrowOpensSubcategoriesAndOnlyOneCategoryStaysChecked() {
        activity.findViewById(R.id.filter).performClick();
        Dialog top = ShadowDialog.getLatestDialog();
        // Kept as a reference because later filterRow calls search the subcategory dialog once it
        // opens.
        CheckBox home = filterRow("Home").findViewById(R.id.title);
        home.performClick();
        filterRow("Kitchen").findViewById(R.id.arrow).performClick();
        StandIns.await(() -> ShadowDialog.getLatestDialog() != top);
        filterRow("Boards").findViewById(R.id.title).performClick();
        // Checking Boards in the child dialog unchecks Home in the parent, so only one category
        // stays selected across levels.
        assertFalse(home.isChecked());
        ShadowDialog.getLatestDialog().findViewById(R.id.apply).performClick();
        // Apply in the child dialog also closes the top-level one, and the list reloads to two
        // products.
        assertFalse(top.isShowing());
        reloadTo(2);
    }

    @Test
    public void clearDropsTheSelectionWithoutReloading() {
        activity.findViewById(R.id.filter).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        filterRow("Home").findViewById(R.id.title).performClick();
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        // After 300 ms the first ten rows are still there, so clearing started no reload.
        waitFor(300);
        assertEquals(10, rows());
        activity.findViewById(R.id.filter).performClick();
        assertFalse(((CheckBox) filterRow("Home").findViewById(R.id.title)).isChecked());
    }
}
