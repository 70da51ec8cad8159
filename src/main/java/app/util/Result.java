package app.util;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A value is Loading, Success or Failure; toString throws NoWhenBranchMatchedException for any
 * other subclass.
 */
public abstract class Result<T> {

    public static final class Loading extends Result {
        /**
         * Use this shared instance. Loading keeps identity equality, so toString recognises only
         * this object as Loading.
         */
        public static final Loading instance = new Loading();
        public Loading() {
            super(null);
        }
    }

    /**
     * Equality and hash follow the wrapped exception alone.
     */
    public static final class Failure extends Result {
        public final Throwable exception;

        public Failure(Throwable exception) {
            super(null);
            Intrinsics.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Failure)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.exception, ((Failure) obj).exception)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.exception.hashCode();
        }

        @Override
        public String toString() {
            return "Failure(exception=" + this.exception + ")";
        }
    }

    public Result() {
    }

    /**
     * The nested subclasses chain here through super(null).
     */
    public Result(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * data may be null, and then the hash is 0.
     */
    public static final class Success<T> extends Result<T> {
        public final T data;

        public Success(T data) {
            super(null);
            this.data = data;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Success)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.data, ((Success) obj).data)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            T value = this.data;
            return value == null ? 0 : value.hashCode();
        }

        @Override
        public String toString() {
            return "Success(value=" + this.data + ")";
        }
    }

    /**
     * Returns null for both Success and Loading.
     */
    public final Throwable exceptionOrNull() {
        if (this instanceof Failure) {
            return ((Failure) this).exception;
        }
        return null;
    }

    /**
     * Returns null for Loading, for Failure and for Success holding null, so null alone cannot
     * tell them apart.
     */
    public final T getOrNull() {
        T value;
        if (this instanceof Success) {
            value = (T) ((Success) this).data;
        } else {
            value = null;
        }
        return value;
    }

    /**
     * Success and Failure override this, so this form applies to Loading and to other subclasses.
     */
    @Override
    public String toString() {
        String str;
        if (this instanceof Success) {
            StringBuilder builder = new StringBuilder();
            builder.append("Success[data=");
            builder.append(((Success) this).data);
            builder.append("]");
            str = builder.toString();
        } else if (this instanceof Failure) {
            StringBuilder builder = new StringBuilder();
            builder.append("Error[exception=");
            builder.append(((Failure) this).exception);
            builder.append("]");
            str = builder.toString();
        } else if (Intrinsics.areEqual(this, Loading.instance)) {
            str = "Loading";
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return str;
    }
}
