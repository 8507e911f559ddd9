/*
 * Checks the seller profile screen under Robolectric: its tabs and their icons, the contact form,
 * the review form and what a guest sees instead. open builds the activity for a seller id and
 * waits until the pager and the review list exist; submitDialog clicks a button and returns the
 * dialog that click showed. Tests that need a signed-in customer call signIn before open, while
 * the guest test skips it. Sent messages are read back from the shop's "messages" table, and the
 * server's answer to a review from the reply dialog's message view.
 */
package lorvilia.opencart.mobikul.marketplace;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dondolo.android.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import lorvilia.opencart.mobikul.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SellerProfileTest {
    @Rule
    public StandIns standIns = new StandIns();

    private static void signIn() {
        // Customer "3" is the id the sent message's customer_id is checked against.
        StandIns.signIn("3");
    }

    private static SellerProfile open(String sellerId) {
        SellerProfile activity = Robolectric.buildActivity(SellerProfile.class,
                new Intent(RuntimeEnvironment.getApplication(), SellerProfile.class).putExtra("id", sellerId)).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        // Both must exist before returning, so tests can count what's-new and review rows straight
        // after open.
        StandIns.await(() -> pager.getAdapter() != null && activity.findViewById(R.id.review_recyclerview) != null);
        return activity;
    }

    private static Dialog submitDialog(SellerProfile activity, int button) {
        activity.findViewById(button).performClick();
        // Takes the latest dialog, so the button must open its form during the click itself; the
        // guest test reads its prompt through ShadowAlertDialog instead.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void profileOpensOnWhatsNewWithAboutAndReviewTabs() {
        SellerProfile activity = open("1");
        // the title shows once, in the toolbar's own title view
        assertEquals("Seller profile", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertNull(((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("About", tabs.getTabAt(0).getText().toString());
        assertEquals("Reviews", tabs.getTabAt(2).getText().toString());
        // The pager starts on tab 1, between About and Reviews, not on the first tab.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
        // the selected tab's icon is the highlighted one
        assertEquals(R.drawable.category_selected, shadowOf(tabs.getTabAt(1).getIcon()).getCreatedFromResId());
        // getCreatedFromResId tells which drawable an icon was built from: tab 1 is selected and
        // highlighted, while tab 0 stays plain gray.
        assertEquals(R.drawable.user_gray, shadowOf(tabs.getTabAt(0).getIcon()).getCreatedFromResId());
        assertEquals(24, ((RecyclerView) activity.findViewById(R.id.whats_new_list)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.review_recyclerview)).getAdapter().getItemCount());
        tabs.getTabAt(0).select();
        // Selecting tab 0 swaps its drawable to the highlighted one, so icons follow the selection
        // rather than being fixed when the tabs are built.
        assertEquals(R.drawable.user_gray_selected, shadowOf(tabs.getTabAt(0).getIcon()).getCreatedFromResId());
    }

    @Test
    public void signedInCustomerSendsAMessageToTheSeller() {
        signIn();
        SellerProfile activity = open("1");
        Dialog dialog = submitDialog(activity, R.id.contact_seller_button);
        ((EditText) dialog.findViewById(R.id.subject)).setText("Custom mug");
        ((EditText) dialog.findViewById(R.id.ask)).setText("Can you glaze it blue?");
        dialog.findViewById(R.id.btn_apply).performClick();
        assertNull(((EditText) dialog.findViewById(R.id.subject)).getError());
        // The await below watches this same JsonArray grow to one entry, so it must reflect rows
        // added after it was fetched.
        JsonArray messages = standIns.shop().table("messages");
        StandIns.await(() -> messages.size() == 1);
        JsonObject sent = messages.get(0).getAsJsonObject();
        assertEquals("1", sent.get("seller_id").getAsString());
        assertEquals("3", sent.get("customer_id").getAsString());
        assertEquals("Custom mug", sent.get("subject").getAsString());
        assertEquals("Can you glaze it blue?", sent.get("message").getAsString());
        // the reply closes the form and tells the user
        StandIns.await(() -> !dialog.isShowing());
        // Only the start of the toast is fixed; the test does not pin what follows.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Your message has been sent to "));
    }

    @Test
    public void emptyContactFieldsAreFlaggedAndNothingIsSent() {
        signIn();
        SellerProfile activity = open("1");
        Dialog dialog = submitDialog(activity, R.id.contact_seller_button);
        ((EditText) dialog.findViewById(R.id.subject)).setText("   ");
        dialog.findViewById(R.id.btn_apply).performClick();
        assertEquals("Subject is required", ((EditText) dialog.findViewById(R.id.subject)).getError().toString());
        assertNotNull(((EditText) dialog.findViewById(R.id.ask)).getError());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void guestIsAskedToLogInInsteadOfContactingOrReviewing() {
        SellerProfile activity = open("1");
        activity.findViewById(R.id.contact_seller_button).performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.text_login), shadowOf(alert).getMessage().toString());
        // Dismissing first makes the isShowing check below meaningful: it can pass only if the
        // review button opened a new alert.
        alert.dismiss();
        activity.findViewById(R.id.write_review_button).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(activity.getString(R.string.text_login), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** Writes a review rated price, value, quality as given (bars past those left untouched); returns the server's reply. */
    private static String sendReview(SellerProfile activity, int... ratings) {
        Dialog dialog = submitDialog(activity, R.id.write_review_button);
        ((EditText) dialog.findViewById(R.id.user_name)).setText("Eva Moss");
        ((EditText) dialog.findViewById(R.id.cmt)).setText("Beautiful oak shelf.");
        // ratings[0] goes to feedprice, [1] to feedvalue and [2] to feedquantity; more than three
        // ratings would overrun this array.
        int[] bars = {R.id.feedprice, R.id.feedvalue, R.id.feedquantity};
        for (int i = 0; i < ratings.length; i++) {
            ((RatingBar) dialog.findViewById(bars[i])).setRating(ratings[i]);
        }
        dialog.findViewById(R.id.btn_apply).performClick();
        assertFalse(dialog.isShowing());
        // The review form is itself a dialog; waiting for an android.support.v7.app.AlertDialog
        // skips past it to the reply.
        StandIns.await(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void signedInCustomerWritesAReviewThatTheProfileThenShows() {
        signIn();
        assertEquals("Thank you for your review.", sendReview(open("2"), 4, 5, 5));
        // A fresh activity loads the profile again, and two reviews now come back for seller 2.
        SellerProfile again = open("2");
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.review_recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void aReviewWithUntouchedRatingsIsRefusedByTheServer() {
        signIn();
        // Only the price bar is set, yet the form closes and sends; the rule that all three be
        // rated is enforced only in the server's reply.
        assertEquals("Please rate price, value and quality from 1 to 5.", sendReview(open("2"), 4));
    }

    @Test
    public void emptyReviewFieldsAreFlaggedAndTheFormStaysOpen() {
        signIn();
        SellerProfile activity = open("2");
        Dialog dialog = submitDialog(activity, R.id.write_review_button);
        // Submitting the untouched form flags name and comment and keeps the dialog open.
        dialog.findViewById(R.id.btn_apply).performClick();
        assertNotNull(((EditText) dialog.findViewById(R.id.user_name)).getError());
        assertNotNull(((EditText) dialog.findViewById(R.id.cmt)).getError());
        assertTrue(dialog.isShowing());
    }
}
