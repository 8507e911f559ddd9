/*
 * Shows and edits the current product's discount rows, or its special-price rows, in one list. The
 * Special extra sets the companion's isEdit flag, which picks the title, the fetch call and its
 * function name, and which rows read through hideDiscountLayout. Both fetches end in showRows,
 * which refills the shared rows list in place. DiscountAdapter and DiscountHandler hold that same
 * list and deleteDiscount removes from it, so all three always see the same rows.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct.Activity

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.widget.TextView
import com.dondolo.android.R
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.DiscountModel.Discount as DiscountResponse
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.DiscountRequestModel.DiscountReqModel
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.SpecialModel.Special
import lorvilia.opencart.mobikul.marketplace.AddProduct.adapter.DiscountAdapter
import lorvilia.opencart.mobikul.marketplace.AddProduct.handler.DiscountHandler
import lorvilia.opencart.mobikul.marketplace.AddProduct.utils.Utils
import lorvilia.opencart.mobikul.marketplace.databinding.AddProductDiscountBinding
import lorvilia.opencart.mobikul.marketplace.networkManager.AddProductApi
import lorvilia.opencart.mobikul.networkManager.ApiCallback
import lorvilia.opencart.mobikul.utils.ProgressDialogHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The discount tab, or with the "Special" extra the special-price tab: the product's rows, each
 * of which can be deleted before they are sent.
 */
class Discount : BaseActivity() {
    private lateinit var binding: AddProductDiscountBinding
    private val rows = ArrayList<DiscountReqModel>()
    private lateinit var adapter: DiscountAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the title and adapter are built, since both of them read it.
        isEdit = intent.getStringExtra("Special") != null
        binding = DataBindingUtil.setContentView(this, R.layout.activity_discount)
        setSupportActionBar(binding.toolbar.findViewById<Toolbar>(R.id.toolbar))
        binding.toolbar.findViewById<TextView>(R.id.title).setText(if (isEdit) R.string.special else R.string.discount)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The third argument is true only on the discount tab.
        adapter = DiscountAdapter(this, rows, !isEdit)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.setPresenter(DiscountHandler(this, rows))
        ProgressDialogHelper.getInstance().show(this)
        if (isEdit) {
            AddProductApi.fetchSpecials(this, editUrl, Utils.getProductId(this), ApiCallback(object : Callback<Special> {
                // Specials arrive as DiscountReqModel rows just like discounts, so both paths
                // share showRows.
                override fun onResponse(call: Call<Special>, response: Response<Special>) = showRows(response.body()?.specials)

                override fun onFailure(call: Call<Special>, t: Throwable) = ProgressDialogHelper.dismiss()
            }, this))
        } else {
            AddProductApi.fetchDiscounts(this, addUrl, Utils.getProductId(this), ApiCallback(object : Callback<DiscountResponse> {
                override fun onResponse(call: Call<DiscountResponse>, response: Response<DiscountResponse>) = showRows(response.body()?.discounts)

                override fun onFailure(call: Call<DiscountResponse>, t: Throwable) = ProgressDialogHelper.dismiss()
            }, this))
        }
    }

    override fun onResume() {
        super.onResume()
        // the flag is shared by both tabs: it follows the one in front
        isEdit = intent.getStringExtra("Special") != null
    }

    private fun showRows(list: List<DiscountReqModel>?) {
        ProgressDialogHelper.dismiss()
        // Cleared and refilled rather than replaced, because the adapter and the handler keep a
        // reference to this list; a null list leaves it empty.
        rows.clear()
        list?.let { rows.addAll(it) }
        adapter.notifyDataSetChanged()
    }

    fun deleteDiscount(model: DiscountReqModel) {
        rows.remove(model)
        // Refreshes the whole list after the removal; a row that is not in the list changes
        // nothing.
        adapter.notifyDataSetChanged()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    companion object {
        /** True on the special-price tab. */
        var isEdit: Boolean = false
        /** The function names the discounts and the specials are read and saved under. */
        val addUrl: String = "discount"
        val editUrl: String = "special"

        /** Specials have no quantity, so their rows hide it. */
        fun hideDiscountLayout(): Boolean = isEdit
    }
}
