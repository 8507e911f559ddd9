/*
 * Shows a seller's latest products as a two-column grid. setSellerProfile must run before
 * onCreateView, which copies each product of the stored profile into a SellerLatestProduct for the
 * adapter.
 */
package lorvilia.opencart.mobikul.marketplace.fragments

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dondolo.android.R

import lorvilia.opencart.mobikul.marketplace.adapter.SellerProfileLatestProductsAdapter
import lorvilia.opencart.mobikul.marketplace.model.SellerLatestProduct
import lorvilia.opencart.mobikul.models.about.AboutModel

/** The seller profile's What's New tab: the seller's latest products. */
class WhatsNewFragment : Fragment() {
    private var seller: AboutModel? = null

    fun setSellerProfile(seller: AboutModel?) {
        this.seller = seller
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_whats_new, container, false)
        val products = ArrayList<SellerLatestProduct>()
        // A missing quantity or sort order becomes "0", and a missing enabled flag becomes true.
        // Id, name, image, price and url pass through as they are and may be null.
        seller?.products?.forEach {
            products.add(SellerLatestProduct(it.id, it.name, it.image, it.price, it.quantity ?: "0", it.isEnabled ?: true, it.sortOrder ?: "0", it.url))
        }
        val list = view.findViewById<RecyclerView>(R.id.whats_new_list)
        list.layoutManager = GridLayoutManager(context, 2)
        list.adapter = SellerProfileLatestProductsAdapter(context!!, products)
        // The no-product note is only ever made visible here, never hidden. When products exist,
        // it keeps the visibility the layout gives it.
        if (products.isEmpty()) view.findViewById<View>(R.id.no_product).visibility = View.VISIBLE
        return view
    }
}
