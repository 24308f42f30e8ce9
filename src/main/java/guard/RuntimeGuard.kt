package guard

import android.content.Context
import device.DeviceInfo
import org.koin.core.context.GlobalContext

/**
 * The account screen's runtime check (AccountFragment runs it when it is built and created): the
 * app must not run on a rooted device, the same DeviceInfo.isRooted check that the splash gates
 * on (code "100006"). A failed check throws, so the screen does not open on such a device.
 */
object RuntimeGuard {
    fun check() {
        val context = GlobalContext.getOrNull()?.getOrNull<Context>() ?: return
        if (DeviceInfo.create(context).isRooted) throw SecurityException("Rooted device")
    }
}
