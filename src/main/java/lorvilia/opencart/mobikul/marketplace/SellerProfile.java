/*
 * Fetches one seller's profile from the "id" intent extra and builds the pager only when that
 * response arrives. The profile callback is where the fragments, tab titles, tab icons and the
 * binding's handler are all set. Before the response the pager is empty. The contact and review
 * handlers each open a dialog if the user is logged in, check its fields, and send the request
 * through NetworkManager with a Retrofit callback. If the user is not logged in, they show a login
 * message instead. sellerId, the shared dialog field and the ratings array carry state between
 * these steps.
 */
package lorvilia.opencart.mobikul.marketplace;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.dondolo.android.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import lorvilia.opencart.mobikul.BaseActivity;
import lorvilia.opencart.mobikul.helper.HtmlHelper;
import lorvilia.opencart.mobikul.models.about.AboutModel;
import lorvilia.opencart.mobikul.model.sellerreview.ReviewSellerResponse;
import lorvilia.opencart.mobikul.model.response.ApiResponse;
import lorvilia.opencart.mobikul.marketplace.fragments.AboutSellerFragment;
import lorvilia.opencart.mobikul.marketplace.fragments.ReviewsFragment;
import lorvilia.opencart.mobikul.marketplace.fragments.SellerFeedFragment;
import lorvilia.opencart.mobikul.marketplace.fragments.WhatsNewFragment;
import lorvilia.opencart.mobikul.marketplace.databinding.TabbedPagerBinding;
import lorvilia.opencart.mobikul.networkManager.ApiCallback;
import lorvilia.opencart.mobikul.networkManager.NetworkManager;
import lorvilia.opencart.mobikul.utils.ProgressDialogHelper;
import lorvilia.opencart.mobikul.utils.ResponseDialogHelper;

/**
 * Shows one seller's profile in three tabs (about, what's new, reviews) and fades the header and
 * toolbar items as the app bar collapses, through the offset callback onOffsetChanged below. It also hosts the
 * contact and review dialogs.
 */
public class SellerProfile extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, OnMapReadyCallback {

