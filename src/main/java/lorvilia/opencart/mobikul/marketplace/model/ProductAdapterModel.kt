package lorvilia.opencart.mobikul.marketplace.model

/** A latest-product row of the marketplace landing page. */
class ProductAdapterModel(
        val productId: String?,
        val thumb: String?,
        val name: String?,
        description: String?,
        val price: String?,
        val special: String?,
        tax: String?,
        href: String?,
        model: String?,
        minimum: String?,
        quantity: String?,
        hasOption: Boolean?,
        wishlist: Boolean?,
        rating: Double,
        reviews: Int?,
        sellerId: String?,
        val sellerName: String?)
