/*
 * Static helpers that add or, fold and conditional construction to java.util.Optional, with
 * contains built on fold.
 */
package com.privonor.android.mobile;

import androidx.annotation.NonNull;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

final class OptionalUtils
{
    public OptionalUtils()
    {

    }

    private static Boolean alwaysFalse()
    {
        final boolean staticValue = false;
        return staticValue;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static <T> Optional<T> or(
        @NonNull final Optional<T> optional,
        @NonNull final Supplier<? extends Optional<? extends T>> backupOptionalSupplier
    )
    {
        // The supplier runs only when optional is empty, and a null from it throws
        // NullPointerException; the cast is sound because Optional is read-only.
        return (Optional<T>) (optional.isPresent() ? optional : Objects.requireNonNull(backupOptionalSupplier.get()));
    }

    public static <T, U> U fold(
        @NonNull final Optional<T> optional,
        @NonNull final Function<T, ? extends U> valueToResultMapper,
        @NonNull final Supplier<? extends U> noneHandler
    )
    {
        return optional.isPresent() ? valueToResultMapper.apply(optional.get()) : noneHandler.get();
    }

    public static <T> void voidFold(
        @NonNull final Optional<T> optional,
        @NonNull final Consumer<T> someConsumer,
        @NonNull final Runnable noneHandler
    )
    {
        if(optional.isPresent())
        {
            someConsumer.accept(optional.get());
        }
        else
        {
            noneHandler.run();
        }
    }

    public static <T> Optional<T> of(
        final boolean condition,
        @NonNull final Supplier<? extends T> supplier
    )
    {
        // When condition is false the supplier is never called; when it is true, a null result
        // from the supplier becomes an empty Optional.
        return condition ? Optional.ofNullable(supplier.get()) : Optional.empty();
    }

    public static <T> boolean contains(@NonNull final Optional<T> optional, @NonNull final Function<T, Boolean> handler)
    {
        // An empty Optional yields false; the handler's Boolean is unboxed, so the handler must
        // not return null.
        return OptionalUtils.fold(optional, handler, OptionalUtils::alwaysFalse);
    }
}
