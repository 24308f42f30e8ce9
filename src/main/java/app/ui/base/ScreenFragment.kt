/*
 * Base fragment that builds its view through buildView and createContentView, tracks attached and
 * active flags, and manages a back-press callback and the secure window flag. onAttach registers
 * the lazily created ScreenBackCallback with the activity's dispatcher, and onDetach removes it,
 * so back presses reach onBackPressed only while the fragment is attached and the callback is
 * enabled. onResume sets or clears FLAG_SECURE on the activity window before the normal resume
 * runs. The observe helpers bind LiveData to the view lifecycle when one exists.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

abstract class ScreenFragment : Fragment() {

    private var attached = false
    private var active = false
    private var backCallbackEnabled = false

    /**
     * Created on first access in onAttach, so isBackCallbackEnabled is read only once, at that
     * moment; a value the override returns later does not change the callback's enabled state.
     */
    private val backCallback by lazy {
        ScreenBackCallback(this, enabled = isBackCallbackEnabled())
    }

    /**
     * 构建视图
     */
    protected open fun buildView(inflater: LayoutInflater, container: ViewGroup?): View =
        createContentView(inflater, container)

    /**
     * 创建内容视图（抽象方法）
     */
    protected abstract fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View

    /**
     * 是否启用返回回调
     */
    protected open fun isBackCallbackEnabled(): Boolean = backCallbackEnabled

    /**
     * 返回按钮回调
     */
    open fun onBackPressed() {}

    /**
     * 是否安全窗口
     */
    protected open fun shouldSecureWindow(): Boolean = false

    open fun setAttached(attachedState: Boolean) {
        this.attached = attachedState
    }

    open fun setActive(activeState: Boolean) {
        this.active = activeState
    }

    /**
     * 观察 LiveData
     */
    fun <T> LiveData<T>.observe(function: (T) -> Unit) {
        // The view lifecycle is the owner while a view exists, so observers are removed when the
        // view is destroyed; otherwise the fragment itself is the owner.
        val owner = try {
            viewLifecycleOwner
        } catch (e: IllegalStateException) {
            this@ScreenFragment
        }
        observe(owner) { value ->
            function(value)
        }
    }

    /**
     * The JvmName is needed because the LiveData extension observe compiles to the same JVM
     * signature (LiveData, Function1), and the two methods would otherwise clash.
     */
    @JvmName("observeLiveData")
    fun <T> observe(liveData: LiveData<T>, function: (T) -> Unit) = liveData.observe(function)

    /**
     * Fragment Attach
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        setAttached(true)
        // Passing this fragment as the lifecycle owner ties the callback to the fragment's
        // lifecycle: the dispatcher only delivers to it while the fragment is started and drops it
        // once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    /**
     * Fragment View 创建
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = buildView(inflater, container)

    /**
     * Fragment Detach
     */
    override fun onDetach() {
        super.onDetach()
        setAttached(false)
        backCallback.remove()
    }

    /**
     * Fragment Resume
     */
    override fun onResume() {
        val window = activity?.window

        if (window != null) {
            if (shouldSecureWindow()) {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
        super.onResume()
    }
}
