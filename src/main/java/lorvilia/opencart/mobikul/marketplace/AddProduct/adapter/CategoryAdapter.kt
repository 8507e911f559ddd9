/*
 * Binds the picker's flat category list to rows of the add_product_choose_category layout. Each
 * row gets its item and a ChooseCategoryHandler that reports taps to the listener. The checkbox
 * state is read from the Links activity's categorySet, so the context must be a Links activity or
 * binding throws ClassCastException.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import lorvilia.opencart.mobikul.marketplace.AddProduct.Activity.Links
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.ChooseCategory.CategoryItem
import lorvilia.opencart.mobikul.marketplace.AddProduct.handler.ChooseCategoryHandler
import lorvilia.opencart.mobikul.marketplace.databinding.AddProductChooseCategoryBinding

/** Rows of the category picker; a row's checkbox is ticked when the category is chosen in Links. */
class CategoryAdapter(private val context: Context, private val list: List<CategoryItem>, private val listener: CategoryIdListener) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    /** Told the id of a category whose checkbox was tapped. */
    interface CategoryIdListener {
        fun getId(id: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
            CategoryViewHolder(AddProductChooseCategoryBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val item = list[position]
        holder.binding.setCategoryHandler(ChooseCategoryHandler(context, listener))
        holder.binding.setCategoryItem(item)
        // Applies the bindings right away so the row is complete within this bind; a recycled row
        // would otherwise briefly show its previous item.
        holder.binding.executePendingBindings()
        // Recomputed on every bind because rows are recycled. It is checked only when categorySet
        // exists and holds this id, and a null set leaves it unchecked.
        holder.binding.checkBox.isChecked = (context as Links).categorySet?.contains(item.id) == true
    }

    override fun getItemCount(): Int = list.size

    class CategoryViewHolder(val binding: AddProductChooseCategoryBinding) : RecyclerView.ViewHolder(binding.root)
}
