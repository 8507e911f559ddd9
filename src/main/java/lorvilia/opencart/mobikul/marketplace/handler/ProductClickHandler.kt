/*
 * Opens the product page for whichever part of a seller product card is tapped. All three entry
 * points share one path.
 */
package lorvilia.opencart.mobikul.marketplace.handler

import android.content.Context
import android.content.Intent
import android.view.View

import lorvilia.opencart.mobikul.ViewProductSimple
import lorvilia.opencart.mobikul.marketplace.model.SellerLatestProduct

/** Clicks on a seller product card: each part of the card opens the product page. */
class ProductClickHandler(private val context: Context) {

    fun onContainerClick(view: View, product: SellerLatestProduct?) = openProduct(product)

    fun onImageClick(view: View, product: SellerLatestProduct?) = openProduct(product)

    fun onButtonClick(view: View, product: SellerLatestProduct?) = openProduct(product)

    private fun openProduct(product: SellerLatestProduct?) {
        // A card bound without a product does nothing, so a tap before binding is ignored.
        if (product == null) return
        val intent = Intent(context, ViewProductSimple::class.java)
        // Id and name travel as extras under these keys. Either may be null, since the model
        // allows it.
        intent.putExtra("idOfProduct", product.id)
        intent.putExtra("nameOfProduct", product.name)
        context.startActivity(intent)
    }
}
