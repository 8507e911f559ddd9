/*
 * Drives the product data screen: choosing a product image through a bottom sheet, and sending the
 * data form to the server. onClickUploadImage opens the sheet only when Utils reports camera
 * permission, and otherwise requests permissions. onClickSubmit requires a model value, then sends
 * the ProductData fields, the image tag on tapToUpload and the activity's status through
 * AddProductApi.addProductData. The context is cast to the Data activity throughout.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct.handler

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import android.support.design.widget.BottomSheetDialog
import android.support.v4.app.ActivityCompat
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.dondolo.android.R
import lorvilia.opencart.mobikul.model.response.ApiResponse
import lorvilia.opencart.mobikul.marketplace.AddProduct.Activity.Data
import lorvilia.opencart.mobikul.marketplace.AddProduct.utils.Utils
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.DataModel.ProductData
import lorvilia.opencart.mobikul.marketplace.databinding.ActivityDataBinding
import lorvilia.opencart.mobikul.marketplace.databinding.AddProductBottomSheetBinding
import lorvilia.opencart.mobikul.marketplace.networkManager.AddProductApi
import lorvilia.opencart.mobikul.networkManager.ApiCallback
import lorvilia.opencart.mobikul.utils.ConnectionUtils
import lorvilia.opencart.mobikul.utils.ProgressDialogHelper

class DataHandler(val mContext: Context, private val binding: ActivityDataBinding) {
    private var productId: String? = null
    /**
     * Each call builds a fresh dialog and binding. Both buttons dismiss the sheet right after
     * launching, so it is gone when the picked result returns.
     */
    private fun showBottomSheet() {
        val dataActivity = mContext as Data
        Log.d("DataHandler", "Show_BottomSheet")
        val bottomSheet = BottomSheetDialog(mContext)
        val sheetBinding: AddProductBottomSheetBinding = AddProductBottomSheetBinding.inflate(LayoutInflater.from(mContext))
        sheetBinding.galleryButton.setOnClickListener(object :View.OnClickListener {
            override fun onClick(view:View) {
                // ACTION_PICK on the external images collection opens a gallery chooser, and the
                // choice comes back to the Data activity's onActivityResult with request code 321.
                val pickPhoto = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                (mContext as Data).startActivityForResult(pickPhoto, 321)
                bottomSheet.dismiss()
            }
        })
        sheetBinding.cameraButton.setOnClickListener(object :View.OnClickListener {
            override fun onClick(view:View){
                // No EXTRA_OUTPUT is set, so the camera returns its image through the result
                // intent, delivered with request code 213.
                val takePicture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                (mContext as Data).startActivityForResult(takePicture, 213)
                bottomSheet.dismiss()
            }
        })
        bottomSheet.setContentView(sheetBinding.root)
        bottomSheet.show()
    }

    fun onClickUploadImage() {
        // When permission is missing, the request result goes to the Data activity with code 324,
        // and this method does not open the sheet afterwards by itself.
        if (Utils.checkCameraPermission(mContext)) {
            Log.d("DataHandler", "Show BottomSheet")
            showBottomSheet()
        } else {
            ActivityCompat.requestPermissions((mContext as Data), arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), 324)
        }
    }

    /**
     * The model field is the only value checked before sending. The non-null assertions on model,
     * price, taxClassId, stockStatusId, shipping, lengthClassId, weightClassId and status throw if
     * any is null, as do the String casts of quantity and the tapToUpload tag.
     */
    fun onClickSubmit(data:ProductData) {
        val callback = object : Callback<ApiResponse> {
            override fun onResponse(call: Call<ApiResponse>?, response: Response<ApiResponse>?) {
                ProgressDialogHelper.hide()
                // The activity finishes once the data is saved; a refusal shows the server's message.
                // onFailure only hides the dialog.
                if (response?.body()?.error != 1 && ConnectionUtils.isInternetAvailable(mContext)) {
                    (mContext as Activity).finish()
                } else {
                    // Reached when error is 1 or the internet check fails, so an offline result
                    // also shows the error and keeps the screen open.
                    ProgressDialogHelper.getInstance().showError(mContext, mContext.getString(R.string.Error), response?.body()?.message)
                }
            }

            override fun onFailure(call: Call<ApiResponse>?, t: Throwable?) {
                ProgressDialogHelper.hide()
            }
        }
        // TextUtils.isEmpty treats null and zero-length text as empty, but text of only spaces
        // still counts as filled.
        if (!TextUtils.isEmpty(binding.modelEt.text)) {
            productId = if (Utils.getProductId(mContext) != "") Utils.getProductId(mContext) else ""
            ProgressDialogHelper.getInstance().show(mContext)
            // Arguments are positional, and the empty string placed after location is always sent
            // empty.
            AddProductApi.addProductData(mContext, Data.Companion.getToken(),
                    data.model!!,
                    data.sku.toString(),
                    data.upc.toString(),
                    data.ean.toString(), data.jan.toString(), data.isbn.toString(), data.mpn.toString(),
                    data.location.toString(), "", data.price!!, data.taxClassId!!,
                    data.quantity as String, data.minimum.toString(), data.subtract.toString(), data.stockStatusId!!,
                    data.shipping!!, data.keyword.toString(), binding.tapToUpload.tag as String, data.dateAvailable.toString(),
                    data.length.toString(), data.width.toString(), data.height.toString(),
                    data.lengthClassId!!, data.weight.toString(), data.weightClassId!!,
                    data.sortOrder.toString(), (mContext as Data).status!!, ApiCallback(callback, mContext))
        } else {
            binding.modelEt.requestFocus()
            binding.modelEt.error = mContext.getString(R.string.model_req)
            // The shake uses ten horizontal keyframes, swinging out to 25 pixels and decaying
            // through 15 and 6 back to 0 over 1400 ms.
            val mAnimator = ObjectAnimator.ofFloat(binding.modelEt, "translationX", 0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f)
            mAnimator.setDuration(1400)
            mAnimator.start()
        }
    }
}
