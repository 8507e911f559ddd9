/*
 * Wraps an inflated option value row: eight TextViews and four EditTexts found by id in slots 1 to
 * 12, around an unnamed root in slot 0. inflate creates the row without a parent, and bind checks
 * the root's tag before building the binding, throwing if it does not match. The binding holds no
 * variables: setVariable stores nothing, and executeBindings only clears the dirty flag that the
 * constructor's invalidateAll set.
 */
package lorvilia.opencart.mobikul.marketplace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dondolo.android.R;

/**
 * Binding for one value of a choice option (checkbox, radio, select): the value's quantity, price,
 * points and weight are typed; the option and value ids, the required flag and the prefixes are
 * kept in the tags of their views. The root's tag holds the option type.
 */
public class AddProductOptionCheckboxLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final TextView nameView;
    public final TextView optionValueIdView;
    public final TextView optionIdView;
    public final TextView requiredView;
    public final TextView subtractView;
    public final TextView pricePrefixView;
    public final TextView pointsPrefixView;
    public final TextView weightPrefixView;
    public final EditText qty;
    public final EditText price;
    public final EditText points;
    public final EditText weight;
    /**
     * -1 until invalidateAll runs, so the row counts as pending from the start; after that it is
     * only ever 1 or 0.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.name_view, 1);
        viewsWithIds.put(R.id.option_value_id_view, 2);
        viewsWithIds.put(R.id.option_id_view, 3);
        viewsWithIds.put(R.id.required_view, 4);
        viewsWithIds.put(R.id.subtract_view, 5);
        viewsWithIds.put(R.id.price_prefix_view, 6);
        viewsWithIds.put(R.id.points_prefix_view, 7);
        viewsWithIds.put(R.id.weight_prefix_view, 8);
        viewsWithIds.put(R.id.qty, 9);
        viewsWithIds.put(R.id.price, 10);
        viewsWithIds.put(R.id.points, 11);
        viewsWithIds.put(R.id.weight, 12);
    }

    public AddProductOptionCheckboxLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 slots: the root at 0 and the twelve id-mapped views at 1 to 12, matching the static
        // table.
        Object[] bindings = mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.nameView = (TextView) bindings[1];
        this.optionValueIdView = (TextView) bindings[2];
        this.optionIdView = (TextView) bindings[3];
        this.requiredView = (TextView) bindings[4];
        this.subtractView = (TextView) bindings[5];
        this.pricePrefixView = (TextView) bindings[6];
        this.pointsPrefixView = (TextView) bindings[7];
        this.weightPrefixView = (TextView) bindings[8];
        this.qty = (EditText) bindings[9];
        this.price = (EditText) bindings[10];
        this.points = (EditText) bindings[11];
        this.weight = (EditText) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    public static AddProductOptionCheckboxLayoutBinding inflate(LayoutInflater inflater) {
        // The row is created detached, so the caller has to add getRoot() to its container.
        return bind(inflater.inflate(R.layout.add_product_option_checkbox_layout, null, false), DataBindingUtil.getDefaultComponent());
    }

    public static AddProductOptionCheckboxLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check confirms the view came from this layout before the constructor casts its
        // slots to TextView and EditText.
        if ("layout/add_product_option_checkbox_layout_0".equals(view.getTag())) {
            return new AddProductOptionCheckboxLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Returns true for any id and stores nothing.
     */
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Nothing is observed, so this never asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
