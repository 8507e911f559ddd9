/*
 * Shows the marketplace landing screen: one list of sellers and one list of latest products, both
 * built from a single landing page request. onCreate asks for location permission when neither
 * location permission is held. It then inflates the layout with the content hidden and links the
 * "view all" buttons to the seller and product list screens. Last, it shows a progress dialog and
 * sends the request through LocationService, passing responseCallback. That callback hides the
 * progress, reveals the content and fills both lists from the response body.
 * onRequestPermissionsResult offers a shortcut to the app settings when location is refused, and
 * onResume refreshes the cart badge.
 */
package lorvilia.opencart.mobikul.marketplace;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Point;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.dondolo.android.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import lorvilia.opencart.mobikul.BadgeHelper;
import lorvilia.opencart.mobikul.BaseActivity;
import lorvilia.opencart.mobikul.helper.Constants;
import lorvilia.opencart.mobikul.marketplace.activity.LatestProductList;
import lorvilia.opencart.mobikul.marketplace.activity.SellerList;
import lorvilia.opencart.mobikul.marketplace.adapter.LatestProductAdapter;
import lorvilia.opencart.mobikul.marketplace.adapter.SellerAdapter;
import lorvilia.opencart.mobikul.marketplace.databinding.MarketplaceHomeBinding;
import lorvilia.opencart.mobikul.marketplace.model.ProductAdapterModel;
import lorvilia.opencart.mobikul.marketplace.model.SellerAdapterModel;
import lorvilia.opencart.mobikul.model.landingpage.GetLandingPageDataOutput;
import lorvilia.opencart.mobikul.networkManager.ApiCallback;
import lorvilia.opencart.mobikul.networkManager.LocationService;
import lorvilia.opencart.mobikul.utils.ProgressDialogHelper;

public class MarketPlaceHome extends BaseActivity {
    /**
     * Rebuilt on each successful response, with one entry per seller and the shop name in upper
     * case.
     */
    private ArrayList<SellerAdapterModel> sellerItems;
    private SellerAdapter sellerAdapter;
    private ArrayList<ProductAdapterModel> productItems;
    String userName;
    String password;
    private MarketplaceHomeBinding binding;
    LinearLayout listContainer;
    private TextView titleView;
    /**
     * Width of the default display in pixels, read once in onCreate.
     */
    int screenWidth;
    SharedPreferences preferences;
    /**
     * Created in onCreate before the landing page request is sent, so it is ready when the request
     * completes.
     */
    private Callback<GetLandingPageDataOutput> responseCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Request the location permissions when neither of them is granted.
        if((ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED)&&
                (ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED))
        {
            // The request runs asynchronously, so onCreate carries on and sends the data request
            // whether or not the user grants it. The code 1 is the one matched in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        1);
        }
        // binding must be assigned here before any of the binding lookups below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_market_place_home);

        preferences = getSharedPreferences("configureView", MODE_PRIVATE);
        // The title TextView lives inside the included toolbar layout, so it is looked up through
        // binding.toolbar rather than directly.
        titleView = (TextView) binding.toolbar.findViewById(R.id.title);
        titleView.setText(R.string.title_seller_page);

        userName=preferences.getString("soapUserName","");
        password=preferences.getString("soapPassword","");

        /*Toolbar*/
        setToolbar((Toolbar) binding.toolbar.findViewById(R.id.toolbar));
        setSupportActionBar(getToolbar());
        ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;
        actionBar.setDisplayHomeAsUpEnabled(true);

        /*Ui*/
        listContainer = binding.homeLayout ;
        // The content stays hidden until onResponse makes it visible and hides
        // marketPlaceProgress.
        listContainer.setVisibility(View.GONE);

        WindowManager windowManager = getWindowManager();
        Display defaultdisplay = windowManager.getDefaultDisplay();

        Point  point  =  new Point();

        defaultdisplay.getSize(point);
        screenWidth = point.x;

