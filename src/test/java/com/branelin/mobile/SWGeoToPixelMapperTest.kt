/*
 * Writes a small SQLite database of geo-referenced map points and their links to external storage.
 * It then checks that SWGeoToPixelMapper interpolates a position lying inside a triangle of linked
 * points. Because the points sit on a linear grid, the expected pixel can be worked out by hand.
 */
package com.branelin.mobile

import android.database.sqlite.SQLiteDatabase
import android.os.Environment
import com.branelin.mobile.location.SWLocationF
import com.branelin.mobile.util.SWUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SWGeoToPixelMapperTest {

    @Test
    fun `a position inside a triangle of reference points maps to the interpolated pixel`() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // The mapper is given only the name geo.sqlite, so the file is placed under
        // SWUtils.EXTERNAL_STORAGE_BASE, and any earlier copy is deleted first.
        val file = File(SWUtils.EXTERNAL_STORAGE_BASE, "geo.sqlite")
        file.parentFile!!.mkdirs()
        file.delete()
        // A hub and four points 0.0004 degrees away; map pixels grow 1 per 0.00001 degree east
        // and south, from 500,500 at the hub.
        val points = mapOf(1 to (10.0f to 20.0f), 2 to (10.0004f to 20.0f), 3 to (10.0f to 20.0004f),
            4 to (9.9996f to 20.0f), 5 to (10.0f to 19.9996f))
        // Each link is listed from both of its ends, forming the triangles around the hub.
        val links = mapOf(1 to listOf(2, 3, 4, 5), 2 to listOf(1, 3, 5), 3 to listOf(1, 2, 4),
            4 to listOf(1, 3, 5), 5 to listOf(1, 2, 4))
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE zswlinkedmappedlocation (Z_PK INTEGER, ZLAT REAL, ZLON REAL, ZMAPY REAL, ZMAPX REAL)")
            db.execSQL("CREATE TABLE z_1linked (reflexive INTEGER, z_1linked INTEGER)")
            for ((pk, geo) in points) {
                val (lon, lat) = geo
                // The table lists map Y before map X, so the values follow that order: y from
                // latitude, x from longitude.
                db.execSQL("INSERT INTO zswlinkedmappedlocation VALUES (?, ?, ?, ?, ?)",
                    arrayOf(pk, lat, lon, 500 + (20.0 - lat) * 100000, 500 + (lon - 10.0) * 100000))
            }
            for ((from, tos) in links) for (to in tos) db.execSQL("INSERT INTO z_1linked VALUES (?, ?)", arrayOf(from, to))
        }

        val pixel = SWLocationF()
        // The position is longitude 10.0001 and latitude 20.0002, inside triangle 1, 2, 3. So x =
        // 500 + 0.0001 × 100000 = 510 and y = 500 + (20 − 20.0002) × 100000 = 480.
        assertTrue(SWGeoToPixelMapper("geo.sqlite").mapPosByGeo(SWLocationF(10.0001f, 20.0002f), pixel))
        // The one-pixel tolerance absorbs float rounding.
        assertEquals(510f, pixel.x, 1f)
        assertEquals(480f, pixel.y, 1f)
    }
}
