/*
 * Holds the single shared Retrofit client for the shop server and builds call proxies from it.
 * LocationService, AddProductApi and the seller calls below all go through getClient, so they
 * share its Gson converter and main-thread callbacks. Each seller call adds the token from
 * getToken and enqueues at once.
 */
package lorvilia.opencart.mobikul.networkManager

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.dondolo.android.R
import lorvilia.opencart.mobikul.helper.Constants
import lorvilia.opencart.mobikul.model.response.ApiResponse
import lorvilia.opencart.mobikul.model.sellerorder.SellerOrderList
import lorvilia.opencart.mobikul.model.sellerreview.ReviewSellerResponse
import lorvilia.opencart.mobikul.models.about.AboutModel
import lorvilia.opencart.mobikul.utils.ConnectionUtils
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The app's Retrofit client (base URL: string resource shop_base_url) and the seller calls. */
class NetworkManager {
    companion object {
        /**
         * The cached client, reused while its base URL matches the resource. It is null until the
         * first getClient call.
         */
        private var retrofit: Retrofit? = null

        /** Retrofit over the shop server; replies are handed over on the main thread. */
        @JvmStatic
        fun getClient(context: Context): Retrofit {
            val url = context.getString(R.string.shop_base_url)
            var client = retrofit
            // Rebuilt whenever the resource value no longer matches the cached URL. Retrofit
            // requires that URL to end in "/", otherwise baseUrl throws.
            if (client == null || client.baseUrl().toString() != url) {
                client = Retrofit.Builder()
                        .baseUrl(url)
                        .addConverterFactory(GsonConverterFactory.create())
                        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                        .build()
                retrofit = client
            }
            // client is non-null here: either the cached one passed the check or a new one was
            // just built.
            return client!!
        }

        /** The signed-in customer's id, which the shop server takes as wk_token ("" for a guest). */
        @JvmStatic
        fun getToken(context: Context): String =
                ConnectionUtils.getPreference(context, Constants.preferenceCustomerIdKey)

        /**
         * Internal, so only this module builds ShopService proxies directly. A new proxy is made
         * on every call over the shared client.
         */
        internal fun service(context: Context): ShopService = getClient(context).create(ShopService::class.java)

        fun getSellerProfile(context: Context, id: String, callback: Callback<AboutModel>) {
            // Asks for the seller's profile by id. The reply carries the about block, products and
            // reviews that the profile tabs show.
            service(context).getSellerProfile(getToken(context), id).enqueue(callback)
        }

        fun contactSeller(context: Context, sellerId: String, subject: String, message: String, callback: Callback<ApiResponse>) {
            // The subject and message go as given. The reply's data may carry text for the user.
            service(context).contactSeller(getToken(context), sellerId, subject, message).enqueue(callback)
        }

        /** A rating left unset (null) is not sent. */
        fun addSellerReview(context: Context, sellerId: String, name: String, text: String, priceRating: String?,
                            valueRating: String?, qualityRating: String?, callback: Callback<ReviewSellerResponse>) {
            service(context).addSellerReview(getToken(context), sellerId, name, text, priceRating, valueRating, qualityRating)
                    .enqueue(callback)
        }

        fun getSellerOrders(context: Context, orderId: String, dateFrom: String, customer: String, status: String,
                            callback: Callback<SellerOrderList>) {
            // The filters go as given. An empty string is still sent, as an empty field.
            service(context).getSellerOrders(getToken(context), orderId, dateFrom, customer, status).enqueue(callback)
        }
    }
}
