/*
 * Robolectric tests of the AddLocation screen, each opened after StandIns.signIn("1"). rows and
 * rowText read location_recycler, and scrolling to the last row makes the next page load. The add
 * dialog takes a typed place or one picked from autocomplete, and the filter dialog narrows the
 * list. The tests wait on StandIns.await conditions, and pick and waitFor are package-visible so
 * EnterYourLocationTest reuses them.
 */
package lorvilia.opencart.mobikul.HyperLocal;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.dondolo.android.R;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import lorvilia.opencart.mobikul.StandIns;
import lorvilia.opencart.mobikul.utils.ProgressDialogHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AddLocationTest {
    @Rule
    public StandIns standIns = new StandIns();

    private AddLocation activity;
    private RecyclerView list;

    @Before
    public void signInAsSellerAndOpen() {
        StandIns.signIn("1");
        activity = Robolectric.buildActivity(AddLocation.class).setup().get();
        list = activity.findViewById(R.id.location_recycler);
        // Later helpers call getAdapter() without a null check, so setup waits until the list has
        // an adapter.
        StandIns.await(() -> list.getAdapter() != null);
    }

    private int rows() {
        return list.getAdapter().getItemCount();
    }

    private String rowText(int position) {
        // Only laid-out rows have a view holder, so the row is scrolled into view and awaited
        // before its text is read.
        list.scrollToPosition(position);
        StandIns.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.location_name)).getText().toString();
    }

    /** Opens the suggestion list and taps its row, as the user does. */
    static void pick(AutoCompleteTextView input, int row) {
        // The popup's list view fills in later, so the tap waits until it holds more than row
        // children. performItemClick then takes the same item-click path as a finger.
        input.showDropDown();
        ListPopupWindow popup = ShadowListPopupWindow.getLatestListPopupWindow();
        StandIns.await(() -> popup.getListView() != null && popup.getListView().getChildCount() > row);
        popup.performItemClick(row);
    }

    static void waitFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        // A plain time condition, for tests that check that something did not happen and so have
        // no event to await.
        StandIns.await(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void firstPageListsTheSellersLocations() {
        assertEquals(10, rows());
        assertEquals("Baixa, Lisbon", rowText(0));
    }

    @Test
    public void scrollingToTheLastRowLoadsPagesUntilTheLastOne() {
        // Trace: reaching row 9 of 10 brings a second page (20 rows), and row 19 brings a third
        // page of five (25). Row 24 then adds nothing within 500 ms, so 25 is the end.
        list.scrollToPosition(9);
        StandIns.await(() -> rows() == 20);
        list.scrollToPosition(19);
        StandIns.await(() -> rows() == 25);
        list.scrollToPosition(24);
        waitFor(500);
        assertEquals(25, rows());
    }

    @Test
    public void aPageThatFailsIsAskedForAgain() throws IOException {
        // With shopDown in effect, reaching row 9 makes the page request fail, and the test waits
        // for the progress dialog to be cleared.
        standIns.shopDown(0);
        list.scrollToPosition(9);
        StandIns.await(() -> ProgressDialogHelper.Companion.getProgressDialog() == null);
        standIns.shopUp();
        // Scrolling back to the top first lets the next scroll to row 9 reach the last row again,
        // which must ask for the failed page once more and give 20 rows.
        rowText(0);
        list.scrollToPosition(9);
        StandIns.await(() -> rows() == 20);
    }

    @Test
    public void addsAPlacePickedFromAutocomplete() {
        activity.findViewById(R.id.add_location_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        AutoCompleteTextView input = dialog.findViewById(R.id.location_input);
        EditText latitude = dialog.findViewById(R.id.latitude_input);
        input.setText("Retiro");
        // "Retiro" gives one suggestion; its coordinates arrive after the pick, hence the wait on
        // latitude.
        StandIns.await(() -> input.getAdapter().getCount() == 1);
        pick(input, 0);
        StandIns.await(() -> latitude.getText().length() > 0);
        assertEquals("Retiro, Madrid, Spain", input.getText().toString());
        assertEquals("40.4153", latitude.getText().toString());
        assertEquals("-3.6844", ((EditText) dialog.findViewById(R.id.longitude_input)).getText().toString());

        dialog.findViewById(R.id.add_button).performClick();
        // the reply closes the dialog, shows the server's message and reloads the first page
        StandIns.await(() -> ShadowToast.getLatestToast() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(dialog.isShowing());
        // Back to 10 rows means the list restarted at the first page. Paging past it and then
        // filtering by "Madrid" finds the added place as the only match.
        assertEquals(10, rows());
        list.scrollToPosition(9);
        StandIns.await(() -> rows() == 20);
        filter("Madrid", "", "");
        StandIns.await(() -> rows() == 1);
        assertEquals("Retiro, Madrid, Spain", rowText(0));
    }

    @Test
    public void anAddAfterAFullPageIsReachedByScrolling() {
        // the seller has exactly 10 locations
        JsonArray locations = standIns.shop().table("locations");
        // Removing at index 10 until the size is 10 keeps the first 10 locations.
        while (locations.size() > 10) {
            locations.remove(10);
        }
        // Runs the @Before setup again so a new activity loads the trimmed table.
        signInAsSellerAndOpen();
        activity.findViewById(R.id.add_location_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.location_input)).setText("Tomar");
        ((EditText) dialog.findViewById(R.id.latitude_input)).setText("39.6012");
        ((EditText) dialog.findViewById(R.id.longitude_input)).setText("-8.4094");
        dialog.findViewById(R.id.add_button).performClick();
        // the reply closes the dialog and reloads the first page
        StandIns.await(() -> ShadowToast.getLatestToast() != null && !ShadowDialog.getLatestDialog().isShowing());
        list.scrollToPosition(9);
        // An 11th row appears, so a full first page after the add is not taken as the last page.
        StandIns.await(() -> rows() == 11);
        assertEquals("Tomar", rowText(10));
    }

    @Test
    public void aPlaceWithNoCoordinatesLeavesTheFieldsEmpty() {
        activity.findViewById(R.id.add_location_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        AutoCompleteTextView input = dialog.findViewById(R.id.location_input);
        input.setText("Unmapped");
        StandIns.await(() -> input.getAdapter().getCount() == 1);
        pick(input, 0);
        // Nothing should fill in, so a fixed second passes before both fields are checked empty.
        waitFor(1000);
        assertEquals("", ((EditText) dialog.findViewById(R.id.latitude_input)).getText().toString());
        assertEquals("", ((EditText) dialog.findViewById(R.id.longitude_input)).getText().toString());
    }

    /**
     * Fills all three fields of the filter dialog, empty strings included, and presses the
     * dialog's own filter_button, which shares its id with the activity's button. The dialog is
     * returned so callers can see whether it closed.
     */
    private Dialog filter(String location, String latitude, String longitude) {
        activity.findViewById(R.id.filter_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.location_input)).setText(location);
        ((EditText) dialog.findViewById(R.id.latitude_input)).setText(latitude);
        ((EditText) dialog.findViewById(R.id.longitude_input)).setText(longitude);
        dialog.findViewById(R.id.filter_button).performClick();
        return dialog;
    }

    @Test
    public void filterReplacesTheListWithMatchingLocations() {
        Dialog dialog = filter("", "38.7", "");
        StandIns.await(() -> !dialog.isShowing());
        // Latitude "38.7" alone matches two locations, listed in this order.
        StandIns.await(() -> rows() == 2);
        assertEquals("Baixa, Lisbon", rowText(0));
        assertEquals("Alfama, Lisbon", rowText(1));
    }

    @Test
    public void aFiltersLaterPagesHoldOnlyMatchingLocations() {
        list.scrollToPosition(9);
        // The second page is loaded first, so the filter must replace 20 rows with its own first
        // page of 10.
        StandIns.await(() -> rows() == 20);
        // 17 of the seller's locations lie at a latitude starting with 3
        Dialog dialog = filter("", "3", "");
        StandIns.await(() -> !dialog.isShowing() && rows() == 10);
        list.scrollToPosition(9);
        // Paging within the filter reaches all 17 matches, 10 and then 7; rows 10 and 16 are the
        // first and last of the second page.
        StandIns.await(() -> rows() == 17);
        assertEquals("Tomar", rowText(10));
        assertEquals("Tavira", rowText(16));
    }

    @Test
    public void anEmptyFilterOnlyAsksForAValue() {
        Dialog dialog = filter("", "", "");
        StandIns.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.location_message), ShadowToast.getTextOfLatestToast());
        // With every field empty the toast asks for a value, the dialog stays open and the list
        // keeps its 10 rows.
        assertTrue(dialog.isShowing());
        assertEquals(10, rows());
    }
}
