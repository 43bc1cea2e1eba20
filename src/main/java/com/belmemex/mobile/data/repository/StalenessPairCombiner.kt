/*
 * Combines two staleness values into a Pair with point-of-interest staleness first and
 * availability second, the order in which the pair-based flow functions destructure it.
 */
package com.belmemex.mobile.data.repository

import com.belmemex.mobile.data.utils.DataStaleness
import io.reactivex.rxjava3.functions.BiFunction

internal object StalenessPairCombiner :
    BiFunction<
        DataStaleness,
        DataStaleness,
        Pair<DataStaleness, DataStaleness>
        > {
    override fun apply(
        poiStaleness: DataStaleness,
        availabilityStaleness: DataStaleness
    ): Pair<DataStaleness, DataStaleness> = poiStaleness to availabilityStaleness
}
