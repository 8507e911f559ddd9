/*
 * Tests the product Data form for product 40. The form fills its fields and spinner choices from
 * the shop server, then sends them on submit and finishes once the server accepts. The tests cover
 * the values that come back on reopening and a choice derived from stock settings. They also cover
 * the local required-model check, the server's refusal message, the date picker, and images picked
 * from the gallery or taken with the camera, which are uploaded before they are shown.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.support.design.widget.BottomSheetDialog;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.Spinner;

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

import java.io.File;
import java.io.IOException;

import lorvilia.opencart.mobikul.StandIns;
import lorvilia.opencart.mobikul.marketplace.AddProduct.Activity.Data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DataTest {
    @Rule
    public StandIns standIns = new StandIns();

    @Before
    public void openMug() {
        Seller.openProduct("40");
    }

    private static Data open() {
        Data activity = Robolectric.buildActivity(Data.class).setup().get();
        Spinner weight = activity.findViewById(R.id.spinner_weight);
        // An adapter on the weight spinner marks the server's choices as loaded.
        StandIns.await(() -> weight.getAdapter() != null);
        // The extra idle runs tasks posted after the adapters are set, such as selecting the
        // loaded values.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theFormLoadsWithItsChoicesAndTheSentFormComesBack() {
        Data activity = open();
        assertEquals("MUG-300", text(activity, R.id.model_et));
        Spinner weight = activity.findViewById(R.id.spinner_weight);
        assertEquals(4, weight.getAdapter().getCount());
        assertEquals(4, ((Spinner) activity.findViewById(R.id.spinner_increase)).getAdapter().getCount());
        ((EditText) activity.findViewById(R.id.model_et)).setText("MUG-301");
        weight.setSelection(2);
        ((Spinner) activity.findViewById(R.id.status_spinner)).setSelection(1);
        // Idling lets the spinners' selection callbacks run before submit reads the form.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(R.id.submit).performClick();
        StandIns.await(activity::isFinishing);

        // A freshly opened form reads the product back from the server, so the values it shows are
        // the ones that were stored.
        Data again = open();
        assertEquals("MUG-301", text(again, R.id.model_et));
        assertEquals(2, ((Spinner) again.findViewById(R.id.spinner_weight)).getSelectedItemPosition());
        assertEquals(1, ((Spinner) again.findViewById(R.id.status_spinner)).getSelectedItemPosition());
    }

    @Test
    public void theSubtractChoiceShowsWithoutAStockStatus() {
        // The rule gives each test fresh data, so editing the products table here changes only
        // this test. The edit is made before open() so that the form reads the altered product.
        for (com.google.gson.JsonElement product : standIns.shop().table("products")) {
            if (product.getAsJsonObject().get("product_id").getAsString().equals("40")) {
                product.getAsJsonObject().remove("stock_status_id");
                product.getAsJsonObject().addProperty("subtract", "0");
            }
        }
        // With no stock status and subtract set to "0", the form is expected to pick index 1.
        assertEquals(1, ((Spinner) open().findViewById(R.id.spin_which_value)).getSelectedItemPosition());
    }

    @Test
    public void theModelIsRequired() {
        Data activity = open();
        ((EditText) activity.findViewById(R.id.model_et)).setText("");
        // The required-model check runs before anything is sent, so the error and the unfinished
        // state can be asserted without waiting.
        activity.findViewById(R.id.submit).performClick();
        assertEquals("Model is required", ((EditText) activity.findViewById(R.id.model_et)).getError().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aRefusedSaveShowsTheServersMessageAndStays() {
        Data activity = open();
        ((EditText) activity.findViewById(R.id.model_et)).setText(new String(new char[65]).replace('\0', 'M'));
        activity.findViewById(R.id.submit).performClick();
        // The dialog only appears once the server's refusal arrives, so the test waits for it.
        StandIns.await(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        assertEquals("Product model must be between 1 and 64 characters.",
                ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theCalendarFillsTheAvailableDate() {
        Data activity = open();
        EditText date = activity.findViewById(R.id.date_available_edt);
        // An up-touch one pixel inside the field's right edge, at y 5, is what opens the calendar.
        float x = date.getRight() - 1;
        date.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, 5, 0));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month index 4 shows as 05 in the field.
        picker.updateDate(2026, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("2026-05-20", date.getText().toString());
    }

    @Test
    public void aGalleryImageIsShownAndUploaded() throws IOException {
        Data activity = open();
        activity.findViewById(R.id.tap_to_upload).performClick();
        // Without camera permission, the first tap only requests it, with request code 324.
        assertEquals(324, shadowOf(activity).getLastRequestedPermission().requestCode);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Once permission is granted, the same tap opens the bottom sheet offering gallery and
        // camera.
        activity.findViewById(R.id.tap_to_upload).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());

        File picture = Seller.picture("mug-front.png");
        // The picker's result is simulated by returning the file's URI as the data of a RESULT_OK
        // intent.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The button's tag holds the shown picture's path, and it is set only after the upload.
        // After that the button reads "Replace".
        StandIns.await(() -> picture.getPath().equals(activity.findViewById(R.id.tap_to_upload).getTag()));
        assertEquals("Replace", ((android.widget.TextView) activity.findViewById(R.id.tap_to_upload)).getText().toString());
        activity.findViewById(R.id.submit).performClick();
        StandIns.await(activity::isFinishing);
        // the saved product's image is the uploaded picture
        String image = (String) open().findViewById(R.id.tap_to_upload).getTag();
        assertTrue(image.endsWith("-mug-front.png"));
        assertArrayEquals(Seller.PICTURE, Seller.fetch(image));
    }

    @Test
    public void aCameraPictureIsShownAndUploaded() {
        Data activity = open();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.findViewById(R.id.tap_to_upload).performClick();
        ((BottomSheetDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.camera).performClick();
        ShadowActivity.IntentForResult shot = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // An 8×8 bitmap is returned as the camera's "data" extra. The screen writes it to a .jpg
        // file whose path becomes the tag.
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        StandIns.await(() -> String.valueOf(activity.findViewById(R.id.tap_to_upload).getTag()).endsWith(".jpg"));
        assertTrue(new File((String) activity.findViewById(R.id.tap_to_upload).getTag()).exists());
    }
}
