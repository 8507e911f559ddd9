/*
 * SellerAdapterModel implements this and fills name and description with formatted text.
 */
package lorvilia.opencart.mobikul.marketplace.model

/** What a seller card (LongTimeSellersBinding) shows, and the id its click opens. */
interface SellerModel {
    val sellerId: String?
    val title: String?
    val name: String?
    val description: String?
    val image: String?
}
