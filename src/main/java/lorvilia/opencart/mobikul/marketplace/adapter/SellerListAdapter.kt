/*
 * Binds sellers to rows of the all-sellers screen over a list it keeps and grows. SellerList
 * creates it with the first page and calls addPartners for each later one.
 */
package lorvilia.opencart.mobikul.marketplace.adapter

import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import lorvilia.opencart.mobikul.Model.MPSellerListModel.Partner
import lorvilia.opencart.mobikul.marketplace.SellerProfile
import lorvilia.opencart.mobikul.marketplace.databinding.SellerListBinding

/** Rows of the all-sellers screen; a row opens the seller's profile. Later pages are appended with addPartners. */
class SellerListAdapter(private val context: Context, private val partners: ArrayList<Partner>) : RecyclerView.Adapter<SellerListAdapter.ViewHolder>() {

    class ViewHolder(val binding: SellerListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(SellerListBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val partner = partners[position]
        holder.binding.setPartner(partner)
        /**
         * Set on every bind, so a recycled row opens the seller it now shows; the seller goes to
         * SellerProfile as the "id" extra.
         */
        holder.binding.root.setOnClickListener {
            context.startActivity(Intent(context, SellerProfile::class.java).putExtra("id", partner.id))
        }
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = partners.size

    fun addPartners(more: List<Partner>) {
        // The old size is the first new position: 20 rows plus 10 notifies positions 20-29 and
        // leaves the rows above untouched.
        val start = partners.size
        partners.addAll(more)
        notifyItemRangeInserted(start, more.size)
    }
}
