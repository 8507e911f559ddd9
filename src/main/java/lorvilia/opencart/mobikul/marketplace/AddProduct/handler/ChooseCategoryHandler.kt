/*
 * Handles taps in the category list. A row tap toggles the category id in the Links activity's
 * categorySet, and a checkbox tap passes the id to the listener, so the context must be the Links
 * activity.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct.handler

import android.content.Context
import lorvilia.opencart.mobikul.marketplace.AddProduct.Activity.Links
import lorvilia.opencart.mobikul.marketplace.AddProduct.adapter.CategoryAdapter.CategoryIdListener
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.ChooseCategory.CategoryItem

class ChooseCategoryHandler(private val mContext: Context, private val categoryListener: CategoryIdListener) {

    /**
     * Present ids are removed and absent ones added, so two taps on the same row leave the set as
     * it was.
     */
    fun onClickCategory(data: CategoryItem) {
        if ((mContext as Links).categorySet!!.contains(data.id)) {
            if ((mContext as Links).categorySet != null) {
                (mContext as Links).categorySet!!.remove(data.id)
            }
        } else {
            if ((mContext as Links).categorySet != null) {
                (mContext as Links).categorySet!!.add(data.id!!)
            }
        }
    }

    fun onClickCheckBox(data: CategoryItem) {
        categoryListener.getId(data.id!!)
    }
}
