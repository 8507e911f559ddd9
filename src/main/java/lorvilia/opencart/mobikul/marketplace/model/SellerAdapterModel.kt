/*
 * Adapts one landing-page seller to the fields of a SellerModel card.
 */
package lorvilia.opencart.mobikul.marketplace.model

import android.content.Context

import com.dondolo.android.R

/** A seller row of the marketplace landing page: shop name, product count and rating as shown. */
class SellerAdapterModel(context: Context, override val sellerId: String?, thumb: String?, shopName: String, totalProducts: Int?, rating: Double?) : SellerModel {
    override val title: String? = shopName
    /**
     * A missing product count shows as 0, so the format string always gets a number. The formatted
     * text fills the card's name slot.
     */
    override val name: String? = context.getString(R.string.seller_total_products, totalProducts ?: 0)
    /**
     * A missing rating formats as 0.0 in the description slot.
     */
    override val description: String? = context.getString(R.string.seller_rating, rating ?: 0.0)
    override val image: String? = thumb
}
