package com.branelin.mobile.util

import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SWDownloadManagerTest {

    private val body = ByteArray(600) { (it * 7).toByte() }
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/rides.xml") { exchange ->
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun tearDown() = server.stop(0)

    private class Recorder : SWDownloadManagerDelegate {
        var data: OutputStream? = null
        var error: Throwable? = null
        override fun downloadManager(downloader: SWDownloadManager, downloadError: Throwable) { error = downloadError }
        override fun downloadManager(downloader: SWDownloadManager, recDataSize: Long, totalDataSize: Long) {}
        override fun downloadManager(downloader: SWDownloadManager, data2: OutputStream, fullFilePath: String?) { data = data2 }
    }

    @Test
    fun `binary data downloads unchanged into memory and into a file`() {
        val url = URL("http://127.0.0.1:${server.address.port}/rides.xml")

        val inMemory = Recorder()
        SWDownloadManager().execute(ParamsList(inMemory, url, null)).get(10, TimeUnit.SECONDS)
        assertEquals(null, inMemory.error)
        assertArrayEquals(body, (inMemory.data as ByteArrayOutputStream).toByteArray())

        val file = File.createTempFile("download", ".bin")
        val toFile = Recorder()
        SWDownloadManager().execute(ParamsList(toFile, url, file.path)).get(10, TimeUnit.SECONDS)
        assertEquals(null, toFile.error)
        assertArrayEquals(body, file.readBytes())
    }
}
