/*
 * Runs the store's home screen. onCreate first tries to fill the shared companion homeDataModel
 * from an intent extra; if that leaves it null, makeHomeDataCall fetches it and builds the layout
 * from its callback, otherwise initializeActivityLayout runs at once. That method binds the layout
 * and then wires the toolbar, drawer, bottom navigation, banner pager, brands and deep link from
 * the model. Later refreshes (pull-to-refresh, location change, the updateHome extra) reuse
 * homeDataModelCallback to replace the model and rebind. Google and Facebook sign-in results pass
 * through onActivityResult into a store social-login call, whose callback saves customer details
 * in shared preferences and re-runs onResume.
 */
package lorvilia.opencart.mobikul

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.support.v4.widget.DrawerLayout
import android.support.v4.widget.NestedScrollView
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.app.AppCompatDelegate
import android.support.v7.content.res.AppCompatResources
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.Toolbar
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LayoutAnimationController
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Timer
import java.util.TimerTask
import lorvilia.opencart.mobikul.activity.SearchDialogActivity
import lorvilia.opencart.mobikul.activity.SubCategoryV3Theme
import lorvilia.opencart.mobikul.BadgeHelper as BadgeUtils
import lorvilia.opencart.mobikul.adapter.RecentViewedAdapter
import lorvilia.opencart.mobikul.adaptermodel.BrandItemList
import lorvilia.opencart.mobikul.adaptermodel.RecentViewProductModel
import lorvilia.opencart.mobikul.analytics.MobikulApplication
import lorvilia.opencart.mobikul.callback.FacebookLogin
import lorvilia.opencart.mobikul.callback.GoogleLogin
import lorvilia.opencart.mobikul.databinding.ActivityMainBinding
import lorvilia.opencart.mobikul.fragment.AccountFragment
import lorvilia.opencart.mobikul.handlers.BottomNavigationHandler
import lorvilia.opencart.mobikul.handlers.MainActivityHandler
import lorvilia.opencart.mobikul.helper.BannerPageChangeListener
import lorvilia.opencart.mobikul.helper.Constants
import lorvilia.opencart.mobikul.helper.RecyclerViewHelper
import lorvilia.opencart.mobikul.helper.Utils
import lorvilia.opencart.mobikul.model.GetHomePage.HomeDataModel
import lorvilia.opencart.mobikul.model.SocailLoginModel.SocailLogin
import lorvilia.opencart.mobikul.model.location.LocationResponse
import lorvilia.opencart.mobikul.networkManager.ApiCallback
import lorvilia.opencart.mobikul.networkManager.LocationService
import lorvilia.opencart.mobikul.roomdatabase.RecentViewedDatabase
import lorvilia.opencart.mobikul.roomdatabase.RecentViewedTable
import lorvilia.opencart.mobikul.utils.AlertDialogHelper
import lorvilia.opencart.mobikul.utils.ConnectionUtils
import lorvilia.opencart.mobikul.utils.ProgressDialogHelper
import lorvilia.opencart.mobikul.viewmodel.HomeViewModel

/**
 * The class implements OnConnectionFailedListener because initializeSocialLogin passes this
 * activity to enableAutoManage. It implements GoogleLogin and FacebookLogin so that other screens
 * can start either sign-in flow through openGoogleLogin and openFaceBookLogin.
 */
@Suppress("DEPRECATION", "IMPLICIT_CAST_TO_ANY")
class MainActivity : BaseActivity(), View.OnClickListener, GoogleApiClient.OnConnectionFailedListener, GoogleLogin,FacebookLogin {

    private var toolbarMainActivity: Toolbar? = null
    /**
     * Stays null until initializeActivityLayout runs. When the home data must first come from the
     * network, onResume runs before that, so every use goes through a safe call or a null check.
     */
    var mMainActivityBinding: ActivityMainBinding? = null
    private var mDrawerLayout: DrawerLayout? = null
    protected var mDrawerToggle: ActionBarDrawerToggle? = null
    /**
     * Assigned only in onPrepareOptionsMenu. Until the menu has been prepared it is null, and
     * every cart-badge update guarded by it is skipped.
     */
    var homeCartIcon: MenuItem? = null
    private var handler: MainActivityHandler? = null
    private var bottomHandler: BottomNavigationHandler? = null
    private var refreshLayout: SwipeRefreshLayout? = null
    /**
     * Assigned twice. makeHomeDataCall stores a one-shot callback that builds the layout, and
     * callBackInitialization then replaces it with the refresh callback. Every later
     * LocationService.init call therefore rebinds data instead of rebuilding the screen.
     */
    private var homeDataModelCallback: Callback<HomeDataModel>? = null
    private var socailLoginCallback: Callback<SocailLogin>? = null
    private var bottomHome: ImageView? = null
    private var bottomCategory: ImageView? = null
    private var bottomNotification: ImageView? = null
    private var bottomAccount: ImageView? = null
    /**
     * Time in milliseconds of the last back press that showed the exit toast. onBackPressed
     * compares against it with a 2000 ms window.
     */
    private var backPressedTime: Long = 0
    /**
     * Assigned just before each read in onResume and onUserInteraction, and only when
     * notificationMenuItem is non-null. Reading it outside those guards would hit an uninitialised
     * lateinit.
     */
    protected lateinit var notificationSharedMainActivity: SharedPreferences
    private var mGoogleApiClient: GoogleApiClient? = null
    private var mAuth: FirebaseAuth? = null
    private var mAuthListener: FirebaseAuth.AuthStateListener? = null
    /**
     * Created in initializeActivityLayout. onActivityResult forwards every result to it, and that
     * is how the Facebook callback registered in openFaceBookLogin receives its outcome.
     */
    private var mCallbackManager: CallbackManager? = null

    /**
     * The "configureView" preferences go to setViewConfiguration before setContentView inflates
     * the layout. The handler and the callback manager must exist before adapterInitialization
     * binds the click handler and before a social login can start. The model is bound last.
     */
    private fun initializeActivityLayout() {
        initializeAppConfiguration()
        val sharedPreferences = getSharedPreferences("configureView", Context.MODE_PRIVATE)
        setViewConfiguration(sharedPreferences)
        mMainActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        handler = MainActivityHandler(this)
        mobikulApplication = application as MobikulApplication
        FacebookSdk.sdkInitialize(applicationContext)
        mCallbackManager = CallbackManager.Factory.create()
        initializeSocialLogin()
        adapterInitialization()
        mMainActivityBinding?.homeData = homeDataModel
    }

