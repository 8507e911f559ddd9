/*
 * Every field is a nullable ready-to-show string, so the card binds them without conversion.
 */
package lorvilia.opencart.mobikul.marketplace.model

/** What the seller card of CardViewForSellerBinding shows. */
interface SellerModel2 {
    val productImage: String?
    val sellerImage: String?
    val sellerAddress: String?
    val sellerContact: String?
    val sellerName: String?
    val totalProducts: String?
    val productLabel: String?
}
