package app.progress

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import id.branero.mila.R
import module.libraries.common.databinding.MilaViewTemplateCoachmarkInfoBinding

/**
 * A coachmark bubble shown under a target view: title, message, an action button and, for a tour
 * of several steps, its progress dots. The action closes the bubble, then runs the action
 * listener (which may show the next step).
 */
class CoachmarkPopup(context: Context) {

    private val binding = MilaViewTemplateCoachmarkInfoBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.mila_view_template_coachmark_info, null)
    )
    private val popup = PopupWindow(
        binding.root,
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        false
    )
    private var targetView: View? = null
    private var actionListener: (() -> Unit)? = null

    init {
        binding.indicatorPage.visibility = View.GONE
        binding.actionCoachmark.setOnClickListener {
            popup.dismiss()
            actionListener?.invoke()
        }
    }

    fun setTargetView(view: View) {
        targetView = view
    }

    fun setTitle(title: String) {
        binding.titleCoachmark.text = title
    }

    fun setMessage(message: String) {
        binding.messageCoachmark.text = message
    }

    fun setAction(action: String) {
        binding.actionCoachmark.text = action
    }

    /**
     * One dot per step; the current step's dot is selected.
     */
    fun setProgress(progress: Progress) {
        binding.indicatorPage.run {
            removeAllTabs()
            repeat(progress.count) { addTab(newTab()) }
            selectTab(getTabAt(progress.currentIndex))
            visibility = View.VISIBLE
        }
    }

    fun setActionListener(listener: () -> Unit) {
        actionListener = listener
    }

    /**
     * Shows the bubble under the target view, or at the top of the activity without one. Nothing
     * is shown for a finishing activity or a target that is not attached.
     */
    fun show(activity: Activity) {
        if (activity.isFinishing) return
        val anchor = targetView ?: activity.window.decorView
        if (!anchor.isAttachedToWindow) return
        if (anchor === targetView) popup.showAsDropDown(anchor) else popup.showAtLocation(anchor, Gravity.TOP, 0, 0)
    }

    fun dismiss() {
        popup.dismiss()
    }
}
