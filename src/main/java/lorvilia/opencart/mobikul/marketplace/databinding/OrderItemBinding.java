/*
 * Holds the views of an order card so callers can fill in the order id, date, customer, total,
 * status and product count, and handle the details button themselves; no value is bound from a
 * variable. The constructor maps thirteen slots, keeping the root card in slot 0 and finding the
 * other twelve by id. invalidateAll sets the single dirty bit and executeBindings clears it; that
 * bit is all hasPendingBindings tracks.
 */
package lorvilia.opencart.mobikul.marketplace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dondolo.android.R;

public class OrderItemBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1 and becomes 1 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout containerInCardView;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final ImageView floatingViewOrder;

  @NonNull
  private final CardView mboundView0;

  @NonNull
  public final View myView;

  @NonNull
  public final TableRow noOfProRow;

  @NonNull
  public final TextView noOfProducts;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderTotal;

  @NonNull
  public final TextView order;

  @NonNull
  public final Button viewDetail;

  static {
    // Every child view is located by id, so only the root needs a binding tag; the numbers 1 to 12
    // are the array indexes the constructor reads back.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container_in_card_view, 1);
    sViewsWithIds.put(R.id.order, 2);
    sViewsWithIds.put(R.id.myorderId, 3);
    sViewsWithIds.put(R.id.view_detail, 4);
    sViewsWithIds.put(R.id.myview, 5);
    sViewsWithIds.put(R.id.floatingvieworder, 6);
    sViewsWithIds.put(R.id.myorderdate, 7);
    sViewsWithIds.put(R.id.myorderCustomerName, 8);
    sViewsWithIds.put(R.id.myorderordertotal, 9);
    sViewsWithIds.put(R.id.myorderstatus, 10);
    sViewsWithIds.put(R.id.noOfProRow, 11);
    sViewsWithIds.put(R.id.no_of_products, 12);
  }

  public OrderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The size 13 must cover slot 0 plus slots 1 to 12.
    final Object[] bindings =
        mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
    this.containerInCardView = (LinearLayout) bindings[1];
    this.floatingViewOrder = (ImageView) bindings[6];
    this.mboundView0 = (CardView) bindings[0];
    // Only the root's tag is cleared; the id-mapped views keep the tags their layout gave them.
    this.mboundView0.setTag(null);
    this.customerName = (TextView) bindings[8];
    this.orderId = (TextView) bindings[3];
    this.orderDate = (TextView) bindings[7];
    this.orderTotal = (TextView) bindings[9];
    this.orderStatus = (TextView) bindings[10];
    this.myView = (View) bindings[5];
    this.noOfProRow = (TableRow) bindings[11];
    this.noOfProducts = (TextView) bindings[12];
    this.order = (TextView) bindings[2];
    this.viewDetail = (Button) bindings[4];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The flag is read under the same lock that invalidateAll and executeBindings use, so a
      // concurrent change is not half-seen.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any id is reported as accepted, and the value is ignored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The pass only clears the flags.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
