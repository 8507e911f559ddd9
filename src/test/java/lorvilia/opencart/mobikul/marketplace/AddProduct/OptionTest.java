/*
 * Checks the product option screen under the StandIns rule. Product 40 is opened as seller 1
 * before each test, and open builds Option and waits until one time option is held. Rows of the
 * option container are found either by the tag on each row's root (row) or by the tag of a value
 * view inside the row (valueRow); both throw an AssertionError naming what is missing. One test
 * edits a quantity, a text and a date, submits and reopens to see them kept; the other makes the
 * save fail and expects an error dialog with the screen still open.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dondolo.android.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import lorvilia.opencart.mobikul.StandIns;
import lorvilia.opencart.mobikul.marketplace.AddProduct.Activity.Option;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class OptionTest {
    @Rule
    public StandIns standIns = new StandIns();

    @Before
    public void openMug() {
        Seller.openProduct("40");
    }

    private static Option open() {
        Option activity = Robolectric.buildActivity(Option.class).setup().get();
        // The wait ends when the time set holds one entry, and the tests read the option rows only
        // after that point.
        StandIns.await(() -> activity.getTimeSet().size() == 1);
        return activity;
    }

    /** The row of the option container whose root is tagged with the type. */
    private static View row(Option activity, String type) {
        ViewGroup container = activity.findViewById(R.id.option_container);
        for (int i = 0; i < container.getChildCount(); i++) {
            if (type.equals(container.getChildAt(i).getTag())) {
                return container.getChildAt(i);
            }
        }
        throw new AssertionError("no " + type + " row");
    }

    /** The choice row of an option value. */
    private static View valueRow(Option activity, String valueId) {
        ViewGroup container = activity.findViewById(R.id.option_container);
        for (int i = 0; i < container.getChildCount(); i++) {
            // Rows that have no value view give null here and are passed over.
            View value = container.getChildAt(i).findViewById(R.id.option_value_id_view);
            if (value != null && valueId.equals(value.getTag())) {
                return container.getChildAt(i);
            }
        }
        throw new AssertionError("no row for value " + valueId);
    }

    @Test
    public void choiceTextAndDateRowsAreSentForTheProduct() {
        Option activity = open();
        assertEquals(2, activity.getCheckboxSet().size());
        assertEquals(1, activity.getTextSet().size());
        // The date row starts on the date loaded for the product; the test changes it and expects
        // the change back after a reopen.
        assertEquals("2026-02-01", ((EditText) row(activity, "date").findViewById(R.id.date)).getText().toString());
        ((EditText) valueRow(activity, "2").findViewById(R.id.qty)).setText("9");
        ((EditText) row(activity, "text").findViewById(R.id.text)).setText("For Ana");
        ((EditText) row(activity, "date").findViewById(R.id.date)).setText("2026-03-15");
        activity.findViewById(R.id.submit).performClick();
        // The activity finishing is the sign of a good save, and only after it is a second screen
        // built.
        StandIns.await(activity::isFinishing);

        // A fresh Option loads the options again, so what it shows is what the submit sent: two
        // checkbox values, "For Ana", 2026-03-15 and a quantity of 9 on value 2.
        Option again = open();
        assertEquals(2, again.getCheckboxSet().size());
        assertEquals("For Ana", ((EditText) row(again, "text").findViewById(R.id.text)).getText().toString());
        assertEquals("2026-03-15", ((EditText) row(again, "date").findViewById(R.id.date)).getText().toString());
        assertEquals("9", ((EditText) valueRow(again, "2").findViewById(R.id.qty)).getText().toString());
    }

    @Test
    public void aSaveTheServerFailsShowsAnErrorAndStays() throws IOException {
        Option activity = open();
        standIns.shopDown(503);
        activity.findViewById(R.id.submit).performClick();
        // A failed save surfaces as an AlertDialog and, unlike a good save, leaves the activity
        // running.
        StandIns.await(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        assertFalse(activity.isFinishing());
    }
}