    /**
     * populateFragments fills this list inside the profile callback. The list is only appended to,
     * never cleared.
     */
    private ArrayList<Fragment> fragments;
    private AboutModel seller;
    /**
     * Set only when the intent carries "id". If it stays null, submitReview sends nothing.
     */
    private String sellerId;
    private Toolbar toolbar;
    private TextView titleView;
    private android.support.design.widget.TabLayout tabLayout;
    private String[] tabTitles;
    private ViewPager viewPager;
    private GoogleMap googleMap;
    private TabbedPagerBinding binding;
    private TextView collapsingTitle;
    private LinearLayout collapseLayout;
    private Callback<AboutModel> profileCallback;
    private Callback<ApiResponse> contactCallback;
    /**
     * Holds whichever contact or review dialog was opened last. The cancel buttons and the
     * response handlers dismiss this reference, not a dialog captured when it was opened.
     */
    Dialog dialog;
    int[] shareIcons = {R.drawable.ic_facebook_logo, R.drawable.ic_twitter};
    private Callback<ReviewSellerResponse> reviewCallback;
    /**
     * Holds the price, value and quality ratings as strings. Each entry stays null until its
     * rating bar changes. The array is kept across dialogs, so values from an earlier review
     * dialog carry over into the next one.
     */
    private String[] ratings = new String[3];
    /**
     * Together with headerVisible, remembers the last state that was faded in. Each fade then runs
     * once per threshold crossing, not on every scroll offset.
     */
    private boolean toolbarTitleVisible = false;
    private boolean headerVisible = true;
    private int screenWidth;
    String TAG = SellerProfile.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.seller_profile);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // The width in pixels of the default display. It is put into the params object below as
        // "width".
        screenWidth = size.x;
        tabLayout = binding.tabLayout;
        fragments = new ArrayList<>();
        viewPager = binding.pager;
        // The toolbar and title are looked up inside the included toolbar layout of the binding.
        toolbar = (Toolbar) binding.toolbar.findViewById(R.id.toolbar);
        titleView = ((TextView) binding.toolbar.findViewById(R.id.title));
        titleView.setText(getResources().getString(R.string.title_activity_seller_profile));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        final Drawable userGray = AppCompatResources.getDrawable(this, R.drawable.user_gray);
        final Drawable category = AppCompatResources.getDrawable(this, R.drawable.category);
        final Drawable edit = AppCompatResources.getDrawable(this, R.drawable.edit);
        AppCompatResources.getDrawable(this, R.drawable.lock);
        final Drawable userGraySelected = AppCompatResources.getDrawable(this, R.drawable.user_gray_selected);
        final Drawable categorySelected = AppCompatResources.getDrawable(this, R.drawable.category_selected);
        final Drawable editSelected = AppCompatResources.getDrawable(this, R.drawable.edit_selected);
        final JSONObject params = new JSONObject();
        // On every response, dismisses the progress dialog, binds the body as the seller and
        // builds the pager. The body is used as it comes, so a null body is passed on to the
        // binding and the fragments.
        profileCallback = new Callback<AboutModel>() {
            @Override
            public void onResponse(Call<AboutModel> call, Response<AboutModel> response) {
                // Dismisses the progress dialog shown just before the request in onCreate.
                ProgressDialogHelper.Companion.getInstance().dismiss();
                SellerProfile.this.seller = response.body();
                binding.setHandler(SellerProfile.this.seller);
                // Must run before the adapter is created, because the adapter reads this list for
                // its page count.
                populateFragments(seller);
                tabTitles = new String[]{getResources().getString(R.string.about),
                        getResources().getString(R.string.whats_new),
                        getResources().getString(R.string.review)
                };
                // The adapter gets the same fragments list and titles array, and index i of each
                // describes tab i.
                viewPager.setAdapter(new ProfilePagerAdapter(getSupportFragmentManager(), fragments, tabTitles));
                // setupWithViewPager rebuilds the tabs from the adapter's pages and titles. The
                // icons therefore have to be set after this call, and tabs 0 to 2 exist only
                // because three fragments were added.
                tabLayout.setupWithViewPager(viewPager);
                tabLayout.getTabAt(0).setIcon(userGraySelected);
                tabLayout.getTabAt(1).setIcon(category);
                tabLayout.getTabAt(2).setIcon(edit);
                // Highlight the icon of the selected tab and reset the others
                tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // Every case sets all three icons, so only one tab shows its selected
                        // variant. For example, selecting tab 2 gives userGray, category and
                        // editSelected.
                        switch (tab.getPosition()) {
                            case 0:
                                tabLayout.getTabAt(0).setIcon(userGraySelected);
                                tabLayout.getTabAt(1).setIcon(category);
                                tabLayout.getTabAt(2).setIcon(edit);
                                break;
                            case 1:
                                tabLayout.getTabAt(0).setIcon(userGray);
                                tabLayout.getTabAt(1).setIcon(categorySelected);
                                tabLayout.getTabAt(2).setIcon(edit);
                                break;

                            case 2:
                                tabLayout.getTabAt(0).setIcon(userGray);
                                tabLayout.getTabAt(1).setIcon(category);
                                tabLayout.getTabAt(2).setIcon(editSelected);
                                break;
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
                // Opens on the what's-new tab. The listener is already attached, so this selection
                // swaps in categorySelected for tab 1.
                viewPager.setCurrentItem(1);
            }

            @Override
            public void onFailure(Call<AboutModel> call, Throwable t) {

            }
        };
        // Without an "id" extra, no progress dialog is shown, no request is made and the pager
        // stays empty.
        if (getIntent().hasExtra("id")) {
            sellerId = getIntent().getStringExtra("id");
            new ProgressDialogHelper().show(this);
            NetworkManager.Companion.getSellerProfile(this, getIntent().getStringExtra("id"), new ApiCallback<>(profileCallback, this));
        }
        try {
            params.put("width", screenWidth);
            params.put("id", sellerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        super.setupMenu(menu);
        // Hides bell, search and settings while the bar is expanded. updateActionItems shows bell
        // and search again once the bar is 90% collapsed.
        menu.findItem(R.id.action_bell).setVisible(false);
        menu.findItem(R.id.search).setVisible(false);
        menu.findItem(R.id.action_settings).setVisible(false);
        menu.findItem(R.id.action_cart).setVisible(true);
        return true;
    }


    /**
     * Animates alpha only. setFillAfter keeps the final alpha, but the view's visibility property
     * is not changed, so a faded-out view still takes layout space. Any value other than VISIBLE
     * fades out, so GONE behaves like INVISIBLE.
     */
    public static void fadeView(View view, long duration, int visibility) {
        AlphaAnimation alphaAnimation;
        if (visibility == View.VISIBLE)
            alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        else
            alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(duration);
        alphaAnimation.setFillAfter(true);
        view.startAnimation(alphaAnimation);
    }

    private void updateHeaderVisibility(float percentage) {
        // At 30% collapse or more the header fades out, and below that it fades back in. The
        // headerVisible check starts each fade only on the crossing.
        if (percentage >= .3f) {
            if (headerVisible) {
                fadeView(collapseLayout, 10, View.INVISIBLE);
                headerVisible = false;
            }
        } else {
            if (!headerVisible) {
                fadeView(collapseLayout, 10, View.VISIBLE);
                headerVisible = true;
            }
        }
    }

    private void updateActionItems(float percentage) {
        // At 90% collapse the toolbar title fades in and the bell and search items reappear.
        // getMenu() must already hold the options menu built in onCreateOptionsMenu.
        if (percentage >= .9f) {
            if (!toolbarTitleVisible) {
                fadeView(collapsingTitle, 10, View.VISIBLE);
                getMenu().findItem(R.id.action_bell).setVisible(true);
                getMenu().findItem(R.id.search).setVisible(true);
                toolbarTitleVisible = true;
            }
        } else {
            if (toolbarTitleVisible) {
                fadeView(collapsingTitle, 10, View.INVISIBLE);
                getMenu().findItem(R.id.action_bell).setVisible(false);
                getMenu().findItem(R.id.search).setVisible(false);
                toolbarTitleVisible = false;
            }
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        // verticalOffset is 0 when fully expanded and minus the scroll range when fully collapsed.
        // For example, an offset of -150 with a range of 300 gives 0.5. That hides the header (0.5
        // is at least 0.3) but does not yet show the toolbar items (0.5 is below 0.9).
        float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;
        updateHeaderVisibility(percentage);
        updateActionItems(percentage);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        // Without fine or coarse location permission, the map keeps only the hybrid type and this
        // returns early. The googleMap field then stays unset.
        if (android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        googleMap.setMyLocationEnabled(true);
        googleMap.setTrafficEnabled(true);
        googleMap.setIndoorEnabled(true);
        googleMap.setBuildingsEnabled(true);
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        // The map is stored only after permission passed and its layers were enabled.
        this.googleMap = googleMap;

    }

    /**
     * FragmentPagerAdapter keeps the fragment it first gets for each position in the
     * FragmentManager. getItem is called only when that position has no stored fragment yet.
     */
    private class ProfilePagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragments;
        private String[] tabTitles;

        public ProfilePagerAdapter(android.support.v4.app.FragmentManager fm, ArrayList<Fragment> fragments, String[] tabTitles) {
            super(fm);
            this.fragments = fragments;
            this.tabTitles = tabTitles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // tabTitles must be at least as long as fragments, since getCount comes from the list.
            // A shorter array would throw for the higher positions.
            return tabTitles[position];
        }
    }

    /**
     * Adds the fragments in the order about, what's new, reviews. This matches the title order and
     * the tab icon indices used in the profile callback.
     */
    private void populateFragments(AboutModel seller) {
        AboutSellerFragment about = new AboutSellerFragment();
        WhatsNewFragment whatsNew = new WhatsNewFragment();
        ReviewsFragment reviewsFragment = new ReviewsFragment();
        SellerFeedFragment sellerFeedFragment = new SellerFeedFragment();
        about.setSellerProfile(seller);
        whatsNew.setSellerProfile(seller);
        reviewsFragment.setSellerProfile(seller);
        if (getIntent().hasExtra("id"))
            about.getSellerId(getIntent().getStringExtra("id"));
        fragments.add(about);
        fragments.add(whatsNew);
        fragments.add(reviewsFragment);
    }

    /**
     * Both fields are trimmed, so text made only of spaces counts as empty. Both checks run before
     * valid is read, so both error messages can appear at once. The message is sent only when both
     * fields have text.
     */
    public void validateContactForm(Dialog d) {
        EditText textSubject = (EditText) d.findViewById(R.id.subject);
        String subject = textSubject.getText().toString().trim();
        EditText textAsk = (EditText) d.findViewById(R.id.ask);
        String ask = textAsk.getText().toString().trim();
        boolean valid = true;
        if (subject.matches("")) {
            textSubject.setError(getString(R.string.your_subject) + " " + getResources().getString(R.string.is_require_text));
            valid = false;
        }
        if (ask.matches("")) {
            textAsk.setError(getString(R.string.this_field) + " " + getResources().getString(R.string.is_require_text));
            valid = false;
        }
        if (valid)
            sendContactMessage(d, subject, ask);
    }

    /**
     * Sends the seller id, subject and message through NetworkManager. The response body is turned
     * back into JSON with Gson and handed to contactSellerResponse, which closes the dialog only
     * when "error" is "0".
     */
    private void sendContactMessage(final Dialog d, String subject, String ask) {
        contactCallback = new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // A null body becomes the text "null" through Gson. That text fails to parse as a
                // JSON object, and contactSellerResponse catches the JSONException.
                contactSellerResponse(new Gson().toJson(response.body()));
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {

            }
        };
        final JSONObject params = new JSONObject();
        try {
            params.put("seller_id", "" + sellerId);
            params.put("subject", "" + subject);
            params.put("message", "" + ask);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetworkManager.Companion.contactSeller(this, "" + sellerId, "" + subject, "" + ask, new ApiCallback<>(contactCallback, this));
    }

    /**
     * Uses the same trim-and-check rule as the contact form. The error texts join fixed English
     * labels to a resource string. Ratings are not checked and are sent as they stand.
     */
    public void validateReviewForm(Dialog d) {
        EditText name = (EditText) d.findViewById(R.id.user_name);
        String strName = name.getText().toString().trim();
        EditText text = (EditText) d.findViewById(R.id.cmt);
        String strText = text.getText().toString().trim();
        boolean valid = true;
        if (strName.matches("")) {
            name.setError("Your Name " + getResources().getString(R.string.is_require_text));
            valid = false;
        }
        if (strText.matches("")) {
            text.setError("Your Comment " + getResources().getString(R.string.is_require_text));
            valid = false;
        }
        if (valid)
            submitReview(d, strName, strText, ratings);
    }

    /**
     * ratings must hold at least three entries, in the order price, value, quality.
     */
    private void submitReview(final Dialog d, String strName, String strText, String[] ratings) {
        final JSONObject params = new JSONObject();
        try {
            params.put("seller_id", "" + sellerId);
            params.put("name", strName + "");
            params.put("text", strText + "");
            params.put("price_rating", "" + ratings[0]);
            params.put("value_rating", "" + ratings[1]);
            params.put("quality_rating", "" + ratings[2]);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Dismisses the progress dialog on success and on failure. On success it shows the server
        // message only when that message is not null.
        reviewCallback = new Callback<ReviewSellerResponse>() {
            @Override
            public void onResponse(Call<ReviewSellerResponse> call, Response<ReviewSellerResponse> response) {
                ProgressDialogHelper.Companion.getInstance().dismiss();
                if (response.body().getMessage() != null) {
                    new ResponseDialogHelper().showDialog(SellerProfile.this, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ReviewSellerResponse> call, Throwable t) {
                ProgressDialogHelper.Companion.getInstance().dismiss();
            }
        };
        // With a sellerId, the review dialog is dismissed right after sending, without waiting for
        // the reply. Without one, nothing is sent and the dialog stays open.
        if (sellerId != null) {
            new ProgressDialogHelper().show(SellerProfile.this);
            NetworkManager.Companion.addSellerReview(this, "" + sellerId, strName, strText, ratings[0], ratings[1], ratings[2], new ApiCallback(reviewCallback, this));
            d.dismiss();
        }
    }

    public void contactSeller(View v) {
        // Login state is read from the "isLoggedIn" shared preference, which counts as false when
        // missing.
        if (getAppSharedPreferences().getBoolean("isLoggedIn", false)) {
            dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.contact_seller);
            dialog.show();

            // Mark the headings as required with a red asterisk
            String starString = "<B>" + ((TextView) dialog.findViewById(R.id.subject_heading)).getText().toString() + "<B><font color=#FF2107>*</font>";
            ((TextView) dialog.findViewById(R.id.subject_heading)).setText(HtmlHelper.fromHtml(starString));
            starString = "<B>" + ((TextView) dialog.findViewById(R.id.ask_heading)).getText().toString() + "<B><font color=#FF2107>*</font>";
            ((TextView) dialog.findViewById(R.id.ask_heading)).setText(HtmlHelper.fromHtml(starString));

            TextView cancel = (TextView) dialog.findViewById(R.id.btn_cancel);
            // The window title feature was already turned off before setContentView, so this only
            // clears any stored title.
            dialog.setTitle(null);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            TextView apply = (TextView) dialog.findViewById(R.id.btn_apply);
            apply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    validateContactForm(dialog);
                }
            });
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setNegativeButton(getResources().getString(android.R.string.ok),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }
            );
            try {
                // The message text is the "text_login" entry of the labels JSON. If that key is
                // missing, the JSONException is caught and no dialog is shown.
                builder.setMessage(getLabels().getString("text_login")).show();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    public void writeReview(View v) {
        // Follows the same login check and dialog setup as contactSeller, with three rating bars
        // added.
        if (getAppSharedPreferences().getBoolean("isLoggedIn", false)) {
            dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_review_dialog_mp);
            dialog.show();

            // Mark the headings as required with a red asterisk
            String starString = "<B>" + ((TextView) dialog.findViewById(R.id.nameHeading)).getText().toString() + "<B><font color=#FF2107>*</font>";
            ((TextView) dialog.findViewById(R.id.nameHeading)).setText(HtmlHelper.fromHtml(starString));
            starString = "<B>" + ((TextView) dialog.findViewById(R.id.cmtHeading)).getText().toString() + "<B><font color=#FF2107>*</font>";
            ((TextView) dialog.findViewById(R.id.cmtHeading)).setText(HtmlHelper.fromHtml(starString));

            // feedprice, feedvalue and feedquantity write to ratings indices 0, 1 and 2. These are
            // the price, value and quality slots that submitReview reads.
            RatingBar priceRatingBar = (RatingBar) dialog.findViewById(R.id.feedprice);
            // A step size of 1 limits each bar to whole stars.
            priceRatingBar.setStepSize(1);
            priceRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // The float is stored as text, so 4 stars is saved as "4.0".
                    SellerProfile.this.ratings[0] = rating + "";
                }
            });

            RatingBar valueRatingBar = (RatingBar) dialog.findViewById(R.id.feedvalue);
            valueRatingBar.setStepSize(1);
            valueRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    SellerProfile.this.ratings[1] = rating + "";
                }
            });

            RatingBar qualityRatingBar = (RatingBar) dialog.findViewById(R.id.feedquantity);
            qualityRatingBar.setStepSize(1);
            qualityRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    SellerProfile.this.ratings[2] = rating + "";
                }
            });
            TextView cancel = (TextView) dialog.findViewById(R.id.btn_cancel);
            dialog.setTitle(null);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            TextView apply = (TextView) dialog.findViewById(R.id.btn_apply);
            apply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    validateReviewForm(dialog);
                }
            });
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setNegativeButton(getResources().getString(android.R.string.ok),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }
            );
            try {
                builder.setMessage(getLabels().getString("text_login")).show();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Parses the reply as a JSON object, shows its "data" value as a toast, and dismisses the
     * current dialog only when "error" equals "0", ignoring case. If "data" is missing, nothing is
     * shown. If "error" is missing, the toast still appears but the dialog stays open.
     */
    public void writeReviewResponse(String response) {
        Log.d("", "" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            Toast.makeText(getApplicationContext(), "" + jsonObject.getString("data"),
                    Toast.LENGTH_LONG).show();
            if ((jsonObject).getString("error").equalsIgnoreCase("0")) {
                dialog.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Works the same way as writeReviewResponse and receives the contact reply after it has been
     * turned back into JSON by Gson.
     */
    public void contactSellerResponse(String response) {
        Log.d("", "" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            Toast.makeText(getApplicationContext(), "" + jsonObject.getString("data"),
                    Toast.LENGTH_LONG).show();
            if ((jsonObject).getString("error").equalsIgnoreCase("0")) {
                dialog.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
