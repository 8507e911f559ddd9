/*
 * Keeps recently viewed products in one SQLite table. Every call opens a new helper and closes it
 * when done. addRecentViewedProduct writes a product keyed by productId, and
 * getRecentViewedProducts reads every row back in rowid order as RecentViewedTable objects. The
 * two calls share nothing but the database file.
 */
package lorvilia.opencart.mobikul.roomdatabase

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The recently viewed products, newest first, one row per product. */
class RecentViewedDatabase(context: Context) : SQLiteOpenHelper(context, "recent_viewed.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // productId is the primary key, so adding the same product again replaces its row instead
        // of adding a second one.
        db.execSQL("CREATE TABLE recent_viewed (productId TEXT PRIMARY KEY, name TEXT, thumb TEXT, price TEXT, special TEXT, rating TEXT, hasOption INTEGER, isInWishlist INTEGER)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Any version change drops every stored product and starts an empty table.
        db.execSQL("DROP TABLE IF EXISTS recent_viewed")
        onCreate(db)
    }

    companion object {
        fun getRecentViewedProducts(context: Context): List<RecentViewedTable>? {
            val list = ArrayList<RecentViewedTable>()
            val helper = RecentViewedDatabase(context)
            // a replaced row gets a new rowid, so the latest view comes first
            helper.readableDatabase.query("recent_viewed", null, null, null, null, null, "rowid DESC").use {
                while (it.moveToNext()) {
                    // With null columns the query returns all columns in table order, so indexes 0
                    // to 7 follow the CREATE TABLE list. The two flags read true only for the
                    // integer 1.
                    list.add(RecentViewedTable(it.getString(0), it.getString(1), it.getString(2), it.getString(3), it.getString(4),
                            it.getString(5), it.getInt(6) == 1, it.getInt(7) == 1))
                }
            }
            helper.close()
            // The result is never null; an empty table gives an empty list.
            return list
        }

        fun addRecentViewedProduct(context: Context, product: RecentViewedTable) {
            val values = ContentValues()
            values.put("productId", product.productId)
            values.put("name", product.name)
            values.put("thumb", product.thumb)
            values.put("price", product.price)
            values.put("special", product.special)
            values.put("rating", product.rating)
            values.put("hasOption", product.hasOption)
            values.put("isInWishlist", product.isInWishlist)
            val helper = RecentViewedDatabase(context)
            helper.writableDatabase.insertWithOnConflict("recent_viewed", null, values, SQLiteDatabase.CONFLICT_REPLACE)
            helper.close()
        }
    }
}
