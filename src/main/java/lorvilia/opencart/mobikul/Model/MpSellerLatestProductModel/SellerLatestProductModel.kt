/*
 * Every field is nullable; each Product is one row of products, with price and formattedSpecial as
 * strings plus its seller's name, avatar and country.
 */
package lorvilia.opencart.mobikul.Model.MpSellerLatestProductModel

/** One page of the marketplace's latest products (route marketplace/getLatestProducts). */
class SellerLatestProductModel(val error: Int?, val total: Int?, val products: ArrayList<Product>?)

class Product(
        val productId: String?,
        val name: String?,
        val thumb: String?,
        val price: String?,
        val formattedSpecial: String?,
        val sellerName: String?,
        val avatar: String?,
        val country: String?)
