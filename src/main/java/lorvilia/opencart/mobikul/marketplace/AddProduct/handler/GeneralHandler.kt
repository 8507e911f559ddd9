/*
 * Gathers a product's general details from each language page, checks the required fields and
 * saves them to the server. onClickSaveContinue first fills a JSON array from every
 * GeneralFragment's bound productDetails, then runs validation, and posts to General.getSaveUrl()
 * only when validation passes. Because validation moves the General pager to the failing page,
 * mContext must be a General activity. The reply either shows the server's message or finishes
 * that activity. A null fragmentList gives an empty array and passes validation, so a request with
 * an empty array is still sent.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct.handler

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import com.dondolo.android.R
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.marketplace.AddProduct.Activity.General
import lorvilia.opencart.mobikul.marketplace.AddProduct.fragment.GeneralFragment
import lorvilia.opencart.mobikul.marketplace.databinding.AddProductPagerBinding as ActivityGeneralBinding
import lorvilia.opencart.mobikul.marketplace.networkManager.AddProductApi
import lorvilia.opencart.mobikul.model.response.ApiResponse
import lorvilia.opencart.mobikul.networkManager.ApiCallback
import lorvilia.opencart.mobikul.utils.ProgressDialogHelper

class GeneralHandler
{
    val mContext: Context
    private val fragmentList: ArrayList<GeneralFragment>?
    private var mGeneralBinding: ActivityGeneralBinding

    constructor(mContext: Context, fragmentList: ArrayList<GeneralFragment>?, mGeneralBinding: ActivityGeneralBinding)
    {
        this.mContext=mContext
        this.fragmentList=fragmentList
        this.mGeneralBinding=mGeneralBinding
    }

    // Appends one object per fragment, in list order, to the given array. When productDetails or
    // one of its fields is null, org.json's put drops that key instead of storing a null. The
    // server may then receive objects with some keys missing.
    private fun prepareDescriptionArray(array: JSONArray, list: ArrayList<GeneralFragment>?)
    {
        if (list != null)
        {
            for (generalFragment: GeneralFragment in list)
            {
                val jsonObject: JSONObject = JSONObject()
                jsonObject.put("name", generalFragment.binding.productDetails?.name)
                jsonObject.put("description", generalFragment.binding.productDetails?.description)
                jsonObject.put("meta_title", generalFragment.binding.productDetails?.metaTitle)
                jsonObject.put("meta_description", generalFragment.binding.productDetails?.metaDescription)
                jsonObject.put("meta_keyword", generalFragment.binding.productDetails?.metaKeyword)
                jsonObject.put("tag", generalFragment.binding.productDetails?.tag)
                jsonObject.put("language_id", generalFragment.binding.productDetails?.languageId)
                array.put(jsonObject)
            }
        }
    }

    // Shows the first language page with a missing product name or meta title and shakes the field
    private fun validation(): Boolean
    {
        if (fragmentList != null)
        {
            for (generalFragment: GeneralFragment in fragmentList!!)
            {
                // The product name is read from the edit text itself, while the meta title below
                // is read from the bound productDetails, so the two checks draw on different
                // sources. Fragments are checked in list order, and each page's name is checked
                // before its meta title. The first miss returns false and leaves the later pages
                // unchecked.
                if (TextUtils.isEmpty(generalFragment.binding.productEdt.text))
                {
                    (mContext as General).pager?.currentItem = generalFragment.position
                    generalFragment.binding.productEdt.requestFocus()
                    generalFragment.binding.productEdt.error = mContext.getString(R.string.product_name_req)
                    // The shake offsets swing between plus and minus 25 pixels, shrink through 15
                    // and 6 and settle back at 0 over 1400 ms. The name check moves the whole
                    // productNameView, while the meta title check moves only its edit text.
                    ObjectAnimator.ofFloat(generalFragment.binding.productNameView, "translationX"
                                            , 0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f
                                            ).setDuration(1400).start()
                    return false
                }
                else if (TextUtils.isEmpty(generalFragment.binding.productDetails?.metaTitle))
                {
                    (mContext as General).pager?.currentItem = generalFragment.position
                    generalFragment.binding.metaTitleEdt.requestFocus()
                    generalFragment.binding.metaTitleEdt.error = mContext.getString(R.string.meta_tag_title_req)
                    ObjectAnimator.ofFloat(generalFragment.binding.metaTitleEdt, "translationX"
                                            , 0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f
                                            ).setDuration(1400).start()
                    return false
                }
            }
        }
        return true
    }



    public fun onClickSaveContinue()
    {
        val mCallback = object : Callback<ApiResponse>
        {
            override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>?)
            {
                // An error flag of 1 shows the server's message as a long toast and keeps the
                // screen open. A null response or any other flag finishes the activity. The dialog
                // is hidden after either path.
                if (response!=null && response?.body()?.error == 1)
                    Toast.makeText(mContext, response.body()?.message, Toast.LENGTH_LONG).show()
                else
                    (mContext as Activity).finish()

                ProgressDialogHelper.hide()
            }

            // A transport failure only hides the dialog, and the user can submit again.
            override fun onFailure(call: Call<ApiResponse>?, t: Throwable?)
            {
                ProgressDialogHelper.hide()
            }
        }
        // The array is filled before validation runs, so it is built even when validation fails
        // and nothing is sent.
        val jsonArray: JSONArray = JSONArray()
        prepareDescriptionArray(jsonArray, fragmentList)

        if (validation())
        {
            ProgressDialogHelper.getInstance().show(mContext)
            AddProductApi.saveGeneral(mContext, General.getSaveUrl(), jsonArray, ApiCallback(mCallback,mContext))
        }
    }
}
