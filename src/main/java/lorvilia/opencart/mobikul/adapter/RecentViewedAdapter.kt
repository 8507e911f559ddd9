/*
 * Binds each product to one padded TextView built in code, with no layout inflated, and the rows
 * follow the list's order and count.
 */
package lorvilia.opencart.mobikul.adapter

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.TextView
import lorvilia.opencart.mobikul.adaptermodel.RecentViewProductModel

/** The recently viewed products, one card each showing name and price on the product's colour. */
class RecentViewedAdapter(private val context: Context, private val products: ArrayList<RecentViewProductModel>, type: Int) :
        RecyclerView.Adapter<RecentViewedAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(context)
        text.setPadding(24, 24, 24, 24)
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val product = products[position]
        // A null name or price is dropped, so a product with only a price shows one line, and both
        // null gives empty text.
        holder.text.text = listOfNotNull(product.name, product.price).joinToString("\n")
        // bgColor must be a string Color.parseColor accepts, such as #FF8800, or binding the row
        // throws.
        holder.text.setBackgroundColor(Color.parseColor(product.bgColor))
    }

    override fun getItemCount() = products.size
}
