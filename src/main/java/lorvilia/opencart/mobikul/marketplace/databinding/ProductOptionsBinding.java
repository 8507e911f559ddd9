/*
 * Binds the product-options screen's views and routes its submit button to a
 * ProductOptionSubmitter. The constructor maps 6 slots and creates one click callback.
 * invalidateAll sets flag 0x2, and the next binding pass then attaches that callback to
 * submitButton. setHandler, or setVariable with id 17, stores the submitter and sets flag 0x1.
 * Because a click reads the current handler, setting the handler after the listener is attached
 * still takes effect.
 */
package lorvilia.opencart.mobikul.marketplace.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;

import com.dondolo.android.R;

public class ProductOptionsBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    public final android.support.design.widget.AppBarLayout appBar;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout optionContainer;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.Button submitButton;
    public final android.view.View toolbar;
    
    /**
     * Read only when the button is clicked. It stays null until setHandler is called.
     */
    private lorvilia.opencart.mobikul.marketplace.AddProduct.handler.ProductOptionSubmitter mHandler;
    
    private final android.view.View.OnClickListener mCallback3;
    
    /**
     * Bit 0x1 marks a handler change and bit 0x2 marks a full invalidation. The starting value -1
     * sets both.
     */
    private long mDirtyFlags = -1L;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 2 are tagged views and these ids fill 3 to 5. Slot 3 is the toolbar.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
        sViewsWithIds.put(R.id.option_container, 5);
    }
    
    public ProductOptionsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 5. recyclerView is slot 4, id recyclerview, and optionContainer is slot 5, id
        // option_container.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.appBar = ((android.support.design.widget.AppBarLayout) bindings[1]);
        this.appBar.setTag(null);
        this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.optionContainer = ((android.widget.LinearLayout) bindings[5]);
        this.recyclerView = ((android.support.v7.widget.RecyclerView) bindings[4]);
        // Tagged slot 2, because the button carries the click binding.
        this.submitButton = ((android.widget.Button) bindings[2]);
        this.submitButton.setTag(null);
        this.toolbar = ((android.view.View) bindings[3]);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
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
            // Sets only 0x2, the bit executeBindings checks before attaching the listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    public void setHandler(lorvilia.opencart.mobikul.marketplace.AddProduct.handler.ProductOptionSubmitter Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // Leaves bit 0x2 alone, so the listener is not attached again. It already reads
            // mHandler when clicked.
            mDirtyFlags |= 0x1L;
        }
        // Uses id 17, the same id that setVariable maps to this setter.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setHandler that runs during
            // the pass marks the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a pass after invalidateAll attaches the listener. Flags of 0x1 alone skip it.
        if ((dirtyFlags & 0x2L) != 0) { 
            this.submitButton.setOnClickListener(mCallback3);
        }
    }
    
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        lorvilia.opencart.mobikul.marketplace.AddProduct.handler.ProductOptionSubmitter handler = mHandler;
        // With no submitter set, a click does nothing.
        if (handler != null) {
            handler.onClickContinue();
        }
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 17 :
                setHandler((lorvilia.opencart.mobikul.marketplace.AddProduct.handler.ProductOptionSubmitter) variable);
                break;
            default:
                // Unknown ids return false and leave the handler unchanged.
                variableSet = false;
                break;
        }
        return variableSet;
    }
}
