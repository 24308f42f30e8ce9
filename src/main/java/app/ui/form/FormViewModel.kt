/*
 * View model holding a WidgetInfoState for an info card. Each setter runs setState with a copy
 * that changes only the fields it names. Several setters write to fields whose names differ from
 * the setter's, so the copied field is what counts. updateFields replaces eight fields in a single
 * setState call.
 */
package app.ui.form

import androidx.appcompat.widget.AppCompatTextView
import app.source2.ImageSource
import app.source2.TextLabel
import app.ui.listener.ViewListeners.OnViewClick
import app.widget3.WidgetInfoState
import app.ui.card.InfoCardBinder
import app.ui.state.StateViewModel

class FormViewModel : StateViewModel<WidgetInfoState>(WidgetInfoState()), InfoCardBinder {

    /**
     * 更新操作按钮
     */
    fun setOnPrimaryClick(actionImage: ImageSource?) {
        setState { copy(actionImage = actionImage) }
    }

    /**
     * 设置图标资源
     */
    fun setIconResId(resId: Int) {
        setState { copy(backgroundRes = resId) }
    }

    /**
     * 描述内容
     */
    fun setDescription(description: TextLabel) {
        setState { copy(description = description) }
    }

    /**
     * 最大长度
     */
    fun setMaxLength(maxLength: Int) {
        setState { copy(descriptionMaxLines = maxLength) }
    }

    /**
     * 副操作按钮
     */
    fun setOnSecondaryClick(secondaryAction: ImageSource?) {
        // The secondary action image goes into the icon field, not actionImage.
        setState { copy(icon = secondaryAction) }
    }

    /**
     * 设置内容后的链接和后缀
     */
    fun setSuffix(
        link: TextLabel?,
        suffix: OnViewClick<AppCompatTextView>?
    ) {
        setState { copy(link = link, onLinkClicked = suffix) }
    }

    /**
     * 标题
     */
    fun setTitle(title: TextLabel) {
        setState { copy(title = title) }
    }
    /**
     * 最小行数
     */
    fun setMinLines(minLines: Int) {
        // The value goes into titleMaxLines, the same field that updateFields fills from its
        // minLines argument.
        setState { copy(titleMaxLines = minLines) }
    }

    /**
     * 设置图标可见性
     */
    fun setEnabled(enabled: Boolean) {
        // Only isIconVisible changes; no other state field reflects the enabled flag.
        setState { copy(isIconVisible = enabled) }
    }

    /**
     * 批量更新内容（描述 + 链接 + 图标 + 操作按钮）
     */
    fun updateFields(
        title: TextLabel?,
        description: TextLabel,
        isIconVisible: Boolean,
        actionImage: ImageSource?,
        link: TextLabel?,
        suffix: OnViewClick<AppCompatTextView>?,
        minLines: Int,
        descriptionMaxLines: Int
    ) {
        // A null title becomes TextLabel.empty, so title is never null after this call, while a
        // null link or actionImage is stored as null.
        setState {
            copy(
                title = title ?: TextLabel.empty,
                description = description,
                isIconVisible = isIconVisible,
                link = link,
                onLinkClicked = suffix,
                actionImage = actionImage,
                descriptionMaxLines = descriptionMaxLines,
                titleMaxLines = minLines
            )
        }
    }
}
