/*
 * Runs the links tab's actions against the Links activity and its binding. Opening categories
 * fetches the tree, hands it to Links and swaps the form for the picker container. The filter,
 * download and related buttons list the chosen names in a dialog. Saving posts the manufacturer
 * and the chosen ids, then closes the screen on success. Each network call shows the progress
 * dialog first and dismisses it in both callbacks.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct.handler

import android.app.AlertDialog
import android.view.View
import com.dondolo.android.R
import lorvilia.opencart.mobikul.marketplace.AddProduct.Activity.Links
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.ChooseCategory.Category
import lorvilia.opencart.mobikul.marketplace.databinding.ActivityLinksBinding
import lorvilia.opencart.mobikul.marketplace.networkManager.AddProductApi
import lorvilia.opencart.mobikul.model.response.ApiResponse
import lorvilia.opencart.mobikul.networkManager.ApiCallback
import lorvilia.opencart.mobikul.utils.ProgressDialogHelper
import org.json.JSONArray
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The actions of the links tab: the category picker, the lists of the product's filters,
 * downloads and related products, and saving the links.
 */
class ProductFormActions(private val links: Links, private val binding: ActivityLinksBinding) {

    fun onClickCategories() {
        ProgressDialogHelper.getInstance().show(links)
        // Fetches categories for "0"; a missing body gives the picker an empty list.
        AddProductApi.fetchCategories(links, "0", ApiCallback(object : Callback<Category> {
            override fun onResponse(call: Call<Category>, response: Response<Category>) {
                ProgressDialogHelper.dismiss()
                links.showCategoryFragment(response.body()?.categories ?: ArrayList())
                // The form is hidden and the picker shown only after the list arrives; on failure
                // the form stays visible.
                binding.container.visibility = View.GONE
                binding.categoriesContainer.visibility = View.VISIBLE
                links.setTitle(links.getString(R.string.categories))
                // Rebuilds the options menu so it can match the picker now on screen.
                links.invalidateOptionsMenu()
            }

            override fun onFailure(call: Call<Category>, t: Throwable) {
                ProgressDialogHelper.dismiss()
            }
        }, links))
    }

    fun onClickFilters() = showNames(R.string.filters, links.getFilterSet())

    /**
     * Downloads come from a set shared on the Links class rather than from this activity instance.
     */
    fun onClickDownloads() = showNames(R.string.downloads, Links.sharedDownloadSet)

    fun onClickRelatedProducts() = showNames(R.string.related_products, links.getRelatedSet())

    private fun showNames(title: Int, names: Set<String>?) {
        // A null set shows an empty list. The items have no click listener, so the dialog only
        // displays the names.
        AlertDialog.Builder(links).setTitle(title).setItems(names?.toTypedArray() ?: emptyArray(), null)
                .setPositiveButton(android.R.string.ok, null).show()
    }

    fun onClickSave() {
        ProgressDialogHelper.getInstance().show(links)
        // The manufacturer is sent both as the typed text and as the view's tag, which is null
        // when no tag is set. Each null set is sent as an empty JSON array.
        AddProductApi.saveLinks(links, binding.manufactureAuto.text.toString(), binding.manufactureAuto.tag?.toString(),
                JSONArray(links.categorySet ?: HashSet<String>()), JSONArray(links.getFilterSet() ?: HashSet<String>()),
                JSONArray(links.getRelatedSet() ?: HashSet<String>()), ApiCallback(object : Callback<ApiResponse> {
            override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
                ProgressDialogHelper.dismiss()
                // Only error == 1 keeps the screen open and shows the message. Any other answer,
                // including a missing body, finishes the activity.
                if (response.body()?.error == 1) {
                    ProgressDialogHelper.getInstance().showError(links, links.getString(R.string.Error), response.body()?.message)
                } else {
                    links.finish()
                }
            }

            override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
                // A failed request only dismisses the dialog, so the screen stays open with its
                // choices for another try.
                ProgressDialogHelper.dismiss()
            }
        }, links))
    }
}
