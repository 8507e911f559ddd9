/*
 * Tests the Attribute screen for product 40. Its container holds one leading child, then one card
 * per attribute row. Each card lays out, for every language, a name label followed by its text
 * field. The tests check that an edited text is stored by the shop server and shown again on
 * reopening. They also check that with every row removed, submit goes straight on to the Option
 * screen.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dondolo.android.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lorvilia.opencart.mobikul.StandIns;
import lorvilia.opencart.mobikul.marketplace.AddProduct.Activity.Attribute;
import lorvilia.opencart.mobikul.marketplace.AddProduct.Activity.Option;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AttributeTest {
    @Rule
    public StandIns standIns = new StandIns();

    @Before
    public void openMug() {
        Seller.openProduct("40");
    }

    private static Attribute open(int rows) {
        Attribute activity = Robolectric.buildActivity(Attribute.class).setup().get();
        ViewGroup container = activity.findViewById(R.id.attribute_container);
        // Rows arrive from the server asynchronously, so the helper waits for rows + 1 children,
        // the extra one being the child at index 0 that precedes the first card.
        StandIns.await(() -> container.getChildCount() == rows + 1);
        return activity;
    }

    /** The texts of the first attribute card: language name, then its text, per language. */
    private static LinearLayout texts(Attribute activity) {
        ViewGroup container = activity.findViewById(R.id.attribute_container);
        return container.getChildAt(1).findViewById(R.id.attribute_text);
    }

    @Test
    public void theAttributeTextsAreSentAndComeBack() {
        Attribute activity = open(1);
        assertEquals("English", ((TextView) texts(activity).getChildAt(0)).getText().toString());
        assertEquals("Stoneware", ((EditText) texts(activity).getChildAt(1)).getText().toString());
        ((EditText) texts(activity).getChildAt(3)).setText("Grés");
        activity.findViewById(R.id.submit).performClick();
        // The screen finishes only after the server's reply, so the test waits for that instead of
        // asserting at once.
        StandIns.await(activity::isFinishing);

        // A new screen loads its rows from the server again, so it shows the saved text.
        Attribute again = open(1);
        assertEquals("Material", ((TextView) ((ViewGroup) again.findViewById(R.id.attribute_container)).getChildAt(1)
                .findViewById(R.id.attribute_name)).getText().toString());
        assertEquals("Grés", ((EditText) texts(again).getChildAt(3)).getText().toString());
    }

    @Test
    public void withNoRowsItGoesOnToOption() {
        Attribute activity = open(1);
        ((ViewGroup) activity.findViewById(R.id.attribute_container)).getChildAt(1).findViewById(R.id.remove).performClick();
        activity.findViewById(R.id.submit).performClick();
        // The check runs without await, so with no rows the Option screen is started synchronously
        // on submit.
        assertEquals(Option.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
