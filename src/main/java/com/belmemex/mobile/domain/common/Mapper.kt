package com.belmemex.mobile.domain.common

/**
 * Turns one model into another, e.g. a response into an entity or an entity into a domain model.
 */
abstract class Mapper<T, R> {
    abstract fun map(t: T): R

    fun mapList(list: List<T>): List<R> = list.map { map(it) }
}
