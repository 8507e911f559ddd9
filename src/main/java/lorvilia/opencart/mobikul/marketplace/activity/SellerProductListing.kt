/*
 * Shows one seller's products in a two-column grid, with paging and with sort and category-filter
 * dialogs, using the seller id from the intent extra "id". makeApiCall loads page 1 and builds a
 * fresh adapter. The scroll listener in setProductData then calls makeLazyCall for each further
 * page, which appends to that adapter. The filter dialogs can stack: tapping a category arrow
 * fetches its child categories and opens another dialog on top. Every stacked dialog is kept in
 * one set so that apply, cancel or a reload closes them together. The chosen path, order and sort
 * persist across calls and are sent with every product request.
 */
package lorvilia.opencart.mobikul.marketplace.activity

import android.app.Dialog
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.content.res.AppCompatResources
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import com.dondolo.android.R

import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.marketplace.adapter.SellerProfileLatestProductsAdapter
import lorvilia.opencart.mobikul.marketplace.model.SellerLatestProduct
import lorvilia.opencart.mobikul.marketplace.databinding.ActivitySellerProductListingBinding
import lorvilia.opencart.mobikul.marketplace.databinding.DialogCategoryBinding
import lorvilia.opencart.mobikul.marketplace.databinding.FilterItemBinding
import lorvilia.opencart.mobikul.marketplace.model.SellerCategoryModel.SellerFilterResponse
import lorvilia.opencart.mobikul.marketplace.model.SellerProductModel.Category
import lorvilia.opencart.mobikul.marketplace.model.SellerProductModel.Product
import lorvilia.opencart.mobikul.marketplace.model.SellerProductModel.SellerProductResponse
import lorvilia.opencart.mobikul.marketplace.model.SellerProductModel.Sort
import lorvilia.opencart.mobikul.marketplace.networkManager.AddProductApi
import lorvilia.opencart.mobikul.networkManager.ApiCallback
import lorvilia.opencart.mobikul.utils.ProgressDialogHelper

class SellerProductListing : BaseActivity() {

    private lateinit var mBinding : ActivitySellerProductListingBinding
    /**
     * Holds every filter dialog opened, including nested ones from arrow taps, so one apply,
     * cancel or reload can dismiss the whole stack.
     */
    val dialogs : HashSet<Dialog> = HashSet()
    /**
     * Page numbers start at 1. makeApiCall resets the page, the scroll listener advances it, and a
     * failed lazy call steps it back.
     */
    private var page = 1
    private var limit = 10
    /**
     * order and sort come from the tapped sort item and path from the checked category; while null
     * they are passed to fetchProducts as null.
     */
    private var order : String? = null
    private var sort : String? = null
    private var path : String? = null
    private var loading : Boolean = false
    /**
     * currentItems counts products loaded so far and totalItems is the server total; paging stops
     * once they meet. Example: with a total of 25 and a limit of 10, loading goes 10, 20, 25, then
     * no more requests.
     */
    private var currentItems : Int = 0
    private var totalItems : Int = 0
    /**
     * Shared by all stacked filter dialogs, so only one category box stays checked across them.
     */
    var prevCheckbox : CheckBox? = null
    private var mAdapter : SellerProfileLatestProductsAdapter? = null
    private var categories : ArrayList<Category>? = null
    /**
     * The latest child-category list fetched through an arrow tap; the top-level list lives in
     * categories.
     */
    private var prevCategories : ArrayList<Category>? = null
    private var sorts : ArrayList<Sort>? = null

    /**
     * Fetches the child categories of the given path and opens them as a new filter dialog over
     * the current one. The path must be non-null because of the !!. An error body or a network
     * failure opens nothing.
     */
    private fun makeCategoryApiCall(path : String?)
    {
        var callback = object : Callback<SellerFilterResponse> {
            override fun onResponse(call: Call<SellerFilterResponse>?, response: Response<SellerFilterResponse>?) {
                if(response?.body()?.error == 1) return
                prevCategories = response?.body()?.categories
                showFilterDialog(prevCategories)
            }

            override fun onFailure(call: Call<SellerFilterResponse>?, t: Throwable?) {}
        }
        AddProductApi.fetchFilters(this@SellerProductListing, path!!, intent.getStringExtra("id"), callback)
    }


