package lorvilia.opencart.mobikul.model.sellerorder

/** Reply of the seller-orders route: the seller's orders and the order statuses to filter by (no data and a message for a non-seller). */
class SellerOrderList(val data: Data?, val message: String?) {

    /**
     * Statuses arrive as plain strings, one per filter choice.
     */
    class Data(val orders: List<Order>?, val orderStatuses: List<String>?)

    /**
     * Every order field is a non-null String, kept as the server formats it, including date and
     * total.
     */
    class Order(
        val orderId: String,
        val date: String,
        val customerName: String,
        val total: String,
        val status: String
    )
}
