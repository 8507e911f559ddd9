/*
 * Shows a product's links screen. On creation it binds the layout, starts a fetch of the product's
 * links, and fills four companion-object sets with category ids, download names, filter ids and
 * related-product ids, whose sizes appear as counts. The sets live in the companion object, so
 * every instance shares them and other classes can reach them through the getters, and each
 * onCreate replaces them with empty sets. Typing in the manufacturer field runs a search that
 * feeds a dropdown. A category picker fragment can replace the overview, and Save or an emptied
 * back stack returns to the overview through hideCategories.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct.Activity

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.dondolo.android.R
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.utils.ProgressDialogHelper
import lorvilia.opencart.mobikul.marketplace.AddProduct.fragment.CategoryFragment
import lorvilia.opencart.mobikul.marketplace.AddProduct.handler.ProductFormActions as LinkHandler
import lorvilia.opencart.mobikul.marketplace.AddProduct.utils.Utils
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.LinksModel.LinksResponse
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.ManufacturerModel.ManufactureItem
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.RecuriveCategoryModel.RecurisveCategory
import lorvilia.opencart.mobikul.marketplace.databinding.ActivityLinksBinding
import lorvilia.opencart.mobikul.marketplace.networkManager.AddProductApi
import lorvilia.opencart.mobikul.networkManager.ApiCallback

class Links : BaseActivity() {

    private var productCategories: List<Any?>? = null
    private var productId: String? = null
    private var title: TextView? = null
    private var saveMenu: Menu? = null
    /**
     * Assigned first in onCreate; every method that touches views depends on that having happened.
     */
    private lateinit var linksBinding: ActivityLinksBinding

    companion object {
        /**
         * Passed to fetchLinks as the API function name of the request.
         */
        val sharedApiFunction = "links"
        /**
         * Each set is null until the first onCreate, and the nullable calls elsewhere skip their
         * work while a set is null.
         */
        var sharedCategorySet: HashSet<String>? = null
        var sharedFilterSet: HashSet<String>? = null
        var sharedDownloadSet: HashSet<String>? = null
        var sharedRelatedSet: HashSet<String>? = null
    }

    /**
     * Created in onCreate with this activity and the binding, then bound to the layout as its
     * handler variable.
     */
    private var handler: LinkHandler? = null

    /**
     * Writes each set's size into its count view; nothing observes the sets, so call this after
     * any change to them.
     */
    private fun updateCounts() {
        linksBinding.llCategory.background = resources.getDrawable(R.drawable.background_addproudct)
        linksBinding.categoryCount.text = sharedCategorySet?.size.toString()
        linksBinding.downloadCount.text = sharedDownloadSet?.size.toString()
        linksBinding.filterCount.text = sharedFilterSet?.size.toString()
        linksBinding.relatedCount.text = sharedRelatedSet?.size.toString()
    }

    private fun setManufacturerTextWatcher() {
        linksBinding.manufactureAuto.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Search only once more than two characters are typed
                if (editable.toString().length > 2) {
                    getManufacture(editable.toString(), linksBinding.manufactureAuto)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    private fun makeApiCall() {
        // productId stays null unless a non-empty product id is stored.
        if (Utils.getProductId(this) != "") {
            productId = Utils.getProductId(this)
        }

        val linksCallback = object : Callback<LinksResponse> {
            override fun onResponse(call: Call<LinksResponse>?, response: Response<LinksResponse>?) {
                ProgressDialogHelper.hide()
                // Passes unless error is 1 or productCategories is a non-null empty list. With
                // error 0 and no productCategories, null != 0 holds, so the sets are still filled
                // and the counts redrawn. With error 0 and an empty list, everything is skipped.
                if (response?.body()?.error != 1 && response?.body()?.payload?.links?.productCategories?.size != 0) {
                    productCategories = response?.body()?.payload?.links?.productCategories
                    // Ids (names for downloads) go into HashSets, so duplicates collapse. For
                    // example, categories "20", "20", "21" give a count of 2.
                    response?.body()?.payload?.links?.categories?.map { sharedCategorySet?.add(it.categoryId!!) }
                    response?.body()?.payload?.links?.downloads?.map { sharedDownloadSet?.add(it.name!!) }
                    response?.body()?.payload?.links?.filters?.map { sharedFilterSet?.add(it.filterId!!) }
                    response?.body()?.payload?.links?.relatedProducts?.map { sharedRelatedSet?.add(it.productId!!) }
                    updateCounts()
                }
            }

            override fun onFailure(call: Call<LinksResponse>?, throwable: Throwable?) {
                ProgressDialogHelper.hide()
            }
        }

        // Shown before the request starts; both callbacks hide it, so it closes on success and on
        // failure alike.
        ProgressDialogHelper.get().show(this)

        // Runs before onCreate creates the sets, and the response handler adds to them through
        // nullable calls, so it relies on the sets existing by the time the response is handled.
        AddProductApi.fetchLinks(this@Links, sharedApiFunction, productId, ApiCallback(linksCallback, this@Links))

    }

    private fun setToolbar() {
        // Toolbar and title are looked up inside the included toolbar layout; enabling home-as-up
        // makes the home button reach onOptionsItemSelected as android.R.id.home.
        val toolbar = linksBinding.toolbar!!.findViewById<View>(R.id.toolbar) as Toolbar?
        title = linksBinding.toolbar!!.findViewById<View>(R.id.title) as TextView?
        title?.setText(R.string.links)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun getManufacture(name: String, manufactureAuto: AutoCompleteTextView) {

        AddProductApi.searchManufacturer(this@Links, name, object : Callback<List<ManufactureItem>> {
            override fun onResponse(call: Call<List<ManufactureItem>>?, response: Response<List<ManufactureItem>>?) {
                // A refused search (no body) leaves the earlier suggestions.
                val searchList = response?.body() ?: return
                // nameList is built in searchList order, so a dropdown position indexes the same
                // item in searchList.
                val nameList = ArrayList<String>()
                searchList.forEach {
                    nameList.add(it.name!!)
                }
                // Each response installs a new adapter and a new click listener that captures that
                // response's searchList, so clicked positions always match the suggestions on
                // screen.
                val arrayAdapter = ArrayAdapter<String>(this@Links, android.R.layout.simple_dropdown_item_1line, nameList)
                arrayAdapter.setNotifyOnChange(true)
                manufactureAuto.setAdapter(arrayAdapter)
                arrayAdapter.notifyDataSetChanged()
                // The chosen manufacturer's id is kept in the view's tag
                manufactureAuto.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                    manufactureAuto.tag = searchList[position].manufacturerId
                }
            }

            override fun onFailure(call: Call<List<ManufactureItem>>?, throwable: Throwable?) {
            }
        })
    }

    /**
     * Replaces whatever is in categories_container with a new picker holding the given items, and
     * pushes the transaction on the back stack under the class's simple name so Back pops it. The
     * container's visibility is not changed here.
     */
    fun showCategoryFragment(categoryItems: ArrayList<RecurisveCategory>) {
        val categoryFragment = CategoryFragment()
        categoryFragment.setCategories(categoryItems)
        supportFragmentManager.beginTransaction().replace(R.id.categories_container, categoryFragment, CategoryFragment::class.java.simpleName).addToBackStack(CategoryFragment::class.java.simpleName).commit()
    }

    fun getSaveMenu(): Menu? {
        return saveMenu
    }

    /**
     * After super handles Back, popping a fragment transaction if there is one, an empty back
     * stack means no picker remains, so the overview is restored.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (supportFragmentManager.backStackEntryCount == 0) {
            hideCategories()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        linksBinding = DataBindingUtil.setContentView(this, R.layout.activity_links)
        handler = LinkHandler(this, linksBinding)
        linksBinding.handler = handler

        setToolbar()
        makeApiCall()
        // Every creation swaps in fresh empty sets, dropping ids left by an earlier instance,
        // because the companion is shared.
        sharedCategorySet = HashSet()
        sharedFilterSet = HashSet()
        sharedDownloadSet = HashSet()
        sharedRelatedSet = HashSet()
        setManufacturerTextWatcher()
        // Draws zero counts until the fetch response refills the sets.
        updateCounts()
    }

    /**
     * Returns true without inflating; the menu is built in onPrepareOptionsMenu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    /**
     * Returns true for every item, handled or not.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            android.R.id.home -> onBackPressed()

            R.id.save -> {
                hideCategories()
                // Save also hides when hideCategories returns early.
                saveMenu?.findItem(R.id.save)?.isVisible = false

            }
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Clearing and reinflating each time the menu is prepared rebuilds save_product and
        // recomputes Save's visibility from the current containers. The menu is kept in saveMenu
        // so that hideCategories can hide Save later.
        menu?.clear()
        menuInflater.inflate(R.menu.save_product, menu)
        saveMenu = menu
        // Save shows only while the category picker is on screen.
        if (getBinding().categoriesContainer.visibility == View.VISIBLE) {
            saveMenu?.findItem(R.id.save)?.isVisible = true
        } else saveMenu?.findItem(R.id.save)?.isVisible = false
        return true
    }

    fun getBinding(): ActivityLinksBinding {
        return linksBinding
    }

    /**
     * Overload taking String: it writes the custom toolbar TextView found in setToolbar, not the
     * activity's own title.
     */
    fun setTitle(title: String) {
        this.title?.text = title
    }

    /**
     * Return the shared companion sets themselves, so changes callers make to them show up at the
     * next updateCounts.
     */
    val categorySet: HashSet<String>? get() {
        return sharedCategorySet
    }

    fun getFilterSet(): HashSet<String>? {
        return sharedFilterSet
    }

    fun getRelatedSet(): HashSet<String>? {
        return sharedRelatedSet
    }

    // Closes the category picker and shows the links overview again
    fun hideCategories() {
        // Returns early when the overview container is already visible, leaving the menu, title
        // and counts untouched.
        if (getBinding().container.visibility == View.VISIBLE) return
        getBinding().container.visibility = View.VISIBLE
        getBinding().categoriesContainer.visibility = View.GONE
        getSaveMenu()?.findItem(R.id.save)?.isVisible = false
        setTitle(getResources().getString(R.string.links))
        updateCounts()
    }

}
