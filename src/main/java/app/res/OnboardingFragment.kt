/*
 * Runs a timed, story-like onboarding screen: a pager shows one item at a time above a row of
 * progress bars, one bar per item. OnboardingViewModel owns the item list, the current index and
 * the Start/Stop events, and this fragment observes them. On each index change it fills every bar
 * up to the current one, turns the page and animates the current bar from empty to full over
 * animationDuration. When that animation ends it asks the view model for the next item, so pages
 * advance on their own and wrap around, while touches on a page go to next, previous, pause or
 * resume. Only one of two action buttons is shown, and tapping it reports a result and removes the
 * fragment.
 */
package app.res

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.viewModels
import app.ui.base2.BaseFragment
import app.ui.ext.dpToPxInt
import app.ui.ext.setVisibleOrInvisible
import util.nonNull
import pager.OnboardingAdapter
import progress.ProgressIndicator
import module.feature.onboarding.databinding.ViewTemplateOnboardingBinding
import module.libraries.widget.button.WidgetButtonBase
import onboarding.OnboardingItem
import onboarding.OnboardingTouchListener

open class OnboardingFragment(
    open val title: String = "",
    open val items: List<OnboardingItem> = emptyList(),
    private val action: String = "",
    open val animationDuration: Long = 5000L,
    private val buttonStyle: ButtonStyle = ButtonStyle.BUTTON_SOLID
) : BaseFragment<ViewTemplateOnboardingBinding, Unit>() {
    /**
     * Built on first use in setupPager; its touch listener sends taps and holds to the view model
     * and to this fragment's pause and resume.
     */
    private val adapter: OnboardingAdapter by lazy {
        createAdapter()
    }

    /**
     * The one running bar animation, or null once it has been cancelled; pause, resume and cancel
     * all act on this reference.
     */
    private var animator: Animator? = null
    /**
     * Subclasses may override these getters to change the button label and which of the two
     * buttons is visible; by default they return the constructor values.
     */
    open val actionText: String get() = action
    open val buttonStyleValue: ButtonStyle get() = buttonStyle

    private val viewModel: OnboardingViewModel by viewModels()

    override fun onDestroyView() {
        // The animation is cancelled before the view goes away, so no finished animation calls
        // next() and updates views that no longer exist.
        cancelAnimation()
        super.onDestroyView()
    }

    override fun initializeView(binding: ViewTemplateOnboardingBinding) {
        setupPager(binding)
        setupToolbar(binding)
        bindButtons(binding)
        // The items are handed to the view model before the observers are attached; LiveData
        // delivers the values already set once the observers' lifecycle is active.
        viewModel.setItems(items)
        observeViewModel(viewModel)
    }

    /**
     * Animator.pause keeps the bar where it is, so resumeAnimation continues from the same
     * progress instead of restarting.
     */
    open fun pauseAnimation() {
        animator?.pause()
    }

    open fun cancelAnimation() {
        // Listeners are removed first because Animator.cancel also calls onAnimationEnd, which
        // would otherwise call viewModel.next() and skip to another item.
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
    }

    private fun createAdapter(): OnboardingAdapter {
        return OnboardingAdapter().apply {
            // The four callbacks go, in order, to next, previous, pause and resume; with swiping
            // disabled, these and the timer are the only ways to change page.
            setTouchListener(
                OnboardingTouchListener(
                    { viewModel.next() },
                    { viewModel.previous() },
                    { pauseAnimation() },
                    { resumeAnimation() }
                )
            )
        }
    }

    open fun resumeAnimation() {
        animator?.resume()
    }

    private fun setupToolbar(binding: ViewTemplateOnboardingBinding) {
        binding.centerToolbar.setTitle(title)
        binding.centerToolbar.setNavigationOnClickListener { removeFragment() }
    }

    private fun populateProgressBars(binding: ViewTemplateOnboardingBinding, count: Int) {
        // Old bars are removed so the container holds exactly one bar per item, matching the
        // indexes used by setProgressUpTo and startProgressAnimation.
        binding.progressContainer.removeAllViews()
        repeat(count) {
            val progressBar = ProgressIndicator(requireContext()).apply {
                isIndeterminate = false
                minimumHeight = 6.dpToPxInt(requireContext())
                progressDrawable = ContextCompat.getDrawable(
                    requireContext(),
                    module.libraries.widget.R.drawable.sp_widget_progress_bar_animation
                )
                // Equal weights let the bars share the row width evenly, with 4dp margins on each
                // side; three items give three equal bars.
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    6.dpToPxInt(requireContext()),
                    1f
                ).apply {
                    marginStart = 4.dpToPxInt(requireContext())
                    marginEnd = 4.dpToPxInt(requireContext())
                }
            }
            binding.progressContainer.addView(progressBar)
        }
        startProgressAnimation()
    }

    private fun setupPager(binding: ViewTemplateOnboardingBinding) {
        binding.viewPager.adapter = adapter
        // Swiping is switched off so the page only moves through changes to currentIndex.
        binding.viewPager.isUserInputEnabled = false
    }

    private fun observeViewModel(viewModel: OnboardingViewModel) {
        observe(viewModel.events) {
            when (it) {
                ScreenEvent.Start -> startProgressAnimation()
                ScreenEvent.Stop -> cancelAnimation()
                null -> Unit
            }
        }

        // Bars at or before the index are filled and later ones are emptied, then the page jumps
        // without smooth scrolling; at index 1 of 3, bars 0 and 1 fill and bar 2 empties, and the
        // following Start event restarts bar 1 from 0.
        observe(viewModel.currentIndex) {
            setProgressUpTo(it)
            viewBinding.viewPager.setCurrentItem(it, false)
        }

        observe(viewModel.items) {
            // The bars are rebuilt to match the new list size before the adapter receives the
            // items.
            populateProgressBars(viewBinding, it.size)
            adapter.setItems(it)
        }
    }

    private fun setProgressUpTo(upTo: Int) {
        // With upTo 2, bars 0 to 2 are set to their max and bars 3 onward to 0.
        forEachProgressBar { index, progressBar ->
            progressBar.progress = if (upTo < index) 0 else progressBar.max
        }
    }

    private fun forEachProgressBar(action: (Int, ProgressBar) -> Unit) {
        // Every child must be a ProgressBar; any other view makes require throw
        // IllegalArgumentException.
        viewBinding.progressContainer.children.forEachIndexed { index, child ->
            require(child is ProgressBar)
            action(index, child)
        }
    }

    private fun bindButtons(binding: ViewTemplateOnboardingBinding) {
        bindButton(binding.primaryButton, ButtonStyle.BUTTON_SOLID)
        bindButton(binding.secondaryButton, ButtonStyle.BUTTON_GHOST)
    }

    private fun bindButton(button: WidgetButtonBase, style: ButtonStyle) {
        button.text = actionText
        // Both buttons get the same label and action, and only the one whose style equals
        // buttonStyleValue is visible; BUTTON_GHOST shows secondaryButton and hides primaryButton.
        button.setVisibleOrInvisible(buttonStyleValue == style)
        button.setOnClickListener {
            finishOnboarding()
        }
    }

    private fun finishOnboarding() {
        // The result is sent before the fragment is removed; if no callback is set, only the
        // removal happens.
        resultCallback?.onResult(Unit)
        removeFragment()
    }

    open fun startProgressAnimation() {
        val currentIndex = viewModel.currentIndex.value.nonNull()
        // getChildAt returns null for an index with no bar, so the nullable chain then skips the
        // animation.
        viewBinding.progressContainer.getChildAt(currentIndex)
            .let { it as? ProgressBar }
            ?.let { pb ->
                animator = ObjectAnimator.ofInt(pb, "progress", 0, pb.max).apply {
                    duration = animationDuration
                    interpolator = LinearInterpolator()
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {

                        }

                        // This fires only on natural completion, because cancelAnimation strips
                        // the listeners before cancelling; advancing emits Stop, a new index and
                        // then Start, which begins the next bar.
                        override fun onAnimationEnd(animation: Animator) {
                            viewModel.next()
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }
                    })
                    start()
                }
            }
    }

    override fun inflateBinding(container: ViewGroup?): ViewTemplateOnboardingBinding {
        return ViewTemplateOnboardingBinding.inflate(
            layoutInflater,
            container,
            false
        )
    }

    companion object {
        fun create(
            title: String,
            items: List<OnboardingItem>,
            action: String,
            animationDuration: Long = 5000L,
            buttonStyle: ButtonStyle = ButtonStyle.BUTTON_SOLID
        ): OnboardingFragment {
            return OnboardingFragment(title, items, action, animationDuration, buttonStyle)
        }
    }
}
