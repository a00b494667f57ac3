package com.tordatix.kana

import stubserver.StubServer
import java.io.File

/**
 * One stand-in server for the whole test run (ApiFactory keeps its first Retrofit), with the app's
 * base and socket URLs pointed at it.
 */
object TestServer {
    val server: StubServer by lazy {
        StubServer(File("stubs/server/seed.json"), null).also {
            val url = it.start(0)
            System.setProperty("kana.baseUrl", url)
            System.setProperty("kana.socketUrl", url.replace("http", "ws") + "websocket")
        }
    }
}

/**
 * Robolectric makes a new App for every test in one class loader, while EventBus and LazyUtil are
 * process singletons: drop the last App's registration so the next App.onCreate can register.
 */
abstract class AppTest {
    @org.junit.After
    fun releaseBus() {
        val bus = org.greenrobot.eventbus.EventBus.getDefault()
        if (bus.isRegistered(com.tordatix.kana.utils.LazyUtil)) bus.unregister(com.tordatix.kana.utils.LazyUtil)
    }
}
