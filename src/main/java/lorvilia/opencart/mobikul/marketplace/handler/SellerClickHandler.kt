/*
 * Turns a tap on a seller card into the seller profile screen.
 */
package lorvilia.opencart.mobikul.marketplace.handler

import android.content.Context
import android.content.Intent
import android.view.View

import lorvilia.opencart.mobikul.marketplace.SellerProfile
import lorvilia.opencart.mobikul.marketplace.model.SellerModel

/** A click on a seller card opens that seller's profile. */
class SellerClickHandler(private val context: Context) {

    fun onSellerClick(view: View, seller: SellerModel?) {
        // A card without a seller ignores the tap. Otherwise the seller id, which may be null,
        // goes under the extra "id".
        if (seller == null) return
        context.startActivity(Intent(context, SellerProfile::class.java).putExtra("id", seller.sellerId))
    }
}
