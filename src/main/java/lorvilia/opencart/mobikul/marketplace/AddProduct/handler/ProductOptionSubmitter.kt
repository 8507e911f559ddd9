/*
 * Collects the product option rows entered on the Option screen and sends them to the server as
 * one JSON array. onClickContinue casts the activity to Option, buildOptionArray turns its
 * checkbox, text and datetime binding sets into JSON objects, and submitOptions posts that array
 * under Option.productId while a progress dialog is shown. Most fields come from view tags, and
 * user-entered values come from the text of input fields. The activity finishes after a successful
 * response or when the network is unavailable, and stays open after an error response or a failed
 * call.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct.handler

import android.app.Activity
import android.util.Log
import com.dondolo.android.R
import java.util.HashSet
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.model.response.ApiResponse
import lorvilia.opencart.mobikul.marketplace.AddProduct.Activity.Option
import lorvilia.opencart.mobikul.marketplace.databinding.AddProductDatetimeOptionBinding
import lorvilia.opencart.mobikul.marketplace.databinding.AddProductOptionCheckboxLayoutBinding
import lorvilia.opencart.mobikul.marketplace.databinding.AddProductTextOptionBinding
import lorvilia.opencart.mobikul.marketplace.networkManager.AddProductApi
import lorvilia.opencart.mobikul.networkManager.ApiCallback
import lorvilia.opencart.mobikul.utils.ConnectionUtils
import lorvilia.opencart.mobikul.utils.ProgressDialogHelper

/**
 * The activity passed in must be an Option, because onClickContinue casts it and a
 * ClassCastException follows otherwise.
 */
class ProductOptionSubmitter(val activity: Activity) {

    private fun submitOptions(options: JSONArray) {

        Log.d("OptionHandler", "-------->" + options)
        ProgressDialogHelper.get().show(activity)

        AddProductApi.submitProduct(activity, Option.productId, options, ApiCallback(object : Callback<ApiResponse> {
            override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
                ProgressDialogHelper.hide()
                val apiResponse = response.body()

                // A success needs both error 0 and a network connection. If the network is down,
                // the else branch skips the dialog and falls through to finish().
                if (apiResponse?.error == 0 && ConnectionUtils.isNetworkAvailable(activity)) {
                    activity
                } else {
                    if (ConnectionUtils.isNetworkAvailable(activity)) {
                        ProgressDialogHelper.get().showError(
                            activity,
                            activity.getString(R.string.Error),
                            apiResponse?.message
                        )
                        // Returning here keeps the screen open after an error response, so the
                        // user's entries are not lost.
                        return
                    }
                }
                activity.finish()
            }

            // A failed call only hides the dialog. The screen stays open and no message is shown
            // here.
            override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
                ProgressDialogHelper.hide()
            }
        }, activity))
    }

    /**
     * Sets that are null or empty are skipped, so an Option with no rows yields an empty array.
     * Checkbox rows come first, then text rows, then datetime rows. Within each group the order
     * follows HashSet iteration, not the on-screen order.
     */
    private fun buildOptionArray(option: Option): JSONArray {
        val optionArray = JSONArray()
        // Add checkbox options
        option.checkboxSet?.takeIf { it.isNotEmpty() }?.let {
            addCheckboxOptions(optionArray, it)
        }

        // Add text options
        option.textSet?.takeIf { it.isNotEmpty() }?.let {
            addTextOptions(optionArray, it)
        }

        // Add datetime options
        option.timeSet?.takeIf { it.isNotEmpty() }?.let {
            addDatetimeOptions(optionArray, it)
        }

        println(" Array in option ==== $optionArray")
        return optionArray
    }

    /**
     * Each checkbox row becomes one object whose product_option_value array holds exactly one
     * value entry. A null tag turns into the string "null" through Kotlin's nullable toString().
     */
    private fun addCheckboxOptions(array: JSONArray, checkboxSet: HashSet<AddProductOptionCheckboxLayoutBinding>) {
        for (row in checkboxSet) {
            val type = row.root.tag.toString()
            val optionId = row.optionIdView.tag.toString()
            val requiredValue = row.requiredView.tag.toString()
            val quantity = row.qty.text.toString()
            val subtract = row.subtractView.tag.toString()
            val pricePrefix = row.pricePrefixView.tag.toString()
            val price = row.price.text.toString()
            val pointsPrefix = row.pointsPrefixView.tag.toString()
            val points = row.points.text.toString()
            val weightPrefix = row.weightPrefixView.tag.toString()
            val weight = row.weight.text.toString()
            // Only this field maps a missing tag to an empty string instead of "null".
            val optionValueId = row.optionValueIdView.tag?.toString() ?: ""

            val selectedOption = JSONObject().apply {
                put("type", type)
                put("option_id", optionId)
                put("name", row.nameView.tag.toString())
                put("required", requiredValue)
                put("product_option_value", JSONArray().apply {
                    put(JSONObject().apply {
                        put("option_value_id", optionValueId)
                        put("quantity", quantity)
                        put("subtract", subtract)
                        put("price_prefix", pricePrefix)
                        put("price", price)
                        put("points_prefix", pointsPrefix)
                        put("points", points)
                        put("weight_prefix", weightPrefix)
                        put("weight", weight)
                    })
                })
            }
            array.put(selectedOption)
        }
    }

    /**
     * A text row is sent as a flat object, with the typed text under option_value and no
     * product_option_value array.
     */
    private fun addTextOptions(array: JSONArray, textSet: HashSet<AddProductTextOptionBinding>) {
        for (row in textSet) {
            val type = row.root.tag.toString()
            val requiredValue = row.requiredView.tag.toString()
            val textValue = row.text.text.toString()
            val name = row.nameView.tag.toString()
            val optionId = row.optionIdView.tag.toString()
            val selectedOption = JSONObject().apply {
                put("option_id", optionId)
                put("type", type)
                put("required", requiredValue)
                put("name", name)
                put("option_value", textValue)
            }
            array.put(selectedOption)
        }
    }

    private fun addDatetimeOptions(array: JSONArray, datetimeSet: HashSet<AddProductDatetimeOptionBinding>) {
        for (row in datetimeSet) {
            // The type is put into the JSON as the raw tag object, not as a string.
            val type = row.root.tag
            val requiredValue = row.requiredSpinner.tag.toString()
            // The option id is read from the label's tag, while the name further down is read from
            // the label's text.
            val optionId = row.optionLabel.tag.toString()
            var optionValue = ""
            // The cast throws if the tag is null or not a String. For a "datetime" row, date text
            // D and time text T give "D T". Any other type leaves option_value empty.
            when (row.root.tag as String) {
                "datetime" -> optionValue = "${row.date.text} ${row.time.text}"
                "time" -> optionValue = row.time.text.toString()
                 "date" -> optionValue = row.date.text.toString()

            }

            val selectedOption = JSONObject().apply {
                put("option_id", optionId)
                put("type", type)
                put("name", row.optionLabel.text.toString())
                put("required", requiredValue)
                put("option_value", optionValue)
            }
            array.put(selectedOption)
        }
    }

    /**
     * Entry point for the continue action. The array is built before the request is sent, so it
     * reflects the inputs at the moment of the click.
     */
    fun onClickContinue() {
        val option = activity as Option
        val optionArray = buildOptionArray(option)
        submitOptions(optionArray)
    }
}
