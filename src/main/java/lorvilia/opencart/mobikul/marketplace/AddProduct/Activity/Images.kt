/*
 * Lists the current product's images and lets the seller add more from the gallery. Row bindings
 * go into the companion's images set, which onCreate replaces with a new empty set and which other
 * code reads through getImageSet, so the set describes the most recently created screen. Fetched
 * rows and uploaded rows both pass through addRow, which puts the image value in the sort-order
 * field's tag and loads the picture with Glide. A picked image is resolved to a file path,
 * uploaded as multipart form data with the function name and file name, and shown once the server
 * answers with a body.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct.Activity

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.provider.MediaStore
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.widget.TextView
import com.bumptech.glide.Glide
import com.dondolo.android.R
import java.io.File
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.ImagesModel.GetImageData
import lorvilia.opencart.mobikul.marketplace.AddProduct.handler.ImagesHandler
import lorvilia.opencart.mobikul.marketplace.AddProduct.utils.Utils
import lorvilia.opencart.mobikul.marketplace.databinding.AddProductImagesLayoutBinding
import lorvilia.opencart.mobikul.marketplace.databinding.ProductAddBinding
import lorvilia.opencart.mobikul.marketplace.networkManager.AddProductApi
import lorvilia.opencart.mobikul.model.FileUpload.FileUpload
import lorvilia.opencart.mobikul.networkManager.ApiCallback
import lorvilia.opencart.mobikul.utils.ProgressDialogHelper
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The image tab: a row per image of the product with its sort order; "add" picks another image
 * from the gallery. The row's image value is kept in the sort order field's tag, since Glide
 * takes the picture's own tag.
 */
class Images : BaseActivity() {
    private lateinit var binding: ProductAddBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done before any row exists, so rows left from an earlier screen are dropped.
        images = HashSet()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_images)
        setSupportActionBar(binding.toolbar.findViewById<Toolbar>(R.id.toolbar))
        binding.toolbar.findViewById<TextView>(R.id.title).setText(R.string.images)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.setHandler(ImagesHandler(this))
        binding.addButton.setOnClickListener {
            // The result comes back in onActivityResult under the PICK_IMAGE request code.
            startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE)
        }
        ProgressDialogHelper.getInstance().show(this)
        AddProductApi.fetchImages(this, getUrl(), Utils.getProductId(this), ApiCallback(object : Callback<GetImageData> {
            override fun onResponse(call: Call<GetImageData>, response: Response<GetImageData>) {
                ProgressDialogHelper.dismiss()
                // A null image is replaced by an empty string before it reaches the tag and Glide.
                response.body()?.images?.forEach { addRow(it.image ?: "", it.sortOrder) }
            }

            override fun onFailure(call: Call<GetImageData>, t: Throwable) {
                ProgressDialogHelper.dismiss()
            }
        }, this))
    }

    private fun addRow(image: String, sortOrder: String?) {
        val row = AddProductImagesLayoutBinding.inflate(layoutInflater)
        row.sortOrder.tag = image
        row.sortOrder.setText(sortOrder)
        // Glide loads either a fetched image value or, for an upload, a local file path.
        Glide.with(this).load(image).into(row.image)
        binding.imageContainer.addView(row.root)
        images?.add(row)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && uri != null) {
            // A path that cannot be resolved skips the upload without any message.
            Utils.getPath(this, uri)?.let { upload(it) }
        }
    }

    /** Uploads the picked file as Data uploads its picture; its row, named by the file's path, comes once the shop holds it. */
    private fun upload(path: String) {
        val file = File(path)
        val text = MediaType.parse("text/plain")
        ProgressDialogHelper().show(this)
        AddProductApi.uploadImage(this, RequestBody.create(text, getUrl()), RequestBody.create(text, file.name),
                MultipartBody.Part.createFormData("file", file.name, RequestBody.create(MediaType.parse("image/*"), file)),
                ApiCallback(object : Callback<FileUpload> {
                    override fun onResponse(call: Call<FileUpload>, response: Response<FileUpload>) {
                        ProgressDialogHelper.dismiss()
                        // The new row gets an empty sort order; a response with no body adds no
                        // row.
                        if (response.body() != null) addRow(path, "")
                    }

                    override fun onFailure(call: Call<FileUpload>, t: Throwable) {
                    }
                }, this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    companion object {
        /**
         * Request code that ties the gallery result back to this screen.
         */
        private const val PICK_IMAGE = 421
        /**
         * Shared by every Images instance, and null until the first onCreate runs.
         */
        private var images: HashSet<AddProductImagesLayoutBinding>? = null

        fun getImageSet(): HashSet<AddProductImagesLayoutBinding>? = images

        /** The function name the images are read and saved under. */
        fun getUrl(): String = "image"
    }
}
