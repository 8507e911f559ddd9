/*
 * Shows a nullable list of DiscountReqModel entries as RecyclerView rows through data binding.
 * Each row gets its model, a discount section whose visibility comes from the static
 * Discount.hideDiscountLayout() check, and a delete button. The delete button calls back into the
 * hosting screen only when the context passed in is a Discount activity, so that screen controls
 * the list.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import lorvilia.opencart.mobikul.marketplace.AddProduct.Activity.Discount
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.DiscountRequestModel.DiscountReqModel
import lorvilia.opencart.mobikul.marketplace.databinding.DiscountItemBinding

class DiscountAdapter(val context: Context, private val list: ArrayList<DiscountReqModel>?, private val discount: Boolean) : RecyclerView.Adapter<DiscountAdapter.DiscountViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscountViewHolder {
        val binding : DiscountItemBinding = DiscountItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return DiscountViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DiscountViewHolder, position: Int) {
        val model:DiscountReqModel?=list?.get(position)
        // The model is bound before the listener is set, and the click handler captures this same
        // model, so a delete acts on the entry shown in this row.
        holder.binding.model = model
        holder.binding.discountLayout.visibility = if (Discount.hideDiscountLayout()) View.GONE else View.VISIBLE

        holder.binding.deleteButton.setOnClickListener {
            if (context is Discount){
                context.deleteDiscount(model!!)
            }
        }

        // Applies the new model now instead of on the next frame, so a recycled row never briefly
        // shows the previous entry's values.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return list!!.size
    }

    class DiscountViewHolder(val binding: DiscountItemBinding) : RecyclerView.ViewHolder(binding.root)

}
