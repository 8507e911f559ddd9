/*
 * Binds the downloads screen's view tree to typed fields and has no data variables. The
 * constructor walks the inflated hierarchy once through mapBindings, caches nine views by slot,
 * and calls invalidateAll to schedule a pass. executeBindings only clears the dirty flags, so a
 * pass writes nothing to the views, and hasPendingBindings just reports whether that pass is still
 * owed.
 */
package lorvilia.opencart.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dondolo.android.R;

public class DownloadsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdIndexMap;
    private long dirtyFlags;
    public final AppBarLayout appBarLayout;
    public final TextView errorTv;
    public final RelativeLayout listContainer;
    public final LinearLayout mydownloadsLayout;
    public final ProgressBar myrequestprogress;
    public final RelativeLayout rootView;
    public final ListView savedAddress;
    public final ProgressBar spinnerDownload;
    public final View toolbar;

    static {
        includedLayouts = null;
        // Maps view ids to slots 2 to 8 of the bindings array. Slots 0 and 1, the root and the app
        // bar, have no id entry here, so they are found through layout tags, which the constructor
        // then clears.
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.toolbar, 2);
        viewIdIndexMap.put(R.id.mydownloadsContainer, 3);
        viewIdIndexMap.put(R.id.listContainer, 4);
        viewIdIndexMap.put(R.id.error_tv, 5);
        viewIdIndexMap.put(R.id.myDownloadableProductRequestBar, 6);
        viewIdIndexMap.put(R.id.mydownloadsLayout, 7);
        viewIdIndexMap.put(R.id.mydownloadsprogress, 8);
    }

    public DownloadsBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        super(dataBindingComponent, view, 0);
        this.dirtyFlags = -1;
        // 9 is the slot count, one past the highest index 8. Each cast below relies on the layout
        // putting that view type at that slot; a mismatch throws ClassCastException during
        // construction.
        Object[] bindings = mapBindings(dataBindingComponent, view, 9, includedLayouts, viewIdIndexMap);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.appBarLayout.setTag(null);
        this.errorTv = (TextView) bindings[5];
        this.listContainer = (RelativeLayout) bindings[4];
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.myrequestprogress = (ProgressBar) bindings[6];
        this.mydownloadsLayout = (LinearLayout) bindings[7];
        // The ListView comes from the mydownloadsContainer id (slot 3), and spinnerDownload below
        // comes from mydownloadsprogress (slot 8).
        this.savedAddress = (ListView) bindings[3];
        this.spinnerDownload = (ProgressBar) bindings[8];
        this.toolbar = (View) bindings[2];
        setRootTag(view);
        // Replaces the -1 set above with 1 and requests a rebind, so hasPendingBindings stays true
        // until the first executeBindings runs.
        invalidateAll();
    }

    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reports every variable id as accepted without storing anything.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