        /*Click Listener*/

        binding.viewAllSeller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sellerList = new Intent(MarketPlaceHome.this, SellerList.class);
                startActivity(sellerList);
            }
        });

        binding.viewAllProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent latestProduct = new Intent(MarketPlaceHome.this, LatestProductList.class);
                startActivity(latestProduct);
            }
        });


        /*Api callback*/
        this.responseCallback = new Callback<GetLandingPageDataOutput>(){
            @Override
            public void onResponse(Call<GetLandingPageDataOutput> call, Response<GetLandingPageDataOutput> response) {
                // The dialog is dismissed before the body is read, so it is already gone if a
                // later step throws.
                ProgressDialogHelper.Companion.dismissDialog();

                // The heading is replaced only when it is longer than one character. A one-letter
                // or empty heading leaves the layout's own text in place.
                if (response.body().getData().getSellerHeading().length() > 1)
                    binding.labelTwoHeading.setText(response.body().getData().getSellerHeading().toUpperCase());
                listContainer.setVisibility(View.VISIBLE);
                binding.marketPlaceProgress.setVisibility(View.GONE);

                // A new RecyclerView is created and appended with addView, so it goes after
                // whatever landingSellersContainer already holds.
                RecyclerView sellerList = new RecyclerView(MarketPlaceHome.this);
                sellerItems = new ArrayList<>();
                // With no sellers, the no_partner message is shown and heading labels one and two
                // are hidden. An empty adapter is still attached below.
                if(response.body().getData().getSellers().size()!=0) {
                    binding.errorText.setVisibility(View.GONE);
                    for (int i = 0; i < response.body().getData().getSellers().size(); i++) {
                        sellerItems.add(new SellerAdapterModel(
                                MarketPlaceHome.this,
                                response.body().getData().getSellers().get(i).getSellerId(),
                                response.body().getData().getSellers().get(i).getThumb(),
                                (response.body().getData().getSellers().get(i).getShopName()).toUpperCase(),
                                response.body().getData().getSellers().get(i).getTotalProducts(),
                                response.body().getData().getSellers().get(i).getRating()));
                    }
                }
                else{
                    binding.errorText.setVisibility(View.VISIBLE);
                    binding.errorText.setText(getString(R.string.no_partner));
                    binding.labelTwoHeading.setVisibility(View.GONE);
                    binding.labelOneHeading.setVisibility(View.GONE);
                }
                sellerAdapter = new SellerAdapter(MarketPlaceHome.this, sellerItems);
                sellerList.setLayoutManager(new LinearLayoutManager(MarketPlaceHome.this, LinearLayoutManager.VERTICAL, false));
                sellerList.setAdapter(sellerAdapter);
                // Turning off nested scrolling makes the list scroll with the page instead of on
                // its own.
                sellerList.setNestedScrollingEnabled(false);
                binding.landingSellersContainer.addView(sellerList);

                // With no latest products this section is left untouched, so heading three keeps
                // its layout text and latestProducts gets no adapter.
                if (response.body().getData().getLatestProducts().size()!= 0) {

                    binding.labelThreeHeading.setText(response.body().getData().getProductHeading().toUpperCase());
                    RecyclerView latestProductList = binding.latestProducts;
                    latestProductList.setNestedScrollingEnabled(false);
                    productItems = new ArrayList<>();
                    // More than 30 products are cut down to the first 20.
                    int endResultIndex;
                    if (response.body().getData().getLatestProducts().size() > 30)
                        endResultIndex = 20;
                    else
                        endResultIndex = response.body().getData().getLatestProducts().size();
                    // Worked example: with 30 products all 30 are shown, while 31 products give
                    // only the first 20.
                    for (int i = 0; i < endResultIndex; i++) {
                        // A null rating becomes 0.0. Otherwise its toString text is parsed as a
                        // double, so text that is not a number throws NumberFormatException inside
                        // onResponse.
                        productItems.add(new ProductAdapterModel(
                                response.body().getData().getLatestProducts().get(i).getProductId(),
                                response.body().getData().getLatestProducts().get(i).getThumb(),
                                response.body().getData().getLatestProducts().get(i).getName(),
                                response.body().getData().getLatestProducts().get(i).getDescription(),
                                response.body().getData().getLatestProducts().get(i).getPrice(),
                                response.body().getData().getLatestProducts().get(i).getSpecial(),
                                response.body().getData().getLatestProducts().get(i).getTax(),
                                response.body().getData().getLatestProducts().get(i).getHref(),
                                response.body().getData().getLatestProducts().get(i).getModel(),
                                response.body().getData().getLatestProducts().get(i).getMinimum(),
                                response.body().getData().getLatestProducts().get(i).getQuantity(),
                                response.body().getData().getLatestProducts().get(i).getHasOption(),
                                response.body().getData().getLatestProducts().get(i).getWishlist(),
                                !(response.body().getData().getLatestProducts().get(i).getRating() == null) ? (Double.parseDouble(response.body().getData().getLatestProducts().get(i).getRating().toString())) : 0.0,
                                response.body().getData().getLatestProducts().get(i).getReviews(),
                                response.body().getData().getLatestProducts().get(i).getSellerId(),
                                response.body().getData().getLatestProducts().get(i).getSellerName()
                        ));
                    }
                    LatestProductAdapter productAdapter = new LatestProductAdapter(MarketPlaceHome.this, productItems);
                    latestProductList.setAdapter(productAdapter);
                    latestProductList.setLayoutManager(new LinearLayoutManager(MarketPlaceHome.this, LinearLayoutManager.VERTICAL, false));
                    binding.latestProducts.setNestedScrollingEnabled(false);

                }
            }

            @Override
            public void onFailure(Call<GetLandingPageDataOutput> call, Throwable t) {
                // On failure only the dialog is dismissed. The content stays hidden and
                // marketPlaceProgress stays visible, and nothing retries the request.
                t.printStackTrace();
                ProgressDialogHelper.Companion.dismissDialog();
            }
        };

        // The dialog is shown before the request goes out, and both onResponse and onFailure
        // dismiss it.
        ProgressDialogHelper.Companion.getInstance().showDialog(this);
        LocationService.Companion.getLandingPageData(this, new ApiCallback(responseCallback,this));

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("width", screenWidth);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if ((ActivityCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED)&&
                            (ActivityCompat.checkSelfPermission(this,
                                    Manifest.permission.ACCESS_COARSE_LOCATION)
                                    != PackageManager.PERMISSION_GRANTED)) {

                    }
                } else {
                    // Point the user to the app settings when the system will not ask again.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        // The snackbar is anchored to the content root, so it works whatever the
                        // layout holds.
                        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.allow_permission_setting), Snackbar.LENGTH_LONG);
                        snackbar.setAction(getResources().getString(R.string.settings), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if(this == null)
                                    return;
                                Intent intent = new Intent();
                                intent.setAction(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // A "package" URI with this app's package name makes the settings
                                // screen open on this app's own details page.
                                Uri uri = Uri.fromParts("package",
                                        getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        });
                        snackbar.show();
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        // The cart menu item can be null before the options menu exists, and then the badge is not
        // updated here. Otherwise the count comes from "cartItems" in the customer preferences,
        // defaulting to "0".
        if(getCartMenuItem() != null) {
            SharedPreferences prefs = getSharedPreferences(Constants.Companion.getCustomerPrefsName(), MODE_PRIVATE);
            BadgeHelper.setBadgeCount(MarketPlaceHome.this, (LayerDrawable) getCartMenuItem().getIcon(), prefs.getString("cartItems", "0"));
        }
        // super.onResume runs after the badge update rather than before it.
        super.onResume();
    }

}
