/*
 * Tells the shared base application which activity classes serve the category, marketplace home,
 * add-product, product list, seller dashboard, seller order history and seller profile screens.
 * Each override simply returns a fixed class, and onCreate adds nothing beyond the base class.
 */
package lorvilia.opencart.mobikul.marketplace;

import lorvilia.opencart.mobikul.CategoryActivity;
import lorvilia.opencart.mobikul.analytics.MobikulApplication;
import lorvilia.opencart.mobikul.marketplace.AddProduct.Activity.AddProduct;
import lorvilia.opencart.mobikul.marketplace.AddProduct.ProductList.ProductList;

public class MarketPlaceApplication extends MobikulApplication{

    /*
     * Supplies the activities this app opens for the screens the base application asks for.
     */
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public Class getCategoryActivity() {
        return CategoryActivity.class;
    }

    @Override
    public Class<?> getMarketPlaceHomeActivity() {
        return MarketPlaceHome.class;
    }

    @Override
    public Class<?> getAddProductActivity() {
        return AddProduct.class;
    }

    @Override
    public Class<?> getProductListActivity() {
        return ProductList.class;
    }

    @Override
    public Class<?> getSellerDashboardActivity() {
        return SellerDashboard.class;
    }

    @Override
    public Class<?> getSellerOrderHistoryActivity() {
        return SellerOrderHistory.class;
    }

    @Override
    public Class<?> getSellerProfileActivity() {
        return SellerProfile.class;
    }
}
