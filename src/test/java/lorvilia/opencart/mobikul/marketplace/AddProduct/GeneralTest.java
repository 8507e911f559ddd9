/*
 * Tests the General screen. It shows one GeneralFragment per shop language in a ViewPager and
 * reaches them through the static fragment list on General's companion. The tests cover prefilled
 * texts and saving and reopening. They also cover keeping an edit after its page goes off-screen,
 * and the way a missing product name or meta title selects that language's tab and marks the
 * field.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct;

import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.dondolo.android.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import lorvilia.opencart.mobikul.StandIns;
import lorvilia.opencart.mobikul.marketplace.AddProduct.Activity.General;
import lorvilia.opencart.mobikul.marketplace.AddProduct.fragment.GeneralFragment;
import lorvilia.opencart.mobikul.marketplace.databinding.ProductGeneralBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GeneralTest {
    @Rule
    public StandIns standIns = new StandIns();

    @Before
    public void openMug() {
        Seller.openProduct("40");
    }

    private static General open() {
        return open(2);
    }

    /**
     * Fragments are built after the server's language reply, so the helper waits for one per
     * language and for the second to be attached. It therefore expects at least two languages.
     */
    private static General open(int languages) {
        General activity = Robolectric.buildActivity(General.class).setup().get();
        StandIns.await(() -> {
            ArrayList<GeneralFragment> list = General.Companion.getFragmentList();
            return list != null && list.size() == languages && list.get(1).isAdded();
        });
        return activity;
    }

    private static ProductGeneralBinding page(int i) {
        // It reads from whichever fragment list was set last, so after a reopen it returns the new
        // screen's pages.
        return General.Companion.getFragmentList().get(i).getBinding();
    }

    @Test
    public void oneTabPerLanguagePrefilledAndSavedTextsComeBack() {
        General activity = open();
        assertEquals("Stoneware mug", page(0).productName.getText().toString());
        // Only the second language's texts are changed, so the first language's name can be
        // checked as unchanged afterwards.
        page(1).productName.setText("Caneca de grés");
        page(1).metaTagTitle.setText("Caneca");
        activity.findViewById(R.id.submit).performClick();
        StandIns.await(activity::isFinishing);

        open();
        assertEquals("Caneca de grés", page(1).productName.getText().toString());
        assertEquals("Caneca", page(1).metaTagTitle.getText().toString());
        assertEquals("Stoneware mug", page(0).productName.getText().toString());
    }

    @Test
    public void withThreeLanguagesEveryPageIsReadAndKeepsItsEdits() {
        JsonObject spanish = new JsonObject();
        spanish.addProperty("language_id", "3");
        spanish.addProperty("name", "Espanol");
        // The extra language is added to the server table before opening, which gives the screen
        // three pages.
        standIns.shop().table("languages").add(spanish);
        General activity = open(3);
        ViewPager pager = activity.findViewById(R.id.pager);
        page(0).productName.setText("Big mug");
        activity.findViewById(R.id.submit).performClick();
        // The submit does not finish.
        assertFalse(activity.isFinishing());
        pager.setCurrentItem(2, false);
        // Moving to page 2 and back, with no smooth scroll, takes page 0 off-screen and back. The
        // test then checks that the edit survives.
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Big mug", page(0).productName.getText().toString());
    }

    @Test
    public void aMissingNameSelectsItsTabAndMarksTheField() {
        General activity = open();
        page(1).metaTagTitle.setText("Caneca");
        // Page 1 has a meta title but no product name, so validation moves the pager to page 1 and
        // marks that field.
        activity.findViewById(R.id.submit).performClick();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
        assertEquals("Product name is required", page(1).productName.getError().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aMissingMetaTitleIsMarkedToo() {
        General activity = open();
        page(0).metaTagTitle.setText("");
        page(1).productName.setText("Caneca");
        page(1).metaTagTitle.setText("Caneca");
        activity.findViewById(R.id.submit).performClick();
        // Every other field is filled, so the empty meta title on page 0 is the only error, and
        // the pager selects page 0.
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
        assertTrue(page(0).metaTagTitle.getError() != null);
        assertFalse(activity.isFinishing());
    }
}
