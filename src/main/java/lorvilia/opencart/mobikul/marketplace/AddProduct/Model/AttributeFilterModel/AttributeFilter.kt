package lorvilia.opencart.mobikul.marketplace.AddProduct.Model.AttributeFilterModel

import com.google.gson.annotations.SerializedName

/** One attribute suggested by customerpartner/autocomplete/attribute. */
class AttributeFilter(@SerializedName("attribute_id") val attributeId: String?, val name: String?)
