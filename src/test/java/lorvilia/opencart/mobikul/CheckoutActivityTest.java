/*
 * Robolectric tests of CheckoutActivity, each built from an intent through open and checkout. They
 * check that the "check" extra chooses the first step fragment and that the step icons are sized
 * from the screen width. They also check that a recreated activity restores one step, that back
 * pops the steps and repaints the indicator, and which activity results restart checkout with the
 * same intent.
 */
package lorvilia.opencart.mobikul;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.dondolo.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import lorvilia.opencart.mobikul.databinding.ActivityCheckout2Binding;
import lorvilia.opencart.mobikul.fragment.CheckoutCartFragment;
import lorvilia.opencart.mobikul.fragment.CheckoutFragment;
import lorvilia.opencart.mobikul.helper.HtmlHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CheckoutActivityTest {
    private static CheckoutActivity open(Intent intent) {
        // setup runs the activity through create, start and resume, so its first fragment and
        // binding exist before the test reads them.
        return Robolectric.buildActivity(CheckoutActivity.class, intent).setup().get();
    }

    private static Intent checkout() {
        return new Intent(RuntimeEnvironment.getApplication(), CheckoutActivity.class);
    }

    // C1: the cart step with "check", else the checkout step; the title and five square step icons
    @Test
    public void opensWithTheCartStepOrTheCheckoutStep() {
        CheckoutActivity activity = open(checkout().putExtra("check", true));
        Fragment first = activity.getSupportFragmentManager().findFragmentById(R.id.checkout_container);
        assertTrue(first instanceof CheckoutCartFragment);
        // The first step is itself on the back stack, which is why one entry is expected here.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals("Checkout", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // Icons are squares whose side is the screen width divided by 14.4, cut to an int: a
        // 1440-pixel width gives 100 for both width and height.
        int side = (int) (HtmlHelper.screenWidth() / 14.4);
        assertEquals(side, activity.getBinding().confirmOrderImage.getLayoutParams().width);
        assertEquals(side, activity.getBinding().billingAddressImage1.getLayoutParams().height);

        assertTrue(open(checkout()).getSupportFragmentManager().findFragmentById(R.id.checkout_container) instanceof CheckoutFragment);
    }

    @Test
    public void aRecreatedCheckoutKeepsOnlyItsRestoredStep() {
        ActivityController<CheckoutActivity> controller = Robolectric.buildActivity(CheckoutActivity.class, checkout().putExtra("check", true)).setup();
        // recreate destroys the activity and rebuilds it from saved state. One entry and one
        // fragment show that no fresh step was added over the restored one, and a single back then
        // finishes.
        controller.recreate();
        FragmentManager fragments = controller.get().getSupportFragmentManager();
        assertEquals(1, fragments.getBackStackEntryCount());
        assertEquals(1, fragments.getFragments().size());
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
    }

    // C2: back at step 3 pops to step 2 and repaints the indicator; at step 1 checkout finishes
    @Test
    public void backWalksTheStepsAndRepaintsTheIndicator() {
        CheckoutActivity activity = open(checkout());
        FragmentManager fragments = activity.getSupportFragmentManager();
        for (int step = 2; step <= 3; step++) {
            fragments.beginTransaction().replace(R.id.checkout_container, new CheckoutFragment()).addToBackStack("step" + step).commit();
            // Running each commit now makes the count exact before back is pressed: three entries,
            // one per step.
            fragments.executePendingTransactions();
        }
        ActivityCheckout2Binding binding = activity.getBinding();
        activity.onBackPressed();
        // The pop runs now, so the count and colours are read after it.
        fragments.executePendingTransactions();
        assertEquals(2, fragments.getBackStackEntryCount());
        int gray = ContextCompat.getColor(activity, R.color.light_gray_color1);
        assertEquals(gray, ((ColorDrawable) binding.billingAddressLine.getBackground()).getColor());
        // Drawables are compared by constant state because each getDrawable returns its own
        // instance. At step 2 the billing icon is selected and the confirm icon is not.
        assertEquals(ContextCompat.getDrawable(activity, R.drawable.checkout_selected).getConstantState(),
                binding.billingAddressImage.getBackground().getConstantState());
        assertEquals(ContextCompat.getDrawable(activity, R.drawable.checkout_unselected).getConstantState(),
                binding.confirmOrderImage.getBackground().getConstantState());
        activity.onBackPressed();
        fragments.executePendingTransactions();
        // Trace: back goes from 3 entries to 2, then to 1 with checkout still open, and back at
        // one entry finishes instead of popping.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    // C3: results 101 (OK), 201 and result code 200 restart checkout with the same intent
    @Test
    public void addressResultsRestartCheckout() {
        // Each pair is {requestCode, resultCode}. 101 restarts with RESULT_OK, 201 restarts even
        // when canceled, and result code 200 restarts whatever the request code is, here 7.
        int[][] results = {{101, Activity.RESULT_OK}, {201, Activity.RESULT_CANCELED}, {7, 200}};
        for (int[] result : results) {
            CheckoutActivity activity = open(checkout().putExtra("check", true));
            activity.onActivityResult(result[0], result[1], null);
            assertTrue(activity.isFinishing());
            Intent again = shadowOf(activity).getNextStartedActivity();
            assertEquals(CheckoutActivity.class.getName(), again.getComponent().getClassName());
            // The restart intent keeps the "check" extra, so the new activity opens on the same
            // step.
            assertTrue(again.hasExtra("check"));
        }
        CheckoutActivity activity = open(checkout());
        activity.onActivityResult(101, Activity.RESULT_CANCELED, null);
        // 101 without RESULT_OK leaves checkout running.
        assertFalse(activity.isFinishing());
    }
}
