/*
 * Static helpers for Java callers: one parses HTML into styled text, the other reads the full
 * screen width in pixels from the system display metrics.
 */
package lorvilia.opencart.mobikul.helper

import android.content.res.Resources
import android.text.Html
import android.text.Spanned

class HtmlHelper {
    companion object {
        /**
         * A null string is parsed as empty text and is never passed to Html as null.
         */
        @JvmStatic
        fun fromHtml(html: String?): Spanned = Html.fromHtml(html ?: "", Html.FROM_HTML_MODE_LEGACY)

        /** Screen width in pixels. */
        @JvmStatic
        fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
    }
}
