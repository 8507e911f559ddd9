package lorvilia.opencart.mobikul.marketplace.model

/** A product card on the seller screens (profile "what's new" and the seller's product listing). */
class SellerLatestProduct(
        val id: String?,
        val name: String?,
        val image: String?,
        val price: String?,
        quantity: String,
        isEnabled: Boolean,
        sortOrder: String,
        url: String?)
