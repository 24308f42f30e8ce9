/*
 * Collects the names of the divider, line and margin_line section types, which Java code reaches
 * through the SectionNames class.
 */
@file:JvmName("SectionNames")

package model2

val names = arrayOf(
    SectionType.divider.name,
    SectionType.line.name,
    SectionType.margin_line.name
)
