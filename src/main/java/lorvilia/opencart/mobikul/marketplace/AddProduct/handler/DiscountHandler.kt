/*
 * Sends a product's discount rows to the server, then moves the user to the next add-product
 * screen. onClickSubmit shows a progress dialog, turns modelList into a JSON array through
 * prepareRequestArray and posts it to Discount.addUrl or Discount.editUrl. The callback hides the
 * dialog and picks the next screen. Discount.isEdit is shared state read both when the body is
 * built and again when the reply arrives, so the reply is handled by whatever value it holds at
 * that later moment.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct.handler

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.marketplace.AddProduct.Activity.Discount
import lorvilia.opencart.mobikul.marketplace.AddProduct.Activity.Images
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.DiscountRequestModel.DiscountReqModel
import lorvilia.opencart.mobikul.marketplace.networkManager.AddProductApi
import lorvilia.opencart.mobikul.model.response.ApiResponse
import lorvilia.opencart.mobikul.networkManager.ApiCallback
import lorvilia.opencart.mobikul.utils.ConnectionUtils
import lorvilia.opencart.mobikul.utils.ProgressDialogHelper

class DiscountHandler(val mContext: Context, private val modelList: ArrayList<DiscountReqModel>?)
{
    /**
     * Builds one JSON object per model, in list order, and a null modelList gives an empty array.
     * For two models while adding, the result holds two objects with six keys each; while editing,
     * it holds two objects with five keys each.
     */
    private fun prepareRequestArray(): JSONArray
    {
        val jsonArray: JSONArray = JSONArray()
        if (modelList != null)
        {
            for (model in modelList)
            {
                val jsonObject: JSONObject = JSONObject()
                jsonObject.put("customer_group_id", model.customerGroupId)
                // Quantity is only sent when adding, not when editing
                if (!Discount.isEdit)
                    jsonObject.put("quantity", model.quantity)
                jsonObject.put("priority", model.priority)
                jsonObject.put("price", model.price)
                jsonObject.put("date_start", model.dateStart)
                jsonObject.put("date_end", model.dateEnd)
                jsonArray.put(jsonObject)
            }
        }
        println(" JSON DATA === " + jsonArray)
        return jsonArray
    }

    /**
     * Needs a non-null modelList, because the log step below dereferences it with !!. The offline
     * branch of the callback casts mContext to Activity, so mContext must also be an Activity.
     */
    fun onClickSubmit()
    {

        val mCallback = object : Callback<ApiResponse>
        {
            override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>?)
            {
                ProgressDialogHelper.hide()
                // An error flag of 1 opens Images. Any other reply goes to the branch below, and
                // so does a null response or a missing body, since the safe calls then compare
                // null with 1.
                if (response?.body()?.error == 1){
                    mContext.startActivity(Intent(mContext, Images::class.java))
                }
                else {
                    // When adding and online, Discount is opened again with the Special extra.
                    // When adding and offline, the current activity is finished in either login
                    // state.
                    if (!Discount.isEdit)
                    {
                        if (ConnectionUtils.isOnline(mContext))
                        {
                            val discountIntent = Intent(mContext, Discount::class.java)
                            discountIntent.putExtra("Special", "special")
                            mContext.startActivity(discountIntent)
                        }
                        else
                        {
                            if (ConnectionUtils.isLoggedIn(mContext))
                            {
                                (mContext as Activity).finish()
                            }
                            else
                            {
                                (mContext as Activity).finish()
                            }
                        }
                    }
                    else
                    {
                        mContext.startActivity(Intent(mContext, Images::class.java))
                    }
                }

            }

            // A transport failure only closes the dialog, and the user stays on the current
            // screen.
            override fun onFailure(call: Call<ApiResponse>?, t: Throwable?)
            {
                ProgressDialogHelper.hide()
            }
        }


        modelList!!.forEach { Log.d("DiscountHandler","--------->${it.customerGroupId}"+"----------->${it.dateStart}") }
        ProgressDialogHelper.getInstance().show(mContext)
        if (!Discount.isEdit)
        {
            // The request array is built here, after the dialog is shown, so it reflects modelList
            // as it stands at submit time.
            AddProductApi.addDiscount(mContext, Discount.addUrl, prepareRequestArray(), ApiCallback(mCallback,mContext))
        }
        else
        {
            AddProductApi.editDiscount(mContext, Discount.editUrl, prepareRequestArray(), ApiCallback(mCallback,mContext))
        }
    }
}
