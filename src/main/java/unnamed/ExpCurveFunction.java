/*
 * Function of one number that computes (a(1 + r·x) + c·r)·e^(r·x), the derivative of (a·x +
 * c)·e^(r·x). For example, a = 2 and r = 0 give the constant 2.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ExpCurveFunction extends LambdaBase
        implements Function1 {
    public final double amplitude;
    public final double rate;
    public final double offset;

    public ExpCurveFunction(double amplitude, double rate, double intercept) {
        super(1);
        this.amplitude = amplitude;
        this.rate = rate;
        this.offset = intercept;
    }

    public final Object invoke(Object obj) {
        double x = ((Number) obj).doubleValue();
        double expArgument = rate * x;
        double linear = amplitude * (1 + expArgument) + offset * rate;
        return linear * Math.exp(expArgument);
    }
}
