/*
 * Binds a layout with an app bar, a toolbar, a list, a scrolling container and one button, and
 * sends the button's click to a DiscountHandler. The constructor maps seven views and creates a
 * single click callback. It then calls invalidateAll, whose 0x2 flag makes the first
 * executeBindings attach that callback to the button. The handler comes in through setPresenter or
 * setVariable and is read only when a click arrives, so it can be replaced or left null at any
 * time.
 */
package lorvilia.opencart.mobikul.marketplace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dondolo.android.R;

import lorvilia.opencart.mobikul.marketplace.AddProduct.handler.DiscountHandler;

public class AddProductDiscountBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 3 to 6 of the bindings array to views that carry only an id; slots 0 to 2 are
     * filled without this map.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.discount_container, 6);
    }

    public final AppBarLayout appBar;
    public final LinearLayout discountContainer;
    public final RecyclerView recyclerView;
    public final ScrollView scrollView;
    public final Button button;
    public final View toolbar;
    private final LinearLayout container;
    private final View.OnClickListener mCallback1;
    private DiscountHandler mPresenter;
    /**
     * Bit 0x1 means the presenter changed and 0x2 means a full rebind. It starts with every bit
     * set, and the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public AddProductDiscountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0 is the root container, 1 the app bar, 2 the button, and 3 to 6 the views
        // listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        // Only views not found through sViewsWithIds have their tag cleared after mapping; views
        // located by id keep their tags.
        this.appBar.setTag(null);
        this.discountContainer = (LinearLayout) bindings[6];
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.scrollView = (ScrollView) bindings[5];
        this.button = (Button) bindings[2];
        this.button.setTag(null);
        this.toolbar = (View) bindings[3];
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Must follow the creation of mCallback1, because the pass it schedules hands that
        // callback to the button.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A single read of the field keeps a concurrent setPresenter from making it null between
        // the check and the call. sourceId is ignored because only callback 1 exists.
        DiscountHandler presenter = mPresenter;
        if (presenter != null) {
            presenter.onClickSubmit();
        }
    }

    public void setPresenter(DiscountHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // executeBindings never tests 0x1. The click path reads mPresenter directly, so a new
            // presenter needs no view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        // Only a full invalidation re-attaches the listener; a presenter change alone (0x1 & 0x2
        // == 0) skips this.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 17 is accepted. Other ids return false, and a value that is not a
        // DiscountHandler fails the cast with ClassCastException.
        if (17 == variableId) {
            setPresenter((DiscountHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
