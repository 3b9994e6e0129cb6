/*
 * Static helpers for mapping between several integer error and status code schemes, naming error
 * types, and doing small string, map, JSON and logging jobs. Some mappings are inverse pairs on
 * their valid inputs, such as toSdkCode and toLegacyCode. Unknown inputs are handled in different
 * ways: some methods return 0 or the text "null", some throw NullPointerException through throw
 * null, and some report the value and return a fallback.
 */
package unnamed;

import com.applovin.impl.sdk.utils.JsonUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ErrorCodes {
    /**
     * Buckets the raw type with ConstraintTypes.classify and then maps each bucket to an
     * ErrorCode. For example, bucket 15 yields TIMEOUT, bucket 12 yields NO_FILL, and eight
     * separate buckets all become INTERNAL_ERROR.
     */
    public static final ErrorCode toErrorCode(int codeType) {
        switch(ConstraintTypes.classify(codeType)) {
            case 0: 
            case 7: 
            case 8: 
            case 10: 
            case 11: 
            case 17: 
            case 18: 
            case 19: {
                return ErrorCode.INTERNAL_ERROR;
            }
            case 1: 
            case 5: 
            case 6: {
                return ErrorCode.INVALID_REQUEST;
            }
            case 2: 
            case 12: {
                return ErrorCode.NO_FILL;
            }
            case 3: {
                return ErrorCode.APP_ID_MISSING;
            }
            case 4: {
                return ErrorCode.NETWORK_ERROR;
            }
            case 9: {
                return ErrorCode.AD_RESPONSE_ALREADY_USED;
            }
            case 13: {
                return ErrorCode.INVALID_AD_RESPONSE;
            }
            case 14: {
                return ErrorCode.REQUEST_ID_MISMATCH;
            }
            case 15: {
                return ErrorCode.TIMEOUT;
            }
            case 16: {
                return ErrorCode.CANCELLED;
            }
        }

        // Any bucket outside 0 to 19 falls through the switch: reportUnhandled is called and the
        // method returns null, so callers must handle a null ErrorCode.
        ErrorHandler.reportUnhandled();
        return null;
    }

    /**
     * Maps 0, 1, 2 and 1000 to 1, 2, 3 and 4, and every other input to 0. toLegacyCode undoes this
     * on those four values: toSdkCode(1000) is 4 and toLegacyCode(4) is 1000.
     */
    public static int toSdkCode(int code) {
        if(code != 0) {
            if(code != 1) {
                if(code != 2) {
                    if(code != 1000) {
                        return 0;
                    }

                    return 4;
                }

                return 3;
            }

            return 2;
        }

        return 1;
    }

    /**
     * Shifts 0 through 3 up by one to 1 through 4; any other value gives 0, so an output of 0
     * means the input was not recognized.
     */
    public static int toNativeCode(int code) {
        if(code != 0) {
            if(code != 1) {
                if(code != 2) {
                    if(code != 3) {
                        return 0;
                    }

                    return 4;
                }

                return 3;
            }

            return 2;
        }

        return 1;
    }

    /**
     * Returns value minus one for 1 through 7, so 5 gives 4. A value of 8 is reported as an
     * unknown enum value and yields 0, and any other value throws NullPointerException from throw
     * null.
     */
    public static final int getNumber(int value) {
        int number = 0;
        if(value != 8) {
            switch(value) {
                case 1: {
                    break;
                }
                case 2: {
                    number = 1;
                    break;
                }
                case 3: {
                    number = 2;
                    break;
                }
                case 4: {
                    number = 3;
                    break;
                }
                case 5: {
                    number = 4;
                    break;
                }
                case 6: {
                    number = 5;
                    break;
                }
                case 7: {
                    number = 6;
                    break;
                }
                case 8: {
                    number = -1;
                    break;
                }
                default: {
                    throw null;
                }
            }

            return number;
        }

        byte[] bytes = ads_mobile_sdk.yb1.a;
        CoroutineErrors.reportUnknownEnum("Can\'t get the number of an unknown enum value.");
        return 0;
    }

    /**
     * Maps 1, 2 and 3 to 0, 1 and 2, and 4 to 1000. Any other input, including 0, throws
     * NullPointerException through throw null, so a 0 from toSdkCode cannot be passed back through
     * this method.
     */
    public static int toLegacyCode(int code) {
        if(code != 1) {
            if(code != 2) {
                if(code != 3) {
                    if(code != 4) {
                        throw null;
                    }

                    return 1000;
                }

                return 2;
            }

            return 1;
        }

        return 0;
    }

    /**
     * Checks arg with CoroutineUtils.requireValue, then returns a new LazyHolder built from the
     * constant 0.
     */
    public static LazyHolder completedFuture(Object arg) {
        CoroutineUtils.requireValue(arg);
        LazyHolder future = new LazyHolder(0);
        return future;
    }

    public static ads_mobile_sdk.ub2 failedResult(Exception arg) {
        ads_mobile_sdk.rg3 builder = ads_mobile_sdk.hh3.a();
        // The exception goes into the builder from hh3.a(), and that builder's e() result is what
        // gets returned.
        builder.a(arg);
        return builder.e();
    }

    public static ClassCastException classCastError(Object obj) {
        // The getClass() call makes a null obj throw NullPointerException. Otherwise a new
        // ClassCastException with no message is returned for the caller to throw; it is not thrown
        // here.
        obj.getClass();
        ClassCastException classCastException = new ClassCastException();
        return classCastException;
    }

    public static String appendIntToString(int id, String prefix) {
        return new StringBuilder(prefix).append(id).toString();
    }

    /**
     * The order is key, id1, suffix, id2, so concatIntPair(1, "k", 2, ":") gives "k1:2".
     */
    public static String concatIntPair(int id1, String key, int id2, String suffix) {
        return new StringBuilder(key).append(id1).append(suffix).append(id2).toString();
    }

    public static String concatTwo(String lhs, String rhs) {
        return new StringBuilder(lhs).append(rhs).toString();
    }

    public static String concatThree(String lhs, String mid, String rhs) {
        return new StringBuilder(lhs).append(mid).append(rhs).toString();
    }

    public static String concatFive(String a1, String a2, String a3, String a4, String a5) {
        return new StringBuilder(a1).append(a2).append(a3).append(a4).append(a5).toString();
    }

    /**
     * Puts a comma between elements with none at the end: {"a","b","c"} gives "a,b,c", a single
     * element comes back alone, and an empty array gives "".
     */
    public static String joinWithComma(CharSequence[] values) {
        StringBuilder sb = new StringBuilder();
        if(values.length > 0) {
            sb.append(values[0]);
            for(int i = 1; i < values.length; ++i) {
                sb.append((CharSequence)",");
                sb.append(values[i]);
            }
        }

        return sb.toString();
    }

    /**
     * Returns the StringBuilder without calling toString, so the caller can keep appending.
     */
    public static StringBuilder buildMixedA(String prefix, int id, String mid, int value, String suffix) {
        return new StringBuilder(prefix).append(id).append(mid).append(value).append(suffix);
    }

    public static StringBuilder buildMixedB(String prefix, String mid, String mid2, int id, String suffix) {
        return new StringBuilder(prefix).append(mid).append(mid2).append(id).append(suffix);
    }

    public static StringBuilder buildFive(String a1, String a2, String a3, String a4, String a5) {
        return new StringBuilder(a1).append(a2).append(a3).append(a4).append(a5);
    }

    /**
     * Returns a mutable HashMap with exactly one entry, which callers may add to.
     */
    public static HashMap singletonMap(String key, String value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static JSONArray getJsonArray(String name, JSONObject parent) {
        // A new empty JSONArray is passed as the default value for the lookup of name in parent.
        return JsonUtils.getJSONArray(parent, name, new JSONArray());
    }

    public static JSONObject getJsonObject(com.applovin.impl.m5 configRepo, String key) {
        // A new empty JSONObject is passed together with key to configRepo.a as its fallback.
        return configRepo.a(key, new JSONObject());
    }

    /**
     * Returns at once for null; any non-null value leads to the g.s() call.
     */
    public static void failIfPresent(Object unexpectedValue) {
        if(unexpectedValue == null) {
            return;
        }

        com.moloco.sdk.internal.ilrd.g.s();
    }

    public static void logToSdk(String prefix, String message, com.applovin.impl.sdk.p logger, String tag) {
        logger.a(tag, new StringBuilder(prefix).append(message).toString());
    }

    public static void logError(String prefix, String message, String suffix, Throwable error) {
        // prefix, message and suffix are joined in that order and passed with error to xu0.b.
        ads_mobile_sdk.xu0.b(new StringBuilder(prefix).append(message).append(suffix).toString(), error);
    }

    /**
     * This appends to the caller's builder and so changes it before its full contents are logged;
     * the builder still holds message afterwards.
     */
    public static void appendAndLog(StringBuilder builder, String message, com.applovin.impl.sdk.p logger, String tag) {
        builder.append(message);
        logger.a(tag, builder.toString());
    }

    public static String concatThreeStrings(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Names error types numbered from 1, from INTERNAL_ERROR at 1 to INVALID_DATA_URL at 20. Any
     * other value, including 0, returns the four-letter string "null", not a null reference.
     */
    public static String errorName(int constraintType) {
        switch(constraintType) {
            case 1: {
                return "INTERNAL_ERROR";
            }
            case 2: {
                return "INVALID_REQUEST";
            }
            case 3: {
                return "NO_FILL";
            }
            case 4: {
                return "APP_ID_MISSING";
            }
            case 5: {
                return "NETWORK_ERROR";
            }
            case 6: {
                return "INVALID_AD_UNIT_ID";
            }
            case 7: {
                return "INVALID_AD_SIZE";
            }
            case 8: {
                return "MEDIATION_SHOW_ERROR";
            }
            case 9: {
                return "NOT_READY";
            }
            case 10: {
                return "AD_RESPONSE_ALREADY_USED";
            }
            case 11: {
                return "APP_NOT_FOREGROUND";
            }
            case 12: {
                return "INTERNAL_SHOW_ERROR";
            }
            case 13: {
                return "MEDIATION_NO_FILL";
            }
            case 14: {
                return "INVALID_AD_RESPONSE";
            }
            case 15: {
                return "REQUEST_ID_MISMATCH";
            }
            case 16: {
                return "TIMEOUT";
            }
            case 17: {
                return "CANCELLED";
            }
            case 18: {
                return "WEB_VIEW_DESTROYED_ERROR";
            }
            case 19: {
                return "ADAPTER_INITIALIZATION_ERROR";
            }
            case 20: {
                return "INVALID_DATA_URL";
            }
        }

        return "null";
    }

    /**
     * Adds one to values 0 through 13, so 13 gives 14; any other value returns 0.
     */
    public static int toOneBased(int value) {
        switch(value) {
            case 0: {
                return 1;
            }
            case 1: {
                return 2;
            }
            case 2: {
                return 3;
            }
            case 3: {
                return 4;
            }
            case 4: {
                return 5;
            }
            case 5: {
                return 6;
            }
            case 6: {
                return 7;
            }
            case 7: {
                return 8;
            }
            case 8: {
                return 9;
            }
            case 9: {
                return 10;
            }
            case 10: {
                return 11;
            }
            case 11: {
                return 12;
            }
            case 12: {
                return 13;
            }
            case 13: {
                return 14;
            }
            default: {
                return 0;
            }
        }
    }
}
