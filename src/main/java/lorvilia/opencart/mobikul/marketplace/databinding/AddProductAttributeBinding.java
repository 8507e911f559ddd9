/*
 * Binds the add-product attribute layout, a card holding an auto-complete name field, a text
 * container and a remove button, to typed public fields. A binding comes from inflate, which
 * inflates the layout with no parent, or from bind, which accepts a view only if its tag names
 * this layout. The constructor maps the views and then calls invalidateAll, which schedules a
 * rebind. The layout has no variables, so executeBindings only clears the dirty flag.
 */
package lorvilia.opencart.mobikul.marketplace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dondolo.android.R;

public class AddProductAttributeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots in the array mapBindings returns. Slot 0, the root card, is found by
     * its layout tag rather than by id, so it is not listed here.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final AutoCompleteTextView attributeName;
    public final LinearLayout attributeText;
    public final Button removeButton;
    /**
     * Starts with every bit set, so a new binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 1.
     */
    private long dirtyFlags = -1L;
    private final CardView cardView;

    static {
        viewsWithIds.put(R.id.attribute_name, 1);
        viewsWithIds.put(R.id.attribute_text, 2);
        viewsWithIds.put(R.id.remove, 3);
    }

    public AddProductAttributeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 for the root and 1 to 3 for the ids above. Each cast below relies on the
        // layout's view at that slot having the matching type.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        this.attributeName = (AutoCompleteTextView) bindings[1];
        this.attributeText = (LinearLayout) bindings[2];
        this.cardView = (CardView) bindings[0];
        // Clears the layout tag once mapBindings has used it. setRootTag then stores this binding
        // on the root view.
        this.cardView.setTag(null);
        this.removeButton = (Button) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static AddProductAttributeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AddProductAttributeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.add_product_attribute_layout, null, false), bindingComponent);
    }

    public static AddProductAttributeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, fails here with a RuntimeException
        // instead of a bad cast later.
        if ("layout/add_product_attribute_layout_0".equals(view.getTag())) {
            return new AddProductAttributeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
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
