/*
 * Three status constants, whose names are used exactly as written, including the underscore.
 */
package model2

enum class Status {
    Sukses,
    Dalam_Proses,
    Gagal
}