    /**
     * The Google options request an ID token for default_web_client_id because
     * firebaseAuthWithGoogle builds its credential from acct.idToken; they also request the email
     * sent to the store. enableAutoManage ties the client's connection to this activity's
     * lifecycle and reports unresolved failures to onConnectionFailed.
     */
    private fun initializeSocialLogin() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build()
        mGoogleApiClient = GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build()
        mAuth = FirebaseAuth.getInstance()
        // The listener has an empty body. onStart and onStop only add and remove it.
        mAuthListener = FirebaseAuth.AuthStateListener { }
    }

    /**
     * Everything runs inside one try block, so the first exception skips every step after it and
     * goes to handleException. The order matters: setToolbar supplies the toolbar that
     * setupDrawerLayout's toggle uses, and initializeHome sets refreshLayout and pager.
     * callBackInitialization must run before the refresh listener and updateHomeData use
     * homeDataModelCallback.
     */
    private fun adapterInitialization() {
        try {
            createBrowserUri()
            deepLinking()
            fragmentName = HashMap()
            // Builds the tag-to-index map that setHomeBottomView reads: "home" maps to 0, the
            // SubCategoryV3Theme simple name to 1, the NotificationActivity simple name to 2 and
            // the AccountFragment simple name to 3.
            for (position in fragmentNameArray.indices) {
                fragmentName!![fragmentNameArray[position]] = position
            }
            mAuth = FirebaseAuth.getInstance()
            mMainActivityBinding?.viewModel = HomeViewModel(this)
            mMainActivityBinding?.clickHandler = handler
            setToolbar()
            initializeHome()
            callBackInitialization()
            initializeConfiguration()
            refreshLayout?.setColorSchemeColors(Color.MAGENTA, Color.CYAN, Color.BLUE, Color.YELLOW, Color.GRAY)
            // When offline, the listener stops the spinner right away and shows the no-internet
            // dialog. Otherwise it reissues the home request with "1" as the last argument, where
            // the first load in makeHomeDataCall passes "". The refresh callback then stops the
            // spinner.
            refreshLayout?.setOnRefreshListener {
                if (!checkConnection()) {
                    refreshLayout?.isRefreshing = false
                    showNoInternetDialog(this@MainActivity)
                } else {
                    LocationService.init(this@MainActivity, "", ApiCallback<HomeDataModel>(homeDataModelCallback, this@MainActivity), Utils.getScreenWidth(), "1")
                }
            }
            setupDrawerLayout()
            setBannerImages()
            updateHomeData()
            setBrandsLayout()
            // Shows the store location from the freshly bound model. The refresh callback rewrites
            // it after every reload.
            mMainActivityBinding?.currentLocation?.text = homeDataModel?.store?.location
            // Scrolls the NestedScrollView back to its top. The null-safe call covers a layout
            // without scroll_view.
            mMainActivityBinding?.toTopButton?.setOnClickListener {
                val view = findViewById<NestedScrollView>(R.id.scroll_view)
                view?.fullScroll(View.FOCUS_UP)
            }
        } catch (e: Exception) {
            handleException(e, this)
            e.printStackTrace()
        }

    }

    /**
     * The view found inside the toolbar binding is cast to Toolbar. If it is missing or of another
     * type the cast throws, and adapterInitialization catches that. The app name is set both as
     * the activity title and in the custom title TextView.
     */
    private fun setToolbar() {
        toolbarMainActivity = mMainActivityBinding?.toolbar?.findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbarMainActivity)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        this.title = this@MainActivity.resources.getString(R.string.app_name)
        mMainActivityBinding?.toolbar?.findViewById<TextView>(R.id.title)?.text = getString(R.string.app_name)
    }

    /**
     * A null or empty brand list hides the whole brands section. Otherwise each brand is copied
     * into a BrandItemList and handed to the handler. A brand with a null brandId, name or image
     * throws at the !!, and adapterInitialization's catch then skips the steps that follow.
     */
    private fun setBrandsLayout() {
        if (homeDataModel?.getbrandItemList() == null || homeDataModel?.getbrandItemList()?.size == 0) {
            mMainActivityBinding?.browseByBrandsLayout?.visibility = View.GONE
        } else {
            if (homeDataModel?.getbrandItemList()?.size!! == 0) {
                mMainActivityBinding?.browseByBrandsLayout?.visibility = View.GONE
            }
            if (homeDataModel?.getbrandItemList()?.size!! != 0) {
                mMainActivityBinding?.browseByBrandsLabel?.visibility = View.VISIBLE
                val brandItemList = ArrayList<BrandItemList>()
                homeDataModel?.getbrandItemList()?.forEach {
                    brandItemList.add(BrandItemList(it.brandId!!, it.name!!, it.image!!, it.href))
                }
                handler?.setBrandList(brandItemList)
            }
        }
    }

    /**
     * On a social-login reply the progress dialog is dismissed if shown. An error flag of 1 only
     * shows the server message. Otherwise the cart count, email, name and customer id are stored
     * with the social-login flag, and onResume is called directly so badges and navigation pick up
     * the new login.
     */
    private fun callBackInitialization() {
        socailLoginCallback = object : Callback<SocailLogin> {
            override fun onResponse(call: Call<SocailLogin>, response: Response<SocailLogin>) {
                if (ProgressDialogHelper.progressDialog != null) {
                    ProgressDialogHelper.dismissProgressDialog()
                }
                if (response.body()?.error == 1) {
                    AlertDialogHelper().showDialog(this@MainActivity, response.body()?.message)
                    return
                } else {
                    ConnectionUtils.setStringPreference(this@MainActivity, Constants.connectingSharedPref, Constants.preferenceCartCount, response.body()?.cartCount)
                    // The !! on the email, name and id means a success reply lacking any of them
                    // throws here, before the following preferences are written.
                    ConnectionUtils.setStringPreference(this@MainActivity, Constants.connectingSharedPref, Constants.preferenceCustomerEmailKey, response.body()?.customerEmail!!)
                    ConnectionUtils.setStringPreference(this@MainActivity, Constants.connectingSharedPref, Constants.customerNamePreference, response.body()?.customerName!!)
                    ConnectionUtils.setStringPreference(this@MainActivity, Constants.connectingSharedPref, Constants.preferenceCustomerIdKey, response.body()?.customerId!!)
                    ConnectionUtils.setSocialLogin(this@MainActivity, Constants.connectingSharedPref, Constants.socialLogin, true)
                    onResume()
                }
            }


            override fun onFailure(call: Call<SocailLogin>, t: Throwable) {
            }

        }
        // Refresh callback. An error flag of 1 only stops the spinner and keeps the old model. Any
        // other reply replaces the companion homeDataModel and rebinds it, so a later
        // setBrandsLayout or handler call would see the new data.
        homeDataModelCallback = object : Callback<HomeDataModel> {

            override fun onResponse(call: Call<HomeDataModel>, response: Response<HomeDataModel>?) {

                if (response != null && response.body()?.error == 1) {
                    refreshLayout?.isRefreshing = false
                    return
                } else {
                    homeDataModel = response?.body()

                    mMainActivityBinding?.homeData = response?.body()
                    mMainActivityBinding?.currentLocation?.text = homeDataModel?.store?.location

                    // hides the refresh indicator after a short delay.
                    Handler().postDelayed(object : Thread() {
                        // The Thread object is used only as a Runnable: postDelayed calls run() on
                        // the main looper after 700 ms, so no separate thread is started.
                        override fun run() {
                            refreshLayout?.isRefreshing = false
                            super.run()
                        }
                    }, 700)
                    // The cart badge and the stored cart count change only when the menu has been
                    // prepared. The cast requires the cart item's icon to be a LayerDrawable,
                    // since BadgeUtils draws into it.
                    if (homeCartIcon != null) {
                        val icon = homeCartIcon?.icon as LayerDrawable
                        if (homeDataModel?.cartCount != null) {
                            BadgeUtils.setBadgeCount(this@MainActivity, icon, homeDataModel?.cartCount?.toString())
                        }
                        ConnectionUtils.setCartCount(this@MainActivity, homeDataModel?.cartCount?.toString())
                    }
                }

            }

            // On a failed request only the spinner stops. The previous model and bindings stay on
            // screen.
            override fun onFailure(call: Call<HomeDataModel>, t: Throwable) {
                refreshLayout?.isRefreshing = false
            }

        }
    }

    private fun createBrowserUri() {
        val intent = Intent(Constants.deepLink)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        val bundle = Bundle()
        bundle.putString("msg_from_browser", "Launched from Browser")
        intent.putExtras(bundle)
    }

    // here intilaize the views of home screen layout and call the intilaization method of navigation view.
    private fun initializeHome() {
        // refreshLayout and pager are taken from the binding here. The refresh listener,
        // setBannerImages, updateHomeData and updateLocation all read these fields, so this method
        // must run before them.
        mMainActivityBinding?.scrollView?.isNestedScrollingEnabled = true
        refreshLayout = mMainActivityBinding?.refreshLayout
        if (homeDataModel != null) {
            handler?.setHomeData(homeDataModel!!)
        }
        bottomNavigation()
        pager = mMainActivityBinding?.pagerLayout
        // For the language id "ar", a 180° turn about the Y axis mirrors the banner pager and its
        // dot row horizontally.
        if (homeDataModel?.locale?.languageId == "ar") {
            pager?.rotationY = 180f
            mMainActivityBinding?.dotGroup?.rotationY = 180f
        }
    }

    /**
     * The drawer's own indicator is disabled, so the toggle shows toolbar_overflow as the home
     * icon. A custom navigation click listener opens or closes the START drawer by hand. The
     * finished drawer is also handed to the MainActivityHandler.
     */
    private fun setupDrawerLayout() {
        mDrawerLayout = mMainActivityBinding?.drawerLayout
        mDrawerLayout?.setDrawerShadow(R.drawable.toolbar_overflow, Gravity.LEFT)
        mDrawerLayout?.setScrimColor(Color.parseColor("#80000000"))
        mDrawerToggle = setupDrawerToggle()
        // The !! makes a missing drawer in the layout throw, and adapterInitialization catches it.
        mDrawerLayout?.addDrawerListener(mDrawerToggle!!)
        mDrawerToggle?.setHomeAsUpIndicator(R.drawable.toolbar_overflow)
        mDrawerToggle?.setDrawerIndicatorEnabled(false)
        mDrawerToggle?.setToolbarNavigationClickListener(View.OnClickListener {
            if (mDrawerLayout?.isDrawerOpen(Gravity.START)!!) {
                mDrawerLayout?.closeDrawer(Gravity.START)
            } else {
                mDrawerLayout?.openDrawer(Gravity.START)
            }

        })


        handler?.setDrawerLayout(mDrawerLayout!!)
    }

    /**
     * Reads the four icons from the included bottom-navigation binding. BottomNavigationHandler
     * needs them all non-null, so a missing icon throws at the !!.
     */
    private fun bottomNavigation() {
        bottomHome = mMainActivityBinding?.bottomNavigation!!.homeIcon
        bottomCategory = mMainActivityBinding?.bottomNavigation!!.categoryIcon
        bottomNotification = mMainActivityBinding?.bottomNavigation!!.notificationIcon
        bottomAccount = mMainActivityBinding?.bottomNavigation!!.accountIcon
        bottomHandler = BottomNavigationHandler(this, bottomHome!!, bottomCategory!!, bottomNotification!!, bottomAccount!!)
        mMainActivityBinding?.bottomNavigation?.setHandler(bottomHandler)
    }

    /**
     * Resets all four icons to their unselected drawables and all labels to gray. Callers follow
     * it with setBottomNavigationHome when the home tab should be lit, while onStop leaves
     * everything unselected.
     */
    private fun setBottomHomeDefaultView() {
        bottomCategory?.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.bottom_category))
        bottomHome?.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.bottom_home))
        bottomNotification?.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.bottom_notification))
        bottomAccount?.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.bottom_user))

        mMainActivityBinding?.bottomNavigation?.homeLabel?.setTextColor(ContextCompat.getColor(this, R.color.gray))
        mMainActivityBinding?.bottomNavigation?.categoryLabel?.setTextColor(ContextCompat.getColor(this, R.color.gray))
        mMainActivityBinding?.bottomNavigation?.accountLabel?.setTextColor(ContextCompat.getColor(this, R.color.gray))
        mMainActivityBinding?.bottomNavigation?.notificationLabel?.setTextColor(ContextCompat.getColor(this, R.color.gray))
    }

    /**
     * If the launching URI carries product_id, the product screen opens on top of home with that
     * id and the name query parameter, which may be null. For example, ?product_id=42&name=Lamp
     * passes "42" and "Lamp". This runs inside adapterInitialization, so only once home data is
     * available.
     */
    private fun deepLinking() {
        if (intent != null) {
            val appLinkData = intent.data
            if (appLinkData != null) {
                try {
                    val productId = appLinkData.getQueryParameter("product_id")
                    if (productId != null) {
                        val productName = appLinkData.getQueryParameter("name")
                        val productIntent = Intent(this, ViewProductSimple::class.java)
                        productIntent.putExtra("idOfProduct", productId)
                        productIntent.putExtra("nameOfProduct", productName)
                        startActivity(productIntent)
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }

            }
        }
    }

    /**
     * Lights only the home tab: the accent label colour plus bottom_home_select. The other three
     * get gray labels and plain icons.
     */
    private fun setBottomNavigationHome() {
        mMainActivityBinding?.bottomNavigation?.homeLabel?.setTextColor(ContextCompat.getColor(this, R.color.accent_color))
        mMainActivityBinding?.bottomNavigation?.categoryLabel?.setTextColor(ContextCompat.getColor(this, R.color.gray))
        mMainActivityBinding?.bottomNavigation?.notificationLabel?.setTextColor(ContextCompat.getColor(this, R.color.gray))
        mMainActivityBinding?.bottomNavigation?.accountLabel?.setTextColor(ContextCompat.getColor(this, R.color.gray))
        bottomCategory?.setImageResource(R.drawable.bottom_category)
        bottomHome?.setImageResource(R.drawable.bottom_home_select)
        bottomNotification?.setImageResource(R.drawable.bottom_notification)
        bottomAccount?.setImageResource(R.drawable.bottom_user)
    }

    private fun initializeConfiguration() {
        val drawable = AppCompatResources.getDrawable(this, R.drawable.seller_profile_home)
        // The relative variant puts the drawable at the start edge, so it follows the layout
        // direction.
        mMainActivityBinding?.sellerProfileLink?.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
    }

    /**
     * Opening or closing the drawer invalidates the options menu, so onPrepareOptionsMenu
     * re-inflates it and re-reads the cart count.
     */
    private fun setupDrawerToggle(): ActionBarDrawerToggle {
        return object : ActionBarDrawerToggle(this, mDrawerLayout, toolbarMainActivity, R.string.drawer_open, R.string.drawer_close) {
            override fun onDrawerClosed(drawerView: View) {
                supportInvalidateOptionsMenu()
            }

            override fun onDrawerOpened(drawerView: View) {
                supportInvalidateOptionsMenu()
            }

            /**
             * Shifts the content along with the drawer. For a 600 px drawer at slideOffset 0.5,
             * the container and contentFrame move 300 px and contentFrame fades to alpha 0.5.
             * translationZ is set only on API 21 and above, and the drawer is brought to the front
             * so it stays drawn over the moved content.
             */
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                super.onDrawerSlide(drawerView, slideOffset)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mMainActivityBinding?.container?.translationZ = drawerView.width * slideOffset
                    mMainActivityBinding?.contentFrame?.translationZ = drawerView.width * slideOffset
                }
                mMainActivityBinding?.contentFrame?.alpha = 1 - slideOffset
                mMainActivityBinding?.container?.translationX = drawerView.width * slideOffset
                mMainActivityBinding?.contentFrame?.translationX = slideOffset * drawerView.width
                mDrawerLayout?.bringChildToFront(drawerView)
                mDrawerLayout?.requestLayout()
            }
        }
    }

    /**
     * A "data" extra is parsed as JSON, then turned into the companion model with Gson and posted
     * on the default EventBus. A malformed string is only printed. Without the extra,
     * homeDataModel keeps any value a previous instance stored in the companion, and onCreate then
     * skips the network load.
     */
    private fun setDataFromExtras() {
        val extras = intent.extras
        if (extras != null && extras.containsKey("data")) {
            try {
                val jsonObject = JSONObject(extras.getString("data"))
                homeDataModel = Gson().fromJson(jsonObject.toString(), HomeDataModel::class.java)
                EventBus.getDefault().post(homeDataModel)
                if (homeDataModel != null) {
                    ConnectionUtils.setNotificationStatus(this, homeDataModel?.notificationStatus)
                }
                // The PDP refresh flag is written only for a nonzero refreshCheck: 1 stores true
                // and any other nonzero value stores false.
                if (homeDataModel != null && homeDataModel?.refreshCheck != 0) {
                    ConnectionUtils.setRefreshCheckForPdp(this, homeDataModel?.refreshCheck == 1)
                }
                // If the model or its walletAmount is null, toString() stores the text "null".
                ConnectionUtils.setWalletAmount(this, homeDataModel?.walletAmount.toString())
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
        if (homeCartIcon != null) {
            val sharedPreferences = getSharedPreferences(Constants.connectingSharedPref, Context.MODE_PRIVATE)
            ConnectionUtils.setStringPreference(this, Constants.connectingSharedPref, Constants.preferenceCartCount, homeDataModel?.cartCount.toString())

            val cartIcon = homeCartIcon!!.icon as LayerDrawable
            BadgeUtils.setBadgeCount(this, cartIcon, sharedPreferences.getString("cartItems", "0"))
        }
    }

    private fun setBannerImages() {
        // here set the all imagesUrls of the banner in array and create the dot layout by comparing with
        // image size.
        if ((homeDataModel?.banner?.size ?: 0) != 0) {
            // Collects one path per banner. The null and empty cases were already routed to the
            // else branch, so the !! calls here cannot see null.
            imageUrls = arrayOfNulls(homeDataModel!!.banner!!.size)
            for (i in homeDataModel!!.banner!!.indices) {
                imageUrls[i] = homeDataModel!!.banner!![i].path
            }
            dotList = arrayOfNulls(imageUrls.size)
            val dotGroup = mMainActivityBinding?.dotGroup
            dotList = arrayOfNulls(imageUrls.size)
            // With these arguments the timer period is 6 × 1500 = 9000 ms, and the first tick
            // fires immediately.
            pageSwitcher(6, imageUrls.size)
            for (i in imageUrls.indices) {
                val dot = ImageView(this)
                dotList[i] = dot
                // Only the first dot starts selected. BannerPageChangeListener gets both arrays so
                // it can move the selection as pages change.
                if (i == 0) {
                    dotList[i]?.setBackgroundResource(R.drawable.selected_dot_icon)
                } else {
                    dotList[i]?.setBackgroundResource(R.drawable.unselected_dot_icon)
                }
                // Each dot is a square one forty-fifth of the screen width, so a 1080 px screen
                // gives 24 × 24 px dots with 10 px margins on the left and right.
                val dotWidth = Utils.getScreenWidthPixels() / 45
                val dotHeight = Utils.getScreenWidthPixels() / 45
                val params = LinearLayout.LayoutParams(dotWidth, dotHeight)
                params.setMargins(10, 0, 10, 0)
                dotGroup?.addView(dot, params)
            }
            pager?.addOnPageChangeListener(BannerPageChangeListener(imageUrls, dotList))

        } else {
            // With no banners the section is hidden and no timer starts, so onDestroy's
            // timer?.cancel() does nothing.
            mMainActivityBinding?.bannerLayout?.visibility = View.GONE
        }
    }

    /**
     * Runs only when the intent carries updateHome set to true. It shows the spinner and reloads,
     * then gives the pager a layout animation. Children fade in over 400 ms while sliding down
     * from one own height above over 300 ms, each child starting 0.45 of the animation duration
     * after the previous one.
     */
    private fun updateHomeData() {
        if (intent?.hasExtra("updateHome")!! && intent.getBooleanExtra("updateHome", false)) {
            // refresh layout enables that refreshing the layout at the time of updated data from server.
            refreshLayout?.isRefreshing = true
            LocationService.init(this@MainActivity, "", ApiCallback<HomeDataModel>(homeDataModelCallback, this@MainActivity), Utils.getScreenWidth(), "1")
            val animationSet = AnimationSet(true)
            var animation: Animation? = AlphaAnimation(0.0f, 1.0f)
            animation!!.duration = 400
            animationSet.addAnimation(animation)
            animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f)
            animation!!.duration = 300
            animationSet.addAnimation(animation)
            val controller = LayoutAnimationController(animationSet, 0.45f)
            pager?.layoutAnimation = controller
        }
    }


    /**
     * Reads the recent products through RecentViewedDatabase. The section is made visible and
     * filled only when the list is non-empty, and an empty list leaves it as it was. A null list
     * throws at the !!. This runs on every onResume, even before the binding exists.
     */
    private fun checkRecenViewedProduct() {
        val recentList = RecentViewedDatabase.getRecentViewedProducts(this)
        if (recentList?.size!! != 0) {
            mMainActivityBinding?.recentViewedContainer?.visibility = View.VISIBLE
            setRecentViewedProductData(recentList)
        }
    }

    /**
     * Hides the home content and shows the container. It only re-attaches a fragment already
     * registered under that tag, so an unknown tag leaves the container visible but unchanged. The
     * !! requires the binding to exist.
     */
    fun setBottomNavLayout(fragment: String) {
        mMainActivityBinding?.refreshLayout?.visibility = View.GONE
        mMainActivityBinding?.container?.visibility = View.VISIBLE
        // here checks and adds the screen fragment on the container layout.
        val tempFragment = supportFragmentManager.findFragmentByTag(fragment)
        if (tempFragment != null) {
            supportFragmentManager.beginTransaction().replace(mMainActivityBinding!!.container.id, tempFragment, fragment).commit()
        }
    }

    /**
     * With an empty back stack the tag is "home". Otherwise it is the class simple name of the
     * fragment found under the top entry's name, which throws if no fragment has that tag. For
     * example, a top AccountFragment gives index 3, lights the account tab and re-attaches that
     * fragment. A tag missing from fragmentName gives null and lights nothing.
     */
    private fun setHomeBottomView() {
        var fragmentIndexType: Int?
        var fragmentTag: String
        if (supportFragmentManager.backStackEntryCount < 1) {
            fragmentTag = fragmentNameArray[0]
        } else {
            fragmentTag = supportFragmentManager.findFragmentByTag(supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1).name)?.javaClass?.simpleName!!
        }
        fragmentIndexType = fragmentName!![fragmentTag]
        if (fragmentIndexType == 0) {
            mMainActivityBinding?.bottomNavigation?.homeLabel?.setTextColor(ContextCompat.getColor(this, R.color.accent_color))
            bottomHome?.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.bottom_home_select))
        } else if (fragmentIndexType == 1) {
            bottomCategory?.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.bottom_category_select))
            setBottomNavLayout(fragmentNameArray[1])
            mMainActivityBinding?.bottomNavigation?.categoryLabel?.setTextColor(ContextCompat.getColor(this, R.color.accent_color))
        } else if (fragmentIndexType == 2) {
            bottomNotification?.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.bottom_notification_select))
            setBottomNavLayout(fragmentNameArray[2])
            mMainActivityBinding?.bottomNavigation?.notificationLabel?.setTextColor(ContextCompat.getColor(this, R.color.accent_color))
        } else if (fragmentIndexType == 3) {
            bottomAccount?.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.bottom_user_select))
            setBottomNavLayout(fragmentNameArray[3])
            mMainActivityBinding?.bottomNavigation?.accountLabel?.setTextColor(ContextCompat.getColor(this, R.color.accent_color))
        }
    }




    /**
     * Starts the Google account picker under RC_SIGN_IN. onActivityResult handles the outcome.
     */
    private fun signIn() {
        val signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient)
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }


    /**
     * Exchanges the Google ID token for a Firebase credential and only logs the outcome. The store
     * login for a Google account happens in onActivityResult, not here.
     */
    private fun firebaseAuthWithGoogle(acct: GoogleSignInAccount) {
        Log.d(TAG, "firebaseAuthWithGooogle:" + acct.id!!)
        val credential = GoogleAuthProvider.getCredential(acct.idToken, null)
        val task = mAuth?.signInWithCredential(credential)

        task?.addOnCompleteListener(this) { task ->
            Log.d(TAG, "signInWithCredential:onComplete:" + task.isSuccessful)

            if (!task.isSuccessful) {
                Log.w(TAG, "signInWithCredential", task.exception)
            }
        }
    }

    /**
     * On Firebase success the first name, last name and email come from the provider profile, with
     * the username from the same result, and they go to the store's social-login API. A missing
     * profile field throws at the cast or the !!. A failure only shows a toast.
     */
    private fun firebaseAuthWithFacebook(token: AccessToken) {
        val credential = FacebookAuthProvider.getCredential(token.token)
        val task = mAuth?.signInWithCredential(credential)
        task?.addOnCompleteListener(this
        ) { task ->
            Log.d(TAG, "signInWithCredential:onComplete:" + task.isSuccessful)

            if (!task.isSuccessful) {
                Log.w(TAG, "signInWithCredential", task.exception)
                Toast.makeText(this@MainActivity, "Authentication failed.",
                        Toast.LENGTH_SHORT).show()
            } else {
                val first_name = task.result?.additionalUserInfo?.profile!!["first_name"] as String
                val last_name = task.result?.additionalUserInfo?.profile!!["last_name"] as String
                val email = task.result?.additionalUserInfo?.profile!!["email"] as String
                val username = task.result?.additionalUserInfo?.username!!
                ProgressDialogHelper().showProgressDialog(this@MainActivity)
                LocationService.socialLoginApi(this@MainActivity, first_name, last_name, email, username, ApiCallback<SocailLogin>(socailLoginCallback, this@MainActivity))
            }
        }
    }

    /**
     * Each Room row becomes a RecentViewProductModel with a fixed colour string. A row whose
     * isInWishlist is null throws at the !!. The list is laid out horizontally.
     */
    private fun setRecentViewedProductData(list: List<RecentViewedTable>) {
        val recentViewedRecyclerView = mMainActivityBinding?.recentList

        val recentViewProductModels = ArrayList<RecentViewProductModel>()
        list.forEach {
            val model = RecentViewProductModel(it.productId, it.name, it.thumb, it.price, it.special, it.rating, it.hasOption, it.isInWishlist!!, "#cdbac0")
            recentViewProductModels.add(model)
        }
        recentViewedRecyclerView?.adapter = RecentViewedAdapter(this, recentViewProductModels, 0)
        recentViewedRecyclerView?.let { RecyclerViewHelper.setRecyclerViewLayoutManager(it, this, LinearLayoutManager.HORIZONTAL) }
    }


    /**
     * Assigned in initializeHome and read by the banner timer, the refresh paths and the RTL
     * mirroring.
     */
    private var pager: ViewPager? = null
    private lateinit var imageUrls: Array<String?>
    private var timer: Timer? = null
    /**
     * Index of the banner RemindTask last moved to. It is read and changed on the UI thread, since
     * each tick posts its work there.
     */
    internal var page: Int = 0
    private val TAG = MainActivity::class.java.simpleName
    /**
     * Request code for the Google sign-in activity. onActivityResult matches on it.
     */
    private val RC_SIGN_IN = 9001
    private lateinit var dotList: Array<ImageView?>

    /**
     * Each call makes a new Timer with its own background thread and overwrites the field.
     * onDestroy cancels only the Timer held in the field. The period is seconds × 1500 ms.
     */
    fun pageSwitcher(seconds: Int, length: Int) {
        timer = Timer() // At this line a new Thread will be created
        timer?.scheduleAtFixedRate(RemindTask(length), 0, (seconds * 1500).toLong())
    }

    /**
     * With 3 banners, successive ticks show items 1, 2, 0, 1 and so on. When page reaches
     * noOfBanners − 1 it wraps to 0, and with a single banner it stays at 0. The timer is
     * cancelled only if page ever exceeds noOfBanners.
     */
    internal inner class RemindTask(var noOfBanners: Int) : TimerTask() {
        override fun run() {
            runOnUiThread(Runnable {
                if (page > noOfBanners) {
                    timer?.cancel()
                } else if (page == noOfBanners - 1) {
                    pager?.currentItem = 0
                    page = 0
                } else if (pager != null) {
                    pager!!.currentItem = ++page
                }
            })
        }
    }

    /**
     * Sends the new location to the server and shows a progress dialog; both reply paths dismiss
     * it. An error flag of 1 shows the server message. Otherwise home data reloads with the
     * spinner and the same pager layout animation as updateHomeData.
     */
    fun updateLocation(location: String, longtitude: String, latitude: String) {
        LocationService.updateLocation(this, location, longtitude, latitude, object : Callback<LocationResponse> {
            override fun onResponse(call: Call<LocationResponse>, response: Response<LocationResponse>?) {
                ProgressDialogHelper.dismissProgressDialog()
                if (response?.body()?.error == 1) {
                    if (response?.body()?.error == 1) {
                        AlertDialogHelper.instance.showMessageDialog(this@MainActivity, response?.body()!!.message)
                    }

                } else {
                    refreshLayout?.isRefreshing = true
                    LocationService.init(this@MainActivity, "", ApiCallback<HomeDataModel>(homeDataModelCallback, this@MainActivity), Utils.getScreenWidth(), "1")
                    val animationSet = AnimationSet(true)
                    var animation: Animation? = AlphaAnimation(0.0f, 1.0f)
                    animation!!.duration = 400
                    animationSet.addAnimation(animation)
                    animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f)
                    animation!!.duration = 300
                    animationSet.addAnimation(animation)
                    val controller = LayoutAnimationController(animationSet, 0.45f)
                    pager?.layoutAnimation = controller
                }
            }

            override fun onFailure(call: Call<LocationResponse>, t: Throwable) {
                ProgressDialogHelper.dismissProgressDialog()
            }

        })
        ProgressDialogHelper.instance.showProgressDialog(this)
    }

    /**
     * Does nothing unless check is true.
     */
    override fun openGoogleLogin(check: Boolean) {
        if (check){
            signIn()
        }
    }

    /**
     * Logs out of any current Facebook session first. A LoginButton that is never added to a view
     * is given the read permissions and a callback on mCallbackManager, then clicked in code to
     * start the login. The result returns through onActivityResult, and a success continues in
     * firebaseAuthWithFacebook.
     */
    override fun openFaceBookLogin(check: Boolean) {
        if (check){
            LoginManager.getInstance().logOut()
            val loginButton = LoginButton(this)
            loginButton.setReadPermissions("email", "public_profile", "user_birthday", "user_friends")
            loginButton.registerCallback(mCallbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    firebaseAuthWithFacebook(loginResult.accessToken)
                }

                override fun onCancel() {
                    Log.d(TAG, "facebook:onCancel")
                }

                override fun onError(error: FacebookException) {
                    Log.d(TAG, "facebook:onError", error)
                }
            })

            loginButton.performClick()
        }
    }

    /**
     * Every result goes to the Facebook callback manager first. The three checks below are
     * independent, so one result can match more than one of them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mCallbackManager?.onActivityResult(requestCode, resultCode, data)

        // This result code must carry the "loc", "long" and "lat" extras, and a missing one throws
        // at the !!. The label shows the new location before the server has answered.
        if (resultCode == 555) {
            val loc = data?.getStringExtra("loc")
            val long = data?.getStringExtra("long")
            val la = data?.getStringExtra("lat")
            updateLocation(loc!!, long!!, la!!)

            Log.d("GETEnterLocation", "-Loc--->" + loc + "---long------>" + long + "---lat---->" + la)

            mMainActivityBinding?.currentLocation?.text = loc

        }

        // On success the Google display name is sent as both first and last name, with the account
        // id as username, to the store's social-login API. The Firebase sign-in runs alongside it.
        if (requestCode == RC_SIGN_IN) {
            val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
            if (result.isSuccess) {
                val account = result.signInAccount!!
                ProgressDialogHelper().showProgressDialog(this@MainActivity)
                LocationService.socialLoginApi(this@MainActivity, account.displayName!!, account.displayName!!, account.email!!, account.id!!, ApiCallback<SocailLogin>(socailLoginCallback, this@MainActivity))
                firebaseAuthWithGoogle(result.signInAccount!!)
            } else {
                Log.e(TAG, "Google Sign In failed.")
            }
        }

        if (requestCode == 1010) {
            bottomHandler?.fragmentResult()
        }
    }

    /**
     * With exactly one back-stack entry the home view and tab are restored before popping it.
     * Otherwise two presses within 2000 ms are needed to go back. For example, presses at 10000
     * and 11500 ms show the toast and then call super. The first press also closes an open drawer.
     */
    override fun onBackPressed() {
        val t = System.currentTimeMillis()
        if (supportFragmentManager.backStackEntryCount == 1) {
            mMainActivityBinding?.container?.visibility = View.GONE
            mMainActivityBinding?.refreshLayout?.visibility = View.VISIBLE
            setBottomHomeDefaultView()
            setBottomNavigationHome()
            super.onBackPressed()
            return
        }

        if (t - backPressedTime > 2000) {
            backPressedTime = t
            Toast.makeText(this@MainActivity, this@MainActivity.resources.getString(R.string.press_back_to_exit), Toast.LENGTH_SHORT).show()
            if (mDrawerLayout != null && mDrawerLayout!!.isDrawerOpen(Gravity.START)) {
                mDrawerLayout?.closeDrawer(Gravity.START)
                return
            } else if (mDrawerLayout == null || !mDrawerLayout!!.isDrawerOpen(Gravity.END)) {
                return
            }
            mDrawerLayout?.closeDrawer(Gravity.END)
            return
        }
        super.onBackPressed()
    }

    override fun onClick(v: View) {

    }

    /**
     * Forwarded so the drawer toggle's indicator stays in step with the new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mDrawerToggle?.onConfigurationChanged(newConfig)
    }

    /**
     * Called by the auto-managed Google client when a connection failure cannot be resolved. Only
     * a toast is shown.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        Toast.makeText(this, "Google Play Services error.", Toast.LENGTH_SHORT).show()
    }

    /**
     * Vector support is switched on before any layout inflates. A "crash" extra is shown as a long
     * toast. The layout is built now only if setDataFromExtras left a model; otherwise it is built
     * after the network reply.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        deviceSetupRTL()
        if (intent.hasExtra("crash")) {
            Toast.makeText(this, intent.getStringExtra("crash"), Toast.LENGTH_LONG).show()
        }
        setDataFromExtras()
        if (homeDataModel == null) {
            makeHomeDataCall()
        } else {
            initializeActivityLayout()
        }
    }

    /**
     * The first-load callback builds the whole layout from the reply. adapterInitialization then
     * replaces it with the refresh callback. A null body throws at the !!, and on failure the
     * trace is only printed, so the layout is not built.
     */
    fun makeHomeDataCall() {
        homeDataModelCallback = object : Callback<HomeDataModel> {
            override fun onResponse(call: Call<HomeDataModel>, response: Response<HomeDataModel>) {
                if (ProgressDialogHelper.progressDialog != null) {
                    ProgressDialogHelper.dismissProgressDialog()
                }
                homeDataModel = response.body()!!
                initializeActivityLayout()
            }

            override fun onFailure(call: Call<HomeDataModel>, t: Throwable) {
                t.printStackTrace()
            }

        }
        ProgressDialogHelper().showProgressDialog(this@MainActivity)
        LocationService.init(this@MainActivity, "", ApiCallback<HomeDataModel>(homeDataModelCallback, this@MainActivity), Utils.getScreenWidth(), "")
    }

    /**
     * All three must hold: an active network exists, it is connected and it is available.
     */
    fun checkConnection(): Boolean {
        val connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected && activeNetworkInfo.isAvailable
    }

    /**
     * When the store preferences say no one is logged in, a connected Google client is signed out
     * as well, so a stale Google session does not outlive the store logout.
     */
    fun setSignOutSocialLogin() {
        if (!getSharedPreferences(Constants.connectingSharedPref, Context.MODE_PRIVATE).getBoolean("isLoggedIn", false) && mGoogleApiClient != null) {
            if (mGoogleApiClient!!.isConnected) {
                Auth.GoogleSignInApi.signOut(mGoogleApiClient)
            }
        }
    }


    /**
     * Returns true without inflating anything. onPrepareOptionsMenu clears and re-inflates the
     * menu each time it runs.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Checking if user is logged in or not. If user is logged in forwarding him to the wishlist screen on action_settings item click.
        val sharedPreferences = getSharedPreferences(Constants.connectingSharedPref, Context.MODE_PRIVATE)
        val isLoggedIn = sharedPreferences.getBoolean("isLoggedIn", false)
        val id = item.itemId
        if (id == R.id.action_settings) {
            if (isLoggedIn) {
                val intent = Intent(this, MyWishlistActivity::class.java)
                startActivity(intent)
                return true
            } else {
                ProgressDialogHelper().showDialog(this, "", resources.getString(R.string.guest_wishlist_msg))
                return true
            }
        } else if (id == R.id.action_cart) {
            val intent = Intent(this, Cart::class.java)
            startActivity(intent)
            return true
        } else if (id == R.id.search) {
            val intent = Intent(this, SearchDialogActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP reuses a search screen already on top of the task instead
            // of stacking a second one.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }
        // Any other item, including ones not handled above, is still reported as consumed.
        return true
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // When the layout is built later from makeHomeDataCall, the toggle is still null at this
        // point and syncState is skipped.
        if (mDrawerToggle != null) {
            mDrawerToggle!!.syncState()
        }
    }

    /**
     * Re-inflating on every call keeps homeCartIcon and notificationMenuItem pointing at the
     * current items. The model's cart count is written to preferences before the badge reads it
     * back. With a null model the stored value is the text "null".
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.clear()
        menuInflater.inflate(R.menu.home_menu, menu)
        homeCartIcon = menu.findItem(R.id.action_cart)
        notificationMenuItem = menu.findItem(R.id.action_bell)
        if (homeCartIcon != null) {
            ConnectionUtils.setStringPreference(this, Constants.connectingSharedPref, Constants.preferenceCartCount, homeDataModel?.cartCount.toString())
            val cartIcon = homeCartIcon?.icon as LayerDrawable
            BadgeUtils.setBadgeCount(this, cartIcon, ConnectionUtils.getCartCount(this, Constants.preferenceCartCount))
        }
        return true
    }

    /**
     * Runs every time, including when the social-login callback calls it directly. The openHomeKey
     * extra pops one back-stack entry and restores the home view. The binding-dependent steps wait
     * until the layout exists. The isMainCreated flag is then set to true, and super.onResume runs
     * last.
     */
    override fun onResume() {
        checkRecenViewedProduct()
        setSignOutSocialLogin()
        if (intent.hasExtra(Constants.openHomeKey)) {
            supportFragmentManager.popBackStackImmediate()
            mMainActivityBinding?.container?.visibility = View.GONE
            mMainActivityBinding?.refreshLayout?.visibility = View.VISIBLE
            setBottomHomeDefaultView()
            setBottomNavigationHome()
        }
        if (mMainActivityBinding != null) {
            if (supportFragmentManager.backStackEntryCount == 0) {
                mMainActivityBinding?.bottomNavigation?.homeLabel?.setTextColor(ContextCompat.getColor(this, R.color.accent_color))
                bottomHome?.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.bottom_home_select))
            }
            setHomeBottomView()
            if (notificationMenuItem != null) {
                notificationSharedMainActivity = getSharedPreferences("com.lorvilia.mobikul.notification", Context.MODE_MULTI_PROCESS)
                val notificationIcon = notificationMenuItem!!.icon as LayerDrawable
                // The badge shows the size of the unread set, so three stored ids give "3".
                val unreadNotifications = notificationSharedMainActivity.getStringSet("unreadNotifications", HashSet<String>()) as HashSet<String>
                BadgeUtils.setBadgeCount(this, notificationIcon, "" + unreadNotifications.size.toString())
            }
            val sharedPreferences = getSharedPreferences("configureView", Context.MODE_PRIVATE)
            setViewConfiguration(sharedPreferences)
            val editor = appSharedPreferences.edit()
            editor.putBoolean("isMainCreated", true)
            editor.apply()
        }
        if (homeCartIcon != null) {
            val cartIcon = homeCartIcon?.icon as LayerDrawable
            BadgeUtils.setBadgeCount(this, cartIcon, ConnectionUtils.getCartCount(this, Constants.preferenceCartCount))
        }
        super.onResume()
    }

    /**
     * The listener is added before super.onStart. After a launch that had to fetch data from the
     * network it is still null on the first onStart, so nothing is added then.
     */
    override fun onStart() {
        if (mAuthListener != null) {
            mAuth?.addAuthStateListener(mAuthListener!!)
        }
        super.onStart()
    }

    /**
     * Cancelling stops the banner timer's thread, so it no longer posts page changes once the
     * activity is gone.
     */
    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    /**
     * Leaves the screen on home with every tab unselected and the auth listener removed. The next
     * onResume re-highlights a tab through setHomeBottomView according to the back stack.
     */
    override fun onStop() {
        mMainActivityBinding?.refreshLayout?.visibility = View.VISIBLE
        mMainActivityBinding?.container?.visibility = View.GONE
        setBottomHomeDefaultView()
        if (mAuthListener != null) {
            mAuth?.removeAuthStateListener(mAuthListener!!)
        }
        super.onStop()
    }

    /**
     * here overrides the onUserInteraction and refreshes the notification badge count
     * whenever the user presses any part of the screen while being in this activity.
     */
    override fun onUserInteraction() {
        // The preferences are reopened each time in MODE_MULTI_PROCESS, so the unread count comes
        // from the stored set rather than from a copy held here.
        if (notificationMenuItem != null) {
            notificationSharedMainActivity = getSharedPreferences("com.lorvilia.mobikul.notification", Context.MODE_MULTI_PROCESS)
            val notificationIcon = notificationMenuItem!!.icon as LayerDrawable
            val unreadNotifications = notificationSharedMainActivity.getStringSet("unreadNotifications", HashSet<String>()) as HashSet<String>
            BadgeUtils.setBadgeCount(this, notificationIcon, "" + unreadNotifications.size.toString())
        }
    }

    /**
     * These fields belong to the class, not to one instance, so homeDataModel outlives any single
     * activity and is read by a new instance's onCreate. The order of fragmentNameArray fixes the
     * indices that setHomeBottomView uses to light the tabs.
     */
    companion object {
        var homeDataModel: HomeDataModel? = null
        private val fragmentNameArray = arrayOf("home", SubCategoryV3Theme::class.java.simpleName, NotificationActivity::class.java.simpleName, AccountFragment::class.java.simpleName)
        private var fragmentName: MutableMap<String, Int>? = null
    }

}
