/*
 * Draws one stepper row from its Step and its own layout position: bind sets the name and click
 * handler, then picks one of three state renderings.
 */
package ui.stepper

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import module.libraries.widget.databinding.ItemComponentsStepperBinding

class StepViewHolder(private val binding: ItemComponentsStepperBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private fun updateBackVisibility() {
        binding.apply {
            // Only the first row, position 0, hides its spacer.
            stepSpacer.visibility = when (layoutPosition) {
                0 -> View.GONE
                else -> View.VISIBLE
            }
        }
    }

    private fun bindActiveState() {
        binding.apply {
            stepName.isEnabled = true
            // The index is shown 1-based, so position 2 displays 3.
            stepIndex.text = layoutPosition.plus(1).toString()

            stepIndicatorDot.apply {
                isHovered = false
                isActivated = true
                isEnabled = false
            }
        }
    }

    private fun bindPendingState() {
        binding.apply {
            stepName.isEnabled = false
            stepIndex.text = layoutPosition.plus(1).toString()

            stepIndicatorDot.apply {
                isHovered = false
                isActivated = false
                isEnabled = true
            }
        }
    }

    private fun bindCompletedState() {
        binding.apply {
            stepName.isEnabled = false
            // Completed rows show no index number, and only this state sets the dot hovered.
            stepIndex.text = ""

            stepIndicatorDot.apply {
                isHovered = true
                isActivated = false
                isEnabled = false
            }
        }
    }

    fun bind(step: Step, onStepClickListener: ((Int) -> Unit)?, clickEnabled: Boolean) {
        updateBackVisibility()

        binding.stepName.text = step.name

        // clickEnabled is captured at bind time, so changing it takes effect only after the row is
        // rebound; the position is read when the click happens.
        binding.root.setOnClickListener {
            if (clickEnabled) {
                onStepClickListener?.invoke(layoutPosition)
            }
        }

        // Pending falls to the else branch.
        when (step.state) {
            is StepState.Completed -> bindCompletedState()
            is StepState.Active -> bindActiveState()
            else -> bindPendingState()
        }

    }

}
