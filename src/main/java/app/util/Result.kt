/*
 * Models the state of a load as a closed set of three cases that callers can match exhaustively.
 * Helpers pull out the exception or the data without casting.
 */
package app.util

/**
 * A value is Loading, Success or Failure.
 */
sealed class Result<out T> {

    /**
     * Use this shared instance. Loading keeps identity equality, so toString recognises only
     * this object as Loading.
     */
    object Loading : Result<Nothing>()

    /**
     * Equality and hash follow the wrapped exception alone.
     */
    data class Failure(val exception: Throwable) : Result<Nothing>() {
        /**
         * This override keeps Failure printing as Failure(exception=...) rather than the base
         * Error[...] form.
         */
        override fun toString(): String = "Failure(exception=$exception)"
    }

    /**
     * data may be null, and then the hash is 0.
     */
    data class Success<out T>(val data: T) : Result<T>() {
        /**
         * This override keeps Success printing as Success(data=...) rather than the base
         * Success[...] form.
         */
        override fun toString(): String = "Success(data=$data)"
    }

    /**
     * Returns null for both Success and Loading.
     */
    fun exceptionOrNull(): Throwable? = (this as? Failure)?.exception

    /**
     * Returns null for Loading, for Failure and for Success holding null, so null alone cannot
     * tell them apart.
     */
    fun getOrNull(): T? = (this as? Success)?.data

    /**
     * Success and Failure override this, so this form applies to Loading.
     */
    override fun toString(): String = when (this) {
        is Success -> "Success[data=$data]"
        is Failure -> "Error[exception=$exception]"
        // Loading has no fields, so matching the object itself is enough.
        Loading -> "Loading"
    }
}
