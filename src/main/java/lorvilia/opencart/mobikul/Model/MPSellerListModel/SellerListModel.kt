/*
 * Every field is nullable, so readers must handle absent values; each Partner is one seller row of
 * partners.
 */
package lorvilia.opencart.mobikul.Model.MPSellerListModel

/** One page of the marketplace sellers (route marketplace/getSellers). */
class SellerListModel(val error: Int?, val total: Int?, val partners: ArrayList<Partner>?)

class Partner(val id: String?, val name: String?, val thumb: String?, val country: String?, val productCount: String?)
