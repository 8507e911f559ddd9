package lorvilia.opencart.mobikul.marketplace.activity

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.widget.TextView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import com.dondolo.android.R

import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.Model.MpSellerLatestProductModel.SellerLatestProductModel
import lorvilia.opencart.mobikul.marketplace.adapter.LatestProductListAdapter
import lorvilia.opencart.mobikul.marketplace.databinding.ToolbarRecyclerBinding
import lorvilia.opencart.mobikul.marketplace.networkManager.AddProductApi
import lorvilia.opencart.mobikul.networkManager.ApiCallback
import lorvilia.opencart.mobikul.utils.ProgressDialogHelper

/** The marketplace's latest products, a page at a time: the next page loads when the last card shows. */
class LatestProductList : BaseActivity() {
    private lateinit var mBinding: ToolbarRecyclerBinding
    private var adapter: LatestProductListAdapter? = null
    private var page = 0
    private val limit = 10
    private var total = 0
    private var loading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_latest_product_list)
        setSupportActionBar(mBinding.spacerView.findViewById(R.id.toolbar) as Toolbar)
        (mBinding.spacerView.findViewById(R.id.title) as TextView).setText(R.string.title_latest_products)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val count = adapter?.itemCount ?: 0
                if (!loading && count < total && (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() == count - 1)
                    loadPage(page + 1)
            }
        })
        loadPage(1)
    }

    private fun loadPage(next: Int) {
        loading = true
        ProgressDialogHelper.getInstance().show(this)
        AddProductApi.fetchLatestProducts(this, next.toString(), limit.toString(), ApiCallback(object : Callback<SellerLatestProductModel> {
            override fun onResponse(call: Call<SellerLatestProductModel>?, response: Response<SellerLatestProductModel>?) {
                ProgressDialogHelper.hide()
                loading = false
                val body = response?.body()
                if (body == null || body.error == 1) return
                page = next
                total = body.total ?: 0
                val products = body.products ?: ArrayList()
                if (adapter == null) {
                    adapter = LatestProductListAdapter(this@LatestProductList, products)
                    mBinding.recyclerView.adapter = adapter
                } else adapter?.addProducts(products)
            }

            override fun onFailure(call: Call<SellerLatestProductModel>?, t: Throwable?) {
                ProgressDialogHelper.hide()
                loading = false
            }
        }, this))
    }
}
