package lorvilia.opencart.mobikul.marketplace.AddProduct.Model.OptionFilterModel

import com.google.gson.annotations.SerializedName

/** One option suggested by customerpartner/autocomplete/option. */
class OptionFilter(@SerializedName("option_id") val optionId: String?, val name: String?, val type: String?)
