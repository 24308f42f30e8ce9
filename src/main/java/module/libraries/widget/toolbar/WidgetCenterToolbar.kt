/*
 * A Toolbar that inflates its own title, subtitle and menu views and centers the title across the
 * screen. Setters put title, subtitle, transparency and menu into an AttributesViewModel, and a
 * ToolbarAttributesRenderer connects those values to the inflated views using a coroutine scope.
 * Every setter does nothing until the renderer exists, so the renderer is built first in
 * initAttributes. The renderer's observer is set up again on each attach, and the scope's jobs are
 * cancelled on detach.
 */
package module.libraries.widget.toolbar

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import androidx.appcompat.widget.Toolbar

import app.ui.ext.obtainStyledAttributes2
import app.ui.toolbar.ToolbarAttributesRenderer
import app.ui.viewmodel.AttributesViewModel

import app.resources2.AttrIds

import module.libraries.widget.databinding.ViewComponentsToolbarBinding

import ui.cell.EmptyCell
import ui.cell.ViewCell

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren

import kotlinx.coroutines.SupervisorJob

/**
 * 중앙정렬 타이틀 툴바
 * */
class WidgetCenterToolbar(
    context: Context,
    attrs: AttributeSet
) : Toolbar(context, attrs) {
    /**
     * Attaches the inflated layout to this toolbar. The first access happens while the renderer is
     * being built during init.
     */
    private val viewBinding by lazy {
        ViewComponentsToolbarBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the others, and cancelChildren leaves
     * the scope usable after the view is detached.
     */
    private val scope by lazy {
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    }

    private val attributesViewModel by lazy {
        AttributesViewModel()
    }

    /**
     * Creating this renderer is the only place that sets initialized to true.
     */
    private val attributesRenderer: ToolbarAttributesRenderer by lazy {
        ToolbarAttributesRenderer(
            viewBinding.titleText,
            viewBinding.subtitleText,
            viewBinding.actionMenu,
            attributesViewModel,
            scope
        ).apply {
            this@WidgetCenterToolbar.initialized = true
        }
    }

    /**
     * Overridden setters can run from the Toolbar superclass constructor before these fields
     * exist. There initialized is still the JVM default false, so the check skips the lazy
     * delegates that are not ready yet.
     */
    private var initialized = false

    /**
     * 스크린 width 값
     * */
    private var screenWidth = 0

    init {
        initAttributes(attrs, 0)
    }

    /**
     * 메뉴 cell 설정
     * */
    fun setActionMenu(actionMenu: ViewCell?) {
        // 렌더러가 초기화된 이후에만 처리한다.
        if (initialized) {
            // Calls made before the renderer exists are dropped without being stored.
            attributesViewModel.setActionMenu(actionMenu)
        }
    }

    /**
     * 액션 처리 cell 설정
     * */
    fun setAction(action: EmptyCell?) {
        applyAction(action)
    }

    private fun applyAction(action: EmptyCell?) {
        clearActionMenu()
    }

    fun clearActionMenu() {
        setActionMenu(null)
    }

    /**
     * xml 속성 처리
     * */
    private fun initAttributes(
        attrs: AttributeSet,
        defStyle: Int
    ) {
        // 렌더러 생성 시 initialized 가 true 로 설정된다
        attributesRenderer.initializeObserver()

        // The renderer now exists, so the setters below send the XML values to attributesViewModel
        // instead of dropping them.
        obtainStyledAttributes2(
            attrs,
            AttrIds.widget_toolbar_attributes,
            defStyle
        ).run {
            // The isInvert attribute, default false, drives the transparent state.
            setTransparent(
                getBoolean(
                    AttrIds.widget_toolbar_attributes_isInvert,
                    false
                )
            )

            // A missing attribute (null) becomes empty text.
            setTitle(getString(AttrIds.widget_toolbar_attributes_title) ?: "")

            setSubtitle(getString(AttrIds.widget_toolbar_attributes_subtitle) ?: "")

            recycle()
        }

        // Runs after the XML values are applied, so the layout changes and inset removal come last
        // in construction.
        configureBinding(viewBinding)
    }

    /**
     * xml 처리 완료 후 view 전용 바인딩으로 처리
     * */
    private fun configureBinding(binding: ViewComponentsToolbarBinding) {
        binding.run {
            /**
             * 서브타이틀은 미사용
             * */
            subtitleText.visibility = View.GONE

            /**
             * 타이틀 중앙 정렬 작업
             * */
            screenWidth = getScreenSize().x

            // Makes the inner layout as wide as the screen before the first layout; onLayout then
            // places it by screen position.
            toolbarLayout.layoutParams.let {
                it.width = screenWidth
            }
        }

        /**
         * 그림자 제거
         * */
        elevation = 0f

        /**
         * nav, menu 양옆 padding 제거
         * */
        setContentInsetStartWithNavigation(0)

        // Removes the extra gap the Toolbar keeps beside action menu items.
        setContentInsetEndWithActions(0)

        setContentInsetsAbsolute(0, 0)

        setContentInsetsRelative(0, 0)
    }

    /**
     * Returns the default display size in pixels; only x, the width, is used.
     */
    private fun getScreenSize(): Point {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)

        return size
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Runs again on each attach because onDetachedFromWindow cancels the child jobs of the
        // scope the renderer was given.
        attributesRenderer.initializeObserver()
    }

    override fun onDetachedFromWindow() {
        /**
         * scope 하위 작업 해제
         * */
        scope.coroutineContext.cancelChildren()

        super.onDetachedFromWindow()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        /**
         * 타이틀 가운데 정렬
         * */
        with(viewBinding.toolbarLayout) {
            IntArray(2).let { loc ->
                getLocationOnScreen(loc)

                // Adding the offset moves the layout so its left edge sits at screenWidth/2 -
                // width/2. Example: screenWidth 1080 and width 400 give a target of 340; if loc[0]
                // is 100, translationX grows by 240. On the next layout loc[0] is 340, the change
                // is 0, and the position stays put.
                translationX += -loc[0] +
                        (screenWidth / 2 - width / 2)
            }
        }
    }

    /**
     * 속성(background)을 처리
     * */
    fun setTransparent(invert: Boolean) {
        // The value goes to the view model, which handles the background.
        if (initialized) {
            attributesViewModel.setTransparent(invert)
        }
    }

    /**
     * 서브타이틀 설정
     * */
    fun setSubtitle(subtitle: String) {
        if (initialized) {
            attributesViewModel.setSubtitle(subtitle)
        }
    }

    /**
     * 타이틀 설정
     * */
    fun setTitle(title: String) {
        if (initialized) {
            attributesViewModel.setTitle(title)
        }
    }

    /**
     * Turns the resource id into a string and passes it to the String overload, which checks
     * initialized.
     */
    override fun setTitle(titleRes: Int) {
        context.getString(titleRes).let { subtitle ->
            setTitle(subtitle)
        }
    }

    /**
     * A null title becomes empty text before being passed on.
     */
    override fun setTitle(title: CharSequence?) {
        setTitle(title?.toString() ?: "")
    }

    override fun setSubtitle(subtitleRes: Int) {
        context.getString(subtitleRes).let { subtitle ->
            setSubtitle(subtitle)
        }
    }

    /**
     * A null subtitle becomes "" here. The subtitle view itself is hidden in configureBinding.
     */
    override fun setSubtitle(subtitle: CharSequence?) {
        setSubtitle(subtitle?.toString() ?: "")
    }
}
