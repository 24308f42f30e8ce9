/*
 * Names each kind of section together with the exact string it corresponds to.
 */
package app.ui.keyvalue

enum class SectionType (val type: String) {
    HEADER_SECTION("header_section"),
    ADDRESS_SECTION("address_section"),
    SECTION_COURIER("section_courier"),
    /**
     * The string is "copy_able", not the constant's own name, so any lookup has to compare against
     * type rather than name.
     */
    COPY_SECTION("copy_able"),
    WARNING_SPOTLIGHT_SECTION("warning_spotlight_section"),
    DIVIDER("divider"),
    SEPARATOR("separator"),
    DASH_LINE("dash_line"),
    COLLAPSIBLE_HEADER_SECTION("collapsible_header_section"),
    ROW_ACTIVE("row_active"),
    ROW_INACTIVE("row_inactive"),
    PROFILE_SECTION("profile_section"),
    WITH_ICON("with_icon"),
    TITLE("title"),
    LINE("line"),
    SECTION("section"),
    MARGIN_LINE("margin_line")
}
