/*
 * Room entity for one menu product plus its category fields. toNonNullProduct copies it into a
 * Menu2 for use outside the database layer.
 */
package app.catalog

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.catalog2.Menu2

/**
 * The explicit tableName fixes the table as PpobMenuEntity, so renaming this class does not change
 * the stored schema.
 */
@Entity(tableName = "PpobMenuEntity")
class CatalogProduct(
    @PrimaryKey val id: Int,
    val name: String,
    val title: String,
    val description: String,
    val imageUrl: String,
    val type: String,
    val isNew: Boolean,
    val categoryId: Int,
    val categoryName: String,
    val categoryTitle: String,
    val categoryDescription: String,
    val isWebView: Boolean
) {
    /**
     * No column here is nullable, so each field is copied as is. Named arguments keep isWebView
     * matched correctly even though it appears in a different order than in the constructor.
     */
    fun toNonNullProduct() : Menu2 {
        return Menu2(
            id = id,
            name = name,
            title = title,
            description = description,
            imageUrl = imageUrl,
            type = type,
            isNew = isNew,
            isWebView = isWebView,
            categoryId = categoryId,
            categoryName = categoryName,
            categoryTitle = categoryTitle,
            categoryDescription = categoryDescription
        )
    }
}
