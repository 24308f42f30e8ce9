/*
 * Row layout kinds. The names are lowercase, so any valueOf lookup must match exactly: "divider"
 * works, "DIVIDER" does not.
 */
package model2

enum class RowType {
    copy_able,
    line,
    dash_line,
    divider,
    info,
    copy_disable,
    margin_line,
    section_customer_info,
    section_product_detail,
    with_icon,
    title,
    section_courier,
    section,
    warning_spotlight_section,
    collapsible_header_section,
    address_section
}
