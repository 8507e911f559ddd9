package lorvilia.opencart.mobikul.marketplace.AddProduct.Model.LinksModel

import com.google.gson.annotations.SerializedName

/** A filter (or download) by id and name, as customerpartner/autocomplete/filter lists them. */
class FilterData(@SerializedName("filter_id") val filterId: String?, val name: String?)
