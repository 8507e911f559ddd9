package lorvilia.opencart.mobikul.marketplace.AddProduct.Model.ManufacturerModel

import com.google.gson.annotations.SerializedName

/** One manufacturer suggested by customerpartner/autocomplete/manufacturer. */
class ManufactureItem(@SerializedName("manufacturer_id") val manufacturerId: String?, val name: String?)
