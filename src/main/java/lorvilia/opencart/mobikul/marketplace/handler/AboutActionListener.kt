/*
 * The about page's tap callback. The profile it passes may be null.
 */
package lorvilia.opencart.mobikul.marketplace.handler

import android.view.View

import lorvilia.opencart.mobikul.models.about.AboutModel

/** Clicks on the seller's about page. */
interface AboutActionListener {
    fun onPhoneClick(view: View, model: AboutModel?)
}
