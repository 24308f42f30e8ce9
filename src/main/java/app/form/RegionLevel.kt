/*
 * Four singleton region levels, each carrying its uppercase name as a string.
 */
package app.form

sealed class RegionLevel(val name: String) {

    object Province : RegionLevel("PROVINCE")
    object City : RegionLevel("CITY")
    object District : RegionLevel("DISTRICT")
    object SubDistrict : RegionLevel("SUB_DISTRICT")

}
