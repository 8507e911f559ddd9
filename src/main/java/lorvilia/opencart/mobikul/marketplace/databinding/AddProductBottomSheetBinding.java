/*
 * Binds the add-product bottom sheet, a linear layout with a gallery entry and a camera entry, to
 * two public fields. inflate builds the layout without a parent and passes it to bind, which
 * checks the root's tag before constructing the binding. No variables are bound, so a rebind only
 * resets the dirty flag.
 */
package lorvilia.opencart.mobikul.marketplace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dondolo.android.R;

public class AddProductBottomSheetBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final LinearLayout cameraButton;
    public final LinearLayout galleryButton;
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        // Gallery takes slot 1 and camera takes slot 2, and the constructor reads them back by
        // those numbers. Renumbering here without changing the casts would swap the two fields.
        viewsWithIds.put(R.id.gallery, 1);
        viewsWithIds.put(R.id.camera, 2);
    }

    public AddProductBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root layout, and 1 and 2 are the ids registered above.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
        this.cameraButton = (LinearLayout) bindings[2];
        this.galleryButton = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once the views are mapped, and setRootTag then attaches
        // this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static AddProductBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AddProductBottomSheetBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.add_product_bottom_sheet, null, false), bindingComponent);
    }

    public static AddProductBottomSheetBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout passes. Any other view throws, with its actual tag in
        // the message.
        if ("layout/add_product_bottom_sheet_0".equals(view.getTag())) {
            return new AddProductBottomSheetBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Sets the single dirty bit and asks for a rebind, which ends in executeBindings clearing that
     * bit again.
     */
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
