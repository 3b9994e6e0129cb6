/*
 * Wraps a String that is guaranteed non-empty. The constructor is private, of(String) rejects null
 * and empty input, and every other factory builds from a part that is already non-empty.
 */
package com.privonor.android.mobile;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Optional;

public final class NonEmptyString
{
    private NonEmptyString(@NonNull final String string)
    {
        this.string = string;
    }

    private static boolean nonEmptyCheck(final String input)
    {
        return !TextUtils.isEmpty(input);
    }

    @NonNull
    public String getString()
    {
        return this.string;
    }

    @NonNull
    public NonEmptyString join(
        @NonNull final NonEmptyString otherPart,
        @NonNull final String separator
    )
    {
        // Example: "a".join("b", "-") yields "a-b"; the result stays non-empty because this part
        // already is.
        return new NonEmptyString(this.string.concat(separator).concat(otherPart.string));
    }

    @Override
    @NonNull
    public String toString()
    {
        return this.getString();
    }

    @NonNull
    public NonEmptyString concat(@NonNull final NonEmptyString otherPart)
    {
        return new NonEmptyString(this.string.concat(otherPart.string));
    }

    @NonNull
    public static Optional<NonEmptyString> of(@Nullable final String value)
    {
        return Optional.ofNullable(value).filter(NonEmptyString::nonEmptyCheck).map(v -> new NonEmptyString(v));
    }

    @NonNull
    public static NonEmptyString of(char c, @Nullable final String value)
    {
        // The leading char guarantees non-emptiness, so the wrapper is returned directly; a null
        // value counts as empty, so of('x', null) holds "x".
        return new NonEmptyString(c + (value == null ? "" : value));
    }

    @NonNull
    private final String string;
}
