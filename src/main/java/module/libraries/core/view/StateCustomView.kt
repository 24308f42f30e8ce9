package module.libraries.core.view

import android.os.Parcelable

/** The state a [BaseBindingView] keeps across a configuration change. */
interface StateCustomView : Parcelable
