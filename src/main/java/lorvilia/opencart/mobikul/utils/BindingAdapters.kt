/*
 * Binding adapters that turn home-screen model lists into views. Banner lists become ViewPager
 * pages through ImagePagerAdapter. Every other list is mapped to one string per item and shown by
 * showLabels as a horizontal row of TextViews through LabelAdapter. Each adapter runs when its
 * layout attribute's bound value is set and puts in a fresh adapter each time; a null list gives
 * an adapter with no items.
 */
package lorvilia.opencart.mobikul.utils

import android.databinding.BindingAdapter
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import lorvilia.opencart.mobikul.model.GetHomePage.HomeDataModel
import lorvilia.opencart.mobikul.model.home.BannerImage
import lorvilia.opencart.mobikul.model.home.FeaturedCategory
import lorvilia.opencart.mobikul.model.home.HomeCategory
import lorvilia.opencart.mobikul.model.home.NewArrivalProduct
import lorvilia.opencart.mobikul.model.home.SellerItem
import lorvilia.opencart.mobikul.model.home.SliderData
import lorvilia.opencart.mobikul.model.home.TabsData

/** One page per image url. */
class ImagePagerAdapter(private val urls: List<String?>) : PagerAdapter() {
    override fun getCount() = urls.size

    /**
     * instantiateItem returns the ImageView itself as the page key, so identity is the whole test.
     */
    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = ImageView(container.context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        // The page is added to the container here and removed in destroyItem, so the pager holds
        // only the pages it keeps alive.
        Glide.with(container.context).load(urls[position]).into(image)
        container.addView(image)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}

/** One line of text per item. */
class LabelAdapter(private val labels: List<String?>) : RecyclerView.Adapter<LabelAdapter.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(parent.context)
        /**
         * Padding is in pixels, 24 on every side.
         */
        text.setPadding(24, 24, 24, 24)
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = labels[position]
    }

    override fun getItemCount() = labels.size
}

private fun showLabels(list: RecyclerView, labels: List<String?>?) {
    // A layout manager set in XML or by an earlier binding is kept; only a list without one gets
    // the horizontal default.
    if (list.layoutManager == null) {
        list.layoutManager = LinearLayoutManager(list.context, LinearLayoutManager.HORIZONTAL, false)
    }
    // A new adapter on every call, so a rebound list redraws in full; null labels give zero rows.
    list.adapter = LabelAdapter(labels ?: emptyList())
}

@BindingAdapter("homeBanners")
fun setHomeBanners(pager: ViewPager, banners: List<HomeDataModel.Banner>?) {
    pager.adapter = ImagePagerAdapter(banners?.map { it.path } ?: emptyList())
}

@BindingAdapter("bannerImages")
fun setBannerImages(pager: ViewPager, images: ArrayList<BannerImage>?) {
    pager.adapter = ImagePagerAdapter(images?.map { it.url } ?: emptyList())
}

@BindingAdapter("sellers")
fun setSellers(list: RecyclerView, sellers: ArrayList<SellerItem>?) = showLabels(list, sellers?.map { it.name })

@BindingAdapter("featuredCategories")
fun setFeaturedCategories(list: RecyclerView, categories: ArrayList<FeaturedCategory>?) = showLabels(list, categories?.map { it.name })

@BindingAdapter("categories")
fun setCategories(list: RecyclerView, categories: List<HomeCategory>?) = showLabels(list, categories?.map { it.name })

@BindingAdapter("tabs")
fun setTabs(list: RecyclerView, tabs: TabsData?) = showLabels(list, tabs?.tabs)

@BindingAdapter("slider")
fun setSlider(list: RecyclerView, slider: SliderData?) = showLabels(list, slider?.slides?.map { it.title })

@BindingAdapter("newArrivals")
fun setNewArrivals(list: RecyclerView, products: ArrayList<NewArrivalProduct>?) = showLabels(list, products?.map { it.name })

@BindingAdapter("newCollectionCategories")
fun setNewCollectionCategories(list: RecyclerView, categories: List<HomeCategory>?) = showLabels(list, categories?.map { it.name })
