/*
 * Tests the Images screen for product 40. Each row carries the image URL in its sort-order field's
 * tag. A picked picture is uploaded and then listed as a new row. Submit sends the rows with their
 * orders and starts the AddProduct screen. Reopening shows the stored orders and the uploaded
 * bytes.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dondolo.android.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;

import lorvilia.opencart.mobikul.StandIns;
import lorvilia.opencart.mobikul.marketplace.AddProduct.Activity.AddProduct;
import lorvilia.opencart.mobikul.marketplace.AddProduct.Activity.Images;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImagesTest {
    @Rule
    public StandIns standIns = new StandIns();

    @Before
    public void openMug() {
        Seller.openProduct("40");
    }

    private static Images open(int rows) {
        Images activity = Robolectric.buildActivity(Images.class).setup().get();
        ViewGroup container = activity.findViewById(R.id.image_container);
        // Unlike the attribute container, this one holds only rows, so the wait is for exactly
        // rows children.
        StandIns.await(() -> container.getChildCount() == rows);
        return activity;
    }

    private static EditText sortOrder(Images activity, int row) {
        return ((ViewGroup) activity.findViewById(R.id.image_container)).getChildAt(row).findViewById(R.id.sort_order);
    }

    @Test
    public void imageRowsWithTheirOrderAreSentThenTheAddProductScreenOpens() throws IOException {
        Images activity = open(2);
        assertTrue(((String) sortOrder(activity, 0).getTag()).endsWith("/image/mug-300-side.png"));
        sortOrder(activity, 0).setText("3");
        // Add starts the picker for a result, and the test answers with a file URI as a RESULT_OK
        // result.
        activity.findViewById(R.id.add).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(Seller.picture("mug-back.png"))));
        // Clearing this entry means the peek after submit cannot be satisfied by the picker
        // intent.
        shadowOf(activity).getNextStartedActivity(); // the picker, if it is still listed
        // the picked picture is uploaded, then listed
        StandIns.await(() -> ((ViewGroup) activity.findViewById(R.id.image_container)).getChildCount() == 3);
        sortOrder(activity, 2).setText("4");
        activity.findViewById(R.id.submit).performClick();
        StandIns.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(AddProduct.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Images again = open(3);
        // Rows are keyed by their path after "/image/" (7 characters), so the checks do not depend
        // on the order in which the rows come back.
        java.util.Map<String, String> orders = new java.util.HashMap<>();
        for (int i = 0; i < 3; i++) {
            String image = (String) sortOrder(again, i).getTag();
            orders.put(image.substring(image.indexOf("/image/") + 7), sortOrder(again, i).getText().toString());
            // Only uploaded images are fetched, to compare their bytes with the original picture.
            if (image.contains("/image/upload/")) {
                assertArrayEquals(Seller.PICTURE, Seller.fetch(image));
            }
        }
        assertEquals("3", orders.get("mug-300-side.png"));
        // The uploaded picture is stored under "upload/" with the name shown here, and it keeps
        // the order "4" given to its row.
        assertEquals("4", orders.get("upload/1-1-mug-back.png"));
    }
}
