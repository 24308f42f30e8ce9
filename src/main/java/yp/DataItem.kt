/*
 * Models one form row built from a Template, with denom rows also carrying the denominations to
 * show.
 */
package yp

import app.catalog2.Template
import module.domain.ppob.domain.model.Denom

sealed class DataItem {
    abstract val template: Template

    /**
     * Since data is private, template is its only public accessor, though equality still compares
     * data.
     */
    data class InputField(private val data: Template) : DataItem() {
        override val template = data
    }

    data class DenomList(
        val denom: List<Denom>,
        val data: Template
    ) : DataItem() {
        override val template = data
    }

    data class DenomListGrid(
        val denom: List<Denom>,
        val data: Template
    ) : DataItem() {
        override val template = data
    }
}
