/*
 * Holds a menu entry plus its category fields, converts it to CatalogProduct, and can build a
 * blank instance.
 */
package app.catalog2

import app.catalog.CatalogProduct

class Menu2(
    val id: Int,
    val name: String,
    val title: String,
    val description: String,
    val imageUrl: String,
    val type: String,
    val isNew: Boolean,
    val isWebView: Boolean,
    val categoryId: Int,
    val categoryName: String,
    val categoryTitle: String,
    val categoryDescription: String
) {
    /**
     * isWebView is passed last rather than in declaration order, so this call must follow
     * CatalogProduct's own parameter order.
     */
    fun toDomain(): CatalogProduct = CatalogProduct(
        id,name,title,description,imageUrl,type,isNew,categoryId,categoryName,categoryTitle,categoryDescription,isWebView)

    enum class MenuType {
        Default,
        AirtimeData,
        PLN,
        CashIn,
        PayBill,
        Loan,
        Purchase,
        MerchantPurchase,
        SubMenu,
        GroupMenu,
        Expenses,
        Delivery
    }

    companion object {
        /**
         * Every field is zero, empty or false.
         */
        fun createEmpty(): Menu2 = Menu2(
            0,"","","","","",false,false,0,"","",""
        )
    }
}
