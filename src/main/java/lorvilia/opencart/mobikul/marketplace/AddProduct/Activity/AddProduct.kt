/*
 * Starting point for editing a product in the seller marketplace. onCreate shows a progress dialog
 * and asks the server to open the product. On success, the returned id is stored through
 * Utils.setProductId so every tab screen reads the same product, and only then are the tabs
 * fetched and listed. The dialog stays up across both calls and is dismissed by whatever ends the
 * chain: an error, a failure, or the tab list arriving. tabIntent then maps each tab's key to the
 * screen it opens.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct.Activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import com.dondolo.android.R
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.AddProductModel
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.ProductTabModel.ProductTab
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.ProductTabModel.Tab
import lorvilia.opencart.mobikul.marketplace.AddProduct.utils.Utils
import lorvilia.opencart.mobikul.marketplace.networkManager.AddProductApi
import lorvilia.opencart.mobikul.networkManager.ApiCallback
import lorvilia.opencart.mobikul.utils.ProgressDialogHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The add-product screen: opens the product named by the "product_id" extra (a new one without
 * it) for the tab screens, then lists the shop's tabs; a tab opens its screen for that product.
 */
class AddProduct : BaseActivity() {
    private lateinit var tabList: ListView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_product)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        findViewById<TextView>(R.id.title).setText(R.string.add_product)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        tabList = findViewById(R.id.tab_list)
        ProgressDialogHelper.getInstance().show(this)
        AddProductApi.openProduct(this, intent.getStringExtra(PRODUCT_ID) ?: "", ApiCallback(object : Callback<AddProductModel> {
            override fun onResponse(call: Call<AddProductModel>, response: Response<AddProductModel>) {
                val body = response.body()
                // A null body or an error value of 1 counts as failure and shows the server's
                // message, which may itself be null.
                if (body != null && body.error != 1) {
                    Utils.setProductId(this@AddProduct, body.productId)
                    fetchTabs()
                } else {
                    ProgressDialogHelper.dismiss()
                    ProgressDialogHelper.getInstance().showError(this@AddProduct, getString(R.string.Error), body?.message)
                }
            }

            override fun onFailure(call: Call<AddProductModel>, t: Throwable) {
                ProgressDialogHelper.dismiss()
            }
        }, this))
    }

    private fun fetchTabs() {
        AddProductApi.fetchTabs(this, ApiCallback(object : Callback<ProductTab> {
            override fun onResponse(call: Call<ProductTab>, response: Response<ProductTab>) {
                ProgressDialogHelper.dismiss()
                val tabs = response.body()?.tabs ?: emptyList()
                tabList.adapter = ArrayAdapter(this@AddProduct, android.R.layout.simple_list_item_1, tabs.map { it.name })
                // The listener captures this same tabs list, so each position lines up with the
                // adapter's names row for row.
                tabList.setOnItemClickListener { _, _, position, _ -> startActivity(tabIntent(tabs[position])) }
            }

            override fun onFailure(call: Call<ProductTab>, t: Throwable) {
                ProgressDialogHelper.dismiss()
            }
        }, this))
    }

    /**
     * The key is checked in order against the tab screens' own name constants, and the first match
     * wins. Discount.editUrl adds the Special extra that switches Discount into its special-price
     * mode, and any unknown key opens Images.
     */
    private fun tabIntent(tab: Tab): Intent = when (tab.key) {
        General.FUNCTION -> Intent(this, General::class.java)
        Data.dataKey -> Intent(this, Data::class.java)
        Links.sharedApiFunction -> Intent(this, Links::class.java)
        Attribute.getToken() -> Intent(this, Attribute::class.java)
        "option" -> Intent(this, Option::class.java)
        Discount.addUrl -> Intent(this, Discount::class.java)
        Discount.editUrl -> Intent(this, Discount::class.java).putExtra("Special", "special")
        else -> Intent(this, Images::class.java)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returns true without inflating anything, so the menu shows with no items.
        return true
    }

    companion object {
        const val PRODUCT_ID = "product_id"
    }
}
