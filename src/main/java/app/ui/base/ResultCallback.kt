/*
 * Generic callback that delivers a result of type T; close does nothing unless overridden.
 */
package app.ui.base

interface ResultCallback<T> {

    /**
     * 返回结果时触发
     */
    fun onResult(result: T)

    /**
     * 关闭回调
     */
    fun close() {
    }
}
