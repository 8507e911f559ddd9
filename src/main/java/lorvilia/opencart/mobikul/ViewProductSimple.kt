/*
 * Titles a plain screen with the nameOfProduct extra and records the product, by idOfProduct and
 * name, in the recently viewed store; encode maps a file url's extension to a MIME type.
 */
package lorvilia.opencart.mobikul

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import lorvilia.opencart.mobikul.roomdatabase.RecentViewedDatabase
import lorvilia.opencart.mobikul.roomdatabase.RecentViewedTable
import java.net.URLConnection

/** The product screen: titled with the product's name ("nameOfProduct"); the view is kept in the recently viewed list. */
class ViewProductSimple : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val name = intent.getStringExtra("nameOfProduct")
        showPlainScreen(name)
        // Only id and name are known here; the other columns are passed as null and false.
        RecentViewedDatabase.addRecentViewedProduct(this, RecentViewedTable(intent.getStringExtra("idOfProduct"), name, null, null, null, null, false, false))
    }

    companion object {
        /** The content type of a file url, from its name; unknown kinds are plain bytes. */
        fun encode(url: String): String = URLConnection.guessContentTypeFromName(url) ?: "application/octet-stream"
    }
}
