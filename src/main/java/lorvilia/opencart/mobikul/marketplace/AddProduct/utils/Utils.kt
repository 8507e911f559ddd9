/*
 * Keeps the id of the edited product in a private preference file so that every add-product screen
 * reads the same value. It also turns picked or captured images into file paths and Uris, and
 * checks the camera permission. getImageUri returns a file Uri, which getRealPathFromURI turns
 * straight back into its path.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.support.v4.content.ContextCompat
import java.io.File
import java.io.FileOutputStream

/** Helpers of the add-product screens: the product being edited, picked images, permissions. */
object Utils {
    /**
     * The name of the private preference file and the key the product id is stored under.
     */
    private const val PREFS = "addProduct"
    private const val PRODUCT_ID = "productId"

    /** The id of the product the add-product screens edit, "" when none is chosen. */
    @JvmStatic
    fun getProductId(context: Context): String =
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(PRODUCT_ID, "") ?: ""

    @JvmStatic
    fun setProductId(context: Context, productId: String?) {
        // null is stored as "", so getProductId cannot tell a cleared id from one never set. apply
        // writes to disk in the background, but later reads see the new value at once.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(PRODUCT_ID, productId ?: "").apply()
    }

    /** The file path of a picked image. */
    @JvmStatic
    fun getPath(context: Context, uri: Uri): String? = getRealPathFromURI(context, uri)

    /** A file Uri's own path, else the path the media store holds for the content Uri. */
    @JvmStatic
    fun getRealPathFromURI(context: Context, uri: Uri): String? {
        // A Uri with no scheme or with the file scheme already carries the path.
        if (uri.scheme == null || uri.scheme == "file") return uri.path
        // use closes the cursor on every path. A null cursor or an empty result gives null, and a
        // missing data column throws.
        context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use {
            if (it.moveToFirst()) return it.getString(it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
        }
        return null
    }

    /** Saves a camera bitmap as a JPEG file in the cache and returns its Uri. */
    @JvmStatic
    fun getImageUri(context: Context, bitmap: Bitmap): Uri? {
        // The millisecond timestamp keeps file names apart; two saves in the same millisecond
        // share a name, and the later one overwrites the earlier.
        val file = File(context.cacheDir, "product_" + System.currentTimeMillis() + ".jpg")
        // Writes JPEG at quality 90; use closes the stream even when compress throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file)
    }

    @JvmStatic
    fun checkCameraPermission(context: Context): Boolean =
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    /** A category row shows a checkbox when it has no subcategories, else the expand icon. */
    @JvmStatic
    fun checkCount(count: Int): Boolean = count == 0
}
