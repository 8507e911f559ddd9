/*
 * Robolectric tests of EnterYourLocation, with the platform Geocoder replaced by DeviceGeocoder. A
 * place comes from one of three sources: the map picker's result, an autocomplete suggestion, or a
 * LocationManager fix after the fine-location permission. When the place has a name and
 * coordinates, a SweetAlertDialog asks to change the location, and confirm presses its OK to read
 * the result. Other tests check that no dialog or result appears when the name or coordinates are
 * missing, that updates stop with the screen, and what a refused permission offers.
 */
package lorvilia.opencart.mobikul.HyperLocal;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.dondolo.android.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import cn.pedant.SweetAlert.SweetAlertDialog;
import lorvilia.opencart.mobikul.HyperLocal.EnterYourLocation.EnterYourLocation;
import lorvilia.opencart.mobikul.StandIns;
import lorvilia.opencart.mobikul.utils.ProgressDialogHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = EnterYourLocationTest.DeviceGeocoder.class)
public class EnterYourLocationTest {
    /** The device's geocoder: answers every reverse lookup with the addresses a test puts here. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Static, so it outlives each test; open() clears it before every test so one test's
         * addresses do not reach the next.
         */
        static final List<Address> addresses = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Coordinates are ignored and the first maxResults entries are copied: 1 of 1 gives
            // the address, an empty list gives none, and the caller gets its own list.
            return new ArrayList<>(addresses.subList(0, Math.min(maxResults, addresses.size())));
        }
    }

    @Rule
    public StandIns standIns = new StandIns();

    private EnterYourLocation activity;

    @Before
    public void open() {
        Address address = new Address(Locale.US);
        address.setLocality("Porto");
        address.setAdminArea("Porto District");
        DeviceGeocoder.addresses.clear();
        // One address with a locality and an admin area. A map pick yields "Porto, Porto District"
        // and a location fix just "Porto", as the tests below expect.
        DeviceGeocoder.addresses.add(address);
        activity = Robolectric.buildActivity(EnterYourLocation.class).setup().get();
    }

    /** Presses OK on the confirmation dialog and returns what the screen hands back. */
    private Intent confirm() {
        // Waits until the newest dialog is a showing SweetAlertDialog, since it appears after the
        // place lookup.
        StandIns.await(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), activity.getString(R.string.change_your_location)));
        // The OK button is found by its text through find. After the click the screen must be
        // finishing, with result code 555 and its extras in the result intent.
        find(dialog.getWindow().getDecorView(), activity.getString(R.string.dialog_ok)).performClick();
        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(555, shadow.getResultCode());
        return shadow.getResultIntent();
    }

    private static TextView find(View view, String text) {
        // Depth-first search in child order; contentEquals compares the text content, so a styled
        // CharSequence still matches. The first match wins, and null means none.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void pickingOnTheMapHandsBackTheGeocodedPlace() {
        activity.findViewById(R.id.pick_location).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // The picker is launched for a result under PLACE_PICKER_REQ. Its OK answer carries only a
        // place_id, and the coordinates expected below follow from that place_id.
        assertEquals(EnterYourLocation.Companion.getPLACE_PICKER_REQ(), picker.requestCode);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("place_id", "pl-porto-ribeira"));
        Intent result = confirm();
        assertEquals("Porto, Porto District", result.getStringExtra("loc"));
        assertEquals("41.1405", result.getStringExtra("lat"));
        assertEquals("-8.6131", result.getStringExtra("long"));
    }

    @Test
    public void typingAPlaceHandsBackItsDescriptionAndCoordinates() {
        AutoCompleteTextView input = activity.findViewById(R.id.enter_loc);
        input.setText("Madrid");
        StandIns.await(() -> input.getAdapter().getCount() == 2);
        // "Madrid" gives two suggestions; picking row 1 hands back that suggestion's description
        // and coordinates.
        AddLocationTest.pick(input, 1);
        Intent result = confirm();
        assertEquals("Retiro, Madrid, Spain", result.getStringExtra("loc"));
        assertEquals("40.4153", result.getStringExtra("lat"));
        assertEquals("-3.6844", result.getStringExtra("long"));
    }

    @Test
    public void aTypedPlaceWithNoCoordinatesIsNotHandedBack() {
        AutoCompleteTextView input = activity.findViewById(R.id.enter_loc);
        input.setText("Unmapped");
        StandIns.await(() -> input.getAdapter().getCount() == 1);
        AddLocationTest.pick(input, 0);
        // Nothing should happen, so a fixed second passes before checking that no confirmation
        // dialog appeared and the screen is still open.
        AddLocationTest.waitFor(1000);
        assertFalse(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theCurrentLocationHandsBackItsLocality() {
        // Granting the permission first lets the click go on to request location updates.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.findViewById(R.id.current_location).performClick();
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(41.1405);
        here.setLongitude(-8.6131);
        ShadowLocationManager device = shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));
        device.simulateLocation(here);
        StandIns.await(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        // the first fix is enough: later fixes ask nothing more
        device.simulateLocation(here);
        StandIns.await(() -> true);
        // The count covers every dialog shown so far, not just the latest.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof SweetAlertDialog).count());
        Intent result = confirm();
        assertEquals("Porto", result.getStringExtra("loc"));
        assertEquals("41.1405", result.getStringExtra("lat"));
        assertEquals("-8.6131", result.getStringExtra("long"));
    }

    @Test
    public void closingTheScreenBeforeAFixStopsTheUpdates() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // A second screen of its own is built so it can be paused, stopped and destroyed; its
        // click registers one network-provider request.
        ActivityController<EnterYourLocation> screen = Robolectric.buildActivity(EnterYourLocation.class).setup();
        screen.get().findViewById(R.id.current_location).performClick();
        ShadowLocationManager device = shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));
        assertEquals(1, device.getLocationRequests(LocationManager.NETWORK_PROVIDER).size());
        screen.pause().stop().destroy();
        // Destroying it before any fix must remove the request and leave no progress dialog
        // behind.
        assertTrue(device.getLocationRequests(LocationManager.NETWORK_PROVIDER).isEmpty());
        assertNull(ProgressDialogHelper.Companion.getProgressDialog());
    }

    @Test
    public void aPlaceTheGeocoderCannotNameIsNotHandedBack() {
        DeviceGeocoder.addresses.clear();
        activity.findViewById(R.id.pick_location).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("place_id", "pl-porto-ribeira"));
        // With the geocoder cleared, a map pick shows the address_not_found toast.
        assertEquals(activity.getString(R.string.address_not_found), ShadowToast.getTextOfLatestToast());

        // An address with no locality is added. The fix at 0, 0, the default for a new Location,
        // must give a second toast, still no confirmation dialog, and a screen that stays open.
        DeviceGeocoder.addresses.add(new Address(Locale.US));
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.findViewById(R.id.current_location).performClick();
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        StandIns.await(() -> true);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aRefusedPermissionOffersTheAppSettings() {
        // no view holds the focus
        activity.findViewById(R.id.current_location).performClick();
        // Without the permission, the click asks for it under request code 112. Answering -1, the
        // platform's denied value, must bring up a view with the settings text.
        assertEquals(112, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(112, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{-1});
        StandIns.await(() -> find(activity.getWindow().getDecorView(), activity.getString(R.string.settings)) != null);
        find(activity.getWindow().getDecorView(), activity.getString(R.string.settings)).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // Tapping it opens this app's details page in the system settings, addressed as "package:"
        // plus the package name.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.getAction());
        assertEquals("package:" + activity.getPackageName(), opened.getDataString());
    }
}
