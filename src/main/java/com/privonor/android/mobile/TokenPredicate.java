package com.privonor.android.mobile;

import java.util.function.Predicate;

/** Tests a token string: kind 0 asks whether the current token is usable. */
public final class TokenPredicate implements Predicate {
    public final int kind;

    public TokenPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object token) {
        return AuthUtilsPrivonor.isTokenUsable((String) token);
    }
}
