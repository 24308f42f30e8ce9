/*
 * Gives Room access to the local shop item table: rows are inserted, changed or deleted by id, and
 * read back as a live list of pending items or as bare ids.
 */
package pos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.shop.entity.ShopItemEntity

@Dao
interface PosDao{
    /**
     * Items whose key already exists are skipped, so the stored row is kept.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(items: List<ShopItemEntity>)

    /**
     * Any status other than 'pending' drops the row from getAll's result.
     */
    @Query("UPDATE local_shop_items_table SET status = :status, invoiceNumber = :invoiceId WHERE id = :id")
    fun updateStatus(id: Long, invoiceId: Long, status: String)

    /** The row of [productId] becomes the row of [newProductId] (another product chosen for it); its quantity stays. */
    @Query("UPDATE local_shop_items_table SET id = :newProductId, idProduct = :newProductId, name = :name WHERE id = :productId")
    fun updateProduct(productId: Long, newProductId: Long, name: String)

    @Query("DELETE FROM local_shop_items_table WHERE id = :id")
    fun deleteById(id: Long)

    @Query("DELETE FROM local_shop_items_table")
    fun clear()

    /**
     * Unlike insertAll, a conflicting row is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(items: ShopItemEntity)

    @Query("SELECT * FROM local_shop_items_table WHERE status = 'pending'")
    fun getAll(): LiveData<List<ShopItemEntity>>

    @Query("SELECT id  FROM local_shop_items_table")
    fun getIds(): List<Long>
}
