/*
 * Wraps an inflated text option row: three TextViews and one EditText found by id in slots 1 to 4,
 * around an unnamed root in slot 0. inflate builds the row with no parent and passes it to bind.
 * bind constructs the binding only when the root carries this layout's tag and throws otherwise.
 * Nothing is bound from data; invalidateAll and executeBindings just set and clear one dirty flag.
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
 * Binding for one text option row: the option's name, whether it is required, its id and the
 * value typed. The root's tag holds the option type, the other views' tags their values.
 */
public class AddProductTextOptionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final TextView nameView;
    public final TextView requiredView;
    public final TextView optionIdView;
    public final EditText text;
    private long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.name_view, 1);
        viewsWithIds.put(R.id.required_view, 2);
        viewsWithIds.put(R.id.option_id_view, 3);
        viewsWithIds.put(R.id.text, 4);
    }

    public AddProductTextOptionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root and the four views listed in the static table.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.nameView = (TextView) bindings[1];
        this.requiredView = (TextView) bindings[2];
        this.optionIdView = (TextView) bindings[3];
        this.text = (EditText) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static AddProductTextOptionBinding inflate(LayoutInflater inflater) {
        // The row comes back detached; the caller attaches getRoot() where it is needed.
        return bind(inflater.inflate(R.layout.add_product_text_option, null, false), DataBindingUtil.getDefaultComponent());
    }

    public static AddProductTextOptionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Checked first because the constructor casts the slots to TextView and EditText.
        if ("layout/add_product_text_option_0".equals(view.getTag())) {
            return new AddProductTextOptionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Every id is reported as set, though nothing is stored.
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

    /**
     * Marks the row clean without touching any view.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
