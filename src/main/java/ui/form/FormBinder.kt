/*
 * Lets a form row register its views before data binding.
 */
package ui.form

interface FormBinder {
    fun bindViews()
}
