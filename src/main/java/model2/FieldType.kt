/*
 * Four kinds of input field: phone, customer ID, password and delivery.
 */
package model2

enum class FieldType {
    PHONE,
    PLN_CUSTOMER_ID,
    PASSWORD,
    DELIVERY;
}
