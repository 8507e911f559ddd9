/*
 * Gives title-only screens one shape: showPlainScreen sets the plain_screen layout, makes its
 * toolbar the action bar and writes the title both into the toolbar's TextView and the activity
 * title. PlainActivity applies it to a string resource in onCreate, and PlainFragment shows the
 * same text as a padded TextView.
 */
package lorvilia.opencart.mobikul

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** Shows a screen that carries only its title, in its toolbar. */
fun AppCompatActivity.showPlainScreen(title: String?) {
    setContentView(R.layout.plain_screen)
    setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
    findViewById<TextView>(R.id.title).text = title
    this.title = title
}

/** A screen that carries only its title. */
open class PlainActivity(private val titleId: Int) : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showPlainScreen(getString(titleId))
    }
}

/** A fragment that carries only its title. */
open class PlainFragment(private val titleId: Int) : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = TextView(context)
        text.text = getString(titleId)
        // Padding is 32 raw pixels per side, not scaled by density.
        text.setPadding(32, 32, 32, 32)
        return text
    }
}
