/*
 * Shows a paged list of products fetched through AddProductApi, loading further pages as the user
 * scrolls. onCreate binds the layout, attaches the scroll listener, sets up the toolbar and, if a
 * network connection is up, requests page 1 through makeApiCall. Each successful response appends
 * its products to productList through setProduct, which creates the adapter on the first call and
 * only refreshes it afterwards. The scroll listener compares totalItems with productTotal and
 * raises pageNumber before calling fetchMoreData. The loading flag keeps a second page request
 * from starting while one is in flight.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct.ProductList

import android.content.Context
import android.content.res.Resources
import android.databinding.DataBindingUtil
import android.net.ConnectivityManager
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.View
import android.widget.TextView
import android.widget.Toast

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import com.dondolo.android.R

import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.marketplace.AddProduct.adapter.ProductListAdapter
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.ProductListModel.Product2
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.ProductListModel.ProductListModel
import lorvilia.opencart.mobikul.marketplace.databinding.ProductListBinding
import lorvilia.opencart.mobikul.marketplace.networkManager.AddProductApi
import lorvilia.opencart.mobikul.networkManager.ApiCallback
import lorvilia.opencart.mobikul.utils.ProgressDialogHelper

class ProductList : BaseActivity() {
    /**
     * Number of products held in productList, refreshed by setProduct after each append.
     */
    private var totalItems:Int = 0
    /**
     * Set by the scroll listener before fetchMoreData runs, and cleared by its success or failure
     * callback.
     */
    private var loading:Boolean = false
    /**
     * One Toast is reused so that rapid scroll events update its text instead of stacking new
     * toasts.
     */
    private var mToast:Toast? =null
    private var adapter:ProductListAdapter? =null
    private lateinit var mProductListBinding:ProductListBinding
    /**
     * One-based page index sent to the API, raised by one for each page the scroll listener asks
     * for.
     */
    private var pageNumber:Int = 1
    private var pageLimit:Int = 10
    /**
     * Total count reported by the server; it holds 10 until the first response replaces it with
     * data.total.
     */
    private var productTotal:Int = 10
    /**
     * Shared with the adapter, which reads this same list, so appending here and calling
     * notifyDataSetChanged is enough to update the view.
     */
    private val productList= ArrayList<Product2>()

    // Shows the scroll position and loads the next page once the last loaded item is visible
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val manager = recyclerView.layoutManager as LinearLayoutManager
            val lastPosition = manager.findLastVisibleItemPosition()
            try {
                if (mToast != null) {
                    // For example, with the tenth row visible (lastPosition 9) and 25 products in
                    // total, the text is "10", then the string resource, then "25".
                    mToast!!.setText((lastPosition + 1).toString() + this@ProductList.resources.getString( R.string.of_toast_for_no_of_item) + productTotal)
                } else {
                    mToast = Toast.makeText(this@ProductList, (lastPosition + 1).toString() + this@ProductList.resources.getString( R.string.of_toast_for_no_of_item) + productTotal, Toast.LENGTH_SHORT)
                }
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
            }

            // Small movements, including the dy of 0 from layout passes, update the text without
            // showing the toast.
            if (dy > 5)
                mToast!!.show()
            try {
                println(" pppp === $lastPosition $totalItems   $productTotal  pagelimit $pageLimit pageNumber == $pageNumber")
                // For example, once page 1 has loaded 10 of 25 products, seeing row 9 gives 9 ==
                // 10 - 1 and 10 < 25, so page 2 is requested. Once all 25 are loaded, totalItems
                // equals productTotal and no more requests are made.
                if (lastPosition == totalItems - 1 && (totalItems < (productTotal)) && !loading) {
                    mProductListBinding.listcategoryRequestBar.visibility = View.VISIBLE
                    loading = true
                    pageNumber+= 1
                    println("onScrolled: ------------>LastPostion" + lastPosition + "Total Items:-->" + totalItems + "ProductTotal:-->" + productTotal + "  pageNumber " + pageNumber)
                    fetchMoreData()
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }

        }
    }

    private fun setProduct(products: List<Product2>) {
        // An empty page adds nothing, but the adapter is still created on the first call so that
        // the list gets its layout manager.
        if (products.isNotEmpty()) {
            (products.indices).mapTo(productList) { products[it] }
        }
        // Read by the scroll listener to tell when the last loaded row is visible.
        totalItems = productList.size
        if (adapter==null) {
            adapter = ProductListAdapter(this,productList)
            mProductListBinding.productList.adapter = adapter
            mProductListBinding.productList.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        }
        else{
            adapter!!.notifyDataSetChanged()
        }

    }

    private fun makeApiCall() {
        val apiCallback = ApiCallback(object : Callback<ProductListModel> {
            override fun onResponse(call: Call<ProductListModel>?, response: Response<ProductListModel>?) {
                ProgressDialogHelper.dismiss()
                mProductListBinding.listcategoryRequestBar.visibility = View.GONE
                val data = response?.body()
                // A server error flag of 1, or a page with no products, hides the list and shows
                // the error text in its place.
                if ((data?.error == 1) || (data?.products?.size==0)) {
                    mProductListBinding.productList.visibility = View.GONE
                    mProductListBinding.errorTv.visibility = View.VISIBLE
                }
                else {
                    mProductListBinding.errorTv.visibility = View.GONE
                    setProduct(data!!.products!!)
                    // Set after setProduct, so the scroll listener compares the new item count
                    // with this updated total.
                    productTotal = data.total!!
                }
            }

            override fun onFailure(call: Call<ProductListModel>?, t: Throwable?) {
                ProgressDialogHelper.dismiss()
            }
        }, this)

        // Shows the full progress dialog only for the first page; later pages use the request bar
        // that the scroll listener reveals.
        ProgressDialogHelper.getInstance().show(this@ProductList)
        AddProductApi.fetchProducts(this@ProductList,pageNumber,pageLimit, apiCallback)
    }

    private fun setToolbar() {
        val toolbar = mProductListBinding.toolbar!!.findViewById<View>(R.id.toolbar) as Toolbar
        mProductListBinding.toolbar!!.findViewById<TextView>(R.id.title).setText(R.string.product_list)
        setSupportActionBar(toolbar)

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }


    }

    // Returns true when there is no usable network connection
    fun isInterNetAvailable():Boolean{
        val cm = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netinfo = cm.activeNetworkInfo
        // Inverted on purpose: a true result means offline, which is why onCreate shows the
        // no-connection notice on true.
        return !(netinfo != null && netinfo.isConnected && netinfo.isAvailable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mProductListBinding =  DataBindingUtil.setContentView<ProductListBinding>(this, R.layout.activity_product_list)
        mProductListBinding.productList.addOnScrollListener(scrollListener)
        setToolbar()
        mProductListBinding.listcategoryRequestBar.visibility = View.GONE
        if (isInterNetAvailable()) {
            showNoInternetConnection(this)
        }
        else{
            makeApiCall()
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        return true
    }


    /**
     * Requests the page that the scroll listener has already selected by raising pageNumber. The
     * callback appends it through setProduct and clears loading, and a failure rolls pageNumber
     * back.
     */
    fun fetchMoreData(){
        val apiCallback = ApiCallback(object : Callback<ProductListModel> {
            override fun onResponse(call: Call<ProductListModel>?, response: Response<ProductListModel>?) {
                ProgressDialogHelper.dismiss()
                mProductListBinding.listcategoryRequestBar.visibility = View.GONE
                val data = response?.body()
                if ((data?.error == 1) || (data?.products?.size==0)) {
                    mProductListBinding.productList.visibility = View.GONE
                    mProductListBinding.errorTv.visibility = View.VISIBLE
                }
                else {
                    mProductListBinding.errorTv.visibility = View.GONE
                    setProduct(data!!.products!!)
                    // Clearing loading only here lets the next scroll to the end request the next
                    // page.
                    loading = false
                    productTotal = data.total!!
                }
            }

            override fun onFailure(call: Call<ProductListModel>?, t: Throwable?) {
                ProgressDialogHelper.dismiss()
                // The page was not loaded, so scrolling asks for it again.
                mProductListBinding.listcategoryRequestBar.visibility = View.GONE
                loading = false
                // Undoes the increment made by the scroll listener, so the same page number is
                // requested on the next try.
                pageNumber -= 1
            }
        }, this)
        AddProductApi.fetchProducts(this@ProductList,pageNumber,pageLimit, apiCallback)
        // When called from the scroll listener, loading is already true at this point, so the
        // dialog is skipped unless a callback has already cleared the flag.
        if (!loading)
        ProgressDialogHelper().show(this)
    }
}
