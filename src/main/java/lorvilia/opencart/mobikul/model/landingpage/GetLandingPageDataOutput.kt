/*
 * Gson shapes nested under data. Seller and LatestProduct carry the same values that the
 * SellerAdapterModel and ProductAdapterModel constructors take.
 */
package lorvilia.opencart.mobikul.model.landingpage

/** Reply of the marketplace landing-page route: headings, sellers and latest products. */
class GetLandingPageDataOutput(val data: Data?) {

    class Data(
            val sellerHeading: String?,
            val productHeading: String?,
            val sellers: List<Seller>?,
            val latestProducts: List<LatestProduct>?)

    /**
     * shopName may be null here, but SellerAdapterModel takes a non-null name, so a caller must
     * supply one.
     */
    class Seller(
            val sellerId: String?,
            val thumb: String?,
            val shopName: String?,
            val totalProducts: Int?,
            val rating: Double?)

    /**
     * rating is typed Any, so Gson accepts it whether the JSON holds a number or a string. A JSON
     * number arrives as a Double, while ProductAdapterModel takes a plain Double.
     */
    class LatestProduct(
            val productId: String?,
            val thumb: String?,
            val name: String?,
            val description: String?,
            val price: String?,
            val special: String?,
            val tax: String?,
            val href: String?,
            val model: String?,
            val minimum: String?,
            val quantity: String?,
            val hasOption: Boolean?,
            val wishlist: Boolean?,
            val rating: Any?,
            val reviews: Int?,
            val sellerId: String?,
            val sellerName: String?)
}
