package unnamed;

/**
 * The shrinker's copy of Kotlin's lambda base class: hands its arity on to
 * kotlin.jvm.internal.Lambda, which does the work (getArity, toString).
 */
public abstract class LambdaBase extends kotlin.jvm.internal.Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
