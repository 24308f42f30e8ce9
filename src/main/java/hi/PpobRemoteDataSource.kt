/*
 * Declares the suspend remote fetches for PPOB data. Each returns a domain model or a list, and
 * takes a phone number, code, menu type or numeric id where a key is needed.
 */
package hi

import app.catalog2.Catalog
import app.catalog2.Menu2
import app.catalog2.Template
import app.catalog2.WebUrl
import module.domain.ppob.domain.model.AirtimePackage
import module.domain.ppob.domain.model.Denom

interface PpobRemoteDataSource {
    suspend fun getAirtimePackage(phoneNumber: String): AirtimePackage

    /**
     * Takes the same input and returns the same type as getAirtimePackage.
     */
    suspend fun getAirtimePackageByPhone(phoneNumber: String): AirtimePackage

    suspend fun generateWebUrlByMenu(typeMenu: String): WebUrl

    suspend fun getCatalogPromo(): List<Catalog>

    suspend fun getDenom(code: String): List<Denom>

    suspend fun getMenuAgent(): List<Menu2>

    suspend fun getPpobMenu(): List<Menu2>

    suspend fun getSubMenu(id: Int): List<Menu2>

    suspend fun getTemplate(id: Int): List<Template>
}
