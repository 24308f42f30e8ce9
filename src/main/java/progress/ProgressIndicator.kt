package progress

import android.content.Context
import android.widget.ProgressBar

/** A horizontal progress bar (one per onboarding page). */
class ProgressIndicator(context: Context) : ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
