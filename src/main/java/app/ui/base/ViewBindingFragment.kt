/*
 * Fragment base that inflates a ViewBinding in createContentView, hands it to initializeView and
 * marks the screen active. The binding exists only from view creation until onDestroyView clears
 * it; reading viewBinding outside that span throws. onPause marks the screen inactive, and
 * onResume passes the binding to onBindingReady after the base class has applied the window flag.
 */
package app.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class ViewBindingFragment<VB : ViewBinding> : ScreenFragment() {

    /**
     * 可空的 safe ViewBinding
     */
    private var binding: VB? = null

    /**
     * 获取 ViewBinding 实例
     */
    val viewBinding: VB
        get() = binding!!

    /**
     * 页面恢复时回调
     */
    protected open fun onBindingReady(binding: VB) {
    }

    /**
     * 创建 VB 视图
     */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = inflateBinding(container)
        initializeView(viewBinding)
        setActive(true)
        return viewBinding.root
    }

    /**
     * 子类实现 inflate ViewBinding
     */
    abstract fun inflateBinding(container: ViewGroup?): VB

    /**
     * 子类初始化视图
     */
    abstract fun initializeView(binding: VB)

    /**
     * 清空状态
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * 暂停页面
     */
    override fun onPause() {
        super.onPause()
        setActive(false)
    }

    /**
     * 恢复时触发绑定事件
     */
    override fun onResume() {
        super.onResume()
        onBindingReady(viewBinding)
    }
}
