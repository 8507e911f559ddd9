/*
 * Loads a product's per-language general data and shows one editable page per language in a tabbed
 * pager. onCreate resets the shared fragment list, sets up the toolbar, starts the request and
 * hands that same list to GeneralHandler. The list is still empty at that point and is filled only
 * when a successful response builds the pages. Fragments, tab titles and matched product
 * descriptions are all built from the language list in the same order, so tab i shows fragment i.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct.Activity

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.widget.TextView

import com.dondolo.android.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.utils.ProgressDialogHelper
import lorvilia.opencart.mobikul.marketplace.AddProduct.adapter.GeneralPagerAdapter
import lorvilia.opencart.mobikul.marketplace.AddProduct.fragment.GeneralFragment
import lorvilia.opencart.mobikul.marketplace.AddProduct.utils.Utils
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.GeneralModel.GeneralResponse
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.GeneralModel.Language
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.GeneralModel.Languages
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.GeneralModel.ProductDescription
import lorvilia.opencart.mobikul.marketplace.AddProduct.handler.GeneralHandler
import lorvilia.opencart.mobikul.marketplace.databinding.AddProductPagerBinding as ActivityGeneralBinding
import lorvilia.opencart.mobikul.marketplace.networkManager.AddProductApi
import lorvilia.opencart.mobikul.networkManager.ApiCallback

class General : BaseActivity() {
    /**
     * fragmentList lives in the companion, so every instance shares it and the handler receives it
     * by reference. It is null before onCreate and after onDestroy.
     */
    companion object {
        val FUNCTION = "general"
        var fragmentList: ArrayList<GeneralFragment>? = null
        fun getSaveUrl(): String = FUNCTION
    }

    private lateinit var mGeneralBinding: ActivityGeneralBinding
    /**
     * Stays null when Utils returns an empty id, and is then sent as null with the request.
     */
    private var PRODUCT_ID: String? = null
    var pager: ViewPager? = null

    /**
     * Titles come in language order, matching the fragments from getFragmentList, so each tab
     * labels its own page. A null language list or a language with a null name throws here.
     */
    private fun getTitleList(languages: List<Language>?): ArrayList<String> {
        var title: ArrayList<String> = ArrayList()
        for (index in languages?.indices!!) {
            val name: String = languages.get(index).name!!
            title.add(name)
        }
        return title
    }

    /**
     * Each language gets one fragment carrying its index and id. A description is attached when
     * its languageId equals the language id parsed as an Int. If several descriptions match, the
     * last one set wins; with none, the fragment gets no description. Each fragment goes both into
     * the returned list for the adapter and into the shared fragmentList that the handler reads.
     */
    private fun getFragmentList(list: List<Language>?, productDescriptions: List<ProductDescription>?): ArrayList<Fragment> {
        val fragments: ArrayList<Fragment> = ArrayList()
        for (index in list?.indices!!) {
            var fragment = GeneralFragment()
            fragment.position = index
            fragment.setId(list[index].id!!)
            if (productDescriptions != null) {
                for (productDescription: ProductDescription in productDescriptions)
                    if (productDescription.languageId == list[index].id?.toInt()) {
                        fragment.setProductDescription(productDescription)
                        println(" break point ===== 3 ")
                    }
            }
            fragments.add(fragment)
            fragmentList?.add(fragment)
        }

        return fragments
    }

    /**
     * Runs only after a response with error 0. With no language list, the page limit falls back to
     * 1, but getFragmentList then throws on the null list.
     */
    private fun setUpViewPager(languages: Languages?, productDescriptions: List<ProductDescription>?) {
        println(" break point ===== 1")
        pager = mGeneralBinding.pager
        val tabLayout = mGeneralBinding.tabLayout
        pager?.let {
            // every language page stays, so the handler reads them all and their edits are kept
            it.offscreenPageLimit = languages?.languageList?.size ?: 1
            it.setAdapter(GeneralPagerAdapter(this.supportFragmentManager, getFragmentList(languages?.languageList, productDescriptions), getTitleList(languages?.languageList)))
        }
        tabLayout.setupWithViewPager(pager)
    }

    /**
     * The progress dialog is shown before the request and dismissed on network failure or on error
     * code 0. A non-zero code shows the server message as an error instead of building pages. For
     * example, error 0 with two languages yields two tabs.
     */
    private fun makeApiCall() {
        if (Utils.getProductId(this@General) != "") {
            PRODUCT_ID = Utils.getProductId(this@General)
        }
        val callback = object : Callback<GeneralResponse> {
            override fun onFailure(call: Call<GeneralResponse>?, t: Throwable?) {
                ProgressDialogHelper.dismiss()
            }

            override fun onResponse(call: Call<GeneralResponse>?, response: Response<GeneralResponse>?) {
                // A null response or a null body throws here.
                val generalResponse = response!!.body()
                if (generalResponse!!.error == 0) {
                    ProgressDialogHelper.dismiss()
                    setUpViewPager(generalResponse.data?.info?.languages, generalResponse.data?.info?.productDescriptions)
                    if ((generalResponse.data?.info?.productDescriptions?.size ?: 0) > 0) {
                        generalResponse.data?.info?.productDescriptions?.get(0)?.name
                    }
                } else {
                    ProgressDialogHelper.getInstance().showError(this@General, resources.getString(R.string.Error), generalResponse.message)
                }
            }
        }
        ProgressDialogHelper.getInstance().show(this@General)
        AddProductApi.getGeneralData(this@General, FUNCTION, PRODUCT_ID, ApiCallback(callback, this@General))

    }
    private fun setToolbar() {
        // toolbarView is assumed non-null. The title comes from a string resource, not from the
        // response.
        val toolbar = mGeneralBinding.toolbarView!!.findViewById<Toolbar>(R.id.toolbar)
        val tv_title = mGeneralBinding.toolbarView!!.findViewById<TextView>(R.id.title)
        tv_title.setText(R.string.general)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.mGeneralBinding = DataBindingUtil.setContentView<ActivityGeneralBinding>(this, R.layout.activity_general)
        // A fresh list is made on each creation. The handler set below keeps this same reference,
        // so pages added later by the response callback are visible to it.
        fragmentList = ArrayList()
        setToolbar()
        makeApiCall()
        // The handler gets the list while it may still be empty, since pages are added only when
        // the request succeeds.
        this.mGeneralBinding.presenter = GeneralHandler(this, fragmentList, mGeneralBinding)
    }

    /**
     * Both menu callbacks return true without adding any items here.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }
    override fun onDestroy() {
        // Once the shared list is cleared, any later add through fragmentList?. is skipped.
        fragmentList = null
        super.onDestroy()
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        return true
    }
}
