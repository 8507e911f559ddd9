/*
 * Tests the seller order history and its filter screen. Before each test, seller 1 is signed in
 * and the history activity the application names is built. awaitOrders waits until the list has an
 * adapter and the request bar is hidden, and it is used again after every reload. openFilter taps
 * the filter button, keeps the intent the history started for a result and builds
 * MPFilterDialogActivity from it. returnToHistory hands that screen's result code and intent back
 * under the kept intent, so it must always follow openFilter. shownIds reads the order id of each
 * row in the order the list holds them.
 */
package lorvilia.opencart.mobikul.marketplace;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.dondolo.android.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lorvilia.opencart.mobikul.StandIns;
import lorvilia.opencart.mobikul.analytics.MobikulApplication;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SellerOrdersHistoryTest {
    @Rule
    public StandIns standIns = new StandIns();

    /**
     * The history activity built in openHistory, which every helper reads.
     */
    private Activity history;
    /**
     * Set by openFilter and needed by returnToHistory, which must name the request whose result it
     * delivers.
     */
    private Intent filterRequest;

    /** Signs seller 1 in and opens the order history the way the app finds it. */
    @Before
    @SuppressWarnings("unchecked")
    public void openHistory() {
        StandIns.signIn("1");
        MobikulApplication app = (MobikulApplication) RuntimeEnvironment.getApplication();
        history = Robolectric.buildActivity((Class<Activity>) app.getSellerOrderHistoryActivity()).setup().get();
        awaitOrders();
    }

    private RecyclerView list() {
        return history.findViewById(R.id.myorderLayout);
    }

    private void awaitOrders() {
        // After a filter the adapter is already set, so the hidden request bar is what marks a
        // reload as done.
        StandIns.await(() -> list().getAdapter() != null
                && history.findViewById(R.id.myOrderRequestBar).getVisibility() == View.GONE);
    }

    /** The order ids of the history's rows, each row made and bound by the list's adapter. */
    @SuppressWarnings("unchecked")
    private List<String> shownIds() {
        List<String> ids = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list().getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each row is created and bound straight from the adapter with view type 0, so an id
            // is read for every item, not only for the rows the RecyclerView has laid out.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list(), 0);
            adapter.bindViewHolder(row, i);
            ids.add(((TextView) row.itemView.findViewById(R.id.myorderId)).getText().toString());
        }
        return ids;
    }

    /** Taps the filter button and opens the filter screen it asks for. */
    private MPFilterDialogActivity openFilter() {
        history.findViewById(R.id.sellerOrderFilter).performClick();
        filterRequest = shadowOf(history).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(MPFilterDialogActivity.class, filterRequest).setup().get();
    }

    /** Hands the filter screen's result back to the history, as the system does, and waits for the reload. */
    private void returnToHistory(MPFilterDialogActivity filter) {
        ShadowActivity shadow = shadowOf(filter);
        // The result goes back under filterRequest, the intent the history itself started, so the
        // history takes it as the answer to its filter request.
        shadowOf(history).receiveResult(filterRequest, shadow.getResultCode(), shadow.getResultIntent());
        awaitOrders();
    }

    @Test
    public void historyListsOrdersAndFilterOffersTheStatuses() {
        // Seller 1's orders show newest first: #107, #105, #104, #101.
        assertEquals(Arrays.asList("#107", "#105", "#104", "#101"), shownIds());
        MPFilterDialogActivity filter = openFilter();
        Spinner statuses = filter.findViewById(R.id.orderStatusSpinner);
        // Six entries: an empty first entry for no status, then the statuses, with Pending first.
        assertEquals(6, statuses.getCount());
        assertEquals("", statuses.getItemAtPosition(0));
        assertEquals("Pending", statuses.getItemAtPosition(1));
    }

    @Test
    public void aFilterScreenRestoredInANewProcessKeepsItsStatuses() {
        history.findViewById(R.id.sellerOrderFilter).performClick();
        filterRequest = shadowOf(history).getNextStartedActivityForResult().intent;
        Bundle saved = new Bundle();
        // Builds a first filter screen only to save its state into saved.
        Robolectric.buildActivity(MPFilterDialogActivity.class, filterRequest).setup().saveInstanceState(saved);
        // a new process starts with the static fields unset
        MPFilterDialogActivity.statusOptions = null;
        // The restored screen still offers six statuses even with the static field cleared, so it
        // must rebuild them from the saved state.
        MPFilterDialogActivity restored = Robolectric.buildActivity(MPFilterDialogActivity.class, filterRequest).setup(saved).get();
        assertEquals(6, ((Spinner) restored.findViewById(R.id.orderStatusSpinner)).getCount());
    }

    @Test
    public void filterByCustomerShowsOnlyTheirOrders() {
        MPFilterDialogActivity filter = openFilter();
        ((EditText) filter.findViewById(R.id.customer)).setText("ann");
        filter.findViewById(R.id.submit).performClick();
        // The filter hands back four strings; the customer text fills the third slot and the
        // others stay empty.
        assertArrayEquals(new String[]{"", "", "ann", ""}, shadowOf(filter).getResultIntent().getStringArrayExtra("orderFilterArray"));
        returnToHistory(filter);
        // Customer "ann" leaves #105 and #101.
        assertEquals(Arrays.asList("#105", "#101"), shownIds());
    }

    @Test
    public void filterByDateAndStatusTogether() {
        MPFilterDialogActivity filter = openFilter();
        filter.findViewById(R.id.fromDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 0 is January and the field reads 2026-01-07.
        picker.updateDate(2026, 0, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the dialog's date callback run before the field is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("2026-01-07", ((EditText) filter.findViewById(R.id.fromDate)).getText().toString());
        ((Spinner) filter.findViewById(R.id.orderStatusSpinner)).setSelection(1);
        filter.findViewById(R.id.submit).performClick();
        returnToHistory(filter);
        // Orders from 2026-01-07 with status Pending leave only #107.
        assertEquals(Arrays.asList("#107"), shownIds());
        // the filter screen reopens on the values in use
        MPFilterDialogActivity again = openFilter();
        assertEquals("2026-01-07", ((EditText) again.findViewById(R.id.fromDate)).getText().toString());
        assertEquals("Pending", ((Spinner) again.findViewById(R.id.orderStatusSpinner)).getSelectedItem());
        // reset_date clears the from date on this screen.
        again.findViewById(R.id.reset_date).performClick();
        assertEquals("", ((EditText) again.findViewById(R.id.fromDate)).getText().toString());
    }

    @Test
    public void noMatchShowsTheEmptyText() {
        MPFilterDialogActivity filter = openFilter();
        ((EditText) filter.findViewById(R.id.orderId)).setText("999");
        filter.findViewById(R.id.submit).performClick();
        returnToHistory(filter);
        assertEquals(0, list().getAdapter().getItemCount());
        // Order id 999 matches nothing, so there are no rows and the empty text shows.
        assertEquals(View.VISIBLE, history.findViewById(R.id.error_tv).getVisibility());
    }

    @Test
    public void resetShowsAllOrdersAgain() {
        MPFilterDialogActivity filter = openFilter();
        ((EditText) filter.findViewById(R.id.orderId)).setText("105");
        filter.findViewById(R.id.submit).performClick();
        returnToHistory(filter);
        assertEquals(Arrays.asList("#105"), shownIds());
        MPFilterDialogActivity reset = openFilter();
        reset.findViewById(R.id.reset).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());
        // Reset answers RESULT_OK with no intent; the history takes this as no filter, lists all
        // four orders again and hides the empty text.
        assertNull(shadowOf(reset).getResultIntent());
        returnToHistory(reset);
        assertEquals(Arrays.asList("#107", "#105", "#104", "#101"), shownIds());
        assertEquals(View.GONE, history.findViewById(R.id.error_tv).getVisibility());
    }
}
