/*
 * Declares the Retrofit contract for a marketplace REST API: seller and product listings,
 * autocomplete lookups used while editing a product, reading and saving each product tab, and file
 * upload. Retrofit builds the implementation from these annotations. Each method only returns a
 * Call, and no request is sent until the caller executes or enqueues it. Many methods share the
 * getProductData or setProductData route, and the function field tells the server which part of
 * the product to read or write, so the function value a caller passes must suit the declared
 * response type. The nested Companion only exposes one shared instance.
 */
package lorvilia.opencart.mobikul.marketplace.networkManager;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;

import lorvilia.opencart.mobikul.Model.MPSellerListModel.SellerListModel;
import lorvilia.opencart.mobikul.Model.MpSellerLatestProductModel.SellerLatestProductModel;
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.AddProductModel;
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.AttributeFilterModel.AttributeFilter;
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.AttributeModel.Attribute;
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.ChooseCategory.Category;
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.DataModel.DataResponse;
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.DiscountModel.Discount;
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.GeneralModel.GeneralResponse;
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.ImagesModel.GetImageData;
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.LinksModel.FilterData;
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.LinksModel.LinksResponse;
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.LinksModel.RelatedProduct;
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.ManufacturerModel.ManufactureItem;
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.OptionFilterModel.OptionFilter;
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.OptionModel.Option;
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.ProductListModel.ProductListModel;
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.ProductTabModel.ProductTab;
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.SpecialModel.Special;
import lorvilia.opencart.mobikul.marketplace.model.SellerCategoryModel.SellerFilterResponse;
import lorvilia.opencart.mobikul.marketplace.model.SellerProductModel.SellerProductResponse;
import lorvilia.opencart.mobikul.model.response.ApiResponse;
import lorvilia.opencart.mobikul.model.FileUpload.FileUpload;

public interface NetworkInterface {


    /*
    TO GET LATEST PRODUCTS
    */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/getLatestProducts")
    Call<SellerLatestProductModel> getSellerLatestProduct(@Field("wk_token") String wkToken,
                                                          @Field("page") String page,
                                                          @Field("limit") String limit);

    /*
    TO GET PRODUCT LIST
    */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/productList")
    Call<ProductListModel> productlist(@Field("page") int page,
                                       @Field("limit") int limit,
                                       @Field("width") String width,
                                       @Field("wk_token") String wkToken);

    /**
     * Only the token and product id are sent. The outcome comes back as a generic ApiResponse, so
     * the caller has to read the body to learn whether the delete succeeded; an HTTP success alone
     * does not tell it.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/deleteProduct")
    Call<ApiResponse> deleteProduct(@Field("wk_token") String wkToken,
                                    @Field("product_id") String productId);

    /**
     * Filter autocomplete: the reply is parsed as a JSON list of FilterData. If filtername is
     * null, Retrofit leaves out the filter_name parameter instead of sending it empty.
     */
    @GET("?route=customerpartner/autocomplete/filter")
    Call<List<FilterData>> filterName(@Query("filter_name") String filtername);

    /**
     * Same autocomplete pattern as filterName, but on the manufacturer route, producing
     * ManufactureItem entries.
     */
    @GET("?route=customerpartner/autocomplete/manufacturer")
    Call<List<ManufactureItem>> manufactureFilter(@Query("filter_name") String filtername);

    /**
     * Product autocomplete; its RelatedProduct results feed the product_related array that
     * setLinkData later sends.
     */
    @GET("?route=customerpartner/autocomplete/product")
    Call<List<RelatedProduct>> relatedProductFilter(@Query("filter_name") String filtername);

    /**
     * Unlike the neighbouring autocomplete calls, the download lookup is read into a single
     * ApiResponse rather than a list.
     */
    @GET("?route=customerpartner/autocomplete/download")
    Call<ApiResponse> downloadFilter(@Query("filter_name") String filtername);

    /**
     * Attribute-name autocomplete, returning a list of AttributeFilter entries.
     */
    @GET("?route=customerpartner/autocomplete/attribute")
    Call<List<AttributeFilter>> attributeFilter(@Query("filter_name") String filtername);

    /**
     * Uses the account route and takes a category_id instead of typed text. The reply is parsed as
     * one Category object, not a list.
     */
    @GET("?route=account/customerpartner/addproduct/getcategories")
    Call<Category> categoryFilter(@Query("category_id") String category_id);

    /**
     * Same route and parameter as getFilterOption; only the response type differs, so the same
     * reply is parsed here as an ApiResponse object.
     */
    @GET("?route=customerpartner/autocomplete/option")
    Call<ApiResponse> optionFilter(@Query("filter_name") String filtername);

