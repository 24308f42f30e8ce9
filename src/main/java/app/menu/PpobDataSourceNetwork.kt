/*
 * Turns PPOB API responses into domain objects for the remote data source. Each method makes one
 * service call and maps the response's data payload through conversion extensions. When the
 * payload is null, the method returns an empty list, a blank placeholder or a default value
 * instead, so callers get no null. The three menu methods flatten category responses into one list
 * of submenu entries, each tagged with its parent category. The class keeps no state between
 * calls.
 */
package app.menu

import app.catalog2.Catalog
import app.catalog2.Menu2 as Menu
import app.catalog2.Template as TemplateField
import app.catalog2.WebUrl
import hi.PpobRemoteDataSource
import module.domain.ppob.data.response.toAirtimePackage
import module.domain.ppob.data.response.toDenom
import module.domain.ppob.data.response.toDomainSubMenu
import module.domain.ppob.data.response.toProduct
import module.domain.ppob.data.response.toTemplateField
import module.domain.ppob.datasource.remote.PpobApiService
import module.domain.ppob.domain.model.AirtimePackage
import module.domain.ppob.domain.model.Denom
import module.domain.ppob.domain.model.Product

class PpobDataSourceNetwork(
    private val service: PpobApiService
) : PpobRemoteDataSource {
    override suspend fun getAirtimePackage(phoneNumber: String): AirtimePackage {
        return service.getDenomAirtime(phoneNumber).let {
            // If the mapped package is null, a package is built from the same payload's fields.
            // With a null payload, this gives an empty denom list and a Product with empty
            // strings, zero ids and withDenom false.
            it.data?.toAirtimePackage() ?: AirtimePackage(
                denom = it.data?.denom?.map { it.toDenom() } ?: listOf(),
                product = it.data?.product?.toProduct() ?: Product(
                    code = "",
                    id = 0,
                    institutionCode = "",
                    name = "",
                    parentID = 0,
                    serviceName = "",
                    shortCode = "",
                    trxTypeID = 0,
                    withDenom = false
                )
            )
        }
    }

    /**
     * Uses the same fallback as getAirtimePackage but reads the getDenomPackage endpoint.
     */
    override suspend fun getAirtimePackageByPhone(phoneNumber: String): AirtimePackage {
        return service.getDenomPackage(phoneNumber).let {
            it.data?.toAirtimePackage() ?: AirtimePackage(
                denom = it.data?.denom?.map { it.toDenom() } ?: listOf(),
                product = it.data?.product?.toProduct() ?: Product(
                    code = "",
                    id = 0,
                    institutionCode = "",
                    name = "",
                    parentID = 0,
                    serviceName = "",
                    shortCode = "",
                    trxTypeID = 0,
                    withDenom = false
                )
            )
        }
    }

    override suspend fun generateWebUrlByMenu(typeMenu: String): WebUrl {
        return service.generateWebUrlByMenu(typeMenu).data?.toDomain()
            ?: WebUrl("https://")
    }

    override suspend fun getCatalogPromo(): List<Catalog> {
        // Here data is dereferenced directly, so only a null list falls back to an empty result.
        return service.getCatalogPromo().data.list?.map { it.toBanner() } ?: listOf()
    }

    override suspend fun getDenom(code: String): List<Denom> {
        return service.getDenom(code).data?.map { it.toDenom() } ?: listOf()
    }

    override suspend fun getMenuAgent(): List<Menu> {
        val subMenu = mutableListOf<Menu>()
        // map runs only for its side effect of appending each category's submenus in response
        // order. For example, category A with two submenus and category B with a null subMenu
        // produce two entries, both carrying A's details. A missing id becomes 0 and missing text
        // becomes an empty string.
        service.getMenuAgent().data?.map { menu ->
            menu.subMenu?.map {
                it.toDomainSubMenu(
                    categoryId = menu.id ?: 0,
                    categoryName = menu.name ?: "",
                    categoryTitle = menu.title ?: "",
                    categoryDescription = menu.description ?: ""
                )
            }?.also { subMenu.addAll(it) }
        }
        return subMenu
    }

    override suspend fun getPpobMenu(): List<Menu> {
        val subMenu = mutableListOf<Menu>()
        // Flattens the PPOB menu exactly as getMenuAgent does.
        service.getPpobMenu().data?.map { menu ->
            menu.subMenu?.map {
                it.toDomainSubMenu(
                    categoryId = menu.id ?: 0,
                    categoryName = menu.name ?: "",
                    categoryTitle = menu.title ?: "",
                    categoryDescription = menu.description ?: ""
                )
            }?.also { subMenu.addAll(it) }
        }
        return subMenu
    }

    override suspend fun getSubMenu(id: Int): List<Menu> {
        val subMenu = mutableListOf<Menu>()
        // Flattens the submenus of the requested id the same way.
        service.getSubMenu(id).data?.map { menu ->
            menu.subMenu?.map {
                it.toDomainSubMenu(
                    categoryId = menu.id ?: 0,
                    categoryName = menu.name ?: "",
                    categoryTitle = menu.title ?: "",
                    categoryDescription = menu.description ?: ""
                )
            }?.also { subMenu.addAll(it) }
        }
        return subMenu
    }

    override suspend fun getTemplate(id: Int): List<TemplateField> {
        // Keeps the response's field order and gives an empty list when data is null.
        return service.getTemplate(id).data?.map { it.toTemplateField() } ?: listOf()
    }
}
