/*
 * Extends ImageValueRow with a type and a circle flag, exposing picture as imageUrl and a
 * placeholder of 0.
 */
package app.ui.model

import app.keytext.RowItem.ImageValueRow

open class ImageTitleItem(
	title: String,
	value: String,
	picture: String,
	open val type: String,
	open val isCircle: Boolean
): ImageValueRow(title, value, picture) {

	private val title: String = title

	open val imageUrl: String get() = picture
	open val placeholder: Int = 0

	fun getTitle(): String {
		return title
	}
}
