/*
 * Two constants that tell the start date apart from the end date.
 */
package model2

enum class DateField {
    START_DATE,
    END_DATE
}
