/*
 * Shows each Product2 in a product_list_item row with its name, price and quantity. Tapping a row
 * starts AddProduct with the row's product id. The list is held by reference, so changes to it
 * appear after a notify call.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct.adapter

import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dondolo.android.R
import lorvilia.opencart.mobikul.marketplace.AddProduct.Activity.AddProduct
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.ProductListModel.Product2

/** Rows of the seller's product list; a tap opens the product in the add-product screen. */
class ProductListAdapter(private val context: Context, private val list: ArrayList<Product2>) : RecyclerView.Adapter<ProductListAdapter.ProductViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder =
            ProductViewHolder(LayoutInflater.from(context).inflate(R.layout.product_list_item, parent, false))

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val product = list[position]
        holder.name.text = product.name
        // The price is shown as the server's text, with no formatting.
        holder.price.text = product.price
        // The quantity is passed as a format argument to the product_quantity string resource.
        holder.quantity.text = context.getString(R.string.product_quantity, product.quantity)
        // Set on every bind so that a recycled row opens the product it now shows, not the one it
        // was first bound to.
        holder.itemView.setOnClickListener {
            context.startActivity(Intent(context, AddProduct::class.java).putExtra(AddProduct.PRODUCT_ID, product.productId))
        }
    }

    override fun getItemCount(): Int = list.size

    /**
     * Looks the three views up once per row view instead of on every bind.
     */
    class ProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.product_name)
        val price: TextView = view.findViewById(R.id.product_price)
        val quantity: TextView = view.findViewById(R.id.product_quantity)
    }
}
