/*
 * Packages the attribute rows a seller filled in as a JSON array and submits it, or skips ahead to
 * the option step when there are none. onClickSubmit is the entry point. With a non-empty set of
 * row bindings, it shows a progress dialog, builds the payload through buildAttributeDescription
 * and sends it with AddProductApi.addAttributes and the token from the Attribute companion. The
 * response then decides whether the screen closes or shows the server's message, and the context
 * must be an Activity because those paths cast it.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct.handler

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.TextView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.dondolo.android.R
import org.json.JSONArray
import org.json.JSONObject
import lorvilia.opencart.mobikul.model.response.ApiResponse
import lorvilia.opencart.mobikul.marketplace.AddProduct.Activity.Attribute
import lorvilia.opencart.mobikul.marketplace.AddProduct.Activity.Option
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.GeneralModel.Language
import lorvilia.opencart.mobikul.marketplace.databinding.AddProductAttributeBinding as AddProductAttributeLayoutBinding
import lorvilia.opencart.mobikul.marketplace.networkManager.AddProductApi
import lorvilia.opencart.mobikul.networkManager.ApiCallback
import lorvilia.opencart.mobikul.utils.ConnectionUtils
import lorvilia.opencart.mobikul.utils.ProgressDialogHelper

class AttributeHandler {
    val mContext: Context
    /**
     * Holds one binding per attribute row. Because it is a HashSet, its iteration order, and so
     * the order of the JSON array, need not match the order the rows were added.
     */
    private val attributeSet: HashSet<AddProductAttributeLayoutBinding>?
    private var languages: List<Language>? = null

    /*  for attribute purpose data package starts*/
    constructor(mContext: Context, attributeBindings: HashSet<AddProductAttributeLayoutBinding>?) {
        this.mContext = mContext
        this.attributeSet = attributeBindings
    }

    /**
     * Each row becomes {name, attribute_id when the name view has a tag,
     * product_attribute_description}. For example, a row named Color tagged 4, whose text
     * container holds [label English, field Red tagged 1], gives {name: Color, attribute_id: 4,
     * product_attribute_description: {1: {text: Red, name: English}}}.
     */
    private fun buildAttributeDescription(): JSONArray {
        val data = JSONArray()
        val attributeSetArray = attributeSet!!.toTypedArray()
        for (i in attributeSetArray.indices) {
            val attributeObject = JSONObject()
            attributeObject.put("name", attributeSetArray[i].attributeName.text)
            if (attributeSetArray[i].attributeName!!.tag != null) {
                attributeObject.put("attribute_id",attributeSetArray[i].attributeName!!.tag.toString())
            }
            val descriptions = JSONObject()
            val count = attributeSetArray[i].attributeText!!.childCount
            // each text view is paired with the view before it, which holds the language name
            for (j in 1 until count) {
                val textObject = JSONObject()
                val attributeDescription = attributeSetArray[i].attributeText!!.getChildAt(j) as TextView
                val languageLabel = attributeSetArray[i].attributeText!!.getChildAt(j - 1) as TextView
                textObject.put("text", attributeDescription.getText().toString())
                textObject.put("name", languageLabel.text.toString())
                // Untagged views, such as a label that lands in the text slot, are left out. A
                // repeated tag overwrites the earlier entry, so the later child wins.
                if (attributeDescription!!.tag != null) {
                    descriptions.put(attributeDescription.tag.toString(), textObject)
                }
            }
            attributeObject.put("product_attribute_description", descriptions)
            data.put(attributeObject)
        }
        println("data in attribute ==== $data")
        return data
    }

    /*  for attribute purpose data package ends*/
    fun onClickSubmit() {
        if (attributeSet != null && attributeSet.size > 0) {
            val callback = object : Callback<ApiResponse> {
                override fun onResponse(call: Call<ApiResponse>?, response: Response<ApiResponse>?) {
                    ProgressDialogHelper.hide()
                    // A body whose error is anything but 1, or no body at all, counts as success
                    // as long as the network is up at that moment.
                    if (response?.body()?.error != 1 && ConnectionUtils.isNetworkConnected(mContext)) {
                        (mContext as Activity).finish()
                    } else {
                        // When online, the message is shown and the screen stays open so the rows
                        // can be corrected; when offline, the screen closes regardless.
                        if (ConnectionUtils.isNetworkConnected(mContext)) {
                            ProgressDialogHelper.getInstance().showError(mContext, mContext.getString(R.string.Error), response!!.body()!!.message)
                            return
                        }
                        (mContext as Activity).finish()
                    }
                }

                // A transport failure only hides the dialog, leaving the screen open with no
                // message.
                override fun onFailure(call: Call<ApiResponse>?, t: Throwable?) {
                    ProgressDialogHelper.hide()
                }
            }
            ProgressDialogHelper.getInstance().show(mContext)
            AddProductApi.addAttributes(mContext, Attribute.Companion.getToken(), buildAttributeDescription(), ApiCallback(callback, mContext))
        } else {
            // With nothing to send, the flow goes straight to the Option activity, and nothing
            // happens while offline.
            if (ConnectionUtils.isNetworkConnected(mContext)) {
                val option = Intent(mContext, Option::class.java)
                mContext.startActivity(option)
            }
        }
    }

    fun setLanguages(languages: List<Language>) {
        this.languages = languages
    }
}
