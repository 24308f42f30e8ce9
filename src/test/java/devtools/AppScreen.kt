package devtools

import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/**
 * Drives the app under Robolectric as a person would: starts the launcher activity, follows the
 * activities the app starts, and reads, clicks and types on the views of every window shown.
 * Shared by the tests and by [AppLauncher].
 */
class AppScreen {
    private val controllers = ArrayList<ActivityController<out Activity>>()

    // WorkManager starts with the app, as androidx.startup starts it on a device (the manifest has no such provider).
    init { androidx.work.testing.WorkManagerTestInitHelper.initializeTestWorkManager(org.robolectric.RuntimeEnvironment.getApplication()) }

    val activity: Activity get() = controllers.last().get()

    /** Starts the launcher activity that the manifest declares (with [extras], e.g. a deep link). */
    fun launch(extras: android.os.Bundle? = null): AppScreen {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no launcher activity in the manifest")
        extras?.let { intent.putExtras(it) }
        start(intent)
        return this
    }

    /** Activities started for a result -> (the activity that asked, its request intent). */
    private val callers = HashMap<Activity, Pair<Activity, android.content.Intent>>()

    /** Starts [intent]'s activity directly (a host activity the code starts). */
    fun open(intent: android.content.Intent): AppScreen { start(intent); return this }

