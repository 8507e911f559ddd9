/*
 * Callbacks for the four tappable areas of a seller card. Each one passes the tapped view and the
 * card's seller, which may be null.
 */
package lorvilia.opencart.mobikul.marketplace.handler

import android.view.View

import lorvilia.opencart.mobikul.marketplace.model.SellerModel2

/** Clicks on the parts of a CardViewForSellerBinding card. */
interface SellerActionListener {
    fun onSellerLayoutClick(view: View, seller: SellerModel2?)
    fun onActionButtonClick(view: View, seller: SellerModel2?)
    fun onCardIconClick(view: View, seller: SellerModel2?)
    fun onContactLayoutClick(view: View, seller: SellerModel2?)
}