    /**
     * Builds a full-screen filter dialog with one checkbox row per category and registers it in
     * dialogs before showing it.
     */
    private fun showFilterDialog(list : ArrayList<Category>?)
    {
        val dialog = Dialog(this@SellerProductListing)
        dialogs.add(dialog)
        val container : LinearLayout = LinearLayout(this@SellerProductListing)
        container.orientation = LinearLayout.VERTICAL
        container.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val mBide : DialogCategoryBinding = DialogCategoryBinding.inflate(LayoutInflater.from(this@SellerProductListing))
        mBide.categoryContainer.addView(container)
        dialog.setContentView(mBide.root)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Cancel drops the selection, so the next reload is unfiltered, and closes every stacked
        // dialog.
        mBide.cancelButton.setOnClickListener {
            prevCheckbox = null
            path = null
            for(i in dialogs)
                i.dismiss()
            dialogs.clear()
        }
        // Apply keeps path and reloads from page 1; makeApiCall also clears the dialog set.
        mBide.applyButton.setOnClickListener {
            for(i in dialogs)
                i.dismiss()
            makeApiCall()
        }
        list?.forEach { category ->
            val mBinding = FilterItemBinding.inflate(LayoutInflater.from(this@SellerProductListing))
            // expandable must be non-null. INVISIBLE rather than GONE keeps the arrow's space so
            // labels stay aligned.
            if(!category.expandable!!)
                mBinding.arrow.visibility = View.INVISIBLE
            // Re-checks the box whose path matches the current selection when a dialog is built
            // again.
            if(prevCheckbox != null && path != null && path == category.path)
                mBinding.title.isChecked = true
            mBinding.title.text = category.label
            // Acts like a radio button: unchecks the previous box, checks this one and records its
            // path. Tapping the same box twice leaves it checked.
            mBinding.title.setOnClickListener {
                prevCheckbox?.isChecked = false
                prevCheckbox = mBinding.title
                mBinding.title.isChecked = true
                path = category.path
            }
            mBinding.arrow.setOnClickListener {
                makeCategoryApiCall(category.path)
            }
            container.addView(mBinding.root)
        }
        dialog.show()
    }

