/*
 * Each method builds a NetworkInterface proxy from the shared shop client, adds the seller token,
 * and enqueues one call. Many calls also add the screen width or the stored product id. Because
 * the client posts replies to the main looper, every callback runs later on the main thread.
 * Nothing here waits for a reply or checks it; the callback gets success and failure exactly as
 * Retrofit reports them. The add-product flow begins with openProduct, whose answer names the
 * product. The tab fetches and saves then work on that product, either by a passed id or by the id
 * that Utils.getProductId returns.
 */
package lorvilia.opencart.mobikul.marketplace.networkManager

import android.app.Activity
import android.content.Context
import lorvilia.opencart.mobikul.Model.MPSellerListModel.SellerListModel
import lorvilia.opencart.mobikul.Model.MpSellerLatestProductModel.SellerLatestProductModel
import lorvilia.opencart.mobikul.helper.Constants
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.AddProductModel
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.AttributeModel.Attribute
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.ChooseCategory.Category
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.DataModel.DataResponse
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.DiscountModel.Discount
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.GeneralModel.GeneralResponse
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.ImagesModel.GetImageData
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.LinksModel.LinksResponse
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.ManufacturerModel.ManufactureItem
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.OptionModel.Option
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.ProductListModel.ProductListModel
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.ProductTabModel.ProductTab
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.SpecialModel.Special
import lorvilia.opencart.mobikul.marketplace.AddProduct.utils.Utils
import lorvilia.opencart.mobikul.marketplace.model.SellerCategoryModel.SellerFilterResponse
import lorvilia.opencart.mobikul.marketplace.model.SellerProductModel.SellerProductResponse
import lorvilia.opencart.mobikul.model.FileUpload.FileUpload
import lorvilia.opencart.mobikul.model.response.ApiResponse
import lorvilia.opencart.mobikul.networkManager.NetworkManager
import lorvilia.opencart.mobikul.utils.ConnectionUtils
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONArray
import retrofit2.Callback

/**
 * The marketplace calls, over NetworkInterface on the shop client. It adds what callers leave out:
 * the signed-in seller's wk_token, the screen width, and, on the add-product saves, the id of the
 * product being edited. The saves of one tab name it in `function`.
 */
object AddProductApi {
    /**
     * Builds a new proxy on every call. The Retrofit instance underneath is cached by
     * NetworkManager.getClient and rebuilt only when the base URL changes.
     */
    private fun api(context: Context): NetworkInterface =
            NetworkManager.getClient(context).create(NetworkInterface::class.java)

    /**
     * The stored customer id, sent as wk_token. It reads the same preference key as
     * NetworkManager.getToken, so both give the same value.
     */
    private fun token(context: Context): String =
            ConnectionUtils.getPreference(context, Constants.preferenceCustomerIdKey)

    /**
     * Screen width in pixels, as decimal text: a 1080-pixel-wide display sends "1080". It follows
     * the current orientation.
     */
    private fun width(context: Context): String = context.resources.displayMetrics.widthPixels.toString()

    /**
     * Fetches one page of the product list by page number and page size, with width and token
     * appended.
     */
    fun fetchProducts(context: Context, page: Int, limit: Int, callback: Callback<ProductListModel>) {
        api(context).productlist(page, limit, width(context), token(context)).enqueue(callback)
    }

    /**
     * Overload for the seller product listing. The nullable sort, order, path and id pass through
     * unchanged. The argument order differs from this signature: width and token come first, then
     * sort before order.
     */
    fun fetchProducts(context: Context, order: String?, sort: String?, page: String, limit: String, path: String?, id: String?,
                      callback: Callback<SellerProductResponse>) {
        api(context).getSellerProduct(width(context), token(context), sort, order, page, limit, path, id).enqueue(callback)
    }

    /**
     * Fetches the subcategories under path for the seller id, for the filter list.
     */
    fun fetchFilters(context: Context, path: String, id: String?, callback: Callback<SellerFilterResponse>) {
        api(context).getSellerProductCategory(token(context), path, id).enqueue(callback)
    }

    fun fetchSellers(context: Context, page: String, limit: String, callback: Callback<SellerListModel>) {
        api(context).getSellerList(token(context), page, limit).enqueue(callback)
    }

    fun fetchLatestProducts(context: Context, page: String, limit: String, callback: Callback<SellerLatestProductModel>) {
        api(context).getSellerLatestProduct(token(context), page, limit).enqueue(callback)
    }

    /** Starts editing a product: the given one, or a new one when productId is empty; the answer names it. */
    fun openProduct(context: Context, productId: String, callback: Callback<AddProductModel>) {
        // Unlike the other calls, productId goes first and the token second.
        api(context).addProduct(productId, token(context)).enqueue(callback)
    }

    fun fetchTabs(context: Context, callback: Callback<ProductTab>) {
        api(context).getAddProudctTAB(token(context)).enqueue(callback)
    }

    /**
     * The tab fetches from here to fetchImages share one shape: the token, the tab name in
     * function, and the product id, which may be null.
     */
    fun getGeneralData(context: Context, function: String, productId: String?, callback: Callback<GeneralResponse>) {
        api(context).addProductGeneral(token(context), function, productId).enqueue(callback)
    }

    fun fetchData(context: Context, function: String, productId: String?, callback: Callback<DataResponse>) {
        api(context).addProductData(token(context), function, productId).enqueue(callback)
    }

