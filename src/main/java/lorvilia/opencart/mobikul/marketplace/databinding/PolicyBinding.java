/*
 * Holds the views of fragment_policy: a policy TextView, a WebView and an error TextView, under a
 * private RelativeLayout root. The field names differ from the ids, so go by the slot table:
 * policy is in slot 1, mwebview in 2 and error_tv in 3. With no variables, a binding pass does
 * nothing beyond clearing the flag.
 */
package lorvilia.opencart.mobikul.marketplace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dondolo.android.R;

public class PolicyBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final TextView errorText;
    public final WebView webView;
    public final TextView policyText;
    private final RelativeLayout mboundView0;
    // flags of bindings still to be executed
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.policy, 1);
        sViewsWithIds.put(R.id.mwebview, 2);
        sViewsWithIds.put(R.id.error_tv, 3);
    }

    public PolicyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Returns the root at index 0 and the three id-mapped views at their slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        // errorText comes from error_tv in slot 3, not from slot 1.
        this.errorText = (TextView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webView = (WebView) bindings[2];
        this.policyText = (TextView) bindings[1];
        setRootTag(root);

        // Flags a pass that requestRebind schedules; when it runs, it only resets the flag.
        invalidateAll();
    }

    public static PolicyBinding inflate(LayoutInflater inflater, final ViewGroup root, boolean attachToRoot,
                                        final DataBindingComponent bindingComponent) {

        return (PolicyBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_policy, root, attachToRoot, bindingComponent);
    }

    public static PolicyBinding inflate(LayoutInflater inflater, final ViewGroup root, boolean attachToRoot) {

        // Falls back to the default component set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the lock keeps hasPendingBindings consistent with invalidateAll.
            mDirtyFlags = 0;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, though there is no variable to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because with no observed object there is no rebind.
        return false;
    }
}
