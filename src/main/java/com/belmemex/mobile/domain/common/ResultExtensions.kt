/*
 * Extends RxJava Single and Flowable streams of Kotlin Result. The operators change only
 * successful values and pass failures on unchanged. The terminal functions unwrap each Result, so
 * a failure becomes a stream error or a thrown exception.
 */
package com.belmemex.mobile.domain.common

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

// --- Operators ---

fun <T, R> Single<Result<T>>.flatMapResult(transform: (T) -> Single<Result<R>>): Single<Result<R>> =
    this.flatMap { it.fold(onSuccess = transform, onFailure = { Single.just(Result.failure(it)) }) }

/**
 * flatMap merges inner Flowables, so their items may interleave. A failure skips transform and
 * becomes one item holding the same throwable.
 */
fun <T, R> Flowable<Result<T>>.flatMapResult(transform: (T) -> Flowable<Result<R>>): Flowable<Result<R>> =
    this.flatMap { it.fold(onSuccess = transform, onFailure = { Flowable.just(Result.failure(it)) }) }

/**
 * Result.map does not catch, so an exception from transform ends the stream as an error.
 */
fun <T, R> Single<Result<T>>.mapResult(transform: (T) -> R): Single<Result<R>> =
    this.map { it.map(transform) }

/**
 * The action runs only on success, and the Result is emitted unchanged either way.
 */
fun <T> Single<Result<T>>.doOnSuccessResult(action: (T) -> Unit): Single<Result<T>> =
    this.doOnSuccess { result -> result.onSuccess(action) }


fun <T, R> Flowable<Result<T>>.mapResult(transform: (T) -> R): Flowable<Result<R>> =
    this.map { it.map(transform) }


// --- Terminal ---

fun <T : Any> Single<Result<T>>.handleException(
    logAndConvert: (Throwable) -> Throwable
): Single<T> = this.map { it.getOrThrow() }
    .onErrorResumeNext { error -> Single.error(logAndConvert(error)) }

/**
 * Both errors the stream emits and a Result.failure thrown by getOrThrow reach logAndConvert, and
 * its converted error is what is emitted.
 */
fun <T : Any> Flowable<Result<T>>.handleException(
    logAndConvert: (Throwable) -> Throwable
): Flowable<T> = this.map { it.getOrThrow() }
    .onErrorResumeNext { error -> Flowable.error(logAndConvert(error)) }

/**
 * Blocks the calling thread until the Single emits. A failed Result is rethrown to the caller.
 */
fun <T> Single<Result<T>>.unwrap(): T = this.blockingGet().getOrThrow()
