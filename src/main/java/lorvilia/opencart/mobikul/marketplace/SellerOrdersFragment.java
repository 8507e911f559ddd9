/*
 * Shows a seller's orders as a vertical list of cards, built from an order list handed in before
 * the view exists. setData stores the list. onCreateView then inflates the binding and, if orders
 * were set, calls populateOrders. populateOrders inflates one card per order into the orderLayout
 * container, or shows an error text when the list is null or empty. Each card's button opens
 * ViewMyOrderActivity for that order in seller mode.
 */
package lorvilia.opencart.mobikul.marketplace;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dondolo.android.R;

import lorvilia.opencart.mobikul.ViewMyOrderActivity;
import lorvilia.opencart.mobikul.model.sellerorder.SellerOrderList;
import lorvilia.opencart.mobikul.marketplace.databinding.SellerOrderBinding;

public class SellerOrdersFragment extends Fragment {
    private static Context context;
    private RecyclerView ordersList;
    private SellerOrderList orders;
    private SellerOrderBinding binding;

    /**
     * Must be called before onCreateView, which reads orders only once. The context goes into a
     * static field, so it is shared by every instance of this fragment, and the last call to
     * setData wins.
     */
    public void setData(Context context, SellerOrderList orders) {
        SellerOrdersFragment.context = context;
        this.orders = orders;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = SellerOrderBinding.inflate(inflater, container, false);
        ordersList = binding.sellerOrderList;
        // With no orders set, the root view is returned as the layout defines it, with no cards
        // added.
        if (orders != null) {
            populateOrders(binding.getRoot());
        }
        return binding.getRoot();
    }

    private void populateOrders(View v) {
        int white = Color.parseColor("#FFFFFF");

        // Null and empty lists both take this branch. The card container is hidden and the error
        // text shown instead.
        if (orders.getData().getOrders() == null || orders.getData().getOrders().size() == 0)
        {
            v.findViewById(R.id.error_tv1).setVisibility(View.VISIBLE);
            v.findViewById(R.id.orderLayout).setVisibility(View.GONE);
            return;
        }

        // Each pass inflates a new row and appends it to orderLayout, so cards appear in list
        // order. Running this again on the same view would add a second set after the first.
        for (int i = 0; i < orders.getData().getOrders().size(); i++) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The row is inflated with a null parent, so the layout params on its XML root are
            // dropped. addView then gives it the container's default params.
            View rowView = inflater.inflate(R.layout.seller_dashboard_order, null);

            LinearLayout orderLayout = (LinearLayout) v.findViewById(R.id.orderLayout);
            orderLayout.addView(rowView);

            final float scale = getResources().getDisplayMetrics().density;
            // Converts 10 dp to pixels. For example, at density 2.0 paddingDp is 20 px and each
            // margin below is 10 px.
            int paddingDp = (int) (10 * scale);
            LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            parms.setMargins(paddingDp / 2, paddingDp / 2, paddingDp / 2, paddingDp / 2);
            Button viewButton = (Button) rowView.findViewById(R.id.view_detail);
            // The order id goes into the button tag. The click handler reads it back with a cast
            // to String, so getOrderId must return a String.
            viewButton.setTag(orders.getData().getOrders().get(i).getOrderId());
            // A final copy of i, because the anonymous listener cannot capture the changing loop
            // variable. The status is read from the list when the button is clicked, not when the
            // card is built.
            final int position = i;
            viewButton.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String tag = (String) view.getTag();
                    Intent intent = new Intent(getActivity(), ViewMyOrderActivity.class);
                    intent.putExtra("orderId", tag);
                    intent.putExtra("status", orders.getData().getOrders().get(position).getStatus());
                    intent.putExtra("isSeller", true);
                    startActivity(intent);
                }
            });

            TextView myOrderId = (TextView) rowView.findViewById(R.id.myorderId);
            // The id is prefixed with "#", so id 42 is shown as "#42".
            myOrderId.setText("#" + orders.getData().getOrders().get(i).getOrderId());
            myOrderId.setTextSize(18);
            myOrderId.setBackgroundColor(white);

            TextView myOrderDate = (TextView) rowView.findViewById(R.id.myorderdate);
            myOrderDate.setText(orders.getData().getOrders().get(i).getDate());
            myOrderDate.setBackgroundColor(white);

            TextView myOrderCustomerName = (TextView) rowView.findViewById(R.id.myorderCustomerName);
            myOrderCustomerName.setText(orders.getData().getOrders().get(i).getCustomerName());
            myOrderCustomerName.setBackgroundColor(white);

            TextView myOrderTotal = (TextView) rowView.findViewById(R.id.myorderordertotal);
            myOrderTotal.setText(orders.getData().getOrders().get(i).getTotal());
            myOrderTotal.setBackgroundColor(white);

            TableRow noOfProRow = (TableRow) rowView.findViewById(R.id.noOfProRow);
            // The product-count row is hidden on every card built here.
            noOfProRow.setVisibility(View.GONE);

            TextView myOrderStatus = (TextView) rowView.findViewById(R.id.myorderstatus);
            final Drawable pending = AppCompatResources.getDrawable(getActivity(), R.drawable.pending_order);
            final Drawable complete = AppCompatResources.getDrawable(getActivity(), R.drawable.complete_order);
            final Drawable closed = AppCompatResources.getDrawable(getActivity(), R.drawable.closed_order);
            // Every order shows its status text; pending, complete and closed orders also get their icon
            switch (orders.getData().getOrders().get(i).getStatus()) {
                // Matching is exact and case-sensitive, so a status of "pending" falls through to
                // the default case.
                case "Pending":
                    myOrderStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(pending, null, null, null);
                    myOrderStatus.setText(orders.getData().getOrders().get(i).getStatus());
                    myOrderStatus.setBackgroundColor(white);
                    break;
                case "Complete":
                    myOrderStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(complete, null, null, null);
                    myOrderStatus.setText(orders.getData().getOrders().get(i).getStatus());
                    myOrderStatus.setBackgroundColor(white);
                    break;
                case "Closed":
                    myOrderStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(closed, null, null, null);
                    myOrderStatus.setText(orders.getData().getOrders().get(i).getStatus());
                    myOrderStatus.setBackgroundColor(white);
                    break;
                // Any other status, such as "Processing", gets only its text. It has no icon and
                // keeps the background from the layout.
                default:
                    myOrderStatus.setText(orders.getData().getOrders().get(i).getStatus());
            }
        }
    }
}
