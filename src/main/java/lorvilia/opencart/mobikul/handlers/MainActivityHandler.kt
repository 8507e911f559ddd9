/*
 * Fills the home screen's brand strip and wires its side drawer to the shop's screens.
 * setBrandList rebuilds the strip from scratch on each call, with one padded TextView per brand.
 * The drawer listener picks the target activity class from the application object by menu item id,
 * adds the customer id for the seller profile, closes the drawer and starts the screen. homeData
 * is only stored here.
 */
package lorvilia.opencart.mobikul.handlers

import android.content.Context
import android.content.Intent
import android.support.design.widget.NavigationView
import android.support.v4.widget.DrawerLayout
import android.view.Gravity
import android.widget.TextView
import com.dondolo.android.R
import lorvilia.opencart.mobikul.MainActivity
import lorvilia.opencart.mobikul.adaptermodel.BrandItemList
import lorvilia.opencart.mobikul.analytics.MobikulApplication
import lorvilia.opencart.mobikul.helper.Constants
import lorvilia.opencart.mobikul.model.GetHomePage.HomeDataModel

/** The home screen's brands, its marketplace link and its side drawer of the application's screens. */
class MainActivityHandler(private val activity: MainActivity) {
    private var homeData: HomeDataModel? = null

    fun setHomeData(homeData: HomeDataModel) {
        this.homeData = homeData
    }

    fun setBrandList(brands: ArrayList<BrandItemList>) {
        val list = activity.mMainActivityBinding!!.brandList
        // Clearing first means a repeated call replaces the strip instead of appending to it.
        list.removeAllViews()
        brands.forEach {
            val brand = TextView(activity)
            brand.text = it.name
            // Padding is in raw pixels: 24 left and right, 12 top and bottom.
            brand.setPadding(24, 12, 24, 12)
            list.addView(brand)
        }
    }

    fun onClickSellerProfile() {
        activity.startActivity(Intent(activity, app().getMarketPlaceHomeActivity()))
    }

    fun setDrawerLayout(drawerLayout: DrawerLayout) {
        drawerLayout.findViewById<NavigationView>(R.id.navigation_view).setNavigationItemSelectedListener { item ->
            val app = app()
            val intent = Intent(activity, when (item.itemId) {
                R.id.nav_category -> app.getCategoryActivity()
                R.id.nav_marketplace -> app.getMarketPlaceHomeActivity()
                R.id.nav_add_product -> app.getAddProductActivity()
                R.id.nav_product_list -> app.getProductListActivity()
                R.id.nav_seller_dashboard -> app.getSellerDashboardActivity()
                R.id.nav_seller_orders -> app.getSellerOrderHistoryActivity()
                else -> app.getSellerProfileActivity()
            })
            if (item.itemId == R.id.nav_seller_profile) {
                // the signed-in customer's own shop
                intent.putExtra("id", activity.getSharedPreferences(Constants.connectingSharedPref, Context.MODE_PRIVATE)
                        .getString(Constants.preferenceCustomerIdKey, null))
            }
            drawerLayout.closeDrawer(Gravity.START)
            activity.startActivity(intent)
            // Returning true marks the item as handled.
            true
        }
    }

    private fun app() = activity.application as MobikulApplication
}
