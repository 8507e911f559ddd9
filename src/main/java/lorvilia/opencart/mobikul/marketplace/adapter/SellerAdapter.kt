/*
 * Binds a fixed list of sellers to landing-page cards. Each bind sets the seller and a fresh click
 * handler on the card's binding and leaves the click to that handler.
 */
package lorvilia.opencart.mobikul.marketplace.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import lorvilia.opencart.mobikul.marketplace.databinding.LongTimeSellersBinding
import lorvilia.opencart.mobikul.marketplace.handler.SellerClickHandler
import lorvilia.opencart.mobikul.marketplace.model.SellerAdapterModel

/** Seller cards of the marketplace landing page; a card opens the seller's profile. */
class SellerAdapter(private val context: Context, private val sellers: ArrayList<SellerAdapterModel>) : RecyclerView.Adapter<SellerAdapter.ViewHolder>() {

    class ViewHolder(val binding: LongTimeSellersBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(LongTimeSellersBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setSeller(sellers[position])
        holder.binding.setClickHandler(SellerClickHandler(context))
        /**
         * Applies the values at once rather than on the next frame, so the card is measured with
         * its own seller.
         */
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = sellers.size
}
