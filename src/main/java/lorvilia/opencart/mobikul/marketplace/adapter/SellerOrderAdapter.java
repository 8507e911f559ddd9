/*
 * Shows a seller's orders as rows of the seller_dashboard_order layout, writing each field
 * straight to its view rather than through binding variables. The list is kept as given and never
 * changed here, so new results need a new adapter, which is what SellerOrderHistory sets on each
 * load.
 */
package lorvilia.opencart.mobikul.marketplace.adapter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dondolo.android.R;

import java.util.List;

import lorvilia.opencart.mobikul.ViewMyOrderActivity;
import lorvilia.opencart.mobikul.marketplace.databinding.OrderItemBinding;
import lorvilia.opencart.mobikul.model.sellerorder.SellerOrderList;

/** The seller's orders, one seller_dashboard_order row each; "view detail" opens the order. */
public class SellerOrderAdapter extends RecyclerView.Adapter<SellerOrderAdapter.OrderHolder> {
    private final List<SellerOrderList.Order> orders;

    public SellerOrderAdapter(List<SellerOrderList.Order> orders) {
        this.orders = orders;
    }

    static class OrderHolder extends RecyclerView.ViewHolder {
        final OrderItemBinding binding;

        OrderHolder(OrderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated from the parent's context, so the adapter needs no context of its own.
        return new OrderHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.seller_dashboard_order, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderHolder holder, int position) {
        SellerOrderList.Order order = orders.get(position);
        OrderItemBinding row = holder.binding;
        row.orderId.setText("#" + order.getOrderId());
        row.orderDate.setText(order.getDate());
        row.customerName.setText(order.getCustomerName());
        row.orderTotal.setText(order.getTotal());
        row.orderStatus.setText(order.getStatus());
        // Hidden in every row, so a recycled view never shows the products-count row.
        row.noOfProRow.setVisibility(View.GONE);
        // Each bind captures its own order, so the button opens the order shown in that row. It
        // opens as a seller's view: the id and status go along, and isSeller is true.
        row.viewDetail.setOnClickListener(view -> {
            Intent intent = new Intent(view.getContext(), ViewMyOrderActivity.class);
            intent.putExtra("orderId", order.getOrderId());
            intent.putExtra("status", order.getStatus());
            intent.putExtra("isSeller", true);
            view.getContext().startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }
}
