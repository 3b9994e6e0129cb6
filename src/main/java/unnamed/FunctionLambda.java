package unnamed;

import com.privonor.android.mobile.AuthToken;
import com.privonor.android.mobile.NonEmptyString;

import java.util.function.Function;

/**
 * Lambdas of the payments SDK that the shrinker merged into one class, chosen by kind
 * (only the kinds used by the files in the build).
 */
public final class FunctionLambda implements Function {
    public final int kind;

    public FunctionLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 15:
                // A token string to a non-empty string, or empty.
                return NonEmptyString.of((String) value);
            case 16:
                return AuthToken.of((NonEmptyString) value);
            default:
                throw new IllegalArgumentException("Unknown lambda kind " + kind);
        }
    }
}
