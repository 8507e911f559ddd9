/*
 * Binds a fixed list of reviews to cards. It has no way to add rows, so a new set of reviews needs
 * a new adapter.
 */
package lorvilia.opencart.mobikul.marketplace.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import lorvilia.opencart.mobikul.marketplace.databinding.SellerReviewBinding
import lorvilia.opencart.mobikul.marketplace.model.SellerReview

/** Review cards of the seller profile's reviews tab. */
class SellerReviewAdapter(private val context: Context, private val reviews: List<SellerReview>) : RecyclerView.Adapter<SellerReviewAdapter.ViewHolder>() {

    class ViewHolder(val binding: SellerReviewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(SellerReviewBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setReview(reviews[position])
        /**
         * Applies the review at once, so the card is laid out with its text before it is drawn.
         */
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = reviews.size
}
