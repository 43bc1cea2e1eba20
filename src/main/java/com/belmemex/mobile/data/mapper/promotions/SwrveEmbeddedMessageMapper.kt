/*
 * Maps an embedded campaign message to a PromotionalMessage: it keeps the message id and reads the
 * park id, title, body and url from the message's JSON data by key.
 */
package com.belmemex.mobile.data.mapper.promotions

import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.promotions.PromotionalMessage
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.swrve.sdk.messaging.SwrveEmbeddedMessage
import javax.inject.Inject

/** Reads a promotion from an embedded campaign message, whose data is a JSON object of strings. */
class SwrveEmbeddedMessageMapper @Inject constructor(
    private val moshi: Moshi,
) : Mapper<SwrveEmbeddedMessage, PromotionalMessage>() {
    override fun map(t: SwrveEmbeddedMessage): PromotionalMessage {
        // A key absent from the data gives null for that field. A null result from fromJson
        // becomes an empty map, leaving every field null; malformed JSON makes fromJson throw.
        val data = moshi.adapter<Map<String, String?>>(
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
        ).fromJson(t.data).orEmpty()
        return PromotionalMessage(
            id = t.id,
            parkId = data["park_id"],
            title = data["title"],
            body = data["body"],
            url = data["url"],
        )
    }
}
