/*
 * Declares the Retrofit endpoints for menus, submenus, form templates, web URLs, the promo catalog
 * and denominations. Each is a suspend call that returns the parsed response body.
 */
package module.domain.ppob.datasource.remote

import module.domain.ppob.data.response.AirtimeDataDenomResponse
import module.domain.ppob.data.response.CatalogBannerResponse
import module.domain.ppob.data.response.DenomResponse
import module.domain.ppob.data.response.PpbobMenuResponse
import module.domain.ppob.data.response.SubMenuResponse
import module.domain.ppob.data.response.TemplateResponse
import module.domain.ppob.data.response.WebGenerateResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface PpobApiService {
	/**
	 * The path is relative and resolved against the Retrofit base URL; a non-2xx status throws
	 * HttpException instead of returning a body.
	 */
	@GET("active/menu")
	suspend fun getPpobMenu(): PpbobMenuResponse

	@GET("active/menu/agent")
	suspend fun getMenuAgent(): PpbobMenuResponse

	/**
	 * The id is inserted into the path, and Retrofit URL-encodes Path values by default.
	 */
	@GET("active/submenu/{id}")
	suspend fun getSubMenu(@Path("id") id: Int): SubMenuResponse

	@GET("active/menu/template/{id}")
	suspend fun getTemplate(@Path("id") id: Int): TemplateResponse

	@GET("active/menu/url/{typeMenu}")
	suspend fun generateWebUrlByMenu(@Path("typeMenu") typeMenu : String): WebGenerateResponse

	@GET("active/catalog/2")
	suspend fun getCatalogPromo(): CatalogBannerResponse

	/**
	 * The airtime and package lookups share one response type and differ only in path; the phone
	 * number is a path segment, not a query parameter.
	 */
	@GET("active/denom/airtime/{phoneNumber}")
	suspend fun getDenomAirtime(@Path("phoneNumber") phoneNumber: String): AirtimeDataDenomResponse

	@GET("active/denom/package/{phoneNumber}")
	suspend fun getDenomPackage(@Path("phoneNumber") phoneNumber: String): AirtimeDataDenomResponse

	@GET("active/denom/{code}")
	suspend fun getDenom(@Path("code") code: String): DenomResponse
}
