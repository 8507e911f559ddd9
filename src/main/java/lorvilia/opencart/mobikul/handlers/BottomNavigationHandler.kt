/*
 * Switches the main screen between its bottom tabs and recolours the tab bar to match. onClickTab
 * first empties the whole fragment back stack, so at most one tab fragment ever sits in the
 * container. Tab 0 then hides the container and shows the refresh layout, while any other tab adds
 * a fresh fragment and tells the activity which one is shown. fragmentResult later rebuilds
 * whatever fragment holds the container. Both methods read the activity's binding with !!, so they
 * must run only after the activity has set it.
 */
package lorvilia.opencart.mobikul.handlers

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import com.dondolo.android.R
import lorvilia.opencart.mobikul.MainActivity
import lorvilia.opencart.mobikul.NotificationActivity
import lorvilia.opencart.mobikul.activity.SubCategoryV3Theme
import lorvilia.opencart.mobikul.fragment.AccountFragment

/**
 * The bottom tabs: home (0) shows the home screen; category, notification and account (1-3) each
 * put their fragment in the container, tagged and back-stacked with its simple name, one tab at a time.
 */
class BottomNavigationHandler(private val activity: MainActivity, home: ImageView, category: ImageView, notification: ImageView, account: ImageView) {
    /**
     * Index 0-3 matches the tab position, and normalIcons and selectedIcons are parallel to this
     * array.
     */
    private val icons = arrayOf(home, category, notification, account)
    private val normalIcons = intArrayOf(R.drawable.bottom_home, R.drawable.bottom_category, R.drawable.bottom_notification, R.drawable.bottom_user)
    private val selectedIcons = intArrayOf(R.drawable.bottom_home_select, R.drawable.bottom_category_select, R.drawable.bottom_notification_select, R.drawable.bottom_user_select)

    fun onClickTab(position: Int) {
        val fragmentManager = activity.supportFragmentManager
        val binding = activity.mMainActivityBinding!!
        // Popping inclusively with a null name removes every entry, so the previous tab fragment
        // goes before a new one is added; without it, tabs would pile up in the container.
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        if (position == 0) {
            binding.container.visibility = View.GONE
            binding.refreshLayout.visibility = View.VISIBLE
        } else {
            val fragment: Fragment = when (position) {
                1 -> SubCategoryV3Theme()
                2 -> NotificationActivity()
                else -> AccountFragment()
            }
            val tag = fragment.javaClass.simpleName
            fragmentManager.beginTransaction().add(binding.container.id, fragment, tag).addToBackStack(tag).commit()
            // Runs the commit at once, so the fragment is in place before setBottomNavLayout is
            // told its tag.
            fragmentManager.executePendingTransactions()
            activity.setBottomNavLayout(tag)
        }
        val labels = binding.bottomNavigation.let { arrayOf(it.homeLabel, it.categoryLabel, it.notificationLabel, it.accountLabel) }
        for (i in icons.indices) {
            icons[i].setImageResource(if (i == position) selectedIcons[i] else normalIcons[i])
            labels[i].setTextColor(ContextCompat.getColor(activity, if (i == position) R.color.accent_color else R.color.gray))
        }
    }

    /** A screen started from a tab (request 1010) has returned: the tab's fragment is built again to show its outcome. */
    fun fragmentResult() {
        val fragmentManager = activity.supportFragmentManager
        val fragment = fragmentManager.findFragmentById(activity.mMainActivityBinding!!.container.id) ?: return
        // Detaching and attaching the same fragment tears down and rebuilds its view; with the
        // container empty, the method returns without doing anything.
        fragmentManager.beginTransaction().detach(fragment).attach(fragment).commit()
    }
}
