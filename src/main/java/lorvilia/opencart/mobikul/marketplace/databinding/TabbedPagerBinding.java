/*
 * Base for tabbed-layout bindings: a subclass maps its own views and passes in the app bar, pager,
 * tab layout and toolbar, which this class holds as public final fields, and the subclass's
 * setHandler decides what to do with an AboutModel kept in the protected mHandler.
 */
package lorvilia.opencart.mobikul.marketplace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import lorvilia.opencart.mobikul.models.about.AboutModel;

public abstract class TabbedPagerBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final ViewPager pager;
    public final TabLayout tabLayout;
    public final View toolbar;
    protected AboutModel mHandler;

    /**
     * localFieldCount goes to ViewDataBinding; the four views are stored exactly as passed, with
     * no null checks.
     */
    protected TabbedPagerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AppBarLayout appBar, ViewPager pager, TabLayout tabLayout, View toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    public abstract void setHandler(AboutModel handler);
}
