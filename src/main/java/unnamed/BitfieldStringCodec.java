/*
 * Converts between a Bitfield and its string form in both directions. decode reads the header,
 * picks field or range layout from the type character, fills a new Bitfield and stores in its
 * endIndex how many characters the segment used, so a caller can go on reading after it. encode
 * walks ids 1 to value.length through an EncodeStep that shares a text holder, a flag holder, a
 * counter and a group list. When the loop ends, the flag holder decides which of the two layouts
 * is emitted.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes a bit string made of a 16-bit max id and a 1-bit encoding type, followed
 * either by a plain bit field or by a 12-bit entry count and single ids or 16-bit id ranges.
 */
public final class BitfieldStringCodec {
    public static Bitfield decode(String str) throws Throwable {
        CodecCompanion.Companion.getClass();
        String substring = str.substring(0, 16);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        IntEncoder.Companion.getClass();
        // The first 16 characters give maxId, which in field layout is also the number of field
        // characters that follow.
        int maxId = (int) RadixCodec.parse(16, substring);
        int typeValue = (int) RadixCodec.parse(1, String.valueOf(str.charAt(16)));
        EncodingType.Companion.getClass();
        EncodingType vectorEncodingType;
        // A type of 0 selects FIELD and 1 selects RANGE; any other value throws before anything
        // past the header is read.
        if (typeValue != 0) {
            if (typeValue != 1) {
                throw new Throwable(StringOutline.concatAround(typeValue, "Invalid Value for VectorEncodingType: ", ", valid values are 0 and 1"));
            }
            vectorEncodingType = EncodingType.RANGE;
        } else {
            vectorEncodingType = EncodingType.FIELD;
        }
        Bitfield bitfield;
        int endIndex;
        if (vectorEncodingType == EncodingType.RANGE) {
            bitfield = new Bitfield();
            // Range entries start after the 16 max-id characters, the 1 type character and the 12
            // count characters, which is index 29.
            endIndex = 29;
            String substring3 = str.substring(17, 29);
            Intrinsics.checkNotNullExpressionValue(substring3, "substring(...)");
            int entryCount = (int) RadixCodec.parse(12, substring3);
            for (int i = 0; i < entryCount; i++) {
                BitfieldCompanion.Companion.getClass();
                // Each entry opens with one flag character at endIndex that tells a range from a
                // single id.
                boolean isRangeFlag = BitCharacters.isRangeFlag(String.valueOf(str.charAt(endIndex)));
                CodecCompanion.Companion.getClass();
                IntEncoder.Companion.getClass();
                // The start id takes the 16 characters after the flag, so it ends at endIndex +
                // 17.
                int startEnd = endIndex + 17;
                String substring4 = str.substring(endIndex + 1, startEnd);
                Intrinsics.checkNotNullExpressionValue(substring4, "substring(...)");
                int rangeStart = (int) RadixCodec.parse(16, substring4);
                if (isRangeFlag) {
                    // A range entry spans 1 + 16 + 16 = 33 characters. For example, a range at
                    // index 29 moves the cursor to 62, while a single id moves it to 46.
                    endIndex += 33;
                    String substring5 = str.substring(startEnd, endIndex);
                    Intrinsics.checkNotNullExpressionValue(substring5, "substring(...)");
                    int rangeEnd = (int) RadixCodec.parse(16, substring5);
                    // Ranges are inclusive. When start is greater than end, no id is added, but
                    // the cursor has still moved past the entry.
                    if (rangeStart <= rangeEnd) {
                        int i2 = rangeStart;
                        while (true) {
                            bitfield.add(i2);
                            if (i2 == rangeEnd) {
                                break;
                            }
                            i2++;
                        }
                    }
                } else {
                    bitfield.add(rangeStart);
                    endIndex = startEnd;
                }
            }
        } else {
            // The field takes one character per id. For example, maxId 5 reads characters 17 to 21
            // and leaves endIndex at 22.
            endIndex = 17 + maxId;
            String substring6 = str.substring(17, endIndex);
            Intrinsics.checkNotNullExpressionValue(substring6, "substring(...)");
            BitfieldFactory.Companion.getClass();
            bitfield = BitfieldCodec.parse(substring6, (Integer) maxId);
        }
        bitfield.endIndex = endIndex;
        return bitfield;
    }

    public static String encode(Bitfield value) {
        Intrinsics.checkNotNullParameter(value, "value");
        ArrayList arrayList = new ArrayList<>();
        ObjectHolder rangeHolder = new ObjectHolder(0);
        rangeHolder.value = new ArrayList<>();
        // The bitfield length is written as the 16-character max id, which is what decode reads
        // back as maxId.
        ConsentActionEvent lengthValue = new ConsentActionEvent(value.length);
        CodecCompanion.Companion.getClass();
        IntEncoder.Companion.getClass();
        String format = RadixCodec.format(lengthValue, 16);
        ObjectHolder fieldHolder = new ObjectHolder(0);
        fieldHolder.value = "";
        BooleanHolder booleanHolder = new BooleanHolder(0);
        // length is the full size of the field layout (17 header characters plus one per id). It
        // goes to EncodeStep together with a counter that starts at 29, the header size of the
        // range layout.
        int length = 17 + value.length;
        IntHolder intHolder = new IntHolder();
        intHolder.value = 29;
        EncodeStep encodeStep = new EncodeStep(fieldHolder, booleanHolder, value, intHolder, length, rangeHolder, arrayList);
        // Ids are 1-based, so position 1 is the first id and value.length is the last.
        for (int i2 = 1; i2 <= value.length; i2++) {
            encodeStep.invoke(value.valueAt(i2), i2);
        }
        // Range layout: the header, then type "1", then a 12-character group count, then each
        // group in list order.
        if (booleanHolder.value) {
            EncodingType.Companion.getClass();
            String header = format + "1";
            int size = arrayList.size();
            String format2 = RadixCodec.format(new ConsentActionEvent(size), 12);
            int size2 = arrayList.size();
            for (int i3 = 0; i3 < size2; i3++) {
                Object obj = arrayList.get(i3);
                List list = (List) obj;
                // A one-element group is a single id. Otherwise element 0 is the range start and
                // element 1 is the range end, and the flag character is written with !single to
                // mark it.
                boolean single = list.size() == 1;
                BitfieldCompanion.Companion.getClass();
                format2 = format2 + BitCharacters.flagCharacter(!single);
                ConsentActionEvent startValue = new ConsentActionEvent(((Number) list.get(0)).intValue());
                CodecCompanion.Companion.getClass();
                IntEncoder.Companion.getClass();
                format2 = format2 + RadixCodec.format(startValue, 16);
                if (!single) {
                    format2 = format2 + RadixCodec.format(new ConsentActionEvent(((Number) list.get(1)).intValue()), 16);
                }
            }
            return StringOutline.concat(header, format2);
        }
        // Field layout: the header, then type "0", then the field text that EncodeStep built in
        // fieldHolder.
        EncodingType.Companion.getClass();
        String header = format + "0";
        return header + fieldHolder.value;
    }
}
