package devtools

import server.MilaServer

/** Starts the backend stand-in on a free local port once, and points the app's base URL and web page settings at it. */
object AppTestSupport {
    private var server: MilaServer? = null

    fun startBackend(): MilaServer {
        val s = server ?: MilaServer().also { it.start(0); server = it }
        System.setProperty("mila.baseUrl", s.baseUrl())
        System.setProperty("mila.webUrl", s.baseUrl() + "web")
        System.setProperty("mila.walletUrl", s.baseUrl() + "web")
        return s
    }
}
