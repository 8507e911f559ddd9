/*
 * Binds a seller's products to cards over a list it keeps and grows. The first page creates it,
 * and addProducts appends each later page and notifies only the new positions.
 */
package lorvilia.opencart.mobikul.marketplace.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import lorvilia.opencart.mobikul.marketplace.databinding.SellerLatestProductBinding
import lorvilia.opencart.mobikul.marketplace.handler.ProductClickHandler
import lorvilia.opencart.mobikul.marketplace.model.SellerLatestProduct

/** A seller's product cards; later pages are appended with addProducts. */
class SellerProfileLatestProductsAdapter(private val context: Context, private val products: ArrayList<SellerLatestProduct>) : RecyclerView.Adapter<SellerProfileLatestProductsAdapter.ViewHolder>() {

    class ViewHolder(val binding: SellerLatestProductBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(SellerLatestProductBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setProduct(products[position])
        /**
         * A new ProductClickHandler is made for every bind, using the adapter's context.
         */
        holder.binding.setListener(ProductClickHandler(context))
        /**
         * The price is also written straight to priceText from the same product, before the
         * pending bindings run.
         */
        holder.binding.priceText.text = products[position].price
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = products.size

    fun addProducts(more: ArrayList<SellerLatestProduct>) {
        // The old size is where the new rows start: 10 plus 10 notifies positions 10-19.
        val start = products.size
        products.addAll(more)
        notifyItemRangeInserted(start, more.size)
    }
}
