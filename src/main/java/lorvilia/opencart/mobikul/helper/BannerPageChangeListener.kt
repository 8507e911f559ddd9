/*
 * Each page change repaints every dot: selected for the shown page, unselected elsewhere. The loop
 * counts imageUrls, so dots must be at least as long; null dots are skipped.
 */
package lorvilia.opencart.mobikul.helper

import android.support.v4.view.ViewPager
import android.widget.ImageView
import com.dondolo.android.R

/** Moves the selected dot under the banner pager to the page shown. */
class BannerPageChangeListener(private val imageUrls: Array<String?>, private val dots: Array<ImageView?>) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        for (i in imageUrls.indices) {
            dots[i]?.setBackgroundResource(if (i == position) R.drawable.selected_dot_icon else R.drawable.unselected_dot_icon)
        }
    }
}
