/*
 * Declares each shop route as a Retrofit call. Each route is a relative URL beginning with
 * "?route=", so Retrofit keeps the base URL's path and replaces only its query. For example, a
 * base path /index.php becomes /index.php?route=api/wkrestapi/common/getHomePage. Form posts send
 * their fields url-encoded in the body, and Retrofit leaves out a nullable @Field whose value is
 * null.
 */
package lorvilia.opencart.mobikul.networkManager

import lorvilia.opencart.mobikul.Model.HyperLocalModel.GetLocationModel.GetLocationModel
import lorvilia.opencart.mobikul.model.GetHomePage.HomeDataModel
import lorvilia.opencart.mobikul.model.SocailLoginModel.SocailLogin
import lorvilia.opencart.mobikul.model.landingpage.GetLandingPageDataOutput
import lorvilia.opencart.mobikul.model.location.LocationResponse
import lorvilia.opencart.mobikul.model.response.ApiResponse
import lorvilia.opencart.mobikul.model.sellerorder.SellerOrderList
import lorvilia.opencart.mobikul.model.sellerreview.ReviewSellerResponse
import lorvilia.opencart.mobikul.models.about.AboutModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Field
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** Shop server routes behind LocationService, NetworkManager and ApiRequest. */
interface ShopService {

    /**
     * width is an Int, so it is sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/common/getHomePage")
    fun getHomePage(@Field("wk_token") wkToken: String, @Field("language") language: String,
                    @Field("width") width: Int, @Field("refresh") refresh: String): Call<HomeDataModel>

    /**
     * Sends no wk_token. The account data travels as four plain fields, with the social id under
     * social_id.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/customer/socialLogin")
    fun socialLogin(@Field("firstname") firstName: String, @Field("lastname") lastName: String,
                    @Field("email") email: String, @Field("social_id") socialId: String): Call<SocailLogin>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/hyperlocal/updateLocation")
    fun updateLocation(@Field("wk_token") wkToken: String, @Field("location") location: String,
                       @Field("longitude") longitude: String, @Field("latitude") latitude: String): Call<LocationResponse>

    /**
     * The three filter fields are nullable and left out when null, so the body holds only the
     * filters given.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/hyperlocal/getLocation")
    fun getLocation(@Field("wk_token") wkToken: String, @Field("page") page: String,
                    @Field("limit") limit: String, @Field("filter_location") location: String?,
                    @Field("filter_latitude") latitude: String?, @Field("filter_longitude") longitude: String?): Call<GetLocationModel>

    /**
     * A plain GET with no parameters, so no token reaches this route.
     */
    @GET("?route=api/wkrestapi/marketplace/getLandingPageData")
    fun getLandingPageData(): Call<GetLandingPageDataOutput>

    /**
     * Only the token and seller id are sent. Gson maps the reply straight onto AboutModel.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/getSellerProfile")
    fun getSellerProfile(@Field("wk_token") wkToken: String, @Field("seller_id") sellerId: String): Call<AboutModel>

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/contactSeller")
    fun contactSeller(@Field("wk_token") wkToken: String, @Field("seller_id") sellerId: String,
                      @Field("subject") subject: String, @Field("message") message: String): Call<ApiResponse>

    /**
     * The three rating fields are optional and may be absent from the body; name and text are
     * always sent.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/addSellerReview")
    fun addSellerReview(@Field("wk_token") wkToken: String, @Field("seller_id") sellerId: String,
                        @Field("name") name: String, @Field("text") text: String,
                        @Field("price_rating") priceRating: String?, @Field("value_rating") valueRating: String?,
                        @Field("quality_rating") qualityRating: String?): Call<ReviewSellerResponse>

    /**
     * All four filters are non-null Strings, so each one is always present in the body, even when
     * empty.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/getSellerOrders")
    fun getSellerOrders(@Field("wk_token") wkToken: String, @Field("filter_order_id") orderId: String,
                        @Field("filter_date_from") dateFrom: String, @Field("filter_customer") customer: String,
                        @Field("filter_status") status: String): Call<SellerOrderList>

    /** ApiRequest: any action, reply as plain text. */
    @FormUrlEncoded
    @POST
    fun post(@Url url: String, @FieldMap fields: Map<String, String>): Call<ResponseBody>

    /**
     * The counterpart of post. The map becomes query parameters on the given url, and the body
     * comes back unparsed. An absolute url replaces the base entirely, while a relative one
     * resolves against it.
     */
    @GET
    fun get(@Url url: String, @QueryMap fields: Map<String, String>): Call<ResponseBody>
}
