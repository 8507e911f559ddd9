/*
 * Binds a required-option row: an option label, a required spinner, and date and time labels
 * inside a root linear layout, exposed as fields and built through the public constructor. It maps
 * the same four ids as the date-time option row, but here the date and time views are read as
 * TextView. No variables exist, so binding work comes down to setting and clearing one dirty bit.
 */
package lorvilia.opencart.mobikul.marketplace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dondolo.android.R;

public class AddProductRequiredOptionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final TextView dateLabel;
    public final TextView optionLabel;
    public final Spinner requiredSpinner;
    public final TextView timeLabel;
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        viewsWithIds.put(R.id.option_id, 1);
        viewsWithIds.put(R.id.required_spinner, 2);
        viewsWithIds.put(R.id.date, 3);
        viewsWithIds.put(R.id.time, 4);
    }

    public AddProductRequiredOptionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots 3 and 4 come from R.id.date and R.id.time and are read as labels. A layout whose
        // views in those slots are not TextViews fails the casts below.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds);
        this.dateLabel = (TextView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.optionLabel = (TextView) bindings[1];
        this.requiredSpinner = (Spinner) bindings[2];
        this.timeLabel = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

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
