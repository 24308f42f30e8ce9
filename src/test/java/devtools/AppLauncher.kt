package devtools

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app for a person: the backend stand-in, then the launcher activity under Robolectric.
 * After each step it prints the visible views and writes target/app/screen-NN.png (and screen.png).
 * Commands (typed, or as a ';'-separated -Dapp.script): click <id>, tap <text>, type <id> <text>, back, scroll <list id> (to its end),
 * pick <file> (the picture the next gallery request returns), push <notificationType> <json data> (then taps its notification),
 * wait <ms>, shot, quit; <id>#n names the n-th visible view with that id, as printed. Intents to other apps (mail, share, file viewers) are printed as "intent out: ...".
 * Run: mvn -q test-compile exec:java@run-app [-Dapp.script="wait 2000;shot"]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @After fun tearDown() { stopKoin() }

    @Test fun run() {
        AppTestSupport.startBackend()
        // Frames run only as the clock moves (idle(ms)), so an endless animation (the onboarding's cycling pages) can't hold the looper busy.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        val screen = AppScreen().launch().idle(1500)
        val out = File("target/app")
        var n = 0
        fun show() {
            println(screen.outline())
            screen.shot(File(out, "screen-%02d.png".format(n++)))
            screen.shot(File(out, "screen.png"))
        }
        show()
        val script = System.getProperty("app.script")
        val commands: Iterator<String> = script?.split(';')?.map { it.trim() }?.filter { it.isNotEmpty() }?.iterator()
            ?: generateSequence { print("> "); System.out.flush(); readLine() }.iterator()
        for (line in commands) {
            val parts = line.trim().split(' ', limit = 3)
            try {
                when (parts[0]) {
                    "quit" -> break
                    "click" -> screen.click(parts[1]).idle(500)
                    "tap" -> screen.clickText(line.trim().substringAfter(' ')).idle(500)
                    "type" -> screen.type(parts[1], parts.getOrElse(2) { "" })
                    "back" -> screen.back().idle(500)
                    "scroll" -> (screen.find(parts[1]) as androidx.recyclerview.widget.RecyclerView).run { scrollToPosition(adapter!!.itemCount - 1); screen.idle(500) }
                    "pick" -> screen.pick(File(line.trim().substringAfter(' ')))
                    "push" -> screen.push(parts[1], parts.getOrElse(2) { "{}" }).idle(500)
                    "wait" -> screen.idle(parts[1].toLong())
                    "shot" -> {}
                    else -> { println("commands (<id>#n: the n-th <id> printed): click <id>, tap <text>, type <id> <text>, back, scroll <list id>, pick <file>, push <type> <json data>, wait <ms>, shot, quit"); continue }
                }
            } catch (e: Throwable) {
                println("! $line: ${e.message?.lineSequence()?.firstOrNull()}")
            }
            show()
        }
    }
}
