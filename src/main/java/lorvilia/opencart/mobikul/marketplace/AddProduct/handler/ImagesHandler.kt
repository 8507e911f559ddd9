/*
 * Sends the image rows chosen on the Images screen to the server, then opens AddProduct.
 * onClickSubmit shows a progress dialog and reads the shared row set from Images.getImageSet(),
 * which must not be null. It converts the set with getProductImageArray and posts the result to
 * Images.getUrl(). An error flag of 1 in the reply shows an error dialog in place of the next
 * screen.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct.handler

import android.content.Context
import android.content.Intent
import com.dondolo.android.R
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.marketplace.AddProduct.Activity.AddProduct
import lorvilia.opencart.mobikul.marketplace.AddProduct.Activity.Images
import lorvilia.opencart.mobikul.marketplace.databinding.AddProductImagesLayoutBinding
import lorvilia.opencart.mobikul.marketplace.networkManager.AddProductApi
import lorvilia.opencart.mobikul.model.response.ApiResponse
import lorvilia.opencart.mobikul.networkManager.ApiCallback
import lorvilia.opencart.mobikul.utils.ProgressDialogHelper

class ImagesHandler(val mContext: Context)
{

    /**
     * The rows come from a HashSet, so their order in the array follows the set's iteration rather
     * than the screen order, and sort_order carries the text typed for each row. A row whose image
     * view has no tag sends an empty image value.
     */
    private fun getProductImageArray(rows: HashSet<AddProductImagesLayoutBinding>): JSONArray {
        val jsonArray = JSONArray()
        for (row in rows)
        {
            var image:Any
            if(row.image.tag != null)
            {
                image = row.image.tag
            }
            else
            {
                image = ""
            }
            // A Glide request on the image view's tag means the image value is taken from the sort order field's tag
            if (image.toString().contains("com.bumptech.glide.request"))
            {
                image = row.sortOrder.tag.toString()
            }
            val jsonObject = JSONObject()
            jsonObject.put("image", image)
            jsonObject.put("sort_order", row.sortOrder.text.toString())
            jsonArray.put(jsonObject)
        }
        return jsonArray
    }

    fun onClickSubmit()
    {
        val mCallback = object : Callback<ApiResponse>
        {
            override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>?)
            {
                ProgressDialogHelper.hide()
                // body()!! is reached only after body()?.error has equalled 1, so the body is
                // present there.
                if (response != null && response.body()?.error== 1)
                    ProgressDialogHelper.getInstance().showError(mContext,mContext.getString(R.string.Error),response.body()!!.message)
                else
                    mContext.startActivity(Intent(mContext, AddProduct::class.java))
            }

            // A transport failure only hides the dialog, and the user stays on Images.
            override fun onFailure(call: Call<ApiResponse>?, t: Throwable?)
            {
                ProgressDialogHelper.hide()
            }
        }
        ProgressDialogHelper().show(mContext)
        val images: HashSet<AddProductImagesLayoutBinding> = Images.getImageSet()!!

        AddProductApi.uploadImages(mContext, Images.getUrl(),getProductImageArray(images),ApiCallback(mCallback,mContext))
    }
}
