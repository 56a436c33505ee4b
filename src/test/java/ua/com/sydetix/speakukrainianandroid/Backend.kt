package ua.com.sydetix.speakukrainianandroid

/**
 * The backend replacement (stubs/backend/server.py), started once for the test run on a free loopback
 * port; start() points the app's backend.url setting at it.
 */
object Backend {
    private val url: String by lazy {
        val process = ProcessBuilder("python3", "stubs/backend/server.py", "0")
            .redirectError(ProcessBuilder.Redirect.INHERIT).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        process.inputStream.bufferedReader().readLine().removePrefix("listening on ")
    }

    fun start() {
        System.setProperty("backend.url", url)
    }
}
