/*
 * Converts a parsed TemplateData into a Template, turning null strings into empty ones and a
 * missing maxLength into 99.
 */
package module.domain.ppob.data.response

import app.catalog2.Template

internal fun TemplateData.toTemplateField(): Template {
	return Template(
		label =  this.label.orEmpty(),
		labelHint = this.labelHint.orEmpty(),
		desc = this.desc.orEmpty(),
		type = this.type.orEmpty(),
		maxLength = maxLength ?: 99,
		regex = this.regex.orEmpty(),
		fieldKey = this.fieldKey.orEmpty(),
		browseData = this.browseData.orEmpty()
	)
}
