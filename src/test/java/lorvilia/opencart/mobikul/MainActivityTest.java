/*
 * Robolectric tests that drive MainActivity, the home screen, through its user journeys: loading
 * home data behind a progress dialog, the banner carousel, pull to refresh, choosing a location,
 * the drawer, the bottom tabs, the toolbar menu, badges, deep links, social sign-in and back
 * handling. Each test opens the activity through open() or an ActivityController, reads views
 * through the generated ActivityMainBinding, and advances the paused main looper by hand with
 * idle() so timed work runs only when a test asks for it. Shared preferences written by a test
 * persist until the runner resets them, and the static home data model is cleared before every
 * test.
 */
package lorvilia.opencart.mobikul;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dondolo.android.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Timer;
import java.util.TimerTask;

import lorvilia.opencart.mobikul.HyperLocal.EnterYourLocation.EnterYourLocation;
import lorvilia.opencart.mobikul.activity.SearchDialogActivity;
import lorvilia.opencart.mobikul.databinding.ActivityMainBinding;
import lorvilia.opencart.mobikul.marketplace.MarketPlaceHome;
import lorvilia.opencart.mobikul.marketplace.SellerProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The StandIns rule is active for every test, and each test runs on the paused main looper, so
 * delayed posts and animations wait for idle() or settle().
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public StandIns standIns = new StandIns();

    /**
     * The Robolectric application context, used to build intents and to reach the shared
     * preferences and system services the activity reads.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * MainActivity keeps the home data model in a companion (static) slot, which outlives a single
     * activity; clearing it makes every test load or receive its home data afresh instead of
     * reusing one from an earlier test.
     */
    @Before
    public void forgetHomeData() {
        MainActivity.Companion.setHomeDataModel(null);
    }

    private static MainActivity open(Intent intent) {
        // setup() takes the activity through create, start, resume and visible before the binding
        // is checked.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Hands StandIns.await the condition that the binding exists, so no helper reads a binding
        // that is still null.
        StandIns.await(() -> activity.getMMainActivityBinding() != null);
        // Ten milliseconds of looper time lets posts queued during setup run before the test
        // starts asserting.
        idle(Duration.ofMillis(10));
        return activity;
    }

    private MainActivity open() {
        return open(new Intent(app, MainActivity.class));
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Lets the drawer's slide run to its end: the frames a screen would draw. */
    private static void settle(DrawerLayout drawer) {
        // Fifty frames of 20 ms give one second of looper time; computeScroll after each step lets
        // DrawerLayout's drag helpers advance the slide, which otherwise stops at its first frame.
        for (int frame = 0; frame < 50; frame++) {
            idle(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    private static ActivityMainBinding binding(MainActivity activity) {
        return activity.getMMainActivityBinding();
    }

    /**
     * Builds a home payload in the shape the activity parses; for example homeJson("Porto", "",
     * "", "1") gives empty banner and brand arrays, which is how the tests that hide those blocks
     * get their data.
     */
    private static String homeJson(String location, String banners, String brands, String languageId) {
        return "{\"error\":0,\"store\":{\"location\":\"" + location + "\"},\"banner\":[" + banners + "],\"brands\":[" + brands
                + "],\"locale\":{\"languageId\":\"" + languageId + "\"},\"cartCount\":\"0\"}";
    }

    /**
     * Tests write login state, customer id, name and cart count into this file before making the
     * activity read them again.
     */
    private SharedPreferences customer() {
        return app.getSharedPreferences("customerData", Context.MODE_PRIVATE);
    }

    /**
     * Fails the test if the latest dialog is not showing, and throws if it has no TextView under
     * android.R.id.message.
     */
    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Drawables loaded from the same resource share one ConstantState while being separate
     * objects, so comparing constant states tests for the same resource where comparing drawables
     * would not.
     */
    private static boolean sameDrawable(Drawable drawable, int id, Context context) {
        return drawable.getConstantState() == ContextCompat.getDrawable(context, id).getConstantState();
    }

    /**
     * Positions 0 to 3 are home, category, notification and account; any other position throws.
     * The click goes to the icon's parent, which is the view the tab listens on.
     */
    private static View tab(MainActivity activity, int position) {
        ActivityMainBinding binding = binding(activity);
        View[] icons = {binding.bottomNavigation.homeIcon, binding.bottomNavigation.categoryIcon,
                binding.bottomNavigation.notificationIcon, binding.bottomNavigation.accountIcon};
        return (View) icons[position].getParent();
    }

    /**
     * Searches only the direct children of the AccountFragment's root view, matching on the
     * localized text of textId; it throws if the fragment is absent and raises an AssertionError
     * if no button matches.
     */
    private static Button button(MainActivity activity, int textId) {
        ViewGroup account = (ViewGroup) activity.getSupportFragmentManager().findFragmentByTag("AccountFragment").getView();
        for (int i = 0; i < account.getChildCount(); i++) {
            if (account.getChildAt(i) instanceof Button && ((Button) account.getChildAt(i)).getText().equals(activity.getString(textId))) {
                return (Button) account.getChildAt(i);
            }
        }
        throw new AssertionError("no such button");
    }

    /**
     * Expects the menu icon to be a LayerDrawable whose ic_badge layer is a
     * BadgeHelper.BadgeDrawable; any other icon fails with a ClassCastException.
     */
    private static String badge(MenuItem item) {
        return ((BadgeHelper.BadgeDrawable) ((LayerDrawable) item.getIcon()).findDrawableByLayerId(R.id.ic_badge)).getCount();
    }

    // J1, J4, J5: home loads from the server behind a progress dialog; banners with their dots, brands, location
    @Test
    public void homeLoadsFromTheServerWithItsBannersBrandsAndLocation() {
        ActivityMainBinding binding = binding(open());
        // The first dialog shown is the progress dialog; by the time open() returns the load has
        // finished and dismissed it, which is why it is expected to be hidden.
        Dialog progress = ShadowDialog.getShownDialogs().get(0);
        assertTrue(progress instanceof ProgressDialog);
        assertFalse(progress.isShowing());
        assertEquals("Baixa, Lisbon", binding.currentLocation.getText().toString());
        // Two banners in the response give two pager pages and one dot per page.
        assertEquals(2, binding.pagerLayout.getAdapter().getCount());
        assertEquals(2, binding.dotGroup.getChildCount());
        assertEquals(View.VISIBLE, binding.bannerLayout.getVisibility());
        assertEquals(View.VISIBLE, binding.browseByBrandsLabel.getVisibility());
        // Three brands give three rows, each a TextView carrying the brand name in order.
        assertEquals(3, binding.brandList.getChildCount());
        assertEquals("Atelier Moreau", ((TextView) binding.brandList.getChildAt(0)).getText().toString());
    }

    @Test
    public void homeDataHandedInWithoutBannersOrBrandsHidesBothBlocks() {
        // Home data passed in the "data" extra is shown without a server load, so the location is
        // the one from the extra.
        MainActivity activity = open(new Intent(app, MainActivity.class).putExtra("data", homeJson("Porto", "", "", "1")));
        ActivityMainBinding binding = binding(activity);
        assertEquals("Porto", binding.currentLocation.getText().toString());
        // Empty banner and brand arrays hide the whole blocks, not only the lists inside them.
        assertEquals(View.GONE, binding.bannerLayout.getVisibility());
        assertEquals(View.GONE, binding.browseByBrandsLayout.getVisibility());
    }

    @Test
    public void arabicMirrorsTheBannerAndItsDots() {
        // A languageId of "ar" is what triggers the mirroring checked here.
        MainActivity activity = open(new Intent(app, MainActivity.class)
                .putExtra("data", homeJson("Dubai", "{\"path\":\"a.png\"}", "", "ar")));
        // A 180 degree rotation about Y flips the pager and its dots for right-to-left reading;
        // the zero delta makes it an exact match.
        assertEquals(180f, binding(activity).pagerLayout.getRotationY(), 0f);
        assertEquals(180f, binding(activity).dotGroup.getRotationY(), 0f);
    }

    // J4: the carousel advances by itself and the selected dot follows the page
    @Test
    public void bannersAdvanceAndTheSelectedDotFollows() {
        MainActivity activity = open();
        ActivityMainBinding binding = binding(activity);
        // The pager starts on page 0 and reaches page 1 only by the carousel's own timer, since
        // nothing in the test swipes it.
        StandIns.await(() -> binding.pagerLayout.getCurrentItem() == 1);
        assertTrue(sameDrawable(binding.dotGroup.getChildAt(1).getBackground(), R.drawable.selected_dot_icon, activity));
        assertTrue(sameDrawable(binding.dotGroup.getChildAt(0).getBackground(), R.drawable.unselected_dot_icon, activity));
    }

    // J2: pull to refresh reloads and stops the spinner; without a network the no-internet dialog shows
    @Test
    public void pullToRefreshReloadsAndStopsTheSpinner() throws Exception {
        MainActivity activity = open();
        ActivityMainBinding binding = binding(activity);
        // Clearing the location first means the next wait passes only once the reload has written
        // the location again.
        binding.currentLocation.setText("");
        // SwipeRefreshLayout offers no public way to fire its listener, so the private mListener
        // field is read and onRefresh called directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // setRefreshing(true) alone never calls the listener; it only turns the spinner on so the
        // test can see the reload turn it off.
        binding.refreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(binding.refreshLayout)).onRefresh();
        StandIns.await(() -> binding.currentLocation.getText().toString().equals("Baixa, Lisbon"));
        // Another 800 ms of looper time lets the spinner's stop run after the data has arrived.
        idle(Duration.ofMillis(800));
        assertFalse(binding.refreshLayout.isRefreshing());

        // With no active network the refresh ends at once, with no reload, and the no-internet
        // dialog appears.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        binding.refreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(binding.refreshLayout)).onRefresh();
        assertFalse(binding.refreshLayout.isRefreshing());
        assertEquals(app.getString(R.string.no_internet_message), dialogMessage());
    }

    // J3
    @Test
    public void updateHomeReloadsAtOnce() {
        // "updateHome" makes the activity reload even though the "data" extra already supplies
        // home data, so refreshing is on straight after open and the location then changes to the
        // server's value.
        MainActivity activity = open(new Intent(app, MainActivity.class)
                .putExtra("data", homeJson("Porto", "", "", "1")).putExtra("updateHome", true));
        assertTrue(binding(activity).refreshLayout.isRefreshing());
        StandIns.await(() -> binding(activity).currentLocation.getText().toString().equals("Baixa, Lisbon"));
    }

    // J6: the location row opens EnterYourLocation; its result updates the server, shows the place and reloads
    @Test
    public void aChosenLocationIsStoredShownAndReloaded() {
        MainActivity activity = open();
        binding(activity).currentLocation.performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(EnterYourLocation.class.getName(), started.intent.getComponent().getClassName());
        // The result code 555 is passed through as the activity expects it; the extras carry the
        // place name and coordinates as strings.
        shadowOf(activity).receiveResult(started.intent, 555,
                new Intent().putExtra("loc", "Rua Augusta, Lisbon").putExtra("long", "-9.1365").putExtra("lat", "38.7104"));
        // The chosen place shows at once, before the server reply arrives.
        assertEquals("Rua Augusta, Lisbon", binding(activity).currentLocation.getText().toString());
        // The server then stores the place in the home data model, and the shown location stays
        // the same after the reload.
        StandIns.await(() -> "Rua Augusta, Lisbon".equals(MainActivity.Companion.getHomeDataModel().getStore().getLocation()));
        assertEquals("Rua Augusta, Lisbon", binding(activity).currentLocation.getText().toString());
    }

    @Test
    public void aRefusedLocationShowsTheServersMessage() {
        MainActivity activity = open();
        binding(activity).currentLocation.performClick();
        // Non-numeric coordinates make the server refuse the location, and its message is shown.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, 555,
                new Intent().putExtra("loc", "Nowhere").putExtra("long", "west").putExtra("lat", "north"));
        // Waits for a support AlertDialog in particular, because the progress dialog is also among
        // the shown dialogs.
        StandIns.await(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        assertEquals("A location needs a name, a latitude and a longitude.", dialogMessage());
    }

    // J7: the toolbar icon opens the drawer and closes it again; the drawer offers the application's screens
    @Test
    public void toolbarIconOpensAndClosesTheDrawerWhichOpensTheMarketplaceScreens() {
        MainActivity activity = open();
        ViewGroup toolbar = (ViewGroup) binding(activity).toolbar;
        View icon = null;
        // Keeps the last ImageButton among the toolbar's children; if there is none, icon stays
        // null and the click throws.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                icon = toolbar.getChildAt(i);
            }
        }
        icon.performClick();
        settle(binding(activity).drawerLayout);
        assertTrue(binding(activity).drawerLayout.isDrawerOpen(Gravity.START));
        // The same icon toggles, so a second click on the open drawer closes it.
        icon.performClick();
        settle(binding(activity).drawerLayout);
        assertFalse(binding(activity).drawerLayout.isDrawerOpen(Gravity.START));

        // performIdentifierAction runs the item's handler the way a tap on the drawer entry would.
        binding(activity).navigationView.getMenu().performIdentifierAction(R.id.nav_marketplace, 0);
        assertEquals(MarketPlaceHome.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The customer id has to be stored before the seller profile entry is chosen, because the
        // started intent carries it as "id".
        customer().edit().putString("customerId", "1").apply();
        binding(activity).navigationView.getMenu().performIdentifierAction(R.id.nav_seller_profile, 0);
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(SellerProfile.class.getName(), profile.getComponent().getClassName());
        assertEquals("1", profile.getStringExtra("id"));
    }

    // J8: each tab shows its fragment under its simple name and is highlighted; back returns home
    @Test
    public void bottomTabsShowTheirFragmentsAndBackReturnsHome() {
        MainActivity activity = open();
        ActivityMainBinding binding = binding(activity);
        tab(activity, 1).performClick();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("SubCategoryV3Theme"));
        assertEquals(View.VISIBLE, binding.container.getVisibility());
        // A tab's fragment shows in the container while the home content behind refreshLayout is
        // hidden.
        assertEquals(View.GONE, binding.refreshLayout.getVisibility());
        // The active tab's label takes the accent colour and the others turn gray.
        assertEquals(ContextCompat.getColor(activity, R.color.accent_color), binding.bottomNavigation.categoryLabel.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(activity, R.color.gray), binding.bottomNavigation.homeLabel.getCurrentTextColor());
        tab(activity, 2).performClick();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("NotificationActivity"));
        // Going from one tab to another leaves one back stack entry, which is what back pops.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());

        // Back pops that entry and restores home: container hidden, home visible, home label
        // highlighted.
        activity.onBackPressed();
        idle(Duration.ofMillis(10));
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(View.GONE, binding.container.getVisibility());
        assertEquals(View.VISIBLE, binding.refreshLayout.getVisibility());
        assertEquals(ContextCompat.getColor(activity, R.color.accent_color), binding.bottomNavigation.homeLabel.getCurrentTextColor());
        // back from a tab only returns home: no exit warning, and a second tab's back soon after does not exit
        assertNull(ShadowToast.getLatestToast());
        tab(activity, 1).performClick();
        activity.onBackPressed();
        // A tab open means back returns home even within the exit window, so the activity must not
        // finish here.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void result1010RebuildsTheAccountTab() {
        MainActivity activity = open();
        tab(activity, 3).performClick();
        // Login state is written after the account tab is built, so the name can only appear if
        // the result makes the tab rebuild.
        customer().edit().putBoolean("isLoggedIn", true).putString("customerName", "Ann Lee").apply();
        // Calls onActivityResult directly with request 1010; the null data shows this path needs
        // no returned intent.
        activity.onActivityResult(1010, Activity.RESULT_OK, null);
        idle(Duration.ofMillis(10));
        ViewGroup account = (ViewGroup) activity.getSupportFragmentManager().findFragmentByTag("AccountFragment").getView();
        // The rebuilt account view shows the stored customer name in its first child.
        assertEquals("Ann Lee", ((TextView) account.getChildAt(0)).getText().toString());
    }

    // J9: wishlist (logged in or guest), cart and search; the cart icon carries the cart count
    @Test
    public void menuOpensWishlistCartAndSearch() {
        MainActivity activity = open();
        // action_settings is the wishlist item; a guest gets the guest wishlist dialog and no
        // activity starts.
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertEquals(app.getString(R.string.guest_wishlist_msg), dialogMessage());
        assertNull(shadowOf(activity).getNextStartedActivity());
        customer().edit().putBoolean("isLoggedIn", true).apply();
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        Intent wishlistIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyWishlistActivity.class.getName(), wishlistIntent.getComponent().getClassName());
        // Builds the wishlist screen from the captured intent to check that it opens empty and
        // that its button closes it.
        MyWishlistActivity wishlist = Robolectric.buildActivity(MyWishlistActivity.class, wishlistIntent).setup().get();
        assertEquals(app.getString(R.string.title_wishlist), ((TextView) wishlist.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, wishlist.findViewById(R.id.empty_layout).getVisibility());
        wishlist.findViewById(R.id.movetohomepage).performClick();
        assertTrue(wishlist.isFinishing());
        shadowOf(activity).clickMenuItem(R.id.action_cart);
        assertEquals(Cart.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.search);
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchDialogActivity.class.getName(), search.getComponent().getClassName());
        // Both flags must be set and no others, since the whole flag value is compared.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, search.getFlags());
    }

    @Test
    public void closingHomeStopsTheBannerTimer() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        StandIns.await(() -> controller.get().getMMainActivityBinding() != null);
        // The banner timer is a private field, read through reflection because nothing public
        // exposes it.
        Field field = MainActivity.class.getDeclaredField("timer");
        field.setAccessible(true);
        Timer timer = (Timer) field.get(controller.get());
        controller.pause().stop().destroy();
        // java.util.Timer throws IllegalStateException from schedule once it has been cancelled,
        // so this passes only if closing the activity cancelled the timer.
        assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 1000));
    }

    // J16: the cart badge shows the stored count on resume; the notification badge the unread ones on touch
    @Test
    public void badgesRefreshOnResumeAndOnTouch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The icons belong to the options menu, which may not exist right after setup, so the test
        // waits for both.
        StandIns.await(() -> activity.getHomeCartIcon() != null && activity.getNotificationMenuItem() != null);
        customer().edit().putString("cartItems", "3").apply();
        // Pause then resume makes the activity read the stored cart count "3" again.
        controller.pause().resume();
        assertEquals("3", badge(activity.getHomeCartIcon()));
        // Two unread ids in the notification preferences should show as a badge of "2" once the
        // user touches the screen.
        app.getSharedPreferences("com.lorvilia.mobikul.notification", Context.MODE_PRIVATE).edit()
                .putStringSet("unreadNotifications", new HashSet<>(Arrays.asList("7", "8"))).apply();
        activity.onUserInteraction();
        assertEquals("2", badge(activity.getNotificationMenuItem()));
    }

    // J10
    @Test
    public void aShopLinkOpensTheProduct() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://dondolo.com/index.php?product_id=40&name=Linen%20lamp"));
        // The manifest's intent filter has to route this link to MainActivity, checked before the
        // activity is opened explicitly.
        assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        MainActivity activity = open(link.setClass(app, MainActivity.class));
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewProductSimple.class.getName(), product.getComponent().getClassName());
        // The product id and the URL-decoded name are read from the link's query parameters and
        // handed on.
        assertEquals("40", product.getStringExtra("idOfProduct"));
        assertEquals("Linen lamp", product.getStringExtra("nameOfProduct"));
    }

    // J11: Google sign-in from the account tab signs the customer in through socialLoginApi
    @Test
    public void googleSignInFromTheAccountTabSignsTheCustomerIn() {
        MainActivity activity = open();
        tab(activity, 3).performClick();
        button(activity, R.string.sign_in_google).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        // The sign-in flow has to be started with request code 9001, the code the activity's
        // result handling looks for.
        assertEquals(9001, signIn.requestCode);
        // The request intent is fed back as the result data, so the account details come from
        // whatever the sign-in intent carried.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, signIn.intent);
        StandIns.await(() -> customer().getBoolean("isLoggedIn", false));
        assertEquals("tomas.varga@example.com", customer().getString("customerEmail", null));
        // A non-empty customer id shows that the server accepted the social sign-in.
        assertFalse(customer().getString("customerId", "").isEmpty());
    }

    @Test
    public void aRefusedSocialSignInShowsItsMessage() {
        MainActivity activity = open();
        // openGoogleLogin is called directly, without the account tab.
        activity.openGoogleLogin(true);
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        // Copies the request intent and replaces its e-mail with a value the server rejects.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent(signIn.intent).putExtra("email", "no address"));
        StandIns.await(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        assertEquals("A social sign-in needs the account's e-mail.", dialogMessage());
        // A refused sign-in leaves the customer logged out.
        assertFalse(customer().getBoolean("isLoggedIn", false));
    }

    // J12
    @Test
    public void facebookSignInFromTheAccountTabSignsTheCustomerIn() {
        MainActivity activity = open();
        tab(activity, 3).performClick();
        button(activity, R.string.sign_in_facebook).performClick();
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, login.intent);
        StandIns.await(() -> customer().getBoolean("isLoggedIn", false));
        assertEquals("nadia.okafor@example.com", customer().getString("customerEmail", null));
    }

    // J13: a viewed product shows under recently viewed; with none the block stays hidden
    @Test
    public void recentlyViewedProductsShowWhenThereAreAny() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        StandIns.await(() -> controller.get().getMMainActivityBinding() != null);
        ActivityMainBinding binding = binding(controller.get());
        // A resume with nothing viewed keeps the recently viewed block hidden.
        controller.pause().resume();
        assertEquals(View.GONE, binding.recentViewedContainer.getVisibility());
        controller.pause();
        // Opening a product screen records it as viewed; resuming home afterwards picks it up.
        Robolectric.buildActivity(ViewProductSimple.class, new Intent(app, ViewProductSimple.class)
                .putExtra("idOfProduct", "40").putExtra("nameOfProduct", "Linen lamp")).setup();
        controller.resume();
        assertEquals(View.VISIBLE, binding.recentViewedContainer.getVisibility());
        // One viewed product gives one item in the recently viewed list.
        assertEquals(1, binding.recentList.getAdapter().getItemCount());
    }

    // J14
    @Test
    @Config(qualifiers = "h200dp")
    public void toTopScrollsHomeUp() {
        ActivityMainBinding binding = binding(open());
        binding.scrollView.scrollTo(0, 200);
        assertTrue(binding.scrollView.getScrollY() > 0);
        binding.toTopButton.performClick();
        // The scroll back to the top is animated, so a second of looper time lets it finish.
        idle(Duration.ofSeconds(1));
        assertEquals(0, binding.scrollView.getScrollY());
    }

    // J15: back closes an open drawer, warns once, and exits on a second press within 2 s
    @Test
    public void backClosesTheDrawerWarnsOnceThenExits() {
        MainActivity activity = open();
        // Opening without animation means the drawer is already open when back is pressed.
        binding(activity).drawerLayout.openDrawer(Gravity.START, false);
        activity.onBackPressed();
        // The first back both closes the drawer and shows the exit warning.
        assertEquals(app.getString(R.string.press_back_to_exit), ShadowToast.getTextOfLatestToast());
        settle(binding(activity).drawerLayout);
        assertFalse(binding(activity).drawerLayout.isDrawerOpen(Gravity.START));
        assertFalse(activity.isFinishing());
        // A second back within the warning's window finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    // J18, J19
    @Test
    public void aCrashNoticeShowsAsAToast() {
        // A "crash" extra is shown as a toast when home opens.
        open(new Intent(app, MainActivity.class).putExtra("crash", "The app restarted after an error."));
        assertEquals("The app restarted after an error.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOpenHomeRequestReturnsHomeFromATab() {
        // The "openHome" extra in the starting intent makes a later resume return from a tab to
        // home.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("openHome", true)).setup();
        StandIns.await(() -> controller.get().getMMainActivityBinding() != null);
        ActivityMainBinding binding = binding(controller.get());
        tab(controller.get(), 1).performClick();
        assertEquals(View.VISIBLE, binding.container.getVisibility());
        controller.pause().resume();
        // After pause and resume the tab container is hidden and the home content is visible
        // again.
        assertEquals(View.GONE, binding.container.getVisibility());
        assertEquals(View.VISIBLE, binding.refreshLayout.getVisibility());
    }
}
