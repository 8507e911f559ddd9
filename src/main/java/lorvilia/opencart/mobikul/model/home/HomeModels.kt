/*
 * Constructor-only shapes that HomeBinding shows. Each small item class carries one nullable
 * display value. The lists may be null, while featureStatus and profileStatus are plain ints with
 * no null case.
 */
package lorvilia.opencart.mobikul.model.home

/** The home data HomeBinding shows. */
class HomeDataModel(val bannerImages: ArrayList<BannerImage>?, val featureStatus: Int, val newArrivals: ArrayList<NewArrivalProduct>?,
                    val featuredCategories: ArrayList<FeaturedCategory>?, val sliderData: SliderData?, val sellers: ArrayList<SellerItem>?,
                    val tabsData: TabsData?, val categories: List<HomeCategory>?, val profileStatus: Int)

class BannerImage(val url: String?)

class FeaturedCategory(val name: String?)

class HomeCategory(val name: String?)

class NewArrivalProduct(val name: String?)

class SellerItem(val name: String?)

class SlideItem(val title: String?)

class SliderData(val slides: List<SlideItem>?)

class TabsData(val tabs: List<String>?)
