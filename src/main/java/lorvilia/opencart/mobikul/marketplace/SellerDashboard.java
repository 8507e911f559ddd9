/*
 * Shows the seller's dashboard as three swipeable tabs, but first fetches the seller's orders with
 * every filter left empty. When a reply with data arrives, the callback builds the orders fragment
 * around it, gives it to DashboardPagerAdapter and ties the tab strip to the pager. The income and
 * latest-products tabs are plain layouts that the adapter makes on demand. A failed call, or a
 * reply without data, only hides the progress bar and, for the empty reply, shows the server's
 * message, so the pager is left with no tabs.
 */
package lorvilia.opencart.mobikul.marketplace;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dondolo.android.R;

import lorvilia.opencart.mobikul.BaseActivity;
import lorvilia.opencart.mobikul.helper.MessageHelper;
import lorvilia.opencart.mobikul.marketplace.databinding.IncomeChartBinding;
import lorvilia.opencart.mobikul.marketplace.databinding.LatestProductsBinding;
import lorvilia.opencart.mobikul.marketplace.databinding.SellerDashboardBinding;
import lorvilia.opencart.mobikul.model.sellerorder.SellerOrderList;
import lorvilia.opencart.mobikul.networkManager.ApiCallback;
import lorvilia.opencart.mobikul.networkManager.NetworkManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The seller's dashboard: income, latest products and orders tabs. The tabs are set up once the
 * seller's orders have arrived, since the orders tab needs them before its view is made.
 */
public class SellerDashboard extends BaseActivity {
    private SellerDashboardBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_seller_dashboard);
        setSupportActionBar((Toolbar) binding.toolbar);
        setTitle(R.string.seller_dashboard_title);
        // The four empty strings are the unset filters in SellerOrderHistory's order (order id,
        // from date, customer, status), so every order of the seller is asked for.
        NetworkManager.Companion.getSellerOrders(this, "", "", "", "", new ApiCallback<>(new Callback<SellerOrderList>() {
            @Override
            public void onResponse(Call<SellerOrderList> call, Response<SellerOrderList> response) {
                // Hidden on both the response and the failure path, before the data check, so the
                // bar goes away whatever the reply.
                binding.mainProgressBar.setVisibility(View.GONE);
                if (response.body().getData() == null) {
                    MessageHelper.getInstance().showMessage(SellerDashboard.this, response.body().getMessage());
                    return;
                }
                SellerOrdersFragment ordersTab = new SellerOrdersFragment();
                ordersTab.setData(SellerDashboard.this, response.body());
                binding.viewPager.setAdapter(new DashboardPagerAdapter(ordersTab));
                // setupWithViewPager takes the tab labels from the adapter's getPageTitle, so it
                // has to come after the adapter is set.
                binding.tabLayout.setupWithViewPager(binding.viewPager);
            }

            @Override
            public void onFailure(Call<SellerOrderList> call, Throwable t) {
                binding.mainProgressBar.setVisibility(View.GONE);
            }
        }, this));
    }

    /** Tabs in this order: income, latest products, orders. */
    private class DashboardPagerAdapter extends FragmentPagerAdapter {
        /**
         * The array's length, 3, is the tab count, so a new tab needs both a title here and a case
         * in getItem.
         */
        private final int[] titles = {R.string.seller_tab_income, R.string.seller_latest_products, R.string.seller_tab_orders};
        private final SellerOrdersFragment ordersTab;

        DashboardPagerAdapter(SellerOrdersFragment ordersTab) {
            super(getSupportFragmentManager());
            this.ordersTab = ordersTab;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 and 1 get a new fragment each time the pager asks. Position 2, and any
            // higher one, always returns the single orders fragment built in onResponse.
            switch (position) {
                case 0:
                    return new IncomeChartFragment();
                case 1:
                    return new LatestProductsFragment();
                default:
                    return ordersTab;
            }
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(titles[position]);
        }
    }

    /**
     * Public and static so the framework can re-create it through its no-argument constructor
     * after the activity is restored; it only inflates its layout and holds no data.
     */
    public static class IncomeChartFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return IncomeChartBinding.inflate(inflater, container, false).getRoot();
        }
    }

    public static class LatestProductsFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return LatestProductsBinding.inflate(inflater, container, false).getRoot();
        }
    }
}
