/*
 * Binds a layout with an app bar, a toolbar, a tab layout, a ViewPager and one button, and sends
 * the button's click to a GeneralHandler's save-and-continue action. The constructor maps six
 * views, creates one click callback and calls invalidateAll, so the first executeBindings sets
 * that callback on the button. The handler is set with setPresenter or setVariable and is read
 * again on every click rather than bound into the views.
 */
package lorvilia.opencart.mobikul.marketplace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dondolo.android.R;

import lorvilia.opencart.mobikul.marketplace.AddProduct.handler.GeneralHandler;

public class AddProductPagerBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 5 (toolbar, tab layout, pager) are found by id; slots 0 to 2 are found without
     * this map.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tablayout, 4);
        sViewsWithIds.put(R.id.pager, 5);
    }

    public final AppBarLayout appBar;
    public final ViewPager pager;
    public final Button button;
    public final TabLayout tabLayout;
    public final View toolbarView;
    private final LinearLayout rootLayout;
    private final View.OnClickListener mCallback1;
    private GeneralHandler mPresenter;
    /**
     * 0x1 records a presenter change and 0x2 a full rebind. The initial -1 is replaced by 0x2 in
     * the constructor.
     */
    private long mDirtyFlags = -1L;

    public AddProductPagerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 holds the root LinearLayout, 1 the app bar and 2 the button; 3 to 5 follow
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        // Views not listed in sViewsWithIds get their tag cleared once mapped; the pager, tab
        // layout and toolbar keep theirs.
        this.appBar.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pager = (ViewPager) bindings[5];
        this.button = (Button) bindings[2];
        this.button.setTag(null);
        this.tabLayout = (TabLayout) bindings[4];
        this.toolbarView = (View) bindings[3];
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Runs last so that mCallback1 already exists when the scheduled pass gives it to the
        // button.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A single local copy is checked and used, so a null set on another thread between the
        // check and the call cannot reach the call. A click with no presenter is dropped.
        GeneralHandler presenter = mPresenter;
        if (presenter != null) {
            presenter.onClickSaveContinue();
        }
    }

    /**
     * Returns the handler last given to setPresenter, or null if none was given.
     */
    public GeneralHandler getPresenter() {
        return mPresenter;
    }

    public void setPresenter(GeneralHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Records the change, but executeBindings tests only 0x2. The button keeps its
            // callback, and that callback picks up the new presenter on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot-and-clear happens under the lock, so bits set by a concurrent setter
            // survive for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is set only on a full rebind. After the constructor the flags are 0x2, so
        // this runs once; a later setPresenter alone leaves 0x1, which does not match.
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
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 17 is the only one handled. Any other id returns false, and a value of the
        // wrong type throws ClassCastException at the cast.
        if (17 == variableId) {
            setPresenter((GeneralHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
