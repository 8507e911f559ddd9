/*
 * The concrete Application subclass must implement all seven getters, and each returns a Class
 * object rather than an instance.
 */
package lorvilia.opencart.mobikul.analytics

import android.app.Application

/** The app's Application: shared code asks it which activity opens each screen. */
abstract class MobikulApplication : Application() {
    abstract fun getCategoryActivity(): Class<*>

    abstract fun getMarketPlaceHomeActivity(): Class<*>

    abstract fun getAddProductActivity(): Class<*>

    abstract fun getProductListActivity(): Class<*>

    abstract fun getSellerDashboardActivity(): Class<*>

    abstract fun getSellerOrderHistoryActivity(): Class<*>

    abstract fun getSellerProfileActivity(): Class<*>
}
