/*
 * Pager adapter over two parallel lists: position i shows fragments[i] titled titles[i]. titles
 * must be at least as long as fragments, or getPageTitle throws.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

/** Pages of the general tab: one fragment per language, titled with the language's name. */
class GeneralPagerAdapter(fm: FragmentManager, private val fragments: ArrayList<Fragment>, private val titles: ArrayList<String>) : FragmentPagerAdapter(fm) {
    /**
     * Hands out the caller's own fragment instances. FragmentPagerAdapter calls this only when it
     * has no fragment for the position yet.
     */
    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