    /**
     * Same request as optionFilter, but the reply is parsed as a list of OptionFilter, which
     * matches the shape of the other autocomplete calls.
     */
    @GET("?route=customerpartner/autocomplete/option")
    Call<List<OptionFilter>> getFilterOption(@Query("filter_name") String filtername);

    /**
     * Product data is read from getProductData with a function name. The caller passes the
     * function that matches LinksResponse.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/getProductData")
    Call<LinksResponse> addProduct(@Field("wk_token") String wkToken,
                           @Field("function") String function,
                           @Field("product_id") String productId);

    /**
     * Same getProductData request as the LinksResponse variant, parsed as DataResponse. The
     * function value chooses which section the server returns.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/getProductData")
    Call<DataResponse> addProductData(@Field("wk_token") String wkToken,
                                      @Field("function") String function,
                                      @Field("product_id") String productId);

    /**
     * getProductData again, parsed as GeneralResponse for the general section of the product.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/getProductData")
    Call<GeneralResponse> addProductGeneral(@Field("wk_token") String wkToken,
                                    @Field("function") String function,
                                    @Field("product_id") String productId);


    /**
     * Overloads addProduct with two String parameters on a different route. The argument order is
     * reversed compared with the three-argument form: product id comes first and token second.
     * Swapping them still compiles but sends each value under the wrong field name.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/addProduct")
    Call<AddProductModel> addProduct(@Field("product_id") String productId,
                                     @Field("wk_token") String wkToken);

    /**
     * Retrofit turns each field value into a string, by default with toString, so the JSONArray is
     * sent as its JSON text inside a single form field.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/setProductData")
    Call<ApiResponse> setImages(@Field("wk_token") String wkToken,
                                @Field("function") String function,
                                @Field("product_image") JSONArray productImagesArray);

    /**
     * Sends exactly the same request as setImages; only the method name differs.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/setProductData")
    Call<ApiResponse> setImagesData(@Field("wk_token") String wkToken,
                                    @Field("function") String function,
                                    @Field("product_image") JSONArray productImagesArray);


    /**
     * The three arrays each travel as a JSON string in their own form field, next to plain-string
     * manufacturer fields. A null argument drops that field from the form entirely.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/setProductData")
    Call<ApiResponse> setLinkData(@Field("wk_token") String wkToken,
                                  @Field("function") String function,
                                  @Field("product_option_tab") String product_option_tab,
                                  @Field("manufacturer") String manufacturer,
                                  @Field("manufacturer_id") String manufacturer_id,
                                  @Field("product_category") JSONArray product_category,
                                  @Field("product_filter") JSONArray product_filter,
                                  @Field("product_related") JSONArray product_related);


    /**
     * Sends the option list as JSON, together with the product_option_tab marker field, to the
     * shared save route.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/setProductData")
    Call<ApiResponse> setOptionData(@Field("wk_token") String wkToken,
                                    @Field("function") String function,
                                    @Field("product_option_tab") String product_option_tab,
                                    @Field("product_option") JSONArray product_option);

    /**
     * Same pattern as setOptionData, for the attribute tab and its attribute array.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/setProductData")
    Call<ApiResponse> setProductAttributeData(@Field("wk_token") String wkToken,
                                              @Field("function") String function,
                                              @Field("product_attribute_tab") String product_attribute_tab,
                                              @Field("product_attribute") JSONArray product_attribute);


    /**
     * Multipart upload. The two named parts carry the type and token as raw bodies. The image part
     * has no name in the annotation, so the MultipartBody.Part must carry its own form-data
     * header, including the file name.
     */
    @Multipart
    @POST("?route=api/wkrestapi/marketplace/upload")
    Call<FileUpload> fileUploadCallNew(@Part("type") RequestBody type,
                                       @Part("wk_token") RequestBody wkToken,
                                       @Part MultipartBody.Part image);


