/*
 * Places a leading value and a trailing value beside a label, each generic over its view type,
 * with margins defaulting to 16.
 */
package app.ui.component

import app.ui.labels.LayoutItem

interface LeadingTrailingView {
    fun <View, Trailing : LayoutItem.TrailingValue<View>> setTrailing(
        trailing: Trailing, marginBetweenLabelToTrailing: Int = 16
    )

    fun <View, Leading : LayoutItem.LeadingValue<View>> setLeading(
        leading: Leading,
        marginBetweenLeadingToLabel: Int = 16
    )
}
