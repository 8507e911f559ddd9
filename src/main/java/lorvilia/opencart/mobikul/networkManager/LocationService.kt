/*
 * Thin wrappers that take the ShopService proxy from NetworkManager and enqueue one call each.
 * Callers get the reply on the main thread through their Callback, and no state is kept between
 * calls.
 */
package lorvilia.opencart.mobikul.networkManager

import android.content.Context
import lorvilia.opencart.mobikul.Model.HyperLocalModel.GetLocationModel.GetLocationModel
import lorvilia.opencart.mobikul.model.GetHomePage.HomeDataModel
import lorvilia.opencart.mobikul.model.SocailLoginModel.SocailLogin
import lorvilia.opencart.mobikul.model.landingpage.GetLandingPageDataOutput
import lorvilia.opencart.mobikul.model.location.LocationResponse
import retrofit2.Callback

/** Home data, sign-in, the delivery location and the marketplace landing page. */
class LocationService {
    /**
     * Companion functions, called on the class itself. They hold no instance state.
     */
    companion object {
        /** Home page data; refresh is "1" on a reload. */
        fun init(context: Context, language: String, callback: Callback<HomeDataModel>, width: Int, refresh: String) {
            // width goes out as an int field. language and refresh are sent as given.
            NetworkManager.service(context).getHomePage(NetworkManager.getToken(context), language, width, refresh).enqueue(callback)
        }

        fun socialLoginApi(context: Context, firstName: String, lastName: String, email: String, id: String,
                           callback: Callback<SocailLogin>) {
            // Sends no wk_token. The name, email and social id travel as four plain fields.
            NetworkManager.service(context).socialLogin(firstName, lastName, email, id).enqueue(callback)
        }

        fun updateLocation(context: Context, location: String, longitude: String, latitude: String,
                           callback: Callback<LocationResponse>) {
            // Sends the location name and coordinates as strings, together with the signed-in
            // customer's token.
            NetworkManager.service(context).updateLocation(NetworkManager.getToken(context), location, longitude, latitude)
                    .enqueue(callback)
        }

        /** One page of the signed-in seller's delivery locations, filtered by the fields that are not null. */
        @JvmOverloads
        fun getLocation(context: Context, page: String, limit: String, location: String? = null, latitude: String? = null,
                        longitude: String? = null, callback: Callback<GetLocationModel>) {
            // JvmOverloads gives Java callers versions without the trailing nullable filters, each
            // still ending with the callback. A Kotlin caller that skips a filter must pass
            // callback by name.
            NetworkManager.service(context).getLocation(NetworkManager.getToken(context), page, limit, location, latitude, longitude)
                    .enqueue(callback)
        }

        fun getLandingPageData(context: Context, callback: Callback<GetLandingPageDataOutput>) {
            // Takes no parameters and sends no token.
            NetworkManager.service(context).getLandingPageData().enqueue(callback)
        }
    }
}
