/*
 * Wraps an optional payload with a load status, an optional error code and message, and a nullable
 * cache flag. The companion's factories build each status, map swaps the payload while keeping
 * every other field, and merge folds several resources into one.
 */
package com.belmemex.mobile.domain

data class Resource<out T> constructor(
  val data: T?,
  val status: Status,
  val errorCode: Int? = null,
  val errorMessage: String? = null,
  val fromCache: Boolean? = null
) {
  enum class Status {
    LOADING,
    ERROR,
    SUCCESS
  }

  companion object {
    fun <T> loading(data: T? = null, fromCache: Boolean? = null): Resource<T> {
      return Resource(data = data, Status.LOADING, fromCache = fromCache)
    }

    fun <T> success(data: T?, fromCache: Boolean? = null): Resource<T> {
      return Resource(data = data, status = Status.SUCCESS, fromCache = fromCache)

    }

    fun <T> error(errorCode: Int, errorMessage: String, fromCache: Boolean): Resource<T> {
      return Resource(data = null, status = Status.ERROR, errorCode = errorCode, errorMessage = errorMessage, fromCache = fromCache)
    }

    /**
     * Unlike the overload above, this one keeps any data passed in, and every field may be null.
     */
    fun <T> error(
        errorCode: Int? = null,
        errorMessage: String? = null,
        data: T? = null,
        fromCache: Boolean? = null
    ): Resource<T> {
      return Resource(data, Status.ERROR, errorCode, errorMessage, fromCache)
    }

    /**
     * The mapper runs only on non-null data, so a null payload stays null. Status, error fields
     * and cache flag are copied as they are.
     */
    fun <T, V> Resource<T>.map(mapper: (T & Any) -> V): Resource<V> {
      return when (status) {
        Status.SUCCESS -> success(data?.let(mapper), fromCache = fromCache)
        Status.ERROR -> error(
            errorCode,
            errorMessage,
            data = data?.let(mapper),
            fromCache = fromCache
        )

        Status.LOADING -> loading(data = data?.let(mapper), fromCache = fromCache)
      }
    }

    @Suppress("UNUSED")
    fun <V> merge(resources: Array<Resource<*>>, combiner: (List<Resource<*>>) -> V): Resource<V> {
      // The combiner gets every resource whatever its status, before any status is checked.
      val data = combiner(resources.toList())
      val isLoading: Boolean = resources.any { it.status == Status.LOADING }
      val isError = resources.any { it.status == Status.ERROR }
      // A null flag counts as not cached. An empty array gives true and a SUCCESS status.
      val isFromCache = resources.all { it.fromCache == true }
      // ERROR resources that carry neither a code nor a message are skipped.
      val errorFirstResource = resources.firstOrNull { it.status == Status.ERROR && (it.errorCode != null || it.errorMessage != null) }
      val errorCode = errorFirstResource?.errorCode
      val errorMessage = errorFirstResource?.errorMessage
      return Resource(
          data = data,
          status = when {
            isLoading -> Status.LOADING
            isError -> Status.ERROR
            else -> Status.SUCCESS
          },
          errorCode = errorCode,
          errorMessage = errorMessage,
          fromCache = isFromCache
      )
    }
  }
}
