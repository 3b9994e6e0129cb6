/*
 * A family of one-argument functions held as shared static instances, where switchId picks the
 * behaviour inside a single invoke. Many cases only null-check or cast their input and return
 * UnitValue.INSTANCE. Others convert between two forms: string keys and WrappedKey, map entries
 * and KeyValuePair, linear and sRGB-encoded colour channels, and a FloatVector and one packed
 * long. The instances hold no mutable state, so callers can reuse them freely.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.View;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import java.net.HttpURLConnection;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import kotlin.jvm.functions.Function1;

public final class ColorSpaceFunction extends LambdaBase implements Function1 {
    /**
     * Selects the branch in invoke. The constructor accepts any int, and ids with no case of their
     * own fall into the default branch.
     */
    public final int switchId;
    /**
     * Every instance has arity 1 and its own id from 0 to 29, matching the cases in invoke.
     */
    public static final ColorSpaceFunction atSignJoiner = new ColorSpaceFunction(1, 0);
    public static final ColorSpaceFunction ignoreConfiguration = new ColorSpaceFunction(1, 1);
    public static final ColorSpaceFunction ignoreSemanticsProperties = new ColorSpaceFunction(1, 2);
    public static final ColorSpaceFunction ignoreHttpConnection = new ColorSpaceFunction(1, 3);
    public static final ColorSpaceFunction ignoreHttpsConnection = new ColorSpaceFunction(1, 4);
    public static final ColorSpaceFunction ignoreSemanticsScope = new ColorSpaceFunction(1, 5);
    public static final ColorSpaceFunction ignoreView = new ColorSpaceFunction(1, 6);
    public static final ColorSpaceFunction identityBoolean = new ColorSpaceFunction(1, 7);
    public static final ColorSpaceFunction ignoreLayoutInfo = new ColorSpaceFunction(1, 8);
    public static final ColorSpaceFunction identityPayload = new ColorSpaceFunction(1, 9);
    public static final ColorSpaceFunction longValueOf = new ColorSpaceFunction(1, 10);
    public static final ColorSpaceFunction ignoreScopeReceiver = new ColorSpaceFunction(1, 11);
    public static final ColorSpaceFunction drawContentScope = new ColorSpaceFunction(1, 12);
    public static final ColorSpaceFunction ignoreCoordinatesReceiver = new ColorSpaceFunction(1, 13);
    public static final ColorSpaceFunction ignoreCoordinatesScope = new ColorSpaceFunction(1, 14);
    public static final ColorSpaceFunction mapEntryToPair = new ColorSpaceFunction(1, 15);
    public static final ColorSpaceFunction pairToMapEntry = new ColorSpaceFunction(1, 16);
    public static final ColorSpaceFunction unwrapKey = new ColorSpaceFunction(1, 17);
    public static final ColorSpaceFunction wrapStringAsKey = new ColorSpaceFunction(1, 18);
    public static final ColorSpaceFunction linearToSrgb = new ColorSpaceFunction(1, 19);
    public static final ColorSpaceFunction srgbToLinear = new ColorSpaceFunction(1, 20);
    public static final ColorSpaceFunction wrappedValueToString = new ColorSpaceFunction(1, 21);
    public static final ColorSpaceFunction identityObject = new ColorSpaceFunction(1, 22);
    public static final ColorSpaceFunction requireNonNullString = new ColorSpaceFunction(1, 23);
    public static final ColorSpaceFunction intToString = new ColorSpaceFunction(1, 24);
    public static final ColorSpaceFunction refreshCoordinator = new ColorSpaceFunction(1, 25);
    public static final ColorSpaceFunction longToOffset = new ColorSpaceFunction(1, 26);
    public static final ColorSpaceFunction offsetToLong = new ColorSpaceFunction(1, 27);
    public static final ColorSpaceFunction zeroPackedSize = new ColorSpaceFunction(1, 28);
    public static final ColorSpaceFunction zeroPackedSizeDefault = new ColorSpaceFunction(1, 29);

    /**
     * The arity goes to LambdaBase, and the id is stored for dispatch.
     */
    public ColorSpaceFunction(int arity, int id) {
        super(arity);
        this.switchId = id;
    }

    @Override
    public final Object invoke(Object input) {
        int id = this.switchId;
        UnitValue unit;

        switch (id) {
            // Calling getClass throws NullPointerException on a null pair. The first and second
            // strings are passed with "@" between them, in that order.
            case 0: {
                NamedPair pair = (NamedPair) input;
                pair.getClass();
                String appName = pair.first;
                String driverId = pair.second;
                return ErrorCodes.concatThreeStrings(appName, "@", driverId);
            }
            case 1: {
                // Cases 1 to 6 each check the argument type and non-null, then return
                // UnitValue.INSTANCE and do nothing else.
                Configuration configuration = (Configuration) input;
                configuration.getClass();
                unit = UnitValue.INSTANCE;
                return unit;
            }
            case 2: {
                SemanticsPropertyReceiver propertyReceiver = (SemanticsPropertyReceiver) input;
                propertyReceiver.getClass();
                unit = UnitValue.INSTANCE;
                return unit;
            }
            case 3: {
                HttpURLConnection connection = (HttpURLConnection) input;
                connection.getClass();
                unit = UnitValue.INSTANCE;
                return unit;
            }
            case 4: {
                HttpsURLConnection connection = (HttpsURLConnection) input;
                connection.getClass();
                unit = UnitValue.INSTANCE;
                return unit;
            }
            case 5: {
                SemanticsPropertyReceiver propertyReceiver = (SemanticsPropertyReceiver) input;
                propertyReceiver.getClass();
                unit = UnitValue.INSTANCE;
                return unit;
            }
            case 6: {
                View view = (View) input;
                view.getClass();
                unit = UnitValue.INSTANCE;
                return unit;
            }
            case 7: {
                // Unboxing throws on null. Otherwise the same Boolean object is returned
                // unchanged.
                Boolean result = (Boolean) input;
                result.booleanValue();
                return result;
            }
            case 8: {
                // Unlike case 13, this case has no null check, so a null input yields the unit
                // value; a wrong type still throws ClassCastException.
                Coordinates coords = (Coordinates) input;
                unit = UnitValue.INSTANCE;
                return unit;
            }
            case 9: {
                // Only casts the input, so null passes through.
                return (Payload) input;
            }
            case 10: {
                // Any Number is truncated toward zero and boxed as a Long. For example, 3.9
                // becomes 3L.
                long value = ((Number) input).longValue();
                return value;
            }
            case 11: {
                ScopeReceiver receiver = (ScopeReceiver) input;
                receiver.getClass();
                unit = UnitValue.INSTANCE;
                return unit;
            }
            case 12: {
                ContentDrawScope draw = (ContentDrawScope) input;
                draw.getClass();
                // Calls h0 on the scope before returning unit. Any drawing effect belongs to
                // ContentDrawScope's h0.
                draw.h0();
                unit = UnitValue.INSTANCE;
                return unit;
            }
            case 13: {
                Coordinates coords = (Coordinates) input;
                coords.getClass();
                unit = UnitValue.INSTANCE;
                return unit;
            }
            case 14: {
                Coordinates coords = (Coordinates) input;
                coords.getClass();
                unit = UnitValue.INSTANCE;
                return unit;
            }
            case 15: {
                Map.Entry entry = (Map.Entry) input;
                entry.getClass();
                // The entry's key must be a WrappedKey. Its name becomes the pair's first value,
                // so this case reverses case 16.
                String kind = ((WrappedKey) entry.getKey()).name;
                Object value = entry.getValue();
                return new KeyValuePair(kind, value);
            }
            case 16: {
                Map.Entry entry = (Map.Entry) input;
                entry.getClass();
                String kind = (String) entry.getKey();
                // Rejects a null key before it is wrapped.
                kind.getClass();
                WrappedKey key = new WrappedKey(kind);
                Object value = entry.getValue();
                return new KeyValuePair(key, value);
            }
            case 17: {
                WrappedKey kind = (WrappedKey) input;
                kind.getClass();
                // Cases 17 and 18 convert in opposite directions between a WrappedKey and its
                // plain name.
                return kind.name;
            }
            case 18: {
                String kind = (String) input;
                kind.getClass();
                return new WrappedKey(kind);
            }
            case 19: {
                // Linear-to-sRGB encoding with the sign kept. Example: 0.5 gives 0.5^(1/2.4) ≈
                // 0.7492, then (0.7492 − 0.0521) / 0.9479 ≈ 0.7354. Below the threshold the value
                // is only scaled, so 0.002 becomes about 0.0258. An input of −0.5 gives −0.7354
                // through copySign.
                double value = ((Number) input).doubleValue();
                double absValue = value;
                if (value < 0.0) {
                    absValue = -value;
                }
                double result = absValue >= 0.0031308049535603718 ? (Math.pow(absValue, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991 : absValue / 0.07739938080495357;
                return Double.valueOf(Math.copySign(result, value));
            }
            case 20: {
                // The inverse of case 19. Example: 0.5 gives (0.9479 × 0.5 + 0.0521)^2.4 ≈
                // 0.5261^2.4 ≈ 0.2140. Values under 0.04045 are scaled by about 0.0774, and the
                // sign is restored with copySign.
                double value = ((Number) input).doubleValue();
                double absValue = value;
                if (value < 0.0) {
                    absValue = -value;
                }
                double result = absValue >= 0.04045 ? Math.pow(0.9478672985781991 * absValue + 0.05213270142180095, 2.4) : absValue * 0.07739938080495357;
                return Double.valueOf(Math.copySign(result, value));
            }
            case 21: {
                WrappedValue uri = (WrappedValue) input;
                uri.getClass();
                // Returns the wrapped value's own toString, so a null value throws
                // NullPointerException.
                return uri.value.toString();
            }
            case 22: {
                return input;
            }
            case 23: {
                String name = (String) input;
                name.getClass();
                return name;
            }
            case 24: {
                // The number is truncated to int before formatting. For example, 3.7 gives "3".
                int value = ((Number) input).intValue();
                return String.valueOf(value);
            }
            case 25: {
                CoordinatorHolder receiver = (CoordinatorHolder) input;
                receiver.getClass();
                NodeCoordinator nodeCoordinator = receiver.coordinator;
                // A detached coordinator is left alone. When attached, updatePending is set before
                // refresh is called.
                if (nodeCoordinator.isAttached()) {
                    receiver.updatePending = true;
                    nodeCoordinator.refresh();
                }
                unit = UnitValue.INSTANCE;
                return unit;
            }
            case 26: {
                long value = ((PackedOffset) input).packed;
                // The high 32 bits hold the raw bits of x and the low 32 bits hold the raw bits of
                // y, which is the layout case 27 writes.
                int highBits = (int) (value >> 32);
                int lowBits = (int) (value & 4294967295L);
                return new FloatVector(Float.intBitsToFloat(highBits), Float.intBitsToFloat(lowBits));
            }
            case 27: {
                FloatVector point = (FloatVector) input;
                point.getClass();
                int highBits = Float.floatToIntBits(point.x);
                int lowBits = Float.floatToIntBits(point.y);
                // The mask on lowBits is needed because widening a negative int sign-extends.
                // Without it, a y such as −1.0f would fill the high half with ones and overwrite
                // x.
                return new PackedOffset((4294967295L & lowBits) | ((long) highBits << 32));
            }
            case 28: {
                // The input's packed value is read but not used. The result is always built from
                // two zeros, and a non-PackedIntSize input throws ClassCastException.
                long intSize = ((PackedIntSize) input).packed;
                return new PackedIntSize(AppUtils3.packLongs(0, 0));
            }
            default: {
                // Serves id 29 and any id without its own case, with the same result as case 28.
                long intSize = ((PackedIntSize) input).packed;
                return new PackedIntSize(AppUtils3.packLongs(0, 0));
            }
        }
    }
}
