package devtools

import server.MilaServer

/** Starts the backend stand-in on a free local port once, and points the app's base URL setting at it. */
object AppTestSupport {
    private var server: MilaServer? = null

    fun startBackend(): MilaServer {
        val s = server ?: MilaServer().also { it.start(0); server = it }
        System.setProperty("mila.baseUrl", s.baseUrl())
        return s
    }
}