    /**
     * Turns a first-page response into the grid, replacing any earlier adapter. quantity,
     * isEnabled and sortOrder must be non-null.
     */
    private fun setProductData(products: ArrayList<Product>) {
        val list = ArrayList<SellerLatestProduct>()
        for (i in products) {
            val latestProduct =
                    SellerLatestProduct(i.id, i.name, i.image, i.price, i.quantity!!, i.isEnabled!!, i.sortOrder!!, i.url)
            list.add(latestProduct)
        }
        mAdapter = SellerProfileLatestProductsAdapter(this@SellerProductListing, list)
        mBinding.recyclerview.adapter = mAdapter
        mBinding.recyclerview.layoutManager = GridLayoutManager(this@SellerProductListing, 2)
        // Each reload registers a new listener, so old ones are removed first to avoid duplicate
        // page requests.
        mBinding.recyclerview.clearOnScrollListeners()
        mBinding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as GridLayoutManager
                // This fires when the last loaded item is on screen and more remain. Example: with
                // currentItems 10 and totalItems 25, position 9 becoming visible requests page 2.
                if (layoutManager.findLastVisibleItemPosition() == currentItems - 1 && currentItems < totalItems && !loading) {
                    // Set before the request so later onScrolled calls during the same fling do
                    // not start duplicate page requests. makeLazyCall's callbacks clear it.
                    loading = true
                    page++
                    makeLazyCall()
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }


    /**
     * Lists one tappable row per sort option, each followed by a 1px divider. Picking one keeps
     * the current path and reloads from page 1.
     */
    private fun showSortDialog()
    {
        val dialog = Dialog(this@SellerProductListing)
        val container : LinearLayout = LinearLayout(this@SellerProductListing)
        container.orientation = LinearLayout.VERTICAL
        container.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(container)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        sorts?.forEach { sortItem ->
            val mTextView = TextView(this@SellerProductListing)
            mTextView.text = sortItem.name
            mTextView.textSize = 16F
            mTextView.setTextColor(ContextCompat.getColor(this@SellerProductListing, R.color.text_color))
            mTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
            mTextView.setPadding(10,10,10, 15)
            mTextView.setOnClickListener {
                dialog.dismiss()
                order = sortItem.order
                sort = sortItem.sort
                makeApiCall()
            }
            val divider = View(this@SellerProductListing)
            divider.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
            divider.setBackgroundColor(ContextCompat.getColor(this@SellerProductListing, R.color.light_gray_color1))
            container.addView(mTextView)
            container.addView(divider)
        }
        dialog.show()
    }

    private fun setToolbar()
    {
        // The toolbar binding is an included layout, so its Toolbar and title are found by id.
        setSupportActionBar(mBinding.toolbar!!.findViewById(R.id.toolbar) as Toolbar)
        (mBinding.toolbar!!.findViewById(R.id.title) as TextView).text = getString(R.string.latest_product_label)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Loads the first page under the current filter and sort. It also refreshes the sort and
     * category lists that the two labels open.
     */
    private fun makeApiCall()
    {
        var callback = object : Callback<SellerProductResponse> {
            override fun onResponse(call: Call<SellerProductResponse>?, response: Response<SellerProductResponse>?) {
                ProgressDialogHelper.hide()
                if(response?.body()?.error == 1) return
                sorts = response?.body()?.sorts
                categories = response?.body()?.categories
                // A body without total or products throws here instead of returning.
                totalItems = response?.body()?.total!!
                // After this, currentItems equals the first page's size, which is at most limit.
                currentItems = response.body()?.products?.size!!
                setProductData(response.body()?.products!!)
            }

            override fun onFailure(call: Call<SellerProductResponse>?, t: Throwable?) {
                ProgressDialogHelper.hide()
            }
        }
        // Closes any filter dialogs still open, for example when a reload starts from a sort
        // choice.
        if(dialogs.size != 0)
            for (i in dialogs)
                i.dismiss()
        dialogs.clear()
        // Every full reload starts over, so the next lazy load asks for page 2.
        page = 1
        ProgressDialogHelper.getInstance().show(this@SellerProductListing)
        AddProductApi.fetchProducts(this@SellerProductListing, order, sort, page.toString(), limit.toString(), path, intent.getStringExtra("id"), ApiCallback(callback, this@SellerProductListing))
    }

    // Loads the next page and appends its products to the current adapter.
    private fun makeLazyCall()
    {
        var callback = object : Callback<SellerProductResponse> {
            override fun onResponse(call: Call<SellerProductResponse>?, response: Response<SellerProductResponse>?) {
                ProgressDialogHelper.hide()
                // Cleared before the error check so an error body does not leave scrolling
                // blocked.
                loading = false
                if(response?.body()?.error == 1) return
                // Grows by the page's size. Example: 20 plus a final page of 5 gives 25, matching
                // a total of 25 and ending paging.
                currentItems += response?.body()?.products?.size!!
                val list = ArrayList<SellerLatestProduct>()
                response.body()?.products?.forEach {
                    val latestProduct =
                            SellerLatestProduct(it.id, it.name, it.image, it.price, it.quantity!!, it.isEnabled!!, it.sortOrder!!, it.url)
                    list.add(latestProduct)
                }
                // Appends to the existing adapter so earlier pages stay in the grid.
                mAdapter?.addProducts(list)
            }

            override fun onFailure(call: Call<SellerProductResponse>?, t: Throwable?) {
                ProgressDialogHelper.hide()
                // The page was not loaded, so scrolling asks for it again.
                loading = false
                // Undoes the increment made by the scroll listener, so the retry asks for the same
                // page.
                page--
            }
        }
        ProgressDialogHelper.getInstance().show(this@SellerProductListing)
        AddProductApi.fetchProducts(this@SellerProductListing, order, sort, page.toString(), limit.toString(), path, intent.getStringExtra("id"), ApiCallback(callback, this@SellerProductListing))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this@SellerProductListing, R.layout.activity_seller_product_listing)
        mBinding.filterLabel.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(this@SellerProductListing, R.drawable.ic_filter), null, null, null)
        mBinding.sortLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(this@SellerProductListing, R.drawable.ic_sort), null, null, null)
        // Both labels do nothing until the first response fills sorts and categories, or while
        // those lists are empty.
        mBinding.sortLabel.setOnClickListener {
            sorts?.let {
                if(it.size != 0)
                    showSortDialog()
            }
        }
        mBinding.filterLabel.setOnClickListener {
            categories?.let {
                if(it.size != 0)
                    showFilterDialog(it)
            }
        }
        setToolbar()
        // The first load fills the grid and the sort and filter lists.
        makeApiCall()
    }
}
