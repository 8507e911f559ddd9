/*
 * Shows all marketplace sellers through PagedListActivity. This class names the layout and title,
 * supplies the seller request, and reads the error flag, total and partner rows from each reply;
 * the base class decides when to load the next page.
 */
package lorvilia.opencart.mobikul.marketplace.activity

import android.databinding.DataBindingUtil
import android.os.Bundle

import retrofit2.Callback

import com.dondolo.android.R

import lorvilia.opencart.mobikul.Model.MPSellerListModel.SellerListModel
import lorvilia.opencart.mobikul.marketplace.adapter.SellerListAdapter
import lorvilia.opencart.mobikul.marketplace.databinding.SellerListBinding2
import lorvilia.opencart.mobikul.marketplace.networkManager.AddProductApi

/** All marketplace sellers, a page at a time. */
class SellerList : PagedListActivity<SellerListModel>() {
    private lateinit var mBinding: SellerListBinding2
    private var adapter: SellerListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_seller_list)
        openList(mBinding.toolbar, R.string.title_seller_list, mBinding.sellerList)
    }

    override fun fetch(page: String, limit: String, callback: Callback<SellerListModel>) =
            AddProductApi.fetchSellers(this, page, limit, callback)

    override fun error(reply: SellerListModel) = reply.error

    override fun total(reply: SellerListModel) = reply.total

    /**
     * A page with no partner list is shown as empty. The first page's list is handed to the new
     * adapter, and later pages are appended to that same list.
     */
    override fun show(reply: SellerListModel, first: Boolean) {
        val partners = reply.partners ?: ArrayList()
        if (first) {
            adapter = SellerListAdapter(this, partners)
            mBinding.sellerList.adapter = adapter
        } else adapter?.addPartners(partners)
    }
}
