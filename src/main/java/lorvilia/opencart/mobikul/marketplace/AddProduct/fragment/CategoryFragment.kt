/*
 * Flattens the category tree depth-first into one list of rows and shows them in a RecyclerView
 * built in code. The adapter reads that same items list and reports checkbox taps back through
 * getId. getId toggles the id in the Links activity's categorySet, so the fragment must be
 * attached to a Links activity.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import lorvilia.opencart.mobikul.marketplace.AddProduct.Activity.Links
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.ChooseCategory.CategoryItem
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.RecuriveCategoryModel.RecurisveCategory
import lorvilia.opencart.mobikul.marketplace.AddProduct.adapter.CategoryAdapter

/**
 * The category picker of the links tab: the category tree as one list (each category followed by
 * its subcategories); ticking a category adds it to the product's categories or removes it.
 */
class CategoryFragment : Fragment(), CategoryAdapter.CategoryIdListener {
    private val items = ArrayList<CategoryItem>()
    private var adapter: CategoryAdapter? = null

    /**
     * Clears the list first, so loading a new tree replaces the rows instead of appending to them.
     */
    fun setCategories(categories: ArrayList<RecurisveCategory>) {
        items.clear()
        addAll(categories)
    }

    /**
     * Preorder walk. A tree A with children B and C, where C has a child D, gives rows A (count
     * 2), B (0), C (1), D (0).
     */
    private fun addAll(categories: List<RecurisveCategory>) {
        for (category in categories) {
            items.add(CategoryItem(category.categoryId, category.name, category.children?.size ?: 0))
            category.children?.let { addAll(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        adapter = CategoryAdapter(activity!!, items, this)
        list.adapter = adapter
        return list
    }

    override fun getId(id: String) {
        // Ignores the tap when Links has no categorySet.
        val chosen = (activity as Links).categorySet ?: return
        // remove returns false when the id is absent, so one tap adds an unchosen id and the next
        // tap removes it.
        if (!chosen.remove(id)) {
            chosen.add(id)
        }
        // Rebinds every row so each checkbox is recomputed from the updated set.
        adapter?.notifyDataSetChanged()
    }
}
