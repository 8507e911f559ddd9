/*
 * Drives the product links screen through Robolectric under the StandIns rule. Before each test,
 * product 40 is opened as seller 1 through Seller.openProduct, and open then builds Links and
 * waits until its category count reads an expected value. One test ticks an unticked category in
 * the picker, sees the count go from 2 to 3, then submits and reopens to find 3 again. The other
 * types into the manufacturer box to check when suggestions appear and that a failing search
 * leaves them in place.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dondolo.android.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import lorvilia.opencart.mobikul.StandIns;
import lorvilia.opencart.mobikul.marketplace.AddProduct.Activity.Links;
import lorvilia.opencart.mobikul.marketplace.databinding.AddProductChooseCategoryBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LinksTest {
    @Rule
    public StandIns standIns = new StandIns();

    @Before
    public void openMug() {
        // Product 40 is open before Links is ever built, and the counts the tests expect start
        // from the state this leaves.
        Seller.openProduct("40");
    }

    private static Links open(String categories) {
        Links activity = Robolectric.buildActivity(Links.class).setup().get();
        // Returns only once the category count text equals categories, so a test reads the screen
        // after the loaded data has filled it; open("3") at the end of the first test relies on
        // this to show the save.
        StandIns.await(() -> categories.equals(count(activity, R.id.category_count)));
        return activity;
    }

    private static String count(Links activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theCountsShowAndATickedCategoryIsSaved() {
        Links activity = open("2");
        activity.getBinding().llCategory.performClick();
        View picker = activity.findViewById(R.id.categories_container);
        StandIns.await(() -> picker.getVisibility() == View.VISIBLE && ((android.view.ViewGroup) picker).getChildCount() > 0);
        RecyclerView rows = (RecyclerView) ((android.view.ViewGroup) picker).getChildAt(0);
        StandIns.await(() -> rows.getChildCount() > 0);
        AddProductChooseCategoryBinding row = null;
        // Takes the first row whose checkbox is shown and not yet ticked, so ticking it must add
        // exactly one category: 2 becomes 3.
        for (int i = 0; i < rows.getChildCount() && row == null; i++) {
            AddProductChooseCategoryBinding candidate = android.databinding.DataBindingUtil.getBinding(rows.getChildAt(i));
            if (candidate.checkBox.getVisibility() == View.VISIBLE && !candidate.checkBox.isChecked()) {
                row = candidate;
            }
        }
        // The category id sits in the name view's tag, and it is the value the category set must
        // hold after the tick.
        String id = (String) row.categoryName.getTag();
        row.checkBox.performClick();
        assertTrue(activity.getCategorySet().contains(id));
        // Closing the picker brings the main container back with the updated count.
        activity.hideCategories();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.container).getVisibility());
        assertEquals("3", count(activity, R.id.category_count));

        activity.findViewById(R.id.submit).performClick();
        StandIns.await(activity::isFinishing);
        // A fresh screen that reaches "3" shows the ticked category came back after the submit.
        open("3");
    }

    @Test
    public void manufacturersAreSuggestedAfterThreeLetters() throws IOException {
        Links activity = open("2");
        AutoCompleteTextView manufacturer = activity.findViewById(R.id.manufacture_auto);
        manufacturer.setText("At");
        // After two letters and a 300 ms wait, no adapter is set, so suggestions start only with
        // the third letter.
        Seller.waitFor(300);
        assertEquals(null, manufacturer.getAdapter());
        manufacturer.setText("Ate");
        StandIns.await(() -> manufacturer.getAdapter() != null && manufacturer.getAdapter().getCount() > 0);
        assertEquals("Atelier Moreau", manufacturer.getAdapter().getItem(0));
        // Picking the first suggestion through its listener tags the box; a null parent and view
        // are enough for this call.
        manufacturer.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertTrue(manufacturer.getTag() != null);
        // a search the server fails keeps the suggestions
        standIns.shopDown(503);
        manufacturer.setText("Atel");
        Seller.waitFor(500);
        assertEquals("Atelier Moreau", manufacturer.getAdapter().getItem(0));
    }
}
