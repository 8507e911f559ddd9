/*
 * Binds the add-product screen's views and wires its submit button to an ImagesHandler. The
 * constructor maps 7 slots from the inflated tree and creates one click callback. invalidateAll
 * then sets flag 0x2, and the next binding pass uses that flag to attach the callback to
 * submitButton. setHandler, or setVariable with id 17, stores the handler and sets flag 0x1. The
 * handler is read only when a click happens, so it can be set or replaced after the listener is
 * attached.
 */
package lorvilia.opencart.mobikul.marketplace.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;

import com.dondolo.android.R;

public class ProductAddBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    public final android.widget.Button addButton;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.design.widget.AppBarLayout appBar;
    public final android.widget.LinearLayout bottomContainer;
    public final android.widget.LinearLayout imageContainer;
    public final android.widget.Button submitButton;
    public final android.view.View toolbar;
    
    /**
     * Read at click time in _internalCallbackOnClick, not during executeBindings. It may be null
     * until setHandler is called.
     */
    private lorvilia.opencart.mobikul.marketplace.AddProduct.handler.ImagesHandler mHandler;
    
    private final android.view.View.OnClickListener mCallback2;
    
    /**
     * Bit 0x1 marks a handler change and bit 0x2 marks a full invalidation. The starting value -1
     * sets both until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 2 are tagged views and these ids fill slots 3 to 6. Slot 3 is the
        // toolbar.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.image_container, 4);
        sViewsWithIds.put(R.id.bottom_container, 5);
        sViewsWithIds.put(R.id.add, 6);
    }
    
    public ProductAddBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 6, one more than the highest index in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.addButton = ((android.widget.Button) bindings[6]);
        this.appBar = ((android.support.design.widget.AppBarLayout) bindings[1]);
        this.appBar.setTag(null);
        this.bottomContainer = ((android.widget.LinearLayout) bindings[5]);
        this.imageContainer = ((android.widget.LinearLayout) bindings[4]);
        this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        // submitButton sits in tagged slot 2 because it carries a binding. addButton, id add, slot
        // 6, gets no listener from this class.
        this.submitButton = ((android.widget.Button) bindings[2]);
        this.submitButton.setTag(null);
        this.toolbar = ((android.view.View) bindings[3]);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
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
            // Sets only 0x2, the bit that makes executeBindings attach the click listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    public void setHandler(lorvilia.opencart.mobikul.marketplace.AddProduct.handler.ImagesHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // Only bit 0x1 is set. executeBindings does not act on it, because the listener
            // already reads mHandler when clicked.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 17 that setVariable accepts for the handler.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached only after a full invalidation. For example, flags 0x1 from
        // setHandler alone skip this, and flags 0x2 from invalidateAll run it.
        if ((dirtyFlags & 0x2L) != 0) { 
            this.submitButton.setOnClickListener(mCallback2);
        }
    }
    
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        lorvilia.opencart.mobikul.marketplace.AddProduct.handler.ImagesHandler handler = mHandler;
        // With no handler set, a click is ignored.
        if (handler != null) {
            handler.onClickSubmit();
        }
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 17 :
                setHandler((lorvilia.opencart.mobikul.marketplace.AddProduct.handler.ImagesHandler) variable);
                break;
            default:
                // Any other id returns false, so the caller knows the variable was not set.
                variableSet = false;
                break;
        }
        return variableSet;
    }
}
