/*
 * Loads the current product's options and builds an editable row for each one, grouped by kind
 * into three public sets of row bindings that ProductOptionSubmitter can read through this
 * activity. The product id is copied from Utils.getProductId into the companion's productId before
 * the submitter is made, so the submitter and the fetch use the same product. addRows picks a
 * layout by option type: text and textarea get a text row, date, time and datetime get a date/time
 * row, and any other type gets one checkbox-style row per value. Every row's root tag holds the
 * option type, so a reader can tell the kinds apart.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct.Activity

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.widget.TextView
import com.dondolo.android.R
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.OptionModel.Option as OptionResponse
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.OptionModel.ProductOption
import lorvilia.opencart.mobikul.marketplace.AddProduct.handler.ProductOptionSubmitter
import lorvilia.opencart.mobikul.marketplace.AddProduct.utils.Utils
import lorvilia.opencart.mobikul.marketplace.databinding.AddProductDatetimeOptionBinding
import lorvilia.opencart.mobikul.marketplace.databinding.AddProductOptionCheckboxLayoutBinding
import lorvilia.opencart.mobikul.marketplace.databinding.AddProductTextOptionBinding
import lorvilia.opencart.mobikul.marketplace.databinding.ProductOptionsBinding
import lorvilia.opencart.mobikul.marketplace.networkManager.AddProductApi
import lorvilia.opencart.mobikul.networkManager.ApiCallback
import lorvilia.opencart.mobikul.utils.ProgressDialogHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The option tab: a row per value of each choice option, a row per text option and a row per
 * date/time option of the product, each keeping its ids and flags in its views' tags.
 */
class Option : BaseActivity() {
    private lateinit var binding: ProductOptionsBinding
    /**
     * Rows are added with ?., so if a set is made null, its rows still show but are no longer
     * collected.
     */
    var checkboxSet: HashSet<AddProductOptionCheckboxLayoutBinding>? = HashSet()
    var textSet: HashSet<AddProductTextOptionBinding>? = HashSet()
    var timeSet: HashSet<AddProductDatetimeOptionBinding>? = HashSet()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_option)
        setSupportActionBar(binding.toolbar.findViewById<Toolbar>(R.id.toolbar))
        binding.toolbar.findViewById<TextView>(R.id.title).setText(R.string.option)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        productId = Utils.getProductId(this)
        binding.setHandler(ProductOptionSubmitter(this))
        ProgressDialogHelper.getInstance().show(this)
        // The literal "option" is the same key AddProduct matches to open this screen.
        AddProductApi.fetchOptions(this, "option", productId, ApiCallback(object : Callback<OptionResponse> {
            override fun onResponse(call: Call<OptionResponse>, response: Response<OptionResponse>) {
                ProgressDialogHelper.dismiss()
                // A null body or option list adds no rows, but the dialog still closes.
                response.body()?.options?.forEach { addRows(it) }
            }

            override fun onFailure(call: Call<OptionResponse>, t: Throwable) {
                ProgressDialogHelper.dismiss()
            }
        }, this))
    }

    private fun addRows(option: ProductOption) {
        when (option.type) {
            "text", "textarea" -> {
                val row = AddProductTextOptionBinding.inflate(layoutInflater)
                // Text and textarea share one layout and differ only in this tag.
                row.root.tag = option.type
                row.nameView.text = option.name
                row.nameView.tag = option.name
                // The required flag and the option id are kept only in tags, where code reading
                // the row finds them later.
                row.requiredView.tag = option.required
                row.optionIdView.tag = option.optionId
                row.text.setText(option.value)
                binding.optionContainer.addView(row.root)
                textSet?.add(row)
            }
            "date", "time", "datetime" -> {
                val row = AddProductDatetimeOptionBinding.inflate(layoutInflater)
                row.root.tag = option.type
                row.optionLabel.text = option.name
                row.optionLabel.tag = option.optionId
                row.requiredSpinner.tag = option.required
                // A null value shows up as blank fields.
                val value = option.value ?: ""
                when (option.type) {
                    "date" -> row.date.setText(value)
                    "time" -> row.time.setText(value)
                    else -> {
                        // A datetime value is split at its first space, so "a b c" gives date "a"
                        // and time "b c"; with no space, the whole value goes to date and time
                        // stays blank.
                        row.date.setText(value.substringBefore(" "))
                        row.time.setText(value.substringAfter(" ", ""))
                    }
                }
                binding.optionContainer.addView(row.root)
                timeSet?.add(row)
            }
            else -> option.values?.forEach { value ->
                val row = AddProductOptionCheckboxLayoutBinding.inflate(layoutInflater)
                row.root.tag = option.type
                row.nameView.text = option.name
                row.nameView.tag = option.name
                row.optionIdView.tag = option.optionId
                row.requiredView.tag = option.required
                row.optionValueIdView.text = value.optionValueId
                row.optionValueIdView.tag = value.optionValueId
                // The subtract flag has no visible text and lives only in this view's tag.
                row.subtractView.tag = value.subtract
                row.pricePrefixView.text = value.pricePrefix
                row.pricePrefixView.tag = value.pricePrefix
                row.pointsPrefixView.text = value.pointsPrefix
                row.pointsPrefixView.tag = value.pointsPrefix
                row.weightPrefixView.text = value.weightPrefix
                row.weightPrefixView.tag = value.weightPrefix
                // Quantity, price, points and weight go into editable fields as text, exactly as
                // received.
                row.qty.setText(value.quantity)
                row.price.setText(value.price)
                row.points.setText(value.points)
                row.weight.setText(value.weight)
                binding.optionContainer.addView(row.root)
                checkboxSet?.add(row)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    /**
     * Being a companion var, productId holds the id from the most recently created Option screen.
     */
    companion object {
        /** The product whose options this screen sends. */
        var productId: String? = null
    }
}
