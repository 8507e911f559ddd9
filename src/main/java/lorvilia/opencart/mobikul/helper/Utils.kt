/*
 * Reads the system display metrics to get the screen width, in dp or in pixels.
 */
package lorvilia.opencart.mobikul.helper

import android.content.res.Resources

/** Screen measures sent to the shop server and used to size views. */
class Utils {
    companion object {
        /** Screen width in dp. */
        @JvmStatic
        fun getScreenWidth(): Int {
            val metrics = Resources.getSystem().displayMetrics
            // Divides pixels by density and truncates: 1080 px at density 3.0 gives 360 dp.
            return (metrics.widthPixels / metrics.density).toInt()
        }

        @JvmStatic
        fun getScreenWidthPixels(): Int = Resources.getSystem().displayMetrics.widthPixels
    }
}
