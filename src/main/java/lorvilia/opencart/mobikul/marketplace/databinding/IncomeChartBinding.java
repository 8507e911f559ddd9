/*
 * Wraps the fragment_one layout, exposing its horizontal bar chart, spinner and income
 * LinearLayout as typed fields while keeping the root LinearLayout private. The constructor places
 * the views into a four-slot array by id. The binding has no variables, so its one dirty flag only
 * tracks the pass that invalidateAll schedules and executeBindings clears.
 */
package lorvilia.opencart.mobikul.marketplace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.dondolo.android.R;
import com.github.mikephil.charting.charts.HorizontalBarChart;

public class IncomeChartBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its array slot. Slot 0 is the root, so the ids use 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final HorizontalBarChart chart;
    public final Spinner chartSpinner;
    public final LinearLayout yourIncomeLayout;
    private final LinearLayout root;
    // flags of bindings still to be executed
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.chartSpinner, 1);
        sViewsWithIds.put(R.id.chart, 2);
        sViewsWithIds.put(R.id.yourIncomeLayout, 3);
    }

    public IncomeChartBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the number of observable slots, and nothing here is observed.
        super(bindingComponent, root, 0);

        // The casts below must match these slots. For example, R.id.chart lands in slot 2 and must
        // be a HorizontalBarChart.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.chart = (HorizontalBarChart) bindings[2];
        this.chartSpinner = (Spinner) bindings[1];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.yourIncomeLayout = (LinearLayout) bindings[3];

        // Tags the parameter root, not the LinearLayout field. Renaming either one changes
        // which view is tagged.
        setRootTag(root);

        // Leaves a pass pending, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    public static IncomeChartBinding inflate(LayoutInflater inflater, final ViewGroup root, boolean attachToRoot,
                                             final DataBindingComponent bindingComponent) {

        // The cast holds only while fragment_one is bound to this class.
        return (IncomeChartBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_one, root, attachToRoot, bindingComponent);
    }

    public static IncomeChartBinding inflate(LayoutInflater inflater, final ViewGroup root, boolean attachToRoot) {

        // Uses whatever component was stored through DataBindingUtil as the default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a pass only clears the flag.
        synchronized (this) {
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
            // Any non-zero value counts as pending, and requestRebind schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change ever asks for a rebind.
        return false;
    }
}
