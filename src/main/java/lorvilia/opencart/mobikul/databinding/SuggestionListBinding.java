/*
 * Types the add-location form's views from a five-slot array, with the root at slot 0, and offers
 * a static inflate that builds a detached instance. The autocomplete place field sits at slot 1,
 * the coordinate fields at 2 and 3, and the add button at 4. Only pending-flag bookkeeping
 * follows, since no expressions are bound.
 */
package lorvilia.opencart.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dondolo.android.R;

/**
 * Binding for add_location_dialog: the place field with suggestions, latitude, longitude and the
 * add button. (suggestion_list is the dropdown row, a plain TextView.) No variables.
 */
public class SuggestionListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids shared with filter_location map to the same slots as there, and each class resolves
     * them against its own inflated root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final AutoCompleteTextView locationInput;
    public final EditText latitudeInput;
    public final EditText longitudeInput;
    public final Button addButton;
    private final LinearLayout mboundView0;

    /**
     * -1 keeps the binding pending from construction onward.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.location_input, 1);
        sViewsWithIds.put(R.id.latitude_input, 2);
        sViewsWithIds.put(R.id.longitude_input, 3);
        sViewsWithIds.put(R.id.add_button, 4);
    }

    public SuggestionListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The view at location_input must be an AutoCompleteTextView here, while
        // FilterLocationBinding casts the same id to EditText.
        this.locationInput = (AutoCompleteTextView) bindings[1];
        this.latitudeInput = (EditText) bindings[2];
        this.longitudeInput = (EditText) bindings[3];
        this.addButton = (Button) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static SuggestionListBinding inflate(LayoutInflater inflater) {
        // Inflates add_location_dialog unattached, so the caller must add the root to a dialog or
        // parent, and the cast needs DataBindingUtil to map that layout to this class.
        return (SuggestionListBinding) DataBindingUtil.inflate(inflater, R.layout.add_location_dialog, null, false);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