    /** Class names of the activities the app started, in order (also those not in the build, which are not run). */
    val started = ArrayList<String>()

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: android.content.Intent, caller: Activity? = null) {
        started.add(intent.component!!.className)
        val cls = try { Class.forName(intent.component!!.className) as Class<Activity> } catch (e: ClassNotFoundException) { return }
        val controller = Robolectric.buildActivity(cls, intent)
        if (caller != null) callers[controller.get()] = caller to intent
        controllers.add(controller.setup())
        idle()
    }

    /** Runs the main looper and lets background work finish, following started and finished activities. */
    fun idle(ms: Long = 0): AppScreen {
        val end = System.currentTimeMillis() + ms
        val until = android.os.SystemClock.uptimeMillis() + ms
        do {
            HostDownloads.run(org.robolectric.RuntimeEnvironment.getApplication())
            // The main looper's clock moves with real time, and by at least [ms] where rounds run slow (a loaded machine),
            // so delayed posts, delay() on Main and frames (layout, animations) run.
            if (ms > 0) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) else shadowOf(Looper.getMainLooper()).idle()
            follow()
            if (ms > 0) Thread.sleep(20)
        } while (System.currentTimeMillis() < end || android.os.SystemClock.uptimeMillis() < until)
        // Queued downloads finish as the device's download service ends them.
        do { shadowOf(Looper.getMainLooper()).idle(); follow() } while (HostDownloads.run(org.robolectric.RuntimeEnvironment.getApplication()))
        return this
    }

    /** Finished activities: as on a device, each stops and is destroyed after the one under it has resumed and the looper has run. */
    private val closing = ArrayList<ActivityController<out Activity>>()

    private fun follow() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        closing.toList().also { closing.clear() }.forEach { it.stop().destroy() }
        while (true) {
            val top = shadowOf(controllers.last().get())
            // One step's starts in the order the app made them (Robolectric hands out the last first): the last ends on top, as on a device.
            val batch = generateSequence { (top.nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.let { next ->
                next to top.peekNextStartedActivityForResult()?.takeIf { it.intent === next }?.also { top.nextStartedActivityForResult } } }.toList().asReversed()
            if (batch.isEmpty()) break
            val caller = controllers.last().get()
            for ((next, forResult) in batch) {
                if (next.action == PackageManager.ACTION_REQUEST_PERMISSIONS) { allow(next); continue }
                if (next.component == null) { leave(next, top, forResult); continue }
                // Started for a result (requestCode >= 0): the result goes back to the top activity when this one finishes.
                start(next, if (forResult != null && forResult.requestCode >= 0) caller else null)
            }
        }
        while (controllers.size > 1 && controllers.last().get().isFinishing) {
            val done = controllers.removeAt(controllers.size - 1)
            done.pause()
            callers.remove(done.get())?.let { (caller, request) ->
                shadowOf(caller).receiveResult(request, shadowOf(done.get()).resultCode, shadowOf(done.get()).resultIntent)
            }
            controllers.last().resume()
            closing.add(done)
        }
        // An activity that started the next one and finished (login, splash) closes its window too.
        controllers.dropLast(1).filter { it.get().isFinishing }.forEach { controllers.remove(it); it.pause().stop().destroy() }
    }

    /** Intents the app sent to other apps (mail, share, file viewers, the gallery), a chooser's EXTRA_INTENT in its place, in order. */
    val outgoing = ArrayList<android.content.Intent>()

    /** The picture that the next image-picker request returns, as a person picks it in the gallery. */
    private var picture: android.net.Uri? = null

    /** Names the picture [file] that the gallery returns to the app's next image-picker request. */
    fun pick(file: File): AppScreen { picture = android.net.Uri.fromFile(file.absoluteFile); return this }

    /**
     * An intent for another app (no component): printed on one line as the chooser a device would show, and kept in
     * [outgoing]; an image-picker request is answered with the picture named by [pick].
     */
    private fun leave(next: android.content.Intent, top: org.robolectric.shadows.ShadowActivity, forResult: org.robolectric.shadows.ShadowActivity.IntentForResult?) {
        val chooser = next.takeIf { it.action == android.content.Intent.ACTION_CHOOSER }
        val out = chooser?.let { androidx.core.content.IntentCompat.getParcelableExtra(it, android.content.Intent.EXTRA_INTENT, android.content.Intent::class.java) } ?: next
        outgoing.add(out)
        println("intent out: " + describe(out) + (chooser?.let { " (chooser \"" + (it.getCharSequenceExtra(android.content.Intent.EXTRA_TITLE) ?: "") + "\")" } ?: ""))
        val request = forResult ?: return
        val gallery = out.action == android.content.Intent.ACTION_PICK || out.action == android.content.Intent.ACTION_GET_CONTENT
        if (gallery && out.type?.startsWith("image/") == true && picture != null) {
            println("gallery: picked $picture")
            top.receiveResult(request.intent, Activity.RESULT_OK, android.content.Intent().setData(picture))
            picture = null
        }
    }

    /** One line: action, type, data, addresses, subject, text and stream of [i]. */
    private fun describe(i: android.content.Intent): String = buildString {
        append(i.action)
        i.categories?.let { append(" categories=").append(it.joinToString(",")) }
        i.type?.let { append(" type=").append(it) }
        i.data?.let { append(" data=").append(it) }
        i.getStringArrayExtra(android.content.Intent.EXTRA_EMAIL)?.let { append(" to=").append(it.joinToString(",")) }
        i.getStringExtra(android.content.Intent.EXTRA_SUBJECT)?.let { append(" subject=\"").append(it.replace("\n", "\\n")).append('"') }
        i.getCharSequenceExtra(android.content.Intent.EXTRA_TEXT)?.let { append(" text=\"").append(it.toString().replace("\n", "\\n")).append('"') }
        androidx.core.content.IntentCompat.getParcelableExtra(i, android.content.Intent.EXTRA_STREAM, android.net.Uri::class.java)?.let { append(" stream=").append(it) }
    }

    /**
     * A push as Firebase hands it to the app's messaging service ([type] its notificationType, [data] its data), then a
     * tap on the notification it posts (its contentIntent).
     */
    fun push(type: String, data: String): AppScreen {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val notifications = shadowOf(app.getSystemService(android.content.Context.NOTIFICATION_SERVICE) as android.app.NotificationManager)
        val before = notifications.allNotifications.size
        Robolectric.buildService(id.branero.mila.firebase.notification.MilaFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(com.google.firebase.messaging.RemoteMessage.Builder("host@fcm.example").addData("notificationType", type).addData("data", data).build())
        idle()
        val posted = notifications.allNotifications.drop(before).lastOrNull() ?: error("the push posted no notification")
        println("notification: \"" + posted.extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + "\" \"" + posted.extras.getCharSequence(android.app.Notification.EXTRA_TEXT) + '"')
        posted.contentIntent.send()
        return idle()
    }

    /** The device's permission dialog (Activity.requestPermissions starts it), answered as a person who taps Allow. */
    private fun allow(request: android.content.Intent) {
        val names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES) ?: return
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(*names)
        val top = shadowOf(controllers.last().get())
        top.receiveResult(request, Activity.RESULT_OK, android.content.Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size) { PackageManager.PERMISSION_GRANTED }))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Root views of all windows, bottom first (activity, then dialogs and sheets). */
    fun roots(): List<View> {
        val wmg = WindowManagerGlobal.getInstance()
        return wmg.viewRootNames.mapNotNull { wmg.getRootView(it) }.filter { it.isShown }
    }

    /** The view with id [idName]: the last one, top window first; `id#n` names the n-th one, counted as [outline] prints them. */
    fun find(idName: String): View {
        val res = activity.resources
        idName.substringAfter('#', "").toIntOrNull()?.let { n ->
            return roots().flatMap { all(it) }.filter { it.isShown && it.id != View.NO_ID && entry(res, it.id) == idName.substringBefore('#') }
                .getOrNull(n - 1) ?: error("no visible view $idName\n" + outline())
        }
        for (root in roots().reversed()) {
            val found = all(root).lastOrNull { it.isShown && it.id != View.NO_ID && entry(res, it.id) == idName }
            if (found != null) return found
        }
        error("no visible view with id $idName\n" + outline())
    }

    /** Taps [idName] as a finger does: a box that isn't clickable passes it to its first clickable inner view. */
    fun click(idName: String): AppScreen = find(idName).let { tap(firstClickable(it) ?: it, idName) }

    private fun firstClickable(v: View): View? = if (!v.isShown) null else if (v.isClickable) v else
        (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { firstClickable(g.getChildAt(it)) } }

    /** A disabled view takes no tap: nothing happens, and the caller is told. Else a finger's touch at its centre. */
    private fun tap(v: View, name: String, at: View = v): AppScreen { check(v.isEnabled) { "$name is disabled" }; return touch(at, name) }

    /** Taps the topmost visible text [label] at its centre (the view over it gets the touch), e.g. a list row whose id others share. */
    fun clickText(label: String): AppScreen {
        val text = roots().reversed().flatMap { all(it) }
            .firstOrNull { it.isShown && it is TextView && it.text.toString() == label } ?: error("no \"$label\"\n" + outline())
        var v: View? = text
        while (v != null && !v.isClickable) v = v.parent as? View
        return if (v != null) tap(v, "\"$label\"", text) else touch(text, "\"$label\"")
    }

    /**
     * A finger's tap at [v]'s centre (scrolled into view first, as a person does): a down and an up there, through the
     * window on top, so touch listeners and the views over it answer, and a view under a sheet or dialog gets nothing.
     */
    private fun touch(v: View, name: String): AppScreen {
        // A finger taps what a frame has drawn: a view still waiting for its layout (a page the last step added) gets that frame first.
        if (v.isLayoutRequested) idle(20)
        val inWindow = IntArray(2).also { v.getLocationInWindow(it) }
        val seen = android.graphics.Rect()
        if (!v.getGlobalVisibleRect(seen) || !seen.contains(inWindow[0] + v.width / 2, inWindow[1] + v.height / 2)) {
            v.requestRectangleOnScreen(android.graphics.Rect(0, 0, v.width, v.height), true); idle()
        }
        val onScreen = IntArray(2).also { v.getLocationOnScreen(it) }
        v.getLocationInWindow(inWindow)
        // A centre still out of sight (a carousel's next card peeking at its edge, which a pager does not scroll to): the finger taps the part that shows.
        val inSight = !v.getGlobalVisibleRect(seen) || seen.contains(inWindow[0] + v.width / 2, inWindow[1] + v.height / 2)
        val x = if (inSight) onScreen[0] + v.width / 2f else onScreen[0] - inWindow[0] + seen.exactCenterX()
        val y = if (inSight) onScreen[1] + v.height / 2f else onScreen[1] - inWindow[1] + seen.exactCenterY()
        // The window on top takes it, unless it takes no touches, or it lets touches outside it through to those below
        // (FLAG_NOT_TOUCH_MODAL, which FLAG_NOT_FOCUSABLE implies: a non-focusable popup such as a coachmark).
        val window = zOrder(roots()).lastOrNull { r ->
            val flags = (r.layoutParams as? android.view.WindowManager.LayoutParams)?.flags ?: 0
            val o = IntArray(2).also { r.getLocationOnScreen(it) }
            val modal = flags and (android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0
            flags and android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE == 0 && (modal || x >= o[0] && y >= o[1] && x < o[0] + r.width && y < o[1] + r.height)
        } ?: return idle()
        if (window !== v.rootView) println("($name lies under a window on top: the touch lands on that window)")
        val o = IntArray(2).also { window.getLocationOnScreen(it) }
        val down = android.os.SystemClock.uptimeMillis()
        for (action in intArrayOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            val e = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y, 0)
            e.source = android.view.InputDevice.SOURCE_TOUCHSCREEN
            e.offsetLocation(-o[0].toFloat(), -o[1].toFloat())
            window.dispatchTouchEvent(e); e.recycle()
            shadowOf(Looper.getMainLooper()).idle()
        }
        return idle()
    }

    fun type(idName: String, text: String): AppScreen {
        val v = find(idName)
        val edit = if (v is EditText) v else all(v).filterIsInstance<EditText>().firstOrNull() ?: error("$idName holds no text field")
        edit.requestFocus(); edit.setText(text)
        return idle()
    }

    /** The back key, as a device sends it to the top window: a dialog or sheet on top gets it (its own onBackPressed), else the activity. */
    fun back(): AppScreen {
        val top = roots().last()
        org.robolectric.shadows.ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.window?.decorView === top }?.let {
            it.onBackPressed(); return idle()
        }
        @Suppress("DEPRECATION") activity.onBackPressed()
        // The last activity finished (e.g. back on login): the app is closed, as on a device.
        return idle().also { if (activity.isFinishing) println("(the app is closed)") }
    }

    /** Every visible text on the screen, top window last. */
    fun texts(): List<String> = roots().flatMap { root -> all(root).filter { it.isShown && it is TextView }.map { (it as TextView).text.toString() } }
        .filter { it.isNotBlank() }

    fun outline(): String = buildString {
        val res = activity.resources
        append("== ").append(activity.javaClass.simpleName).append('\n')
        for (root in roots()) {
            for (v in all(root)) {
                if (!v.isShown) continue
                val id = if (v.id != View.NO_ID) entry(res, v.id) else null
                val text = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
                if (id == null && text == null) continue
                append("  ").append(v.javaClass.simpleName)
                if (id != null) append(" #").append(id)
                if (text != null) append(" \"").append(text.replace('\n', ' ')).append('"')
                if (v.isClickable) append(" [click]")
                append('\n')
            }
        }
    }

    /** Draws every window into one PNG. */
    fun shot(file: File): File {
        val rs = zOrder(roots())
        val w = rs.maxOf { it.width }.coerceAtLeast(1)
        val h = rs.maxOf { it.height }.coerceAtLeast(1)
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        canvas.drawColor(Color.WHITE)
        for (r in rs) {
            val loc = IntArray(2); r.getLocationOnScreen(loc)
            // A dialog or sheet dims what lies below it, as the device's compositor does.
            (r.layoutParams as? android.view.WindowManager.LayoutParams)?.takeIf { it.flags and android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0 }
                ?.let { canvas.drawColor(Color.argb((it.dimAmount * 255).toInt(), 0, 0, 0)) }
            // Drawn at the clock's time, as a frame is (no frame draws here, so it stayed 0: a view animation first drawn by a shot started at 0 and never ended).
            org.robolectric.util.ReflectionHelpers.getField<Any?>(r, "mAttachInfo")?.let { org.robolectric.util.ReflectionHelpers.setField(it, "mDrawingTime", android.os.SystemClock.uptimeMillis()) }
            canvas.save(); canvas.translate(loc[0].toFloat(), loc[1].toFloat()); r.draw(canvas); canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /**
     * Windows in the device's stacking order: a dialog or sheet lies above its activity's window even when the
     * activity added its window later (a sheet shown while the activity starts); a sub-window (a popup such as a
     * coachmark) lies right above the window it belongs to, so under a sheet shown later; other windows keep their order.
     */
    private fun zOrder(rs: List<View>): List<View> {
        fun lp(v: View) = v.layoutParams as? android.view.WindowManager.LayoutParams
        fun isBase(v: View) = lp(v)?.type == android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION
        val bases = rs.filter { isBase(it) && lp(it)?.token != null }
        fun baseOf(v: View) = if (isBase(v)) null else bases.firstOrNull { lp(it)?.token == lp(v)?.token && lp(v)?.token != null }
        fun parentOf(v: View) = lp(v)?.takeIf { it.type in android.view.WindowManager.LayoutParams.FIRST_SUB_WINDOW..android.view.WindowManager.LayoutParams.LAST_SUB_WINDOW }
            ?.let { p -> rs.firstOrNull { it.windowToken != null && it.windowToken === p.token } }
        fun withSubs(w: View): List<View> = listOf(w) + rs.filter { parentOf(it) === w }.flatMap { withSubs(it) }
        return rs.flatMap { v ->
            when {
                v in bases -> withSubs(v) + rs.filter { baseOf(it) === v }.flatMap { withSubs(it) }
                baseOf(v) != null || parentOf(v) != null -> emptyList()
                else -> withSubs(v)
            }
        }
    }

    private fun all(v: View): List<View> =
        if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOf(v)

    private fun entry(res: android.content.res.Resources, id: Int): String? =
        try { res.getResourceEntryName(id) } catch (e: Exception) { null }
}
