/*
 * Builds a POI SQLite database with three categories and four POIs. It checks SWPoiManager's
 * filtering, category groups, saved state, loading by a second manager, and route linking for a
 * POI without a pin. One manager, kept in the companion, serves every test. setUp resets its
 * filter and groups, so the results don't depend on which test ran before.
 */
package com.branelin.mobile.data

import android.database.sqlite.SQLiteDatabase
import android.os.Environment
import com.branelin.mobile.data.SWPoiCategory.SWPoiCategoryGroupId
import com.branelin.mobile.location.SWLocationF
import com.branelin.mobile.location.SWRouteManager
import com.branelin.mobile.util.SWUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SWPoiManagerTest {

    /**
     * Assigned in setUp from the shared instance.
     */
    private lateinit var manager: SWPoiManager

    @Before
    fun setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        SWUtils.checkData()
        // One manager serves every test.
        manager = shared ?: SWPoiManager(makeDatabase()).also { shared = it }
        // Each test starts with no filter and every group and category on, whatever ran before.
        manager.setFilter(null)
        // Turns both groups and categories back on, undoing whatever an earlier test switched off.
        manager.setAllCategoryGroupsStatus(true, true)
    }

    private fun makeDatabase(): String {
        // Deleted and rewritten on every call, so the second test replaces the file while the
        // shared manager already holds its data.
        val file = File(SWUtils.EXTERNAL_STORAGE_BASE, "parks/test/poi.sqlite")
        file.parentFile!!.mkdirs()
        file.delete()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE ZSWPOISPRITE (Z_PK INTEGER, ZISICON INTEGER, ZNORMAL TEXT, ZHIGHLIGHT TEXT, ZSHADOW TEXT)")
            db.execSQL("CREATE TABLE zswpoicategory (Z_PK INTEGER, ZORDER INTEGER, ZGROUPID INTEGER, ZIMAGE INTEGER, ZTITLE TEXT, ZICON TEXT)")
            db.execSQL("CREATE TABLE zswpoidata (Z_PK INTEGER, ZID INTEGER, ZCATEGORY INTEGER, ZPINIMAGE INTEGER, ZLAT REAL, ZLON REAL, ZMAPY REAL, ZMAPX REAL, ZKEYWORDS TEXT, ZDETAILSIMAGE TEXT, ZDETAILSTAGLINE TEXT, ZDETAILSICON TEXT, ZDETAILSEXTRAINFO TEXT, ZTITLE TEXT, ZDETAILSINFO TEXT)")
            db.execSQL("INSERT INTO ZSWPOISPRITE VALUES (1, 1, 'pin.png', 'pin-hl.png', 'pin-sh.png')")
            // ZORDER puts Animals first, then Rides, then Food; each group id is the enum's
            // ordinal.
            for (c in listOf(
                arrayOf<Any>(1, 2, SWPoiCategoryGroupId.SW_CAT_GROUP_RIDES.ordinal, "Rides"),
                arrayOf<Any>(2, 1, SWPoiCategoryGroupId.SW_CAT_GROUP_ANIMALS.ordinal, "Animals"),
                arrayOf<Any>(3, 3, SWPoiCategoryGroupId.SW_CAT_GROUP_FOODS.ordinal, "Food"),
            )) db.execSQL("INSERT INTO zswpoicategory VALUES (?, ?, ?, 1, ?, 'icon.png')", c)
            // Each row gives id, category, map coordinate, keywords, title and extra info.
            // Longitude is 2.0 + id × 0.001, so 5 sits at 2.005, 12 at 2.012, 20 at 2.020 and 30
            // at 2.030, all at latitude 1.0. POI 20's map coordinate is −1.
            for (p in listOf(
                arrayOf<Any?>(5, 1, 10f, "fast loop", "Coaster", null),
                arrayOf<Any?>(12, 2, 20f, "cats", "Tigers", null),
                arrayOf<Any?>(20, 2, -1f, "", "Keeper talk", "0=5, 12.0, abc"),
                arrayOf<Any?>(30, 3, 30f, "grill", "Burger stand", null),
            )) db.execSQL("INSERT INTO zswpoidata VALUES (?, ?, ?, 1, 1.0, ?, ?, ?, ?, NULL, NULL, NULL, ?, ?, NULL)",
                arrayOf(p[0], p[0], p[1], 2.0 + (p[0] as Int) * 0.001, p[2], p[2], p[3], p[5], p[4]))
        }
        return "parks/test/poi.sqlite"
    }

    /**
     * Sorted so that only membership is checked; null if the manager returns no active list.
     */
    private fun activeIds() = manager.activePoiList()?.map { it.id }?.sorted()

    @Test
    fun `the filter matches keywords or titles, groups switch POIs off and the saved state keeps them`() {
        assertEquals(listOf(5, 12, 20, 30), activeIds())
        // The test expects POI 20's extra info to link it to POIs 5 and 12.
        assertEquals(listOf(5, 12), manager.getPoiById(20).linkedLocations.map { it.id })

        // Upper-case LOOP matches the keyword "fast loop", so the match ignores case.
        manager.setFilter("LOOP")
        assertEquals(listOf(5), activeIds())
        // "stand" matches only the title Burger stand.
        manager.setFilter("stand")
        assertEquals(listOf(30), activeIds())

        manager.setFilter(null)
        // Switching Animals off hides both 12 and 20, which share category 2.
        manager.setCategoryGroupStatusByIdx(SWPoiCategoryGroupId.SW_CAT_GROUP_ANIMALS.ordinal, false)
        assertEquals(listOf(5, 30), activeIds())

        val state = manager.saveActiveOnlyState()
        assertEquals(false, state.groupState[SWPoiCategoryGroupId.SW_CAT_GROUP_ANIMALS.ordinal])
        assertEquals(true, state.groupState[SWPoiCategoryGroupId.SW_CAT_GROUP_RIDES.ordinal])
        // catState is indexed by each category's idx and mirrors its active flag.
        assertEquals(manager.allCatList().map { it.active }, manager.allCatList().map { state.catState[it.idx] })
    }

    @Test
    fun `a second manager loads its own POIs and leaves the first one's as they were`() {
        // Loads from the freshly rewritten file, separately from the shared manager, which is
        // checked right after.
        val second = SWPoiManager(makeDatabase())
        assertEquals(listOf(5, 12, 20, 30), second.allPoiList().map { it.id }.sorted())

        manager.setFilter("LOOP")
        assertEquals(listOf(5), activeIds())
    }

    @Test
    fun `a POI without a pin takes the nearest route of its closest linked POI`() {
        // Two route nodes linked both ways, start at longitude 2.0 and far at 2.012, on the POIs'
        // latitude.
        val start = SWRouteManager.SWRouteNode().apply { lon = 2.0f; lat = 1.0f }
        val far = SWRouteManager.SWRouteNode().apply { lon = 2.012f; lat = 1.0f }
        start.linked.add(far)
        far.linked.add(start)
        val routes = SWRouteManager(listOf(start, far))

        manager.linkNearestRouteFromManager(routes)
        routes.buildDistanceTreeFromLocation(SWLocationF(2.0f, 1.0f))
        // Runs after the distance tree is built from the start point.
        manager.updatePoiWithoutPin()

        // POI 12 sits at far's longitude.
        assertSame(far, manager.getPoiById(12).nearestRoute)
        // POI 20 has no pin. Its linked POI 5 is 0.005 from start and 0.007 from far, and start is
        // the tree's origin, so the test expects start rather than far, which is POI 12's route.
        assertSame(start, manager.getPoiById(20).nearestRoute)
    }

    companion object {
        /**
         * Kept in the companion so the manager outlives each test instance.
         */
        private var shared: SWPoiManager? = null
    }
}
