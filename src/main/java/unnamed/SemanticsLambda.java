/*
 * Bundles many one-argument Kotlin lambdas that all capture one String. Kind 0, kind 28 and every
 * value outside 0 to 28 apply the string to a SemanticsPropertyReceiver through r94 calls. Kinds 1
 * through 27 add it as an Authorization value on a HeaderBuilder. invoke switches on the kind
 * fixed in the constructor and casts its argument to the type that branch expects.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Both fields are final, so one instance always runs the same branch with the same string on every
 * invoke.
 */
public final class SemanticsLambda extends ArityFunction implements Function1 {

    // selects which of the merged lambda bodies runs
    public final int kind;
    /**
     * The only captured data: the semantics text in kinds 0, 28 and the default branch, and the
     * header value in kinds 1 to 27.
     */
    public final String value;

    public SemanticsLambda(String str, int i) {
        // Arity 1 matches Function1.invoke taking exactly one argument.
        super(1);
        this.kind = i;
        this.value = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Fetched once before the switch. Every branch returns this same value, so callers get
        // nothing back and the whole effect lands on the argument.
        Unit unit = Unit.a;
        String str = this.value;
        switch (this.kind) {
            // Kind 0 makes two r94 calls on a semantics receiver, while kind 28 makes only the
            // first of them.
            case 0:
                // If a HeaderBuilder reaches a semantics kind, this cast throws
                // ClassCastException, so the kind given to the constructor must match the receiver
                // the lambda is later handed.
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.o(semanticsPropertyReceiver, "$this$semantics");
                r94.a(semanticsPropertyReceiver, str);
                // The 5 is fixed in code, so every kind-0 instance passes the same number whatever
                // str holds.
                r94.b(semanticsPropertyReceiver, 5);
                return unit;
            // Kinds 1 through 27 share one body. Each casts the argument to HeaderBuilder and adds
            // one Authorization entry whose value is str.
            case 1:
                AbstractPlayerAdapter abstractPlayerAdapter = (HeaderBuilder) obj;
                Intrinsics.o(abstractPlayerAdapter, "$this$headers");
                List list = HeaderNames.all;
                // Example: new SemanticsLambda("abc", 3).invoke(builder) reaches case 3 and calls
                // builder.addValue("Authorization", "abc"). The kind number never appears in the
                // header.
                abstractPlayerAdapter.addValue("Authorization", str);
                return unit;
            // Identical to kind 1, so a change meant for all header kinds has to be repeated in
            // each of the 27 copies.
            case 2:
                AbstractPlayerAdapter abstractPlayerAdapter2 = (HeaderBuilder) obj;
                Intrinsics.o(abstractPlayerAdapter2, "$this$headers");
                List list2 = HeaderNames.all;
                abstractPlayerAdapter2.addValue("Authorization", str);
                return unit;
            case 3:
                AbstractPlayerAdapter abstractPlayerAdapter3 = (HeaderBuilder) obj;
                Intrinsics.o(abstractPlayerAdapter3, "$this$headers");
                List list3 = HeaderNames.all;
                abstractPlayerAdapter3.addValue("Authorization", str);
                return unit;
            // One addValue per invocation. A builder passed to several of these lambdas, or to one
            // lambda twice, receives one call each time.
            case 4:
                AbstractPlayerAdapter abstractPlayerAdapter4 = (HeaderBuilder) obj;
                Intrinsics.o(abstractPlayerAdapter4, "$this$headers");
                List list4 = HeaderNames.all;
                abstractPlayerAdapter4.addValue("Authorization", str);
                return unit;
            case 5:
                AbstractPlayerAdapter abstractPlayerAdapter5 = (HeaderBuilder) obj;
                Intrinsics.o(abstractPlayerAdapter5, "$this$headers");
                List list5 = HeaderNames.all;
                abstractPlayerAdapter5.addValue("Authorization", str);
                return unit;
            // Like every header kind, this branch ignores anything already on the builder and only
            // adds.
            case 6:
                AbstractPlayerAdapter abstractPlayerAdapter6 = (HeaderBuilder) obj;
                Intrinsics.o(abstractPlayerAdapter6, "$this$headers");
                List list6 = HeaderNames.all;
                abstractPlayerAdapter6.addValue("Authorization", str);
                return unit;
            case 7:
                AbstractPlayerAdapter abstractPlayerAdapter7 = (HeaderBuilder) obj;
                Intrinsics.o(abstractPlayerAdapter7, "$this$headers");
                List list7 = HeaderNames.all;
                abstractPlayerAdapter7.addValue("Authorization", str);
                return unit;
            // The argument must be a HeaderBuilder here as well, or the cast throws before any
            // header is added.
            case 8:
                AbstractPlayerAdapter abstractPlayerAdapter8 = (HeaderBuilder) obj;
                Intrinsics.o(abstractPlayerAdapter8, "$this$headers");
                List list8 = HeaderNames.all;
                abstractPlayerAdapter8.addValue("Authorization", str);
                return unit;
            case 9:
                AbstractPlayerAdapter abstractPlayerAdapter9 = (HeaderBuilder) obj;
                Intrinsics.o(abstractPlayerAdapter9, "$this$headers");
                List list9 = HeaderNames.all;
                abstractPlayerAdapter9.addValue("Authorization", str);
                return unit;
            // str is passed through unchanged, so any prefix the header value needs must already
            // be part of the constructor string.
            case 10:
                AbstractPlayerAdapter abstractPlayerAdapter10 = (HeaderBuilder) obj;
                Intrinsics.o(abstractPlayerAdapter10, "$this$headers");
                List list10 = HeaderNames.all;
                abstractPlayerAdapter10.addValue("Authorization", str);
                return unit;
            case 11:
                AbstractPlayerAdapter abstractPlayerAdapter11 = (HeaderBuilder) obj;
                Intrinsics.o(abstractPlayerAdapter11, "$this$headers");
                List list11 = HeaderNames.all;
                abstractPlayerAdapter11.addValue("Authorization", str);
                return unit;
            case 12:
                AbstractPlayerAdapter abstractPlayerAdapter12 = (HeaderBuilder) obj;
                Intrinsics.o(abstractPlayerAdapter12, "$this$headers");
                List list12 = HeaderNames.all;
                abstractPlayerAdapter12.addValue("Authorization", str);
                return unit;
            // Same body again. Two instances that differ only by a kind within 1 to 27 produce the
            // same header.
            case 13:
                AbstractPlayerAdapter abstractPlayerAdapter13 = (HeaderBuilder) obj;
                Intrinsics.o(abstractPlayerAdapter13, "$this$headers");
                List list13 = HeaderNames.all;
                abstractPlayerAdapter13.addValue("Authorization", str);
                return unit;
            case 14:
                AbstractPlayerAdapter abstractPlayerAdapter14 = (HeaderBuilder) obj;
                Intrinsics.o(abstractPlayerAdapter14, "$this$headers");
                List list14 = HeaderNames.all;
                abstractPlayerAdapter14.addValue("Authorization", str);
                return unit;
            case 15:
                AbstractPlayerAdapter abstractPlayerAdapter15 = (HeaderBuilder) obj;
                Intrinsics.o(abstractPlayerAdapter15, "$this$headers");
                List list15 = HeaderNames.all;
                abstractPlayerAdapter15.addValue("Authorization", str);
                return unit;
            // The local list copies read HeaderNames.all in each header branch, and that also runs
            // the HeaderNames class initialiser on first use.
            case 16:
                AbstractPlayerAdapter abstractPlayerAdapter16 = (HeaderBuilder) obj;
                Intrinsics.o(abstractPlayerAdapter16, "$this$headers");
                List list16 = HeaderNames.all;
                abstractPlayerAdapter16.addValue("Authorization", str);
                return unit;
            case 17:
                AbstractPlayerAdapter abstractPlayerAdapter17 = (HeaderBuilder) obj;
                Intrinsics.o(abstractPlayerAdapter17, "$this$headers");
                List list17 = HeaderNames.all;
                abstractPlayerAdapter17.addValue("Authorization", str);
                return unit;
            case 18:
                AbstractPlayerAdapter abstractPlayerAdapter18 = (HeaderBuilder) obj;
                Intrinsics.o(abstractPlayerAdapter18, "$this$headers");
                List list18 = HeaderNames.all;
                abstractPlayerAdapter18.addValue("Authorization", str);
                return unit;
            // Behaves exactly like kind 1.
            case 19:
                AbstractPlayerAdapter abstractPlayerAdapter19 = (HeaderBuilder) obj;
                Intrinsics.o(abstractPlayerAdapter19, "$this$headers");
                List list19 = HeaderNames.all;
                abstractPlayerAdapter19.addValue("Authorization", str);
                return unit;
            case 20:
                AbstractPlayerAdapter abstractPlayerAdapter20 = (HeaderBuilder) obj;
                Intrinsics.o(abstractPlayerAdapter20, "$this$headers");
                List list20 = HeaderNames.all;
                abstractPlayerAdapter20.addValue("Authorization", str);
                return unit;
            case 21:
                AbstractPlayerAdapter abstractPlayerAdapter21 = (HeaderBuilder) obj;
                Intrinsics.o(abstractPlayerAdapter21, "$this$headers");
                List list21 = HeaderNames.all;
                abstractPlayerAdapter21.addValue("Authorization", str);
                return unit;
            // Behaves exactly like kind 1, so a caller may pick any kind in this range without a
            // visible difference.
            case 22:
                AbstractPlayerAdapter abstractPlayerAdapter22 = (HeaderBuilder) obj;
                Intrinsics.o(abstractPlayerAdapter22, "$this$headers");
                List list22 = HeaderNames.all;
                abstractPlayerAdapter22.addValue("Authorization", str);
                return unit;
            case 23:
                AbstractPlayerAdapter abstractPlayerAdapter23 = (HeaderBuilder) obj;
                Intrinsics.o(abstractPlayerAdapter23, "$this$headers");
                List list23 = HeaderNames.all;
                abstractPlayerAdapter23.addValue("Authorization", str);
                return unit;
            case 24:
                AbstractPlayerAdapter abstractPlayerAdapter24 = (HeaderBuilder) obj;
                Intrinsics.o(abstractPlayerAdapter24, "$this$headers");
                List list24 = HeaderNames.all;
                abstractPlayerAdapter24.addValue("Authorization", str);
                return unit;
            // Behaves exactly like kind 1.
            case 25:
                AbstractPlayerAdapter abstractPlayerAdapter25 = (HeaderBuilder) obj;
                Intrinsics.o(abstractPlayerAdapter25, "$this$headers");
                List list25 = HeaderNames.all;
                abstractPlayerAdapter25.addValue("Authorization", str);
                return unit;
            case 26:
                AbstractPlayerAdapter abstractPlayerAdapter26 = (HeaderBuilder) obj;
                Intrinsics.o(abstractPlayerAdapter26, "$this$headers");
                List list26 = HeaderNames.all;
                abstractPlayerAdapter26.addValue("Authorization", str);
                return unit;
            // Kind 27 is the last header kind. From 28 on, the argument is a semantics receiver
            // again.
            case 27:
                AbstractPlayerAdapter abstractPlayerAdapter27 = (HeaderBuilder) obj;
                Intrinsics.o(abstractPlayerAdapter27, "$this$headers");
                List list27 = HeaderNames.all;
                abstractPlayerAdapter27.addValue("Authorization", str);
                return unit;
            // Kind 28 is a trimmed form of kind 0: one r94.a call with str and no second call.
            case 28:
                SemanticsPropertyReceiver semanticsPropertyReceiver2 = (SemanticsPropertyReceiver) obj;
                // Only this branch passes the $this$fakeSemanticsNode label to Intrinsics.o. The
                // others pass $this$semantics or $this$headers.
                Intrinsics.o(semanticsPropertyReceiver2, "$this$fakeSemanticsNode");
                r94.a(semanticsPropertyReceiver2, str);
                return unit;
            // Reached for any kind not listed above, such as 29 or -1, so an unexpected kind
            // silently runs this semantics branch rather than failing.
            default:
                SemanticsPropertyReceiver semanticsPropertyReceiver3 = (SemanticsPropertyReceiver) obj;
                Intrinsics.o(semanticsPropertyReceiver3, "$this$semantics");
                // Calls r94.c where kinds 0 and 28 call r94.a, so the default branch is not a copy
                // of either.
                r94.c(semanticsPropertyReceiver3, str);
                return unit;
        }
    }
}
