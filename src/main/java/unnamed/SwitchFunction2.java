/*
 * Acts as one of several functions, selected by the functionId fixed at construction. Ids 0 to 9
 * forward the input to static methods of PrivonorStoreClientNativeAndroid. Ids 10 to 15, and any
 * other id, wrap the input in an Optional, presize a collection, read a JWT token or create a
 * counter. Each case casts the input to the type it expects, so a mismatched input throws
 * ClassCastException.
 */
package unnamed;

import android.util.Pair;

import com.privonor.android.mobile.Config;
import com.privonor.android.mobile.JWT;
import com.privonor.android.mobile.LoginInfo;
import com.privonor.mobile.unity.PrivonorStoreClientNativeAndroid;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import org.json.JSONObject;

public final class SwitchFunction2 implements Function {
   public final int functionId;

   public SwitchFunction2(int functionId) {
      this.functionId = functionId;
   }

   @Override
   public final Object apply(Object input) {
      switch(this.functionId) {
         case 0:
            return PrivonorStoreClientNativeAndroid.p0((String)input);
         case 1:
            return PrivonorStoreClientNativeAndroid.f0((String)input);
         case 2:
            return PrivonorStoreClientNativeAndroid.v((JSONObject)input);
         case 3:
            return PrivonorStoreClientNativeAndroid.m0((JSONObject)input);
         case 4:
            return PrivonorStoreClientNativeAndroid.A0((JSONObject)input);
         case 5:
            return PrivonorStoreClientNativeAndroid.Z((com.privonor.android.mobile.Error)input);
         case 6:
            return PrivonorStoreClientNativeAndroid.o((LoginInfo)input);
         case 7:
            return PrivonorStoreClientNativeAndroid.n0((Config)input);
         case 8:
            return PrivonorStoreClientNativeAndroid.U0((String)input);
         case 9:
            return PrivonorStoreClientNativeAndroid.X0((com.privonor.android.mobile.Error)input);
         case 10:
            // Optional.of throws NullPointerException on a null input instead of returning an
            // empty Optional, and case 14 behaves the same way.
            return Optional.of((Pair)input);
         case 11:
            // The Integer is an initial capacity, not a size: 10 gives an empty list with room for
            // 10, and a negative value throws IllegalArgumentException. Case 12 does the same for
            // a HashSet.
            return new ArrayList(((Integer)input).intValue());
         case 12:
            return new HashSet(((Integer)input).intValue());
         case 13:
            return ((JWT)input).getToken();
         case 14:
            return Optional.of((Config)input);
         case 15:
            ((ads_mobile_sdk.av2)input).getClass();
            // The input is only cast and null-checked, because getClass throws on null, and the
            // counter starts at 0 whatever the input holds. The default branch runs the same code
            // for every id outside 0 to 15.
            return new AtomicInteger(0);
         default:
            ((ads_mobile_sdk.av2)input).getClass();
            return new AtomicInteger(0);
      }
   }
}
