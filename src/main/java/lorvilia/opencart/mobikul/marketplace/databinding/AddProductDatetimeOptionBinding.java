/*
 * Binds the date-time option row of the add-product screen: an option label, a required spinner,
 * and date and time edit texts inside a root linear layout. inflate builds the layout with no
 * parent and hands it to bind, which rejects any view whose tag does not name this layout. The
 * binding holds no variables, so after the constructor's invalidateAll the only work
 * executeBindings does is clear the dirty flag. This class sets no values and attaches no
 * listeners; all view content is handled through the public fields.
 */
package lorvilia.opencart.mobikul.marketplace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dondolo.android.R;

public class AddProductDatetimeOptionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final EditText date;
    public final TextView optionLabel;
    public final Spinner requiredSpinner;
    public final EditText time;
    private long dirtyFlags = -1L;
    /**
     * Public, so the whole row can be reached from the binding, not only its children.
     */
    public final LinearLayout rootLayout;

    static {
        // option_id, date and time map to optionLabel, date and time. The slot numbers,
        // not the names, decide which field gets which view.
        viewsWithIds.put(R.id.option_id, 1);
        viewsWithIds.put(R.id.required_spinner, 2);
        viewsWithIds.put(R.id.date, 3);
        viewsWithIds.put(R.id.time, 4);
    }

    public AddProductDatetimeOptionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0, found by its tag, then the four ids from the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds);
        this.date = (EditText) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapping is done, and setRootTag then ties this
        // binding to the root.
        this.rootLayout.setTag(null);
        this.optionLabel = (TextView) bindings[1];
        this.requiredSpinner = (Spinner) bindings[2];
        this.time = (EditText) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static AddProductDatetimeOptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AddProductDatetimeOptionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.add_product_datetime_option, null, false), bindingComponent);
    }

    public static AddProductDatetimeOptionBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or missing tag throws a RuntimeException naming the tag actually found.
        if ("layout/add_product_datetime_option_0".equals(view.getTag())) {
            return new AddProductDatetimeOptionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public void invalidateAll() {
        // 1 is the only dirty bit used. hasPendingBindings stays true until executeBindings resets
        // it to 0.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
