/*
 * Gives a RecyclerView a linear layout in the requested orientation, and can be called statically
 * from Java.
 */
package lorvilia.opencart.mobikul.helper

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

class RecyclerViewHelper {
    companion object {
        /** orientation: 0 horizontal, 1 vertical (LinearLayoutManager's values). */
        @JvmStatic
        fun setRecyclerViewLayoutManager(recyclerView: RecyclerView, context: Context, orientation: Int) {
            // false keeps the normal item order, with the first item at the start.
            recyclerView.layoutManager = LinearLayoutManager(context, orientation, false)
        }
    }
}
