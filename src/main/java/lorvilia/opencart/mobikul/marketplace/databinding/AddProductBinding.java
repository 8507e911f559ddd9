/*
 * Binds the add-product screen layout: the constructor pulls six view slots out of the inflated
 * tree through mapBindings, keeps them as fields, and prepares one click callback for the submit
 * button. The only variable is an AttributeHandler, set through setVariable or setHandler. A
 * submit click reads whichever handler is current at that moment and calls onClickSubmit on it.
 * mDirtyFlags is guarded by this object's lock and records what needs rebinding; executeBindings
 * clears it and attaches the click listener when bit 0x2 is set.
 */
package lorvilia.opencart.mobikul.marketplace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dondolo.android.R;

import lorvilia.opencart.mobikul.marketplace.AddProduct.handler.AttributeHandler;

public class AddProductBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks a handler change and bit 0x2 marks a full invalidation; the -1 set in the
     * constructor is replaced by 2 when invalidateAll runs at its end.
     */
    private long mDirtyFlags;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final LinearLayout attributeContainer;
    private AttributeHandler handler;
    private final View.OnClickListener mCallback64;
    @NonNull
    public final View toolbar;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button submitButton;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar id maps to slot 3, kept as the plain View toolbar. The app bar (slot
        // 1) and the submit button (slot 2) are the tagged views.
        AddProductBinding.sViewsWithIds.put(R.id.toolbar, 3);
        AddProductBinding.sViewsWithIds.put(R.id.recyclerview, 4);
        AddProductBinding.sViewsWithIds.put(R.id.attribute_container, 5);
    }
    
    public AddProductBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        super(dataBindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // Six slots, indexed 0 to 5, with slot 0 the root layout; slots 4 and 5 are located by id
        // through sViewsWithIds rather than by tag.
        final Object[] bindings = mapBindings(dataBindingComponent, view, 6, AddProductBinding.sIncludes, AddProductBinding.sViewsWithIds);
        this.appBarLayout = (AppBarLayout)bindings[1];
        // Clearing the tag removes the marker mapBindings used to find this view.
        this.appBarLayout.setTag(null);
        this.attributeContainer = (LinearLayout)bindings[5];
        (this.rootLayout = (LinearLayout)bindings[0]).setTag(null);
        this.recyclerView = (RecyclerView)bindings[4];
        (this.submitButton = (Button)bindings[2]).setTag(null);
        this.toolbar = (View)bindings[3];
        this.setRootTag(view);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick; with a single callback,
        // that method never checks it.
        this.mCallback64 = new OnClickListener(this, 1);
        this.invalidateAll();
    }
    
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        // The handler is copied to a local once, so the null check and the call see the same
        // object; a click with no handler set does nothing.
        final AttributeHandler handler = this.handler;
        if (handler != null) {
            handler.onClickSubmit();
        }
    }
    
    @Nullable
    public AttributeHandler getHandler() {
        return this.handler;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only a full invalidation sets the listener. After invalidateAll the flags are 2, and 2 &
        // 2 is non-zero. A handler change sets only bit 0x1 and needs no rebind, because the
        // callback reads the field at click time.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            this.submitButton.setOnClickListener(this.mCallback64);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Variable id 17 is the only one accepted; any other id returns false and leaves the
        // binding unchanged.
        if (17 == variableId) {
            this.setHandler((AttributeHandler)variable);
            return true;
        }
        return false;
    }
    
    public void setHandler(@Nullable final AttributeHandler handler) {
        this.handler = handler;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }
}
