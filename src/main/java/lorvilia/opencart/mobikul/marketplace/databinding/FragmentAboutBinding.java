/*
 * Binds the about screen to an AboutModel and forwards taps on the phone text to an
 * AboutActionListener. setModel and setActionListener set dirty bits and request a rebind.
 * executeBindings then copies the profile image, title, address and email into views, and on a
 * full binding it also attaches the single click relay. The scroll view, web view, map, social
 * layout and rating layout are exposed as fields for callers to fill themselves.
 */
package lorvilia.opencart.mobikul.marketplace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dondolo.android.R;
import com.google.android.gms.maps.MapView;

import de.hdodenhof.circleimageview.CircleImageView;
import lorvilia.opencart.mobikul.models.about.AboutModel;
import lorvilia.opencart.mobikul.marketplace.handler.AboutActionListener;
import lorvilia.opencart.mobikul.utils.ImageBindingAdapter;

public class FragmentAboutBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Read at click time; while it is null, phone taps are ignored.
     */
    private AboutActionListener actionListener;
    public final LinearLayout averageRatingLayout;
    /**
     * The only click relay, with source id 1.
     */
    private final View.OnClickListener clickListener;
    public final TextView titleText;
    /**
     * Bit 0x1 marks a listener change, 0x2 a model change and 0x4 a full binding; access is always
     * synchronized on this.
     */
    private long mDirtyFlags;
    public final ScrollView scrollView;
    public final MapView mapView;
    public final TextView phoneText;
    private final RelativeLayout rootLayout;
    private AboutModel model;
    private final TextView addressText;
    private final TextView emailText;
    public final CircleImageView profileImage;
    public final LinearLayout socialLayout;
    public final WebView webView;

    public FragmentAboutBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 11 slots: 0 to 5 are the views whose tags are cleared below, and 6 to 10 are the
        // id-mapped views from the static block.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, FragmentAboutBinding.sIncludes, FragmentAboutBinding.sViewsWithIds);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.averageRatingLayout = (LinearLayout) bindings[9];
        this.phoneText = (TextView) bindings[5];
        this.phoneText.setTag(null);
        this.scrollView = (ScrollView) bindings[6];
        this.mapView = (MapView) bindings[10];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addressText = (TextView) bindings[2];
        this.addressText.setTag(null);
        this.emailText = (TextView) bindings[3];
        this.emailText.setTag(null);
        this.profileImage = (CircleImageView) bindings[1];
        this.profileImage.setTag(null);
        this.socialLayout = (LinearLayout) bindings[8];
        this.webView = (WebView) bindings[7];
        // Attaches this binding to the root view so DataBindingUtil can find it from that view.
        this.setRootTag(root);
        this.clickListener = new OnClickListener(this, 1);
        // Sets flag 4, so the first pass fills all model views and attaches the phone relay.
        this.invalidateAll();
    }

    public static FragmentAboutBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAboutBinding inflate(final LayoutInflater inflater, final ViewGroup root,
                                               final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        // The cast holds only if fragment_about is bound to this class.
        return (FragmentAboutBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_about, root,
                attachToRoot, bindingComponent);
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        final AboutActionListener mActionListener = this.actionListener;
        final AboutModel mModel = this.model;

        if (mActionListener != null) {
            mActionListener.onPhoneClick(view, mModel);
        }
    }

    /**
     * Bit 0x2 makes the next pass refresh the four model-driven views; 8 is the id setVariable
     * routes here.
     */
    public void setModel(final AboutModel model) {
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Bit 0x1 alone updates no view, because the listener is read only when a click arrives.
     */
    public void setActionListener(final AboutActionListener actionListener) {
        this.actionListener = actionListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final AboutModel model = this.model;

        String profileImage = null;
        String titleText = null;
        String addressText = null;
        String emailText = null;
        // Bit 0x2 marks a model change, bit 0x4 the first full binding.
        final long modelDirty = dirtyFlags & 0x6L;
        if (modelDirty != 0L) {
            if (model != null) {
                profileImage = model.getProfileImage();
                titleText = model.getTitle();
                addressText = model.getAddress();
                emailText = model.getEmail();
            }
        }
        if (modelDirty != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleText);
            TextViewBindingAdapter.setText(this.addressText, addressText);
            TextViewBindingAdapter.setText(this.emailText, emailText);
            ImageBindingAdapter.loadImage(this.profileImage, profileImage, null);
        }
        // Runs only on a full binding, since the relay reads the current listener itself.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.phoneText.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit remains.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 4, which the 0x6 model check still covers.
            this.mDirtyFlags = 4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so this never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // 17 routes to the listener and 8 to the model; other ids return false, and a wrong type
        // under a matching id throws ClassCastException.
        if (17 == variableId) {
            this.setActionListener((AboutActionListener) variable);
        } else if (8 == variableId) {
            this.setModel((AboutModel) variable);
        } else {
            return false;
        }
        return true;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 10 are found by id and keep their own tags.
        sViewsWithIds.put(R.id.ll, 6);
        sViewsWithIds.put(R.id.webView, 7);
        sViewsWithIds.put(R.id.social_layout, 8);
        sViewsWithIds.put(R.id.averageRating, 9);
        sViewsWithIds.put(R.id.mapView, 10);
    }
}
