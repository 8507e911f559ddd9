/*
 * Wraps the four tab views in slots 1-4 and the icons and labels in slots 5-12, and gives each tab
 * its own OnClickListener numbered by tab position. A full invalidate installs those listeners on
 * the next pass, and a click then forwards its number to whichever handler is current at click
 * time. As ActivityMainBinding's include, this binding has its invalidation and binding passes
 * driven by that parent.
 */
package lorvilia.opencart.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dondolo.android.R;

import lorvilia.opencart.mobikul.handlers.BottomNavigationHandler;

/**
 * Binds layout bottom_navigation: four tabs (slots 1-4) whose clicks reach handler.onClickTab
 * with the tab's position 0-3. Dirty bit 1 is the full invalidate.
 */
public class BottomNavigationBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final SparseIntArray viewIdIndexMap;
    /**
     * Index i holds tab i, taken from slot i + 1.
     */
    private final View[] tabs = new View[4];
    /**
     * Each listener is created once in the constructor and reused, and each carries its tab index
     * as the source id.
     */
    private final View.OnClickListener[] tabClickListeners = new View.OnClickListener[4];
    public final ImageView homeIcon;
    public final ImageView categoryIcon;
    public final ImageView notificationIcon;
    public final ImageView accountIcon;
    public final TextView homeLabel;
    public final TextView categoryLabel;
    public final TextView notificationLabel;
    public final TextView accountLabel;
    private BottomNavigationHandler handler;
    private long dirtyFlags = -1;

    static {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.home_icon, 5);
        viewIdIndexMap.put(R.id.category_icon, 6);
        viewIdIndexMap.put(R.id.notification_icon, 7);
        viewIdIndexMap.put(R.id.account_icon, 8);
        viewIdIndexMap.put(R.id.home_label, 9);
        viewIdIndexMap.put(R.id.category_label, 10);
        viewIdIndexMap.put(R.id.notification_label, 11);
        viewIdIndexMap.put(R.id.account_label, 12);
    }

    public BottomNavigationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 13 slots: the root, four tabs, four icons and four labels.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewIdIndexMap));
    }

    private BottomNavigationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        for (int i = 0; i < 4; i++) {
            // Tab slots start at 1 because slot 0 is the root, so tab 0 is bindings[1].
            tabs[i] = (View) bindings[i + 1];
            tabs[i].setTag(null);
            // The index passed here comes back as sourceId, so tapping the third tab in slot 3
            // calls onClickTab(2).
            tabClickListeners[i] = new OnClickListener(this, i);
        }
        homeIcon = (ImageView) bindings[5];
        categoryIcon = (ImageView) bindings[6];
        notificationIcon = (ImageView) bindings[7];
        accountIcon = (ImageView) bindings[8];
        homeLabel = (TextView) bindings[9];
        categoryLabel = (TextView) bindings[10];
        notificationLabel = (TextView) bindings[11];
        accountLabel = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit executeBindings checks.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    public void setHandler(@Nullable BottomNavigationHandler handler) {
        // No rebind is requested, because _internalCallbackOnClick reads the field on every click.
        this.handler = handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // This is true both for the initial -1 and after invalidateAll, so the listeners go on at
        // the first pass, and later passes without a new invalidate leave them as they are.
        if ((flags & 1) != 0) {
            for (int i = 0; i < 4; i++) {
                tabs[i].setOnClickListener(tabClickListeners[i]);
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Clicks that arrive before a handler is set are dropped.
        if (handler != null) {
            handler.onClickTab(sourceId);
        }
    }
}
