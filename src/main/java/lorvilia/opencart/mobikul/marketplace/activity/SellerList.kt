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
import lorvilia.opencart.mobikul.Model.MPSellerListModel.SellerListModel
import lorvilia.opencart.mobikul.marketplace.adapter.SellerListAdapter
import lorvilia.opencart.mobikul.marketplace.databinding.SellerListBinding2
import lorvilia.opencart.mobikul.marketplace.networkManager.AddProductApi
import lorvilia.opencart.mobikul.networkManager.ApiCallback
import lorvilia.opencart.mobikul.utils.ProgressDialogHelper

/** All marketplace sellers, a page at a time: the next page loads when the last row shows. */
class SellerList : BaseActivity() {
    private lateinit var mBinding: SellerListBinding2
    private var adapter: SellerListAdapter? = null
    private var page = 0
    private val limit = 10
    private var total = 0
    private var loading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_seller_list)
        setSupportActionBar(mBinding.spacerView.findViewById(R.id.toolbar) as Toolbar)
        (mBinding.spacerView.findViewById(R.id.title) as TextView).setText(R.string.title_seller_list)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mBinding.sellerList.layoutManager = LinearLayoutManager(this)
        mBinding.sellerList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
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
        AddProductApi.fetchSellers(this, next.toString(), limit.toString(), ApiCallback(object : Callback<SellerListModel> {
            override fun onResponse(call: Call<SellerListModel>?, response: Response<SellerListModel>?) {
                ProgressDialogHelper.hide()
                loading = false
                val body = response?.body()
                if (body == null || body.error == 1) return
                page = next
                total = body.total ?: 0
                val partners = body.partners ?: ArrayList()
                if (adapter == null) {
                    adapter = SellerListAdapter(this@SellerList, partners)
                    mBinding.sellerList.adapter = adapter
                } else adapter?.addPartners(partners)
            }

            override fun onFailure(call: Call<SellerListModel>?, t: Throwable?) {
                ProgressDialogHelper.hide()
                loading = false
            }
        }, this))
    }
}
