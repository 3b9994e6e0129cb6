/*
 * Turns its single argument into text-styling objects, or reads one field from it, behind the one
 * Function1 interface; the kind given at construction picks the branch in invoke. Thirty shared
 * instances, DECODER_0 to DECODER_29, each have arity 1 and a kind equal to their number. Kinds 0
 * to 17 build objects from a List of slot values or from a single value, handing nested slots to
 * the functions of the Converters entries. Kinds 18 and up cast the argument and return one of its
 * fields or UnitValue.INSTANCE. A slot handed to a converter counts as absent when it is null or
 * matches Boolean.FALSE, and a required slot that is absent fails with a NullPointerException.
 */
package unnamed;

import com.usercentrics.sdk.services.tcf.interfaces.TCFPurpose;
import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class Decoder extends LambdaBase implements Function1 {

    /**
     * Shared instance for kind 0; like every DECODER_n field below, it is set once in the static
     * block with kind n.
     */
    public static final Decoder DECODER_0;

    public static final Decoder DECODER_1;

    public static final Decoder DECODER_2;

    public static final Decoder DECODER_3;

    public static final Decoder DECODER_4;

    public static final Decoder DECODER_5;

    public static final Decoder DECODER_6;

    public static final Decoder DECODER_7;

    public static final Decoder DECODER_8;

    public static final Decoder DECODER_9;

    public static final Decoder DECODER_10;

    public static final Decoder DECODER_11;

    public static final Decoder DECODER_12;

    public static final Decoder DECODER_13;

    public static final Decoder DECODER_14;

    public static final Decoder DECODER_15;

    public static final Decoder DECODER_16;

    public static final Decoder DECODER_17;

    public static final Decoder DECODER_18;

    public static final Decoder DECODER_19;

    public static final Decoder DECODER_20;

    public static final Decoder DECODER_21;

    public static final Decoder DECODER_22;

    public static final Decoder DECODER_23;

    public static final Decoder DECODER_24;

    public static final Decoder DECODER_25;

    public static final Decoder DECODER_26;

    public static final Decoder DECODER_27;

    public static final Decoder DECODER_28;

    /**
     * Kind 29 matches no case label, so calls on this instance go to the default branch of invoke.
     */
    public static final Decoder DECODER_29;

    /**
     * Chooses the branch of invoke; kinds 0 to 28 have their own case, and any other value takes
     * the default branch.
     */
    public final int kind;

    static {
        // Every shared instance is built with arity 1, matching the single argument invoke takes,
        // and with a kind equal to its field's number.
        DECODER_0 = new Decoder(1, 0);
        DECODER_1 = new Decoder(1, 1);
        DECODER_2 = new Decoder(1, 2);
        DECODER_3 = new Decoder(1, 3);
        DECODER_4 = new Decoder(1, 4);
        DECODER_5 = new Decoder(1, 5);
        DECODER_6 = new Decoder(1, 6);
        DECODER_7 = new Decoder(1, 7);
        DECODER_8 = new Decoder(1, 8);
        DECODER_9 = new Decoder(1, 9);
        DECODER_10 = new Decoder(1, 10);
        DECODER_11 = new Decoder(1, 11);
        DECODER_12 = new Decoder(1, 12);
        DECODER_13 = new Decoder(1, 13);
        DECODER_14 = new Decoder(1, 14);
        DECODER_15 = new Decoder(1, 15);
        DECODER_16 = new Decoder(1, 16);
        DECODER_17 = new Decoder(1, 17);
        DECODER_18 = new Decoder(1, 18);
        DECODER_19 = new Decoder(1, 19);
        DECODER_20 = new Decoder(1, 20);
        DECODER_21 = new Decoder(1, 21);
        DECODER_22 = new Decoder(1, 22);
        DECODER_23 = new Decoder(1, 23);
        DECODER_24 = new Decoder(1, 24);
        DECODER_25 = new Decoder(1, 25);
        DECODER_26 = new Decoder(1, 26);
        DECODER_27 = new Decoder(1, 27);
        DECODER_28 = new Decoder(1, 28);
        DECODER_29 = new Decoder(1, 29);
    }

    /**
     * arity goes to LambdaBase; kind is stored as given with no range check, because a kind
     * outside 0 to 28 simply takes the default branch.
     */
    public Decoder(final int arity, final int kind) {
        super(arity);
        this.kind = kind;
    }

    /**
     * The only state read is kind. A wrong argument type ends in ClassCastException, a list with
     * too few slots in an exception from List.get, and a null argument or an absent required value
     * in a NullPointerException from getClass().
     */
    @Override
    public final Object invoke(final Object args) {
        final int kind = this.kind;
        // Returned unchanged by kinds 19, 20 and 21.
        final UnitValue unit = UnitValue.INSTANCE;
        Object element = null;
        switch (kind) {
            // Kind 0 expects a list of at least four slots: a String in slot 0 and, in slots 1 to
            // 3, three values each decoded by STYLED_SPAN_LIST into a List; all four are required.
            case 0: {
                args.getClass();
                final List list = (List)args;
                final Object value = list.get(0);
                String pkg;
                if (value != null) {
                    pkg = (String)value;
                }
                else {
                    pkg = null;
                }
                // getClass() serves as the non-null check, so a null slot 0 throws
                // NullPointerException here.
                pkg.getClass();
                final Converter converter = Converters.STYLED_SPAN_LIST;
                final Object value2 = list.get(1);
                final Boolean false1 = Boolean.FALSE;
                List inferenceTypes;
                // A slot that equalsValue matches with Boolean.FALSE, or a null slot, is treated
                // as absent and skips the converter; the getClass() check that follows then
                // rejects it.
                if (ObjectsEqualsHelper.equalsValue(value2, false1) || value2 == null) {
                    inferenceTypes = null;
                }
                else {
                    converter.getClass();
                    inferenceTypes = (List)converter.function.invoke(value2);
                }
                inferenceTypes.getClass();
                final Object value3 = list.get(2);
                List categories;
                if (ObjectsEqualsHelper.equalsValue(value3, false1) || value3 == null) {
                    categories = null;
                }
                else {
                    converter.getClass();
                    categories = (List)converter.function.invoke(value3);
                }
                categories.getClass();
                final Object value4 = list.get(3);
                if (!ObjectsEqualsHelper.equalsValue(value4, false1) && value4 != null) {
                    converter.getClass();
                    element = (List)converter.function.invoke(value4);
                }
                element.getClass();
                // ResolvedText receives slot 0, then the decoded lists from slots 1, 2 and 3, in
                // that order.
                return new ResolvedText(pkg, inferenceTypes, categories, (List)element);
            }
            // Kind 1 decodes each element of a list with STYLED_SPAN and keeps their order; for
            // example, a three-element input gives an ArrayList of three StyledSpan objects.
            case 1: {
                args.getClass();
                final List list2 = (List)args;
                // Sized to the input, so adding every decoded element needs no regrowth.
                final ArrayList list3 = new ArrayList(list2.size());
                for (final Object next : list2) {
                    final Converter converter2 = Converters.STYLED_SPAN;
                    StyledSpan styledSpan;
                    if (ObjectsEqualsHelper.equalsValue(next, Boolean.FALSE) || next == null) {
                        styledSpan = null;
                    }
                    else {
                        converter2.getClass();
                        styledSpan = (StyledSpan)converter2.function.invoke(next);
                    }
                    // An absent element throws here, so the result never holds null; an empty
                    // input gives an empty list.
                    styledSpan.getClass();
                    list3.add(styledSpan);
                }
                return list3;
            }
            // Kind 2 expects five required slots: a SpanType in slot 0, a payload in slot 1 whose
            // decoding depends on that type, Integers in slots 2 and 3, and a String in slot 4.
            case 2: {
                args.getClass();
                final List list4 = (List)args;
                final Object value5 = list4.get(0);
                SpanType spanType;
                if (value5 != null) {
                    spanType = (SpanType)value5;
                }
                else {
                    spanType = null;
                }
                spanType.getClass();
                // Slots 2, 3 and 4 are read first; slot 1 is read only inside the ordinal branch,
                // because its decoder depends on the SpanType.
                final Object value6 = list4.get(2);
                Number n;
                if (value6 != null) {
                    n = (Integer)value6;
                }
                else {
                    n = null;
                }
                n.getClass();
                final int intValue = n.intValue();
                final Object value7 = list4.get(3);
                Number n2;
                if (value7 != null) {
                    n2 = (Integer)value7;
                }
                else {
                    n2 = null;
                }
                n2.getClass();
                final int intValue2 = n2.intValue();
                final Object value8 = list4.get(4);
                String source;
                if (value8 != null) {
                    source = (String)value8;
                }
                else {
                    source = null;
                }
                source.getClass();
                // The ordinal picks the payload decoder: 0 uses TEXT_STYLE, 1
                // PARAGRAPH_STYLE_FULL, 2 FONT_FAMILY, and 3 takes slot 1 as a plain String; any
                // other ordinal goes to ErrorHandler.fail().
                final int ordinal = spanType.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                ErrorHandler.fail();
                            }
                            else {
                                // Example: slots [a type with ordinal 3, "x", 2, 5, "s"] give new
                                // StyledSpan("s", 2, 5, "x"); every branch passes slot 4, slot 2,
                                // slot 3 and the payload in that order.
                                final Object value9 = list4.get(1);
                                if (value9 != null) {
                                    element = (String)value9;
                                }
                                element.getClass();
                                element = new StyledSpan(source, intValue, intValue2, element);
                            }
                        }
                        else {
                            final Object value10 = list4.get(1);
                            final Converter converter3 = Converters.FONT_FAMILY;
                            // A FALSE or null payload leaves element null, and the getClass()
                            // check after it throws.
                            if (!ObjectsEqualsHelper.equalsValue(value10, Boolean.FALSE) && value10 != null) {
                                converter3.getClass();
                                element = (FontFamily)converter3.function.invoke(value10);
                            }
                            element.getClass();
                            element = new StyledSpan(source, intValue, intValue2, element);
                        }
                    }
                    else {
                        final Object value11 = list4.get(1);
                        final Converter converter4 = Converters.PARAGRAPH_STYLE_FULL;
                        if (!ObjectsEqualsHelper.equalsValue(value11, Boolean.FALSE) && value11 != null) {
                            converter4.getClass();
                            element = (ParagraphStyleFull)converter4.function.invoke(value11);
                        }
                        element.getClass();
                        element = new StyledSpan(source, intValue, intValue2, element);
                    }
                }
                else {
                    final Object value12 = list4.get(1);
                    final Converter converter5 = Converters.TEXT_STYLE;
                    if (!ObjectsEqualsHelper.equalsValue(value12, Boolean.FALSE) && value12 != null) {
                        converter5.getClass();
                        element = (TextStyle)converter5.function.invoke(value12);
                    }
                    element.getClass();
                    element = new StyledSpan(source, intValue, intValue2, element);
                }
                return element;
            }
            // Kind 3 unboxes a Float argument into a FloatUnit; any other boxed type fails the
            // cast.
            case 3: {
                args.getClass();
                return new FloatUnit((float)args);
            }
            // Kind 4 copies the long value field of a TimeValue into a LongUnit.
            case 4: {
                args.getClass();
                return new LongUnit(((TimeValue)args).value);
            }
            // Kind 5 unboxes an Integer argument into an IntUnit.
            case 5: {
                args.getClass();
                final Object defaultUnit = IntUnit.INSTANCE;
                return new IntUnit((int)args);
            }
            // Kind 6 decodes each list element with STRING_UNIT, in order, and wraps the resulting
            // list in a ListUnit; an absent element throws at the check below.
            case 6: {
                args.getClass();
                final List list5 = (List)args;
                final ArrayList list6 = new ArrayList(list5.size());
                for (final Object next2 : list5) {
                    final Converter converter6 = Converters.STRING_UNIT;
                    StringUnit stringUnit;
                    if (ObjectsEqualsHelper.equalsValue(next2, Boolean.FALSE) || next2 == null) {
                        stringUnit = null;
                    }
                    else {
                        converter6.getClass();
                        stringUnit = (StringUnit)converter6.function.invoke(next2);
                    }
                    stringUnit.getClass();
                    list6.add(stringUnit);
                }
                return new ListUnit(list6);
            }
            // Kind 7 wraps a String argument in a StringUnit.
            case 7: {
                args.getClass();
                return new StringUnit((String)args);
            }
            // Kind 8 accepts either Boolean.FALSE, which gives OffsetConverter.UNSPECIFIED, or a
            // list of two Floats that packFloats packs into one long.
            case 8: {
                args.getClass();
                long unspecified;
                // Here the test is args.equals rather than equalsValue; a null argument has
                // already failed at the getClass() above.
                if (args.equals(Boolean.FALSE)) {
                    unspecified = OffsetConverter.UNSPECIFIED;
                }
                else {
                    final List list7 = (List)args;
                    final Object value13 = list7.get(0);
                    Number n3;
                    if (value13 != null) {
                        n3 = (Float)value13;
                    }
                    else {
                        n3 = null;
                    }
                    n3.getClass();
                    final float floatValue = n3.floatValue();
                    final Object value14 = list7.get(1);
                    if (value14 != null) {
                        element = (Float)value14;
                    }
                    element.getClass();
                    // Both Floats are required; element can be null here only if slot 1 was null,
                    // and the check above rejects that.
                    unspecified = NullableSerializerWrapper.packFloats(floatValue, (float)element);
                }
                return new OffsetConverter(unspecified);
            }
            // Kind 9 expects four slots: an optional SpanStyle in slot 0 and an optional
            // ParagraphStyle in slot 1, both cast with no non-null check, a required TextUnit in
            // slot 2 and an optional TextIndent in slot 3.
            case 9: {
                args.getClass();
                final List list8 = (List)args;
                final Object value15 = list8.get(0);
                SpanStyle spanStyle;
                if (value15 != null) {
                    spanStyle = (SpanStyle)value15;
                }
                else {
                    spanStyle = null;
                }
                final Object value16 = list8.get(1);
                ParagraphStyle paragraphStyle;
                if (value16 != null) {
                    paragraphStyle = (ParagraphStyle)value16;
                }
                else {
                    paragraphStyle = null;
                }
                final Object value17 = list8.get(2);
                final TextUnitType[] units = TextUnit.UNITS;
                final Converter converter7 = Converters.TEXT_UNIT;
                final Object value18 = list8.get(3);
                final Boolean false2 = Boolean.FALSE;
                TextUnit textUnit;
                if (ObjectsEqualsHelper.equalsValue(value17, false2) || value17 == null) {
                    textUnit = null;
                }
                else {
                    converter7.getClass();
                    textUnit = (TextUnit)converter7.function.invoke(value17);
                }
                // The TextUnit is required, and only its long value is passed on to TextStyle.
                textUnit.getClass();
                final long value19 = textUnit.value;
                final TextIndent default1 = TextIndent.Default;
                final Converter converter8 = Converters.TEXT_INDENT;
                // An absent TextIndent leaves element null, and that null goes to TextStyle as is.
                if (!ObjectsEqualsHelper.equalsValue(value18, false2) && value18 != null) {
                    converter8.getClass();
                    element = (TextIndent)converter8.function.invoke(value18);
                }
                return new TextStyle(spanStyle, paragraphStyle, value19, (TextIndent)element, null);
            }
            // Kind 10 expects three required slots: a LongUnit and an OffsetConverter, each
            // reduced to its long value, and a Float; they become the three ShadowStyle arguments
            // in that order.
            case 10: {
                args.getClass();
                final List list9 = (List)args;
                final ShadowStyle none = ShadowStyle.None;
                final Object value21 = list9.get(0);
                final int longUnitTypeId = LongUnit.TYPE_ID;
                final Converter converter9 = Converters.LONG_UNIT;
                final Boolean false3 = Boolean.FALSE;
                LongUnit longUnit;
                if (ObjectsEqualsHelper.equalsValue(value21, false3) || value21 == null) {
                    longUnit = null;
                }
                else {
                    converter9.getClass();
                    longUnit = (LongUnit)converter9.function.invoke(value21);
                }
                longUnit.getClass();
                final long value20 = longUnit.value;
                final Object value23 = list9.get(1);
                final int offsetTypeId = OffsetConverter.TYPE_ID;
                final Converter converter10 = Converters.OFFSET_CONVERTER;
                OffsetConverter offsetConverter;
                if (ObjectsEqualsHelper.equalsValue(value23, false3) || value23 == null) {
                    offsetConverter = null;
                }
                else {
                    converter10.getClass();
                    offsetConverter = (OffsetConverter)converter10.function.invoke(value23);
                }
                offsetConverter.getClass();
                final long value22 = offsetConverter.value;
                final Object value24 = list9.get(2);
                if (value24 != null) {
                    element = (Float)value24;
                }
                element.getClass();
                return new ShadowStyle(value20, value22, (float)element);
            }
            // Kind 11 reads slots 0 to 13 except slot 5. Slots 0 and 11 (LongUnit) and slots 1 and
            // 7 (TextUnit) are required and passed as long values. Slots 2, 3, 4, 6, 8, 9, 10, 12
            // and 13 are optional and passed as null when absent. Slots 3, 4 and 6 are cast
            // directly, so only null counts as absent there.
            case 11: {
                args.getClass();
                final List list10 = (List)args;
                final Object value26 = list10.get(0);
                final int longUnitTypeId = LongUnit.TYPE_ID;
                final Converter converter11 = Converters.LONG_UNIT;
                final Boolean false4 = Boolean.FALSE;
                LongUnit longUnit;
                if (ObjectsEqualsHelper.equalsValue(value26, false4) || value26 == null) {
                    longUnit = null;
                }
                else {
                    converter11.getClass();
                    longUnit = (LongUnit)converter11.function.invoke(value26);
                }
                longUnit.getClass();
                final long value25 = longUnit.value;
                final Object value28 = list10.get(1);
                final TextUnitType[] units = TextUnit.UNITS;
                final Converter converter12 = Converters.TEXT_UNIT;
                TextUnit textUnit;
                if (ObjectsEqualsHelper.equalsValue(value28, false4) || value28 == null) {
                    textUnit = null;
                }
                else {
                    converter12.getClass();
                    textUnit = (TextUnit)converter12.function.invoke(value28);
                }
                textUnit.getClass();
                final long value27 = textUnit.value;
                final Object value29 = list10.get(2);
                IntUnit intUnit = null;
                final IntUnit defaultIntUnit = IntUnit.INSTANCE;
                final Converter converter13 = Converters.INT_UNIT;
                if (!ObjectsEqualsHelper.equalsValue(value29, false4) && value29 != null) {
                    converter13.getClass();
                    intUnit = (IntUnit)converter13.function.invoke(value29);
                }
                final Object value30 = list10.get(3);
                FontStyle fontStyle;
                if (value30 != null) {
                    fontStyle = (FontStyle)value30;
                }
                else {
                    fontStyle = null;
                }
                final Object value31 = list10.get(4);
                FontSynthesis fontSynthesis;
                if (value31 != null) {
                    fontSynthesis = (FontSynthesis)value31;
                }
                else {
                    fontSynthesis = null;
                }
                final Object value32 = list10.get(6);
                String fontFeatureSettings;
                if (value32 != null) {
                    fontFeatureSettings = (String)value32;
                }
                else {
                    fontFeatureSettings = null;
                }
                final Object value33 = list10.get(7);
                TextUnit textUnit2;
                if (ObjectsEqualsHelper.equalsValue(value33, false4) || value33 == null) {
                    textUnit2 = null;
                }
                else {
                    converter12.getClass();
                    textUnit2 = (TextUnit)converter12.function.invoke(value33);
                }
                textUnit2.getClass();
                final long value34 = textUnit2.value;
                final Object value35 = list10.get(8);
                FloatUnit floatUnit = null;
                final Converter converter14 = Converters.FLOAT_UNIT;
                if (!ObjectsEqualsHelper.equalsValue(value35, false4) && value35 != null) {
                    converter14.getClass();
                    floatUnit = (FloatUnit)converter14.function.invoke(value35);
                }
                final Object value36 = list10.get(9);
                Offset2D offset2D = null;
                final Converter converter15 = Converters.OFFSET_2D;
                if (!ObjectsEqualsHelper.equalsValue(value36, false4) && value36 != null) {
                    converter15.getClass();
                    offset2D = (Offset2D)converter15.function.invoke(value36);
                }
                final Object value37 = list10.get(10);
                ListUnit listUnit = null;
                final Converter converter16 = Converters.LIST_UNIT;
                if (!ObjectsEqualsHelper.equalsValue(value37, false4) && value37 != null) {
                    converter16.getClass();
                    listUnit = (ListUnit)converter16.function.invoke(value37);
                }
                final Object value38 = list10.get(11);
                LongUnit longUnit2;
                if (ObjectsEqualsHelper.equalsValue(value38, false4) || value38 == null) {
                    longUnit2 = null;
                }
                else {
                    converter11.getClass();
                    longUnit2 = (LongUnit)converter11.function.invoke(value38);
                }
                longUnit2.getClass();
                final long value39 = longUnit2.value;
                final Object value40 = list10.get(12);
                final Converter converterWeight = Converters.FONT_WEIGHT;
                FontWeight fontWeight;
                if (ObjectsEqualsHelper.equalsValue(value40, false4) || value40 == null) {
                    fontWeight = null;
                }
                else {
                    converterWeight.getClass();
                    fontWeight = (FontWeight)converterWeight.function.invoke(value40);
                }
                final Object value41 = list10.get(13);
                final ShadowStyle none = ShadowStyle.None;
                final Converter converterShadow = Converters.SHADOW_STYLE;
                ShadowStyle shadowStyle = null;
                if (!ObjectsEqualsHelper.equalsValue(value41, false4) && value41 != null) {
                    converterShadow.getClass();
                    shadowStyle = (ShadowStyle)converterShadow.function.invoke(value41);
                }
                // ParagraphStyleFull receives the values in slot order 0 to 4, then null, then
                // slots 6 to 13, then the constant 32.
                return new ParagraphStyleFull(value25, value27, intUnit, fontStyle, fontSynthesis, null, fontFeatureSettings, value34, floatUnit, offset2D, listUnit, value39, fontWeight, shadowStyle, 32);
            }
            // Kind 12 unboxes an Integer argument into a FontWeight.
            case 12: {
                args.getClass();
                return new FontWeight((int)args);
            }
            // Kind 13 reads two list slots as any Number through floatValue, so Integer or Double
            // slots are accepted; a null slot throws NullPointerException when floatValue is
            // called.
            case 13: {
                args.getClass();
                final List list11 = (List)args;
                return new Offset2D(((Number)list11.get(0)).floatValue(), ((Number)list11.get(1)).floatValue());
            }
            // Kind 14 needs two present TextUnits in slots 0 and 1, both decoded by TEXT_UNIT;
            // their long values become the TextIndent arguments in that order.
            case 14: {
                args.getClass();
                final List list12 = (List)args;
                final Object default2 = TextIndent.Default;
                final Object value42 = list12.get(0);
                final TextUnitType[] units = TextUnit.UNITS;
                final Converter converter17 = Converters.TEXT_UNIT;
                final Boolean false5 = Boolean.FALSE;
                TextUnit firstUnit;
                if (ObjectsEqualsHelper.equalsValue(value42, false5) || value42 == null) {
                    firstUnit = null;
                }
                else {
                    converter17.getClass();
                    firstUnit = (TextUnit)converter17.function.invoke(value42);
                }
                firstUnit.getClass();
                final long value44 = firstUnit.value;
                final Object value43 = list12.get(1);
                TextUnit secondUnit = null;
                if (!ObjectsEqualsHelper.equalsValue(value43, false5) && value43 != null) {
                    converter17.getClass();
                    secondUnit = (TextUnit)converter17.function.invoke(value43);
                }
                secondUnit.getClass();
                final long value45 = secondUnit.value;
                return new TextIndent(value44, value45);
            }
            // Kind 15 needs Integers in slots 0 and 1, which AppUtils2.packRange combines into the
            // value of a ColorValue.
            case 15: {
                args.getClass();
                final List list13 = (List)args;
                final Object value46 = list13.get(0);
                Number n4;
                if (value46 != null) {
                    n4 = (Integer)value46;
                }
                else {
                    n4 = null;
                }
                n4.getClass();
                final int intValue3 = n4.intValue();
                final Object value47 = list13.get(1);
                Number n5;
                if (value47 != null) {
                    n5 = (Integer)value47;
                }
                else {
                    n5 = null;
                }
                n5.getClass();
                // Widening to long and narrowing back to int leaves the value unchanged, so
                // packRange gets slot 1's int exactly as read.
                return new ColorValue(AppUtils2.packRange(intValue3, (int)(long)n5.intValue()));
            }
            // Kind 16 needs a Float in slot 0 and a TextUnitType in slot 1; TextMath.scale
            // combines the type's value with the float, and the result is wrapped in a TextUnit.
            case 16: {
                args.getClass();
                final List list14 = (List)args;
                final Object value48 = list14.get(0);
                Number n6;
                if (value48 != null) {
                    n6 = (Float)value48;
                }
                else {
                    n6 = null;
                }
                n6.getClass();
                final float floatValue2 = n6.floatValue();
                final Object value49 = list14.get(1);
                TextUnitType unitType;
                if (value49 != null) {
                    unitType = (TextUnitType)value49;
                }
                else {
                    unitType = null;
                }
                unitType.getClass();
                return new TextUnit(TextMath.scale(unitType.value, floatValue2));
            }
            // Kind 17 wraps a String argument in a FontFamily.
            case 17: {
                args.getClass();
                return new FontFamily((String)args);
            }
            // From kind 18 on, the cast comes before the getClass() check, so a wrong type throws
            // ClassCastException and a null argument throws NullPointerException; kind 18 returns
            // the entry's handle field.
            case 18: {
                final ServiceEntry serviceEntry = (ServiceEntry)args;
                serviceEntry.getClass();
                return serviceEntry.handle;
            }
            // Kinds 19 and 20 only check that the argument is a non-null SnapshotIdSet, then
            // return UnitValue.INSTANCE.
            case 19: {
                ((SnapshotIdSet)args).getClass();
                return unit;
            }
            case 20: {
                ((SnapshotIdSet)args).getClass();
                return unit;
            }
            // Same as kind 19, but for a LayoutInfo argument.
            case 21: {
                ((LayoutInfo)args).getClass();
                return unit;
            }
            // Kinds 22 to 26 each return one field of a non-null TCFPurpose: c, h, i, e and g_2,
            // in that order.
            case 22: {
                final TCFPurpose tcfPurpose = (TCFPurpose)args;
                tcfPurpose.getClass();
                return tcfPurpose.c;
            }
            case 23: {
                final TCFPurpose tcfPurpose2 = (TCFPurpose)args;
                tcfPurpose2.getClass();
                return tcfPurpose2.h;
            }
            case 24: {
                final TCFPurpose tcfPurpose3 = (TCFPurpose)args;
                tcfPurpose3.getClass();
                return tcfPurpose3.i;
            }
            case 25: {
                final TCFPurpose tcfPurpose4 = (TCFPurpose)args;
                tcfPurpose4.getClass();
                return tcfPurpose4.e;
            }
            case 26: {
                final TCFPurpose tcfPurpose5 = (TCFPurpose)args;
                tcfPurpose5.getClass();
                return tcfPurpose5.g_2;
            }
            // Kinds 27 and 28 return field d and field m of a non-null TCFVendor.
            case 27: {
                final TCFVendor tcfVendor = (TCFVendor)args;
                tcfVendor.getClass();
                return tcfVendor.d;
            }
            case 28: {
                final TCFVendor tcfVendor2 = (TCFVendor)args;
                tcfVendor2.getClass();
                return tcfVendor2.m;
            }
            // Kind 29, and any kind outside 0 to 28, returns field n of a non-null TCFVendor.
            default: {
                final TCFVendor tcfVendor3 = (TCFVendor)args;
                tcfVendor3.getClass();
                return tcfVendor3.n;
            }
        }
    }
}
