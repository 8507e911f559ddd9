/*
 * Shows a seller's profile from an AboutModel that must be given through setSellerProfile before
 * the view is created, because onCreateView reads it only once. The binding gets the model and
 * this fragment as its action listener. The phone text and web view are also filled directly. A
 * tap on the collection view opens SellerProductListing with the id from getSellerId under the
 * extra key "id", and onPhoneClick opens the dialer with the model's telephone number.
 */
package lorvilia.opencart.mobikul.marketplace.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import lorvilia.opencart.mobikul.marketplace.activity.SellerProductListing
import lorvilia.opencart.mobikul.marketplace.databinding.FragmentAboutBinding
import lorvilia.opencart.mobikul.marketplace.handler.AboutActionListener
import lorvilia.opencart.mobikul.models.about.AboutModel

import com.dondolo.android.R

/** The seller profile's About tab: picture, shop name, address, e-mail, phone and description, with a link to all the seller's products. */
class AboutSellerFragment : Fragment(), AboutActionListener {
    private var seller: AboutModel? = null
    /**
     * Stays null unless getSellerId is called, in which case the listing receives a null "id"
     * extra.
     */
    private var sellerId: String? = null

    fun setSellerProfile(seller: AboutModel?) {
        this.seller = seller
    }

    /** Takes the id of the seller whose products the "view all products" link opens. */
    fun getSellerId(id: String?) {
        sellerId = id
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAboutBinding.inflate(inflater, container, false)
        binding.setModel(seller)
        binding.setActionListener(this)
        binding.phoneText.text = seller?.telephone
        // A missing profile or description loads an empty page rather than passing null.
        binding.webView.loadData(seller?.description ?: "", "text/html", "UTF-8")
        binding.root.findViewById<View>(R.id.view_collection).setOnClickListener {
            // Reads sellerId at tap time, so an id set after the view is created is still used.
            startActivity(Intent(activity, SellerProductListing::class.java).putExtra("id", sellerId))
        }
        return binding.root
    }

    override fun onPhoneClick(view: View, model: AboutModel?) {
        // ACTION_DIAL only opens the dialer with the number filled in; it places no call and needs
        // no call permission.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + model?.telephone)))
    }
}
