/*
 * Binds fragment_latest_products, exposing a heading TextView, a view-all TextView and the
 * RecyclerView of latest products, with the RelativeLayout root kept private. mapBindings fills
 * four slots from the id table, and the fields are cast from those slots. The binding carries no
 * data: its flag is set by invalidateAll and cleared by executeBindings.
 */
package lorvilia.opencart.mobikul.marketplace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dondolo.android.R;

public class LatestProductsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots follow the put order below: heading is 1, view_all is 2 and the recycler view is 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final TextView heading;
    public final RecyclerView latestProductList;
    public final TextView viewAll;
    private final RelativeLayout root;
    // flags of bindings still to be executed
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.heading, 1);
        sViewsWithIds.put(R.id.view_all, 2);
        sViewsWithIds.put(R.id.latest_product_recyclerview, 3);
    }

    public LatestProductsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // The 4 is the slot count, the root plus three ids. A slot whose view type differs from
        // its cast throws ClassCastException below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.heading = (TextView) bindings[1];
        this.latestProductList = (RecyclerView) bindings[3];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.viewAll = (TextView) bindings[2];

        // Links the root view to this binding so DataBindingUtil can find the binding from the
        // view later.
        setRootTag(root);

        // Starts with a pass pending, which clears on the first executeBindings.
        invalidateAll();
    }

    public static LatestProductsBinding inflate(LayoutInflater inflater, final ViewGroup root, boolean attachToRoot,
                                                final DataBindingComponent bindingComponent) {

        // DataBindingUtil picks the binding class from the layout id, so this cast depends on
        // fragment_latest_products.
        return (LatestProductsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_latest_products, root, attachToRoot, bindingComponent);
    }

    public static LatestProductsBinding inflate(LayoutInflater inflater, final ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock that every writer uses.
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is accepted and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
