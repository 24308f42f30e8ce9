/*
 * Provides wrappers that inset a drawable by one amount on every side and wrap a shape appearance
 * model in a MaterialShapeDrawable.
 */
package app.ui.ext

import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

fun Drawable.insetDrawable(inset: Int): Drawable = InsetDrawable(this, inset)
fun ShapeAppearanceModel.toMaterialShapeDrawable() = MaterialShapeDrawable(this)
