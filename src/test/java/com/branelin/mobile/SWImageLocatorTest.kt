/*
 * Writes files under SWUtils.EXTERNAL_STORAGE_BASE and checks two lookups over them.
 * SWImageLocator finds an image in the given language's folder before English and reads its anchor
 * from desc.plist. SWStringManager reads key-value pairs from a UTF-16 strings file. Both tests
 * create their files through write.
 */
package com.branelin.mobile

import android.os.Environment
import com.branelin.mobile.data.SWStringManager
import com.branelin.mobile.location.SWLocation
import com.branelin.mobile.util.SWUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SWImageLocatorTest {

    @Before
    fun setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Runs after storage is marked as mounted.
        SWUtils.checkData()
    }

    private fun write(path: String, text: String, charset: String = "UTF-8") {
        val file = File(SWUtils.EXTERNAL_STORAGE_BASE, path)
        file.parentFile!!.mkdirs()
        // The charset is passed by name, so the strings test can write UTF-16.
        file.writeText(text, charset(charset))
    }

    @Test
    fun `images are found in the localized folder first, then in English, with the anchor from desc plist`() {
        write("parks/img/fr/img/a.png", "fr")
        write("parks/img/en/img/a.png", "en")
        write("parks/img/en/img/02-b.png", "en")
        write("parks/img/en/img/desc.plist", """<?xml version="1.0" encoding="UTF-8"?>
            <plist version="1.0"><dict><key>02-b.png.x</key><integer>3</integer>
            <key>02-b.png.y</key><integer>4</integer></dict></plist>""")

        val locator = SWImageLocator("parks/img", "fr")
        // a.png exists in both folders, and the French one wins.
        assertEquals("parks/img/fr/img/a.png", locator.locateByName("a.png"))
        val anchor = SWLocation()
        // Index 2 adds the prefix 02-. The fr folder lacks 02-b.png, so English is used, and the
        // anchor comes from its keys 02-b.png.x and 02-b.png.y.
        assertEquals("parks/img/en/img/02-b.png", locator.locateByName("b.png", 2, anchor))
        assertEquals(3, anchor.x)
        assertEquals(4, anchor.y)
        // c.png is in neither folder.
        assertNull(locator.locateByName("c.png"))
    }

    @Test
    fun `localized strings come from the UTF-16 strings file, missing keys give the default`() {
        write("parks/str/en/Localizable.strings",
            "/* wheel */\n\"wnd.weel.rides\" = \"Rides now\";\n// info\n\"info.weather\" = \"Weather today\";\n", "UTF-16")

        val strings = SWStringManager("parks/str/en")
        assertEquals("Rides now", strings.getLocalizedString("wnd.weel.rides", "Rides"))
        assertEquals("Weather today", strings.getLocalizedString("info.weather", "Weather"))
        // A key not in the file returns the default that was passed in.
        assertEquals("Parks", strings.getLocalizedString("missing", "Parks"))
    }
}
