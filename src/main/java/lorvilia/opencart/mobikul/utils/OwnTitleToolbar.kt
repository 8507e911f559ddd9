/*
 * A Toolbar whose setTitle drops every title it is given, whoever calls it, so no title reaches
 * the toolbar through that method.
 */
package lorvilia.opencart.mobikul.utils

import android.content.Context
import android.support.v7.widget.Toolbar
import android.util.AttributeSet

/**
 * The toolbar of toolbar_layout. Its screens show their title in its own @id/title view, so the
 * action bar set on it (which would add the activity's title) shows no title of its own.
 */
class OwnTitleToolbar(context: Context, attrs: AttributeSet?) : Toolbar(context, attrs) {
    override fun setTitle(title: CharSequence?) {}
}