    fun fetchLinks(context: Context, function: String, productId: String?, callback: Callback<LinksResponse>) {
        // Calls the addProduct overload that takes token, function and id, not the one openProduct
        // uses.
        api(context).addProduct(token(context), function, productId).enqueue(callback)
    }

    fun fetchAttributes(context: Context, function: String, productId: String?, callback: Callback<Attribute>) {
        api(context).addProductAttribute(token(context), function, productId).enqueue(callback)
    }

    fun fetchOptions(context: Context, function: String, productId: String?, callback: Callback<Option>) {
        api(context).addProductOption(token(context), function, productId).enqueue(callback)
    }

    fun fetchDiscounts(context: Context, function: String, productId: String?, callback: Callback<Discount>) {
        api(context).addProductDiscount(token(context), function, productId).enqueue(callback)
    }

    fun fetchSpecials(context: Context, function: String, productId: String?, callback: Callback<Special>) {
        api(context).addProductSpecial(token(context), function, productId).enqueue(callback)
    }

    fun fetchImages(context: Context, function: String, productId: String?, callback: Callback<GetImageData>) {
        api(context).getImages(token(context), function, productId).enqueue(callback)
    }

    /**
     * Neither the category lookup nor the manufacturer lookup sends the token or width. Each
     * passes only its search value.
     */
    fun fetchCategories(context: Context, categoryId: String, callback: Callback<Category>) {
        api(context).categoryFilter(categoryId).enqueue(callback)
    }

    /**
     * Sends the name as typed. The reply is the list of matching manufacturers.
     */
    fun searchManufacturer(context: Context, name: String, callback: Callback<List<ManufactureItem>>) {
        api(context).manufactureFilter(name).enqueue(callback)
    }

    /** Uploads one image file; the shop answers with where it stored it. */
    fun uploadImage(context: Context, type: RequestBody, fileName: RequestBody, file: MultipartBody.Part, callback: Callback<FileUpload>) {
        // In this multipart request the token goes as its own text/plain part, beside the type
        // part and the file part.
        val wkToken = RequestBody.create(MediaType.parse("text/plain"), token(context))
        api(context).fileUploadCallNew(type, wkToken, file).enqueue(callback)
    }

    fun saveGeneral(context: Context, function: String, descriptions: JSONArray, callback: Callback<ApiResponse>) {
        // Sends the descriptions array with the token and tab name. Unlike most saves, no product
        // id is passed from this side.
        api(context).setProductGeneralData(token(context), function, descriptions).enqueue(callback)
    }

    fun addProductData(context: Context, function: String?, model: String, sku: String, upc: String, ean: String, jan: String,
                       isbn: String, mpn: String, location: String, prevPrice: String, price: String, taxClassId: String,
                       quantity: String, minimum: String, subtract: String, stockStatusId: String, shipping: String,
                       keyword: String, image: String, dateAvailable: String, length: String, width: String, height: String,
                       lengthClassId: String, weight: String, weightClassId: String, sortOrder: String, status: Int,
                       callback: Callback<ApiResponse>) {
        // Every value is passed in the order setProductDataTab declares. Swapping two strings,
        // such as length and width, still compiles but sends each under the other's name. Here
        // width is the product's width parameter, not the screen width.
        api(context).setProductDataTab(token(context), function, model, sku, upc, ean, jan, isbn, mpn, location, prevPrice, price,
                taxClassId, quantity, minimum, subtract, stockStatusId, shipping, keyword, image, dateAvailable, length, width,
                height, lengthClassId, weight, weightClassId, sortOrder, status).enqueue(callback)
    }

    fun saveLinks(context: Context, manufacturer: String, manufacturerId: String?, categories: JSONArray, filters: JSONArray,
                  related: JSONArray, callback: Callback<ApiResponse>) {
        // The tab name is fixed to "links", and the product id is read from Utils.getProductId
        // rather than passed in.
        api(context).setLinkData(token(context), "links", Utils.getProductId(context), manufacturer, manufacturerId,
                categories, filters, related).enqueue(callback)
    }

    fun addAttributes(context: Context, function: String?, attributes: JSONArray, callback: Callback<ApiResponse>) {
        // The product id again comes from Utils.getProductId. function is passed on even when it
        // is null.
        api(context).setProductAttributeData(token(context), function, Utils.getProductId(context), attributes).enqueue(callback)
    }

    fun submitProduct(activity: Activity, productId: String?, options: JSONArray, callback: Callback<ApiResponse>) {
        // Saves the option tab. function is fixed to "option" and the caller passes the product
        // id; the activity serves only as the Context.
        api(activity).setOptionData(token(activity), "option", productId, options).enqueue(callback)
    }

    fun addDiscount(context: Context, function: String, discounts: JSONArray, callback: Callback<ApiResponse>) {
        // Sends the discount rows with the product id from Utils.getProductId.
        api(context).setProductDiscountData(token(context), function, Utils.getProductId(context), discounts).enqueue(callback)
    }

    fun editDiscount(context: Context, function: String, specials: JSONArray, callback: Callback<ApiResponse>) {
        // Despite its name, this saves special prices through setProductSpecialData, using the
        // product id from Utils.getProductId.
        api(context).setProductSpecialData(token(context), function, Utils.getProductId(context), specials).enqueue(callback)
    }

    fun uploadImages(context: Context, function: String, images: JSONArray, callback: Callback<ApiResponse>) {
        // Sends the image list with only the token and tab name; no product id is passed here.
        api(context).setImages(token(context), function, images).enqueue(callback)
    }
}
