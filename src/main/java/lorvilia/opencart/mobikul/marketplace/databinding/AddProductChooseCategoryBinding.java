/*
 * Binds one choose-category row: a card showing the category name, a checkbox and an icon, driven
 * by a ChooseCategoryHandler and a CategoryItem. Each setter stores its value, marks a dirty bit
 * and requests a rebind. executeBindings then copies the item's id and name into the name view,
 * and shows either the checkbox or the icon depending on Utils.checkCount of the item's count.
 * Clicks go through three numbered OnClickListener instances back into _internalCallbackOnClick,
 * which forwards them to the handler. Instances come from DataBindingUtil.inflate with the
 * add_product_choose_category layout.
 */
package lorvilia.opencart.mobikul.marketplace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dondolo.android.R;
import lorvilia.opencart.mobikul.marketplace.AddProduct.utils.Utils;
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.ChooseCategory.CategoryItem;
import lorvilia.opencart.mobikul.marketplace.AddProduct.handler.ChooseCategoryHandler;

public class AddProductChooseCategoryBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final ImageView icon;
    public final CheckBox checkBox;
    public final LinearLayout select;
    public final TextView categoryName;
    private final CardView cardView;
    private final View.OnClickListener nameClickListener;
    private final View.OnClickListener iconClickListener;
    private final View.OnClickListener checkBoxClickListener;
    private ChooseCategoryHandler categoryHandler;
    private CategoryItem categoryItem;
    /**
     * Bit 1 marks a new handler, bit 2 a new item and bit 4 a full invalidation. The initial -1
     * marks everything as pending.
     */
    private long dirtyFlags = -1L;

    static {
        // Only the select container is found by id. Slots 1 to 3 hold views the layout tags for
        // binding, and slot 0 is the card.
        viewsWithIds.put(R.id.select, 4);
    }

    public AddProductChooseCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds);
        this.icon = (ImageView) bindings[3];
        this.icon.setTag(null);
        this.checkBox = (CheckBox) bindings[2];
        this.checkBox.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.select = (LinearLayout) bindings[4];
        this.categoryName = (TextView) bindings[1];
        this.categoryName.setTag(null);
        setRootTag(root);
        // These numbers are the source ids that _internalCallbackOnClick switches on: 1 for the
        // name, 2 for the checkbox and 3 for the icon.
        this.nameClickListener = new OnClickListener(this, 1);
        this.iconClickListener = new OnClickListener(this, 3);
        this.checkBoxClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    public static AddProductChooseCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AddProductChooseCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AddProductChooseCategoryBinding) DataBindingUtil.inflate(inflater, R.layout.add_product_choose_category, root, attachToRoot, bindingComponent);
    }

    public void setCategoryHandler(ChooseCategoryHandler categoryHandler) {
        this.categoryHandler = categoryHandler;
        synchronized (this) {
            // Only bit 1 is set, and executeBindings updates no view for it. The handler is read
            // at click time rather than bound into a view.
            this.dirtyFlags |= 1;
        }
        // Uses 17, the same id that setVariable maps to the handler.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setCategoryItem(CategoryItem categoryItem) {
        this.categoryItem = categoryItem;
        synchronized (this) {
            // Bit 2 falls within the mask 6 that executeBindings tests, so a new item refreshes
            // the name, the tag and both visibilities on the next rebind.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 4 is set, which also lies inside mask 6. A full rebind therefore both
            // attaches the click listeners and refreshes the item views.
            this.dirtyFlags = 4;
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

    /**
     * Unknown ids return false. A value of the wrong type for id 17 or 8 throws ClassCastException
     * at the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setCategoryHandler((ChooseCategoryHandler) variable);
        } else if (8 == variableId) {
            setCategoryItem((CategoryItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    protected void executeBindings() {
        long dirtyFlags;
        int categoryItemCount;
        int iconVisibility;
        int checkboxVisibility;
        synchronized (this) {
            // The flags are read and cleared under the lock before the fields are read. A setter
            // running during this pass sets its bit again and gets its own rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChooseCategoryHandler categoryHandler = this.categoryHandler;
        CategoryItem categoryItem = this.categoryItem;
        String categoryItemId = null;
        String categoryName = null;
        int iconVisibility2 = 0;
        int checkboxVisibility2 = 0;
        if ((dirtyFlags & 6) != 0) {
            // A null item leaves the id and name null and counts as 0. The name view is then
            // cleared, and the visibilities follow Utils.checkCount(0).
            if (categoryItem != null) {
                categoryItemCount = categoryItem.getCount();
                categoryItemId = categoryItem.getId();
                categoryName = categoryItem.getName();
            } else {
                categoryItemCount = 0;
            }
            // If checkCount returns true, the branches below give icon GONE and checkbox VISIBLE.
            // If it returns false, they give icon VISIBLE and checkbox GONE.
            boolean setVisible = Utils.checkCount(categoryItemCount);
            if ((dirtyFlags & 6) != 0) {
                if (setVisible) {
                    dirtyFlags |= 16;
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 8;
                    dirtyFlags |= 32;
                }
            }
            // The icon and the checkbox are shown alternately
            if (setVisible) {
                iconVisibility = View.GONE;
            } else {
                iconVisibility = View.VISIBLE;
            }
            if (setVisible) {
                checkboxVisibility = View.VISIBLE;
            } else {
                checkboxVisibility = View.GONE;
            }
            checkboxVisibility2 = checkboxVisibility;
            iconVisibility2 = iconVisibility;
        }
        // Listeners are attached only on a full invalidation. The first rebind always has bit 4,
        // because the constructor's invalidateAll replaces the initial flags with 4 and setters
        // only add bits.
        if ((dirtyFlags & 4) != 0) {
            this.icon.setOnClickListener(this.iconClickListener);
            this.checkBox.setOnClickListener(this.checkBoxClickListener);
            this.categoryName.setOnClickListener(this.nameClickListener);
        }
        if ((dirtyFlags & 6) != 0) {
            this.icon.setVisibility(iconVisibility2);
            this.checkBox.setVisibility(checkboxVisibility2);
            // The item's id becomes the name view's tag, so code holding only the view can tell
            // which category it shows. A null item sets a null tag.
            this.categoryName.setTag(categoryItemId);
            // Worked case: setCategoryItem alone gives flags 2, which passes mask 6. Visibility,
            // tag and text are refreshed, but the listeners are not reattached.
            TextViewBindingAdapter.setText(this.categoryName, categoryName);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The handler and item are read when the click happens, so later setters take effect without a
     * rebind. If there is no handler, the click is dropped. A null item is passed through as is.
     * Name and icon clicks both go to onClickCategory, and only the checkbox goes to
     * onClickCheckBox.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1:
                ChooseCategoryHandler categoryHandler1 = this.categoryHandler;
                CategoryItem categoryItem = this.categoryItem;
                if (categoryHandler1 != null) {
                    categoryHandler1.onClickCategory(categoryItem);
                }
                return;
            case 2:
                ChooseCategoryHandler categoryHandler = this.categoryHandler;
                CategoryItem categoryItem2 = this.categoryItem;
                if (categoryHandler != null) {
                    categoryHandler.onClickCheckBox(categoryItem2);
                }
                return;
            case 3:
                ChooseCategoryHandler categoryHandler2 = this.categoryHandler;
                CategoryItem categoryItem3 = this.categoryItem;
                if (categoryHandler2 != null) {
                    categoryHandler2.onClickCategory(categoryItem3);
                }
                return;
            default:
                return;
        }
    }
}