    /**
     * Reads the product's image section from the shared getProductData route, parsed as
     * GetImageData.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/getProductData")
    Call<GetImageData> getImages(@Field("wk_token") String wkToken,
                                 @Field("function") String function,
                                 @Field("product_id") String productId);

    /**
     * Arguments bind to fields by position, so a caller must pass the 27 string values in exactly
     * this order; two neighbours swapped still compile but land under the wrong names. Status is
     * an int, so it is always sent, as decimal text.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/setProductData")
    Call<ApiResponse> setProductDataTab(@Field("wk_token") String wkToken,
                                        @Field("function") String function,
                                        @Field("model") String model,
                                        @Field("sku") String sku,
                                        @Field("upc") String upc,
                                        @Field("ean") String ean,
                                        @Field("jan") String jan,
                                        @Field("isbn") String isbn,
                                        @Field("mpn") String mpn,
                                        @Field("location") String location,
                                        @Field("prevPrice") String prevPrice,
                                        @Field("price") String price,
                                        @Field("tax_class_id") String tax_class_id,
                                        @Field("quantity") String quantity,
                                        @Field("minimum") String minimum,
                                        @Field("subtract") String subtract,
                                        @Field("stock_status_id") String stock_status_id,
                                        @Field("shipping") String shipping,
                                        @Field("keyword") String keyword,
                                        @Field("image") String image,
                                        @Field("date_available") String date_available,
                                        @Field("length") String length,
                                        @Field("width") String width,
                                        @Field("height") String height,
                                        @Field("length_class_id") String length_class_id,
                                        @Field("weight") String weight,
                                        @Field("weight_class_id") String weight_class_id,
                                        @Field("sort_order") String sort_order,
                                        @Field("status") int status);

    /**
     * Saves the discount tab: the marker field plus the discount rows as a JSON array string.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/setProductData")
    Call<ApiResponse> setProductDiscountData(@Field("wk_token") String wkToken,
                                             @Field("function") String function,
                                             @Field("product_discount_tab") String product_discount_tab,
                                             @Field("product_discount") JSONArray product_discount);

    /**
     * Saves the general tab. Unlike the other tab savers, it sends no tab marker field, only the
     * description array.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/setProductData")
    Call<ApiResponse> setProductGeneralData(@Field("wk_token") String wkToken,
                                            @Field("function") String function,
                                            @Field("product_description") JSONArray product_description);

    /**
     * Saves the special-price tab, in the same shape as setProductDiscountData.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/setProductData")
    Call<ApiResponse> setProductSpecialData(@Field("wk_token") String wkToken,
                                            @Field("function") String function,
                                            @Field("product_special_tab") String product_special_tab,
                                            @Field("product_special") JSONArray product_special);

    /**
     * Needs only the token; the reply describes the product tabs that the other getProductData and
     * setProductData calls then read and write.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/getProductTabs")
    Call<ProductTab> getAddProudctTAB(@Field("wk_token") String wkToken);

    /**
     * Reads the special-price section for a product, parsed as Special.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/getProductData")
    Call<Special> addProductSpecial(@Field("wk_token") String wkToken,
                                    @Field("function") String function,
                                    @Field("product_id") String productId);

    /**
     * Reads the attribute section, parsed as Attribute.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/getProductData")
    Call<Attribute> addProductAttribute(@Field("wk_token") String wkToken,
                                        @Field("function") String function,
                                        @Field("product_id") String productId);

    /**
     * Reads the option section, parsed as Option.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/getProductData")
    Call<Option> addProductOption(@Field("wk_token") String wkToken,
                                  @Field("function") String function,
                                  @Field("product_id") String productId);

    /**
     * Reads the discount section, parsed as Discount.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/getProductData")
    Call<Discount> addProductDiscount(@Field("wk_token") String wkToken,
                                      @Field("function") String function,
                                      @Field("product_id") String productId);

    /**
     * Page and limit are Strings here, unlike the ints in productlist, so a caller must format
     * them as text and can omit either one by passing null.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/getSellers")
    Call<SellerListModel> getSellerList(@Field("wk_token") String wkToken,
                                        @Field("page") String page,
                                        @Field("limit") String limit);

    /**
     * The parameter order starts with width and then the token, unlike most calls here, which put
     * the token first. The path and id fields are sent as catPath and categoryId.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/getSellerProducts")
    Call<SellerProductResponse> getSellerProduct(@Field("width") String width,
                                                 @Field("wk_token") String wkToken,
                                                 @Field("sort") String sort,
                                                 @Field("order") String order,
                                                 @Field("page") String page,
                                                 @Field("limit") String limit,
                                                 @Field("path") String catPath,
                                                 @Field("id") String categoryId);

    /**
     * Returns the subcategories under the given path and id. Both are sent as form fields, not
     * query parameters.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/marketplace/getSellerSubCategory")
    Call<SellerFilterResponse> getSellerProductCategory(@Field("wk_token") String wkToken,
                                                        @Field("path") String path,
                                                        @Field("id") String id);

    /**
     * An interface field is implicitly public, static and final, so INSTANCE is fixed to the
     * single Companion created when Companion is initialised.
     */
    Companion INSTANCE = Companion.$$INSTANCE;

    // Companion object of this interface.
    final class Companion {
        /**
         * Created once during class initialisation, so every reference to INSTANCE sees the same
         * object.
         */
        static final Companion $$INSTANCE = new Companion();

        /**
         * Private, so $$INSTANCE is the only Companion that can exist.
         */
        private Companion() {
        }
    }
}
