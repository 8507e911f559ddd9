/*
 * Loads the current product's attributes and builds an editable card for each one. The product id
 * comes from Utils.getProductId, which AddProduct sets earlier. The response's languages go to
 * AttributeHandler, which shares attributeSet with this screen. Every card added here enters the
 * set and every removed card leaves it, so the set mirrors the cards on screen. Each card keeps
 * the attribute id in its name field's tag and a language id in each text field's tag.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct.Activity

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.widget.EditText
import android.widget.TextView
import com.dondolo.android.R
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.AttributeModel.Attribute as AttributeResponse
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.AttributeModel.ProductAttribute
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.GeneralModel.Language
import lorvilia.opencart.mobikul.marketplace.AddProduct.handler.AttributeHandler
import lorvilia.opencart.mobikul.marketplace.AddProduct.utils.Utils
import lorvilia.opencart.mobikul.marketplace.databinding.AddProductAttributeBinding
import lorvilia.opencart.mobikul.marketplace.databinding.AddProductBinding
import lorvilia.opencart.mobikul.marketplace.networkManager.AddProductApi
import lorvilia.opencart.mobikul.networkManager.ApiCallback
import lorvilia.opencart.mobikul.utils.ProgressDialogHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The attribute tab: one card per attribute of the product, with a text field per language
 * (tagged with the language id, after its language's name); a card can be removed.
 */
class Attribute : BaseActivity() {
    private lateinit var binding: AddProductBinding
    /**
     * This must be the same set object the handler receives, so removals made by a card's button
     * reach it.
     */
    private val attributeSet = HashSet<AddProductAttributeBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_attribute)
        setSupportActionBar(binding.toolbar.findViewById<Toolbar>(R.id.toolbar))
        binding.toolbar.findViewById<TextView>(R.id.title).setText(R.string.attribute)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val handler = AttributeHandler(this, attributeSet)
        binding.handler = handler
        ProgressDialogHelper.getInstance().show(this)
        AddProductApi.fetchAttributes(this, getToken(), Utils.getProductId(this), ApiCallback(object : Callback<AttributeResponse> {
            override fun onResponse(call: Call<AttributeResponse>, response: Response<AttributeResponse>) {
                ProgressDialogHelper.dismiss()
                // A null body still dismisses the dialog but adds no cards.
                val body = response.body() ?: return
                // Without languages, each card shows only its name and has no text fields.
                val languages = body.languages ?: emptyList()
                handler.setLanguages(languages)
                body.attributes?.forEach { addRow(it, languages) }
            }

            override fun onFailure(call: Call<AttributeResponse>, t: Throwable) {
                ProgressDialogHelper.dismiss()
            }
        }, this))
    }

    private fun addRow(attribute: ProductAttribute, languages: List<Language>) {
        val row = AddProductAttributeBinding.inflate(layoutInflater)
        row.attributeName.setText(attribute.name)
        row.attributeName.tag = attribute.attributeId
        for (language in languages) {
            val label = TextView(this)
            label.text = language.name
            row.attributeText.addView(label)
            val text = EditText(this)
            text.tag = language.id
            // The description is looked up by language id; a missing one leaves the field blank.
            text.setText(attribute.descriptions?.get(language.id)?.text)
            row.attributeText.addView(text)
        }
        // Removes both the view and its binding, so the card neither shows on screen nor stays in
        // the set.
        row.removeButton.setOnClickListener {
            binding.attributeContainer.removeView(row.root)
            attributeSet.remove(row)
        }
        binding.attributeContainer.addView(row.root)
        attributeSet.add(row)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    /**
     * getToken is also the key AddProduct matches a tab's key against to open this screen.
     */
    companion object {
        /** The function name the attribute tab is read and saved under. */
        fun getToken(): String = "attribute"
    }
}
