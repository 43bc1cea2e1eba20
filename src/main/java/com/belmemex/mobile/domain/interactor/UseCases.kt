/*
 * Base types for use cases, grouped by the Rx type they return. Three classes extend BaseUseCase
 * with Single, Completable or Maybe, while FlowableUseCase is a separate interface with its own
 * invoke. The top-level operators give no-argument calls to both families.
 */
package com.belmemex.mobile.domain.interactor

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

abstract class SingleUseCase<in P, R : Any> : BaseUseCase<P, Single<R>>()

abstract class CompletableUseCase<in P> : BaseUseCase<P, Completable>()

abstract class MaybeUseCase<in P, R : Any> : BaseUseCase<P, Maybe<R>>()

interface FlowableUseCase<in P, R : Any> {
    fun execute(params: P): Flowable<R>

    /**
     * Forwards straight to execute, so callers write useCase(params).
     */
    operator fun invoke(params: P): Flowable<R> = execute(params)
}

/** Lets callers write useCase() for a use case that takes no input. */
operator fun <R> BaseUseCase<Unit, R>.invoke(): R = execute(Unit)

/**
 * FlowableUseCase isn't a BaseUseCase, so it needs its own no-argument operator.
 */
operator fun <R : Any> FlowableUseCase<Unit, R>.invoke(): Flowable<R> = execute(Unit)
