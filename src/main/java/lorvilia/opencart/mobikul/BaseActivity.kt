/*
 * Holds what the app's screens share: preference access, the options menu with its cart badge,
 * language and layout direction, and common dialogs. Screens call setViewConfiguration before
 * deviceSetupRTL, since the direction is read from the locale set there. onCreateOptionsMenu
 * inflates base_menu and hands it to setupMenu, which keeps the items and paints the stored cart
 * count. The menu fields stay null until the menu is created.
 */
package lorvilia.opencart.mobikul

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.LayerDrawable
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.dondolo.android.R
import lorvilia.opencart.mobikul.analytics.MobikulApplication
import lorvilia.opencart.mobikul.helper.Constants
import lorvilia.opencart.mobikul.utils.ConnectionUtils
import org.json.JSONObject
import java.util.Locale

/**
 * Base of the app's screens: the customer preferences, the shared toolbar menu (notifications,
 * search, wishlist, cart with its badge), the language setup and the common dialogs.
 */
open class BaseActivity : AppCompatActivity() {

    var toolbar: Toolbar? = null
    var mobikulApplication: MobikulApplication? = null
    var menu: Menu? = null
    var cartMenuItem: MenuItem? = null
    var notificationMenuItem: MenuItem? = null

    /** The customer preferences (sign-in state, cart count, customer data). */
    val appSharedPreferences: SharedPreferences
        get() = getSharedPreferences(Constants.connectingSharedPref, Context.MODE_PRIVATE)

    /** Texts the screens show by key. */
    val labels: JSONObject
        get() = JSONObject().put("text_login", getString(R.string.text_login))

    fun initializeAppConfiguration() {
        // The cast fails unless the app's Application is a MobikulApplication.
        mobikulApplication = application as MobikulApplication
    }

    /** Applies the language stored under "languageCode" (the device's when none) to this screen. */
    fun setViewConfiguration(preferences: SharedPreferences) {
        // Falls back to the device language when no code is stored; "ar" gives an Arabic locale,
        // whose layout direction becomes right-to-left on the next line.
        val locale = Locale(preferences.getString("languageCode", Locale.getDefault().language) ?: "")
        val configuration = resources.configuration
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        // Resources loaded after this call use the new locale; views already inflated keep their
        // old text.
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /** Lays the screen out right-to-left for a right-to-left language. */
    fun deviceSetupRTL() {
        window.decorView.layoutDirection = TextUtils.getLayoutDirectionFromLocale(resources.configuration.locales[0])
    }

    fun showNoInternetDialog(activity: Activity) {
        AlertDialog.Builder(activity)
                .setTitle(R.string.no_internet_title)
                .setMessage(R.string.no_internet_message)
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                .show()
    }

    /**
     * The context must be an Activity, or the cast throws.
     */
    fun showNoInternetConnection(context: Context) = showNoInternetDialog(context as Activity)

    fun handleException(e: Exception, context: Context) {
        // javaClass is the runtime subclass, so the log tag names the screen that failed.
        Log.e(javaClass.simpleName, "screen setup failed", e)
        Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show()
    }

    fun hideSoftKeyboard(view: View) {
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun setupToolbar(toolbar: Toolbar) {
        this.toolbar = toolbar
    }

    /** Keeps the menu and its notification and cart items, and shows the cart count. */
    fun setupMenu(menu: Menu) {
        this.menu = menu
        notificationMenuItem = menu.findItem(R.id.action_bell)
        cartMenuItem = menu.findItem(R.id.action_cart)
        val cartIcon = cartMenuItem?.icon
        // Only a layer-list icon can hold the badge layer; any other icon is left without a count.
        if (cartIcon is LayerDrawable) {
            BadgeHelper.setBadgeCount(this, cartIcon, ConnectionUtils.getCartCount(this, Constants.preferenceCartCount))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.base_menu, menu)
        // Called after inflation so findItem can see the items.
        setupMenu(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's home arrow closes this screen.
            android.R.id.home -> finish()
            R.id.action_cart -> startActivity(Intent(this, Cart::class.java))
            else -> return super.onOptionsItemSelected(item)
        }
        // Reached only for home and cart, which consume the event; other ids return what the
        // superclass decides.
        return true
    }
}
