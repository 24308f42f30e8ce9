/*
 * Section kinds with lowercase names. Divider, line and margin_line are also listed in the names
 * array in SectionNames.
 */
package model2

enum class SectionType {
    section,
    collapsible_header_section,
    section_collapse_able,
    divider,
    line,
    section_courier,
    section_with_share,
    section_delivery,
    margin_line,
    section_customer_info,
    section_product_detail,
    section_address,
    section_option,
    title,
    records,
    address_section,
    warning_spotlight_section
}
