/*
 * Types the submenu endpoint's reply as an ApiResponse carrying a PpbobMenu list.
 */
package module.domain.ppob.data.response

import app.resources3.ApiResponse

class SubMenuResponse : ApiResponse<List<PpbobMenu>>()
