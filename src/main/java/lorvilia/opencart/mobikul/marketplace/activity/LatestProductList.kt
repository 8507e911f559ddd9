/*
 * Shows the latest products through PagedListActivity, which decides when each page loads. This
 * class only names the layout and title, supplies the request, and reads the error flag, total and
 * product rows from each reply. The first page creates the adapter, and later pages are appended
 * to it.
 */
package lorvilia.opencart.mobikul.marketplace.activity

import android.databinding.DataBindingUtil
import android.os.Bundle

import retrofit2.Callback

import com.dondolo.android.R

import lorvilia.opencart.mobikul.Model.MpSellerLatestProductModel.SellerLatestProductModel
import lorvilia.opencart.mobikul.marketplace.adapter.LatestProductListAdapter
import lorvilia.opencart.mobikul.marketplace.databinding.ToolbarRecyclerBinding
import lorvilia.opencart.mobikul.marketplace.networkManager.AddProductApi

/** The marketplace's latest products, a page at a time. */
class LatestProductList : PagedListActivity<SellerLatestProductModel>() {
    private lateinit var mBinding: ToolbarRecyclerBinding
    private var adapter: LatestProductListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_latest_product_list)
        openList(mBinding.toolbar, R.string.title_latest_products, mBinding.recyclerView)
    }

    override fun fetch(page: String, limit: String, callback: Callback<SellerLatestProductModel>) =
            AddProductApi.fetchLatestProducts(this, page, limit, callback)

    override fun error(reply: SellerLatestProductModel) = reply.error

    override fun total(reply: SellerLatestProductModel) = reply.total

    /**
     * A page with no product list counts as empty. The first page's list becomes the adapter's own
     * list, and later pages are added to that same list.
     */
    override fun show(reply: SellerLatestProductModel, first: Boolean) {
        val products = reply.products ?: ArrayList()
        if (first) {
            adapter = LatestProductListAdapter(this, products)
            mBinding.recyclerView.adapter = adapter
        } else adapter?.addProducts(products)
    }
}
