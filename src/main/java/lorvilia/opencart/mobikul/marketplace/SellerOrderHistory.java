/*
 * Lists the seller's orders and lets them be narrowed through MPFilterDialogActivity. loadOrders
 * sends the four values in filterValues, then fills the list and rebuilds statusOptions from the
 * reply. The filter button passes both to the dialog: statusOptions through the dialog's static
 * field, and the filter values as an intent extra. onActivityResult takes back the returned values
 * and calls loadOrders again, so every filter change is a fresh request rather than a local
 * search.
 */
package lorvilia.opencart.mobikul.marketplace;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.dondolo.android.R;

import java.util.ArrayList;
import java.util.List;

import lorvilia.opencart.mobikul.BaseActivity;
import lorvilia.opencart.mobikul.helper.MessageHelper;
import lorvilia.opencart.mobikul.databinding.SellerOrderBinding;
import lorvilia.opencart.mobikul.marketplace.adapter.SellerOrderAdapter;
import lorvilia.opencart.mobikul.model.sellerorder.SellerOrderList;
import lorvilia.opencart.mobikul.networkManager.ApiCallback;
import lorvilia.opencart.mobikul.networkManager.NetworkManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The seller's order history. The filter button opens MPFilterDialogActivity; the orders are then
 * fetched again with the filter it returns (order id, from date, customer, status; "" = unset).
 */
public class SellerOrderHistory extends BaseActivity {
    /**
     * Request code checked in onActivityResult, so only the filter dialog's reply triggers a
     * reload.
     */
    private static final int FILTER_REQUEST = 1;
    private SellerOrderBinding binding;
    /**
     * Passed position by position to getSellerOrders; all four empty asks for every order.
     */
    private String[] filterValues = {"", "", "", ""};
    /** The first option is "" (any status), as MPFilterDialogActivity reads "" as unset. */
    private String[] statusOptions = {""};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.seller_order);
        setSupportActionBar((Toolbar) binding.sellerToolbar);
        setTitle(R.string.seller_order_history_title);
        binding.myorderLayout.setLayoutManager(new LinearLayoutManager(this));
        binding.sellerOrderFilter.setOnClickListener(view -> {
            // The options travel through a static field, so they are set just before the dialog
            // starts. Until the first load succeeds they are only the single "" option.
            MPFilterDialogActivity.statusOptions = statusOptions;
            Intent intent = new Intent(this, MPFilterDialogActivity.class);
            intent.putExtra("orderFilterArray", filterValues);
            startActivityForResult(intent, FILTER_REQUEST);
        });
        loadOrders();
    }

    private void loadOrders() {
        binding.myrequestprogress.setVisibility(View.VISIBLE);
        NetworkManager.Companion.getSellerOrders(this, filterValues[0], filterValues[1], filterValues[2], filterValues[3],
                new ApiCallback<>(new Callback<SellerOrderList>() {
                    @Override
                    public void onResponse(Call<SellerOrderList> call, Response<SellerOrderList> response) {
                        binding.myrequestprogress.setVisibility(View.GONE);
                        SellerOrderList.Data data = response.body().getData();
                        if (data == null) {
                            MessageHelper.getInstance().showMessage(SellerOrderHistory.this, response.body().getMessage());
                            return;
                        }
                        // The status list is rebuilt on each load with "" first: a reply with
                        // statuses A and B gives {"", A, B}.
                        List<String> options = new ArrayList<>();
                        options.add("");
                        options.addAll(data.getOrderStatuses());
                        statusOptions = options.toArray(new String[0]);
                        // The empty-state text shows only when the reply has data but no orders.
                        // Each load sets a new adapter, so rows from an earlier filter never mix
                        // with the new ones.
                        binding.errorTv.setVisibility(data.getOrders().isEmpty() ? View.VISIBLE : View.GONE);
                        binding.myorderLayout.setAdapter(new SellerOrderAdapter(data.getOrders()));
                    }

                    @Override
                    public void onFailure(Call<SellerOrderList> call, Throwable t) {
                        binding.myrequestprogress.setVisibility(View.GONE);
                    }
                }, this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled dialog keeps both the current filters and the list already shown.
        if (requestCode == FILTER_REQUEST && resultCode == RESULT_OK) {
            // Reset comes back without data: all orders again.
            filterValues = data != null ? data.getStringArrayExtra("orderFilterArray") : new String[]{"", "", "", ""};
            loadOrders();
        }
    }
}
