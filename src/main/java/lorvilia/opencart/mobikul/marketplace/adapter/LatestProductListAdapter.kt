/*
 * Binds products to latest-product cards over a list it keeps and grows. PagedListActivity's
 * subclasses create it with the first page and call addProducts for each later one.
 * LatestProductAdapter extends it to show landing-page items with the same cards.
 */
package lorvilia.opencart.mobikul.marketplace.adapter

import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import lorvilia.opencart.mobikul.Model.MpSellerLatestProductModel.Product
import lorvilia.opencart.mobikul.ViewProductSimple
import lorvilia.opencart.mobikul.marketplace.databinding.LatestProductListBinding

/** Latest-product cards; a card opens the product page. Later pages are appended with addProducts. */
open class LatestProductListAdapter(private val context: Context, private val products: ArrayList<Product>) : RecyclerView.Adapter<LatestProductListAdapter.ViewHolder>() {

    class ViewHolder(val binding: LatestProductListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(LatestProductListBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = products[position]
        holder.binding.setProduct(product)
        /**
         * Set on every bind, so a recycled card opens the product it now shows. The id and name go
         * along as the "idOfProduct" and "nameOfProduct" extras.
         */
        holder.binding.root.setOnClickListener {
            context.startActivity(Intent(context, ViewProductSimple::class.java)
                    .putExtra("idOfProduct", product.productId)
                    .putExtra("nameOfProduct", product.name))
        }
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = products.size

    fun addProducts(more: List<Product>) {
        // The size taken before adding is the first new position: 10 rows plus 10 more notifies
        // positions 10-19.
        val start = products.size
        products.addAll(more)
        notifyItemRangeInserted(start, more.size)
    }
}
