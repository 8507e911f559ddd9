/*
 * Holds the views of an inflated product form layout and sends taps on five of them to whichever
 * ProductFormActions handler is currently set. The constructor maps the view tree into 17 slots,
 * keeps the views in fields, builds one click callback per clickable view with source ids 1 to 5,
 * and calls invalidateAll. setHandler and invalidateAll only set dirty bits and request a pass.
 * executeBindings, which the base class runs later, takes and clears those bits under the lock and
 * attaches the callbacks on a full rebind. A tap comes back through _internalCallbackOnClick,
 * which picks the handler method by source id.
 */
package lorvilia.opencart.mobikul.marketplace.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;

import com.dondolo.android.R;

/**
 * Binds the product form, where five clickable views each forward to one ProductFormActions
 * method. Bit 0x1 marks a handler change and 0x2 a full rebind.
 */
public class ActivityLinksBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    /**
     * Null because the layout has no included layouts; it is passed to mapBindings as is.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    /**
     * Maps view ids to slots for views found by id rather than by binding tag; it is filled once
     * in the static block, before any instance exists.
     */
    private static final SparseIntArray sViewsWithIds;
    public final android.support.design.widget.AppBarLayout appBar;
    public final android.widget.FrameLayout categoriesContainer;
    public final android.widget.TextView categoryCount;
    public final android.widget.LinearLayout container;
    public final android.widget.TextView downloadCount;
    public final android.widget.TextView filterCount;
    /**
     * The category row, slot 2. The root is mboundView0 at slot 0.
     */
    public final android.widget.LinearLayout llCategory;
    /**
     * Slot 3; taps on it reach onClickFilters through source id 2.
     */
    private final android.widget.LinearLayout mboundView3;
    public final android.widget.AutoCompleteTextView manufactureAuto;
    public final android.widget.TextView manufactureText;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView4;
    private final android.widget.LinearLayout mboundView5;
    /**
     * Slot 6; taps on it reach onClickSave through source id 5.
     */
    private final android.widget.Button mboundView6;
    public final android.widget.TextView relatedCount;
    public final android.widget.ScrollView scrollView;
    public final android.view.View toolbar;
    
    /**
     * Read at click time rather than captured by the callbacks, so a new handler applies to the
     * next tap without a rebind. It may be null.
     */
    private lorvilia.opencart.mobikul.marketplace.AddProduct.handler.ProductFormActions mHandler;
    
    /**
     * Each callback carries the source id given to its constructor, and the number in the field
     * name is not that id: mCallback15 is id 4, mCallback11 is id 1.
     */
    private final android.view.View.OnClickListener mCallback15;
    
    private final android.view.View.OnClickListener mCallback13;
    
    private final android.view.View.OnClickListener mCallback11;
    
    private final android.view.View.OnClickListener mCallback16;
    
    private final android.view.View.OnClickListener mCallback14;
    
    /**
     * All bits are set until the first bind, so hasPendingBindings is true from construction.
     */
    private long mDirtyFlags = -1L;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 6 are tagged views and these ids fill 7 to 16. Slot 7 is the view with id
        // toolbar, stored in toolbar, while the appBar field holds slot 1.
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.manufacture_tv, 10);
        sViewsWithIds.put(R.id.manufacture_auto, 11);
        sViewsWithIds.put(R.id.category_count, 12);
        sViewsWithIds.put(R.id.filter_count, 13);
        sViewsWithIds.put(R.id.download_count, 14);
        sViewsWithIds.put(R.id.related_count, 15);
        sViewsWithIds.put(R.id.categories_container, 16);
    }
    
    public ActivityLinksBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 says there are no observable fields to track, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0);
        // There are 17 slots, for indices 0 to 16.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.appBar = ((android.support.design.widget.AppBarLayout) bindings[1]);
        // Only the tagged slots 0 to 6 get their tags cleared after mapping; views found by id
        // keep theirs.
        this.appBar.setTag(null);
        this.categoriesContainer = ((android.widget.FrameLayout) bindings[16]);
        this.categoryCount = ((android.widget.TextView) bindings[12]);
        this.container = ((android.widget.LinearLayout) bindings[9]);
        this.downloadCount = ((android.widget.TextView) bindings[14]);
        this.filterCount = ((android.widget.TextView) bindings[13]);
        this.llCategory = ((android.widget.LinearLayout) bindings[2]);
        this.llCategory.setTag(null);
        this.mboundView3 = ((android.widget.LinearLayout) bindings[3]);
        this.mboundView3.setTag(null);
        this.manufactureAuto = ((android.widget.AutoCompleteTextView) bindings[11]);
        this.manufactureText = ((android.widget.TextView) bindings[10]);
        this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView4 = ((android.widget.LinearLayout) bindings[4]);
        this.mboundView4.setTag(null);
        this.mboundView5 = ((android.widget.LinearLayout) bindings[5]);
        this.mboundView5.setTag(null);
        this.mboundView6 = ((android.widget.Button) bindings[6]);
        this.mboundView6.setTag(null);
        this.relatedCount = ((android.widget.TextView) bindings[15]);
        this.scrollView = ((android.widget.ScrollView) bindings[8]);
        this.toolbar = ((android.view.View) bindings[7]);
        // Links the root view to this binding so a later lookup from the root finds this instance.
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 4);
        mCallback13 = new OnClickListener(this, 2);
        mCallback11 = new OnClickListener(this, 1);
        mCallback16 = new OnClickListener(this, 5);
        mCallback14 = new OnClickListener(this, 3);
        // Runs after the callbacks exist, because the pass it schedules attaches them.
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags count, since there are no included child bindings to
            // ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags so that 0x2 alone triggers the listener wiring.
            mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so no field change ever calls for a rebind.
        return false;
    }
    
    public lorvilia.opencart.mobikul.marketplace.AddProduct.handler.ProductFormActions getHandler() {
        return mHandler;
    }

    public void setHandler(lorvilia.opencart.mobikul.marketplace.AddProduct.handler.ProductFormActions Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // The OR keeps a pending 0x2 from invalidateAll. With a handler change alone the flags
            // are 0x1, and executeBindings skips the listener block.
            mDirtyFlags |= 0x1L;
        }
        // This must use the same id that setVariable matches, 17.
        notifyPropertyChanged(17);
        // A pass is requested even when only 0x1 is set; such a pass changes no view.
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a setHandler that runs during
            // the pass sets a fresh bit and gets its own rebind, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are set only on a full rebind. A new handler needs no rewiring because each
        // click reads mHandler when it happens. The root (mboundView0, slot 0) and app bar (slot
        // 1) get no listener.
        if ((dirtyFlags & 0x2L) != 0) { 
            // Slot 2 gets source id 1, so a tap on llCategory ends in onClickCategories.
            this.llCategory.setOnClickListener(mCallback11);
            this.mboundView3.setOnClickListener(mCallback13);
            this.mboundView4.setOnClickListener(mCallback14);
            this.mboundView5.setOnClickListener(mCallback15);
            this.mboundView6.setOnClickListener(mCallback16);
        }
    }
    
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the OnClickListener instances built in the constructor. An id with
        // no case is ignored.
        switch(sourceId)
        {
            case 1: {
                // Copied to a local so the null check and the call see the same reference, even if
                // setHandler runs between them.
                lorvilia.opencart.mobikul.marketplace.AddProduct.handler.ProductFormActions handler = mHandler;
                // Every case skips the call when no handler is set, so clicks before setHandler
                // are dropped.
                if (handler != null) {
                    handler.onClickCategories();
                }
                break;
            }
            case 2: {
                lorvilia.opencart.mobikul.marketplace.AddProduct.handler.ProductFormActions handler = mHandler;
                if (handler != null) {
                    handler.onClickFilters();
                }
                break;
            }
            case 3: {
                lorvilia.opencart.mobikul.marketplace.AddProduct.handler.ProductFormActions handler = mHandler;
                if (handler != null) {
                    handler.onClickDownloads();
                }
                break;
            }
            case 4: {
                lorvilia.opencart.mobikul.marketplace.AddProduct.handler.ProductFormActions handler = mHandler;
                if (handler != null) {
                    handler.onClickRelatedProducts();
                }
                break;
            }
            case 5: {
                lorvilia.opencart.mobikul.marketplace.AddProduct.handler.ProductFormActions handler = mHandler;
                if (handler != null) {
                    handler.onClickSave();
                }
                break;
            }
            
        }
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 17 :
                // A value of the wrong type for id 17 throws ClassCastException here; null is
                // accepted and clears the handler.
                setHandler((lorvilia.opencart.mobikul.marketplace.AddProduct.handler.ProductFormActions) variable);
                break;
            default:
                // Unknown ids return false and leave the binding unchanged.
                variableSet = false;
                break;
        }
        return variableSet;
    }
}
