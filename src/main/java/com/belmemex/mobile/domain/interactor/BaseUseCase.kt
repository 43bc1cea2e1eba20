/*
 * Subclasses implement execute, and calling the use case like a function forwards its params to
 * execute.
 */
package com.belmemex.mobile.domain.interactor

abstract class BaseUseCase<in T, out R> {
    operator fun invoke(params: T): R {
        return execute(params)
    }

    abstract fun execute(params: T): R
}
