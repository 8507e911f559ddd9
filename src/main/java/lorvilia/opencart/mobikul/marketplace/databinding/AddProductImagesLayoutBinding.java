/*
 * Wraps an inflated image row: a root LinearLayout in slot 0, and an ImageView and a sort-order
 * EditText found by id in slots 1 and 2. inflate creates the view with no parent and hands it to
 * bind. bind builds the binding only when the root carries this layout's tag and throws otherwise.
 * No data is bound; the dirty flag only tracks whether a pass is pending.
 */
package lorvilia.opencart.mobikul.marketplace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dondolo.android.R;

/**
 * Binding for one image row of the Images screen: the picture and its sort order. The image value
 * the row stands for is kept in the tags of both views.
 */
public class AddProductImagesLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final ImageView image;
    public final EditText sortOrder;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.image, 1);
        viewsWithIds.put(R.id.sort_order, 2);
    }

    public AddProductImagesLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two views listed in the static table.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
        this.image = (ImageView) bindings[1];
        this.sortOrder = (EditText) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static AddProductImagesLayoutBinding inflate(LayoutInflater inflater) {
        // With a null parent, the inflated view is not attached and its XML layout params are
        // ignored; the caller must add the returned root to a container.
        return bind(inflater.inflate(R.layout.add_product_images_layout, null, false), DataBindingUtil.getDefaultComponent());
    }

    public static AddProductImagesLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout carries a different tag and is rejected; a null tag also
        // fails this equals check.
        if ("layout/add_product_images_layout_0".equals(view.getTag())) {
            return new AddProductImagesLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Set to 1 and never to -1 again, so after the first pass hasPendingBindings is false
            // until the next invalidateAll.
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
     * Only clears the flag; the image and sort order are filled by other code through the public
     * fields.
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
