/*
 * Shows a BlockingSheet fragment over an activity. The public constructor takes the activity's
 * support FragmentManager and the container to add into, which is android.R.id.content by default.
 * show builds the sheet with the optional content callback, the transition and the blocking data.
 * It then adds the sheet with the transition's animations under the given tag or the default one,
 * only when no fragment with that tag is present, and returns this for chaining.
 */
package app.sheet

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.blocking.BlockingModel
import animation.Transition
import app.blocking2.BlockingSheet
import app.sheet.content.SheetContent

class SheetTransactionHost private constructor(
    private val fragmentManager: FragmentManager,
) {

    /**
     * Used when tag is null or empty, so all untagged shows share one slot. A second untagged show
     * is skipped while the first is still attached.
     */
    private var defaultTag = "blocking";

    private var containerId = 0;

    constructor(activity: FragmentActivity, fragmentId: Int = android.R.id.content) : this(
        fragmentManager = activity.supportFragmentManager
    ) {
        this.containerId = fragmentId
    }

    private fun commitFragment(
        fragmentManager: FragmentManager,
        responseBlocking: BlockingModel,
        presentation: Transition,
        tag: String?,
        sheetContent: (() -> SheetContent)?
    ) {
        // The sheet and sheetContent's result are built before the tag check, so the factory runs
        // even when nothing is committed.
        val sheet = BlockingSheet();
        sheet.callback = sheetContent?.invoke();
        sheet.presentation = presentation
        sheet.setBlockingData(responseBlocking)

        // set the tag or fallback
        val tagSelected = if (tag.isNullOrEmpty()) defaultTag else tag

        // commit
        if (fragmentManager.findFragmentByTag(tagSelected) == null) {
            fragmentManager
                .beginTransaction()
                .setCustomAnimations(presentation.enterAnimation, presentation.exitAnimation)
                .add(containerId, sheet, tagSelected)
                .commit()
        }
    }

    fun show(
        responseBlocking: BlockingModel,
        presentation: Transition = Transition.SlideTransition,
        tag: String? = null,
        sheetContent: (() -> SheetContent)? = null,
    ): SheetTransactionHost {
        commitFragment(
            fragmentManager = fragmentManager,
            responseBlocking = responseBlocking,
            presentation = presentation,
            tag = tag,
            sheetContent = sheetContent
        )
        return this;
    }
}
