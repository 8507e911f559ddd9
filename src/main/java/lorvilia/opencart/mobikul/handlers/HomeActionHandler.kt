/*
 * Turns clicks on the home layout into screen launches from the given context. The category,
 * marketplace and seller screen classes come from the application object, which the app getter
 * casts on every use, so the context's application must be a MobikulApplication.
 */
package lorvilia.opencart.mobikul.handlers

import android.content.Context
import android.content.Intent
import android.view.View
import lorvilia.opencart.mobikul.MainActivity
import lorvilia.opencart.mobikul.analytics.MobikulApplication
import lorvilia.opencart.mobikul.helper.Constants
import lorvilia.opencart.mobikul.model.home.HomeDataModel

/** HomeBinding's clicks: the title opens home, "view all" the categories, "more" the marketplace, the seller link the shop's profile. */
class HomeActionHandler(private val context: Context) {
    private val app get() = context.applicationContext as MobikulApplication

    fun onClickTitle() {
        context.startActivity(Intent(context, MainActivity::class.java).putExtra(Constants.openHomeKey, true))
    }

    fun onClickViewAll(view: View) {
        context.startActivity(Intent(context, app.getCategoryActivity()))
    }

    fun onClickMore(view: View, homeData: HomeDataModel?) {
        context.startActivity(Intent(context, app.getMarketPlaceHomeActivity()))
    }

    fun onClickSellerProfile(view: View) {
        // A missing customer id leaves the extra null, so the profile screen gets no id.
        val sellerId = context.getSharedPreferences(Constants.connectingSharedPref, Context.MODE_PRIVATE).getString(Constants.preferenceCustomerIdKey, null)
        context.startActivity(Intent(context, app.getSellerProfileActivity()).putExtra("id", sellerId))
    }
}
