/*
 * Shares one base object among several unrelated roles chosen by constructor and recorded in mode;
 * the untyped state and payload fields mean something different in each role. Each method casts
 * those fields to the types its role's constructor stored, so calling a method from another role
 * fails with a ClassCastException. The roles are a popup broadcast receiver, a listener list with
 * one pending value, an HTTP request sender, a header value with parameters, ChaCha20-Poly1305
 * decryption, a UI-thread switch and a scope-plus-listeners holder. Where no role applies, state
 * is a reusable two-slot range. Subclasses supply the filter, request, cipher and release hooks
 * these roles call.
 */
package unnamed;

import android.content.IntentFilter;

import androidx.compose.ui.platform.AccessibilityIterators$TextSegmentIterator;

import com.helpshift.network.HSNetwork;
import com.helpshift.network.HTTPTransport;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.AEADBadTagException;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public abstract class MultiModeHolder implements AccessibilityIterators$TextSegmentIterator, HSNetwork
{
    public final int mode;
    public Object state;
    public Object payload;
    
    public MultiModeHolder(final ads_mobile_sdk.qr0 payload, final CoroutineContext coroutineContext) {
        // Role 6: payload holds the flags used to decide thread switching, and state holds the UI
        // coroutine context.
        this.mode = 6;
        SharedUtils.checkNotNullParameter((Object)payload, "flags");
        SharedUtils.checkNotNullParameter((Object)coroutineContext, "uiContext");
        this.payload = payload;
        this.state = coroutineContext;
    }
    
    // MAC input: associated data and ciphertext, each padded to 16 bytes, followed by both lengths
    public static byte[] aeadPad(final byte[] array, final ByteBuffer bs) {
        // Captured before bs is copied, because the put below moves bs's position to its limit.
        final int dataLength = bs.remaining();
        int n;
        if (array.length % 16 == 0) {
            n = array.length;
        }
        else {
            // Rounds up to a multiple of 16, for example a 13-byte array gives 16 and a 32-byte
            // one stays 32.
            n = array.length + 16 - array.length % 16;
        }
        int remaining;
        if ((remaining = bs.remaining() % 16) != 0) {
            // Same rounding for the data, so 20 bytes becomes 32. With the 13-byte example, n2 is
            // 48, the buffer is 64 bytes, and the two lengths sit at offsets 48 and 56.
            remaining = 16 + bs.remaining() - remaining;
        }
        else {
            remaining = bs.remaining();
        }
        final int n2 = n + remaining;
        final ByteBuffer order = ByteBuffer.allocate(n2 + 16).order(ByteOrder.LITTLE_ENDIAN);
        order.put(array);
        ((Buffer)order).position(n);
        order.put(bs);
        ((Buffer)order).position(n2);
        // Both lengths are the unpadded sizes, written as little-endian 64-bit values by the
        // buffer's byte order.
        order.putLong(array.length);
        order.putLong(dataLength);
        return order.array();
    }
    
    public Object withUiContext(final Function1 function, final SuspendContinuation continuation) {
        // Reads the feature flag with false as its default, so without a setting the function runs
        // on the caller's current context.
        final ads_mobile_sdk.ov flags = (ads_mobile_sdk.qr0)this.payload;
        flags.getClass();
        if ((Boolean)flags.a("gads:call_all_methods_on_ui_thread:enabled", Boolean.FALSE, ads_mobile_sdk.ao.a$7)) {
            // When enabled, the function is wrapped and run in the stored UI context, and the call
            // suspends through the given continuation.
            return CoroutineHelpers.runInContext((CoroutineContext)this.state, new ads_mobile_sdk.ap(0, function, null), continuation);
        }
        return function.invoke((Object)continuation);
    }
    
    public void unregisterIntentReceiver() {
        final ReceiverCallback receiverCallback = (ReceiverCallback)this.payload;
        if (receiverCallback != null) {
            try {
                ((PopupController)this.state).context.unregisterReceiver(receiverCallback);
            }
            catch (IllegalArgumentException ex) {}
            // Clearing the callback makes later calls no-ops until registerIntentReceiver installs
            // a new one.
            this.payload = null;
        }
    }
    
    // checks the 16-byte tag at the end of the buffer, then decrypts the rest block by block
    public byte[] decrypt(final ByteBuffer buffer, final byte[] array, final byte[] array2) throws GeneralSecurityException {
        // A buffer shorter than one tag cannot hold a valid message; exactly 16 bytes is accepted
        // and decrypts to an empty array.
        if (buffer.remaining() < 16) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        final int position = buffer.position();
        final byte[] array3 = new byte[16];
        ((Buffer)buffer).position(buffer.limit() - 16);
        buffer.get(array3);
        ((Buffer)buffer).position(position);
        ((Buffer)buffer).limit(buffer.limit() - 16);
        try {
            final byte[] array4 = new byte[32];
            ((StreamCipherCore)this.state).keyStreamBlock(0, array).get(array4);
            // The MAC covers the associated data and the ciphertext in the padded layout built by
            // aeadPad, and is checked before anything is decrypted.
            MacVerifier.verify(array4, aeadPad(array2, buffer), array3);
        }
        catch (GeneralSecurityException ex) {
            // Any verification failure is reported uniformly as a bad tag.
            throw new AEADBadTagException(ex.toString());
        }
        ((Buffer)buffer).position(position);
        final StreamCipherCore cipher = (StreamCipherCore)this.payload;
        cipher.getClass();
        final ByteBuffer output = ByteBuffer.allocate(buffer.remaining());
        // The nonce length is checked only after the tag; a wrong length that still verifies fails
        // here.
        if (array.length != cipher.nonceSizeInBytes()) {
            throw new GeneralSecurityException("The nonce length (in bytes) must be " + cipher.nonceSizeInBytes());
        }
        final int remaining = buffer.remaining();
        final int fullBlocks = remaining / 64;
        // Runs one pass more than the number of full 64-byte blocks. For 150 bytes, passes 0 and 1
        // take 64 bytes each and pass 2 takes 22; for exactly 128 bytes the last pass takes 0.
        for (int i = 0; i < fullBlocks + 1; i++) {
            // Counters start at the payload cipher's initialCounter and rise by one per block,
            // separate from the counter 0 used for the MAC key.
            final ByteBuffer keyStream = cipher.keyStreamBlock(cipher.initialCounter + i, array);
            if (i == fullBlocks) {
                SharedUtils.xorBuffers(output, buffer, keyStream, remaining % 64);
            }
            else {
                SharedUtils.xorBuffers(output, buffer, keyStream, 64);
            }
        }
        return output.array();
    }
    
    public void notifyListeners(final Object state) {
        final ArrayList list = (ArrayList)this.payload;
        if (list.isEmpty()) {
            // With no listeners the value is kept as pending, and addListener replays it to the
            // next listener added.
            this.state = state;
        }
        else {
            // The size is taken once, so listeners added during dispatch are not reached in this
            // pass.
            final int size = list.size();
            int i = 0;
            while (i < size) {
                final Object item = list.get(i);
                i++;
                final ApplicationCallback callback = (ApplicationCallback)item;
                if (callback != null) {
                    // When listeners exist the value is delivered only to them and is not stored.
                    callback.dispatch(state);
                }
            }
        }
    }
    
    public int[] setRange(final int n, final int n2) {
        // Negative bounds or an empty span give null. Reversed bounds are allowed, so setRange(7,
        // 3) returns [7, 3].
        if (n < 0 || n2 < 0 || n == n2) {
            return null;
        }
        final int[] array = (int[])this.state;
        array[0] = n;
        array[1] = n2;
        // Returns the same shared array each time, so a later call overwrites the result an
        // earlier caller still holds.
        return array;
    }
    
    public String getText() {
        final String text = (String)this.payload;
        if (text != null) {
            return text;
        }
        // A null text is reported as an uninitialized text property rather than returned.
        SharedUtils.throwUninitializedProperty("text");
        throw null;
    }
    
    public String findHeaderValue(final String s) {
        SharedUtils.checkNotNullParameter((Object)s, "name");
        final List list = (List)this.state;
        // lastIndex is -1 for an empty list, so the loop is skipped and null is returned.
        final int lastIndex = ArrayUtilsKt.lastIndex((List)list);
        if (lastIndex >= 0) {
            int i = 0;
            while (true) {
                final HeaderParam param = (HeaderParam)list.get(i);
                // Returns the value of the first parameter whose name matches, so later duplicates
                // are never seen.
                if (StringBytes.textEquals(param.name, s, true)) {
                    return param.value;
                }
                if (i == lastIndex) {
                    break;
                }
                ++i;
            }
        }
        return null;
    }
    
    public void registerIntentReceiver() {
        // Any earlier receiver is dropped first, so the same object never holds two registrations.
        this.unregisterIntentReceiver();
        final IntentFilter intentFilter = this.createIntentFilter();
        if (intentFilter.countActions() == 0) {
            // With no actions the method returns with nothing registered, because the previous
            // receiver was already removed above.
            return;
        }
        if ((ReceiverCallback)this.payload == null) {
            this.payload = new ReceiverCallback(1, this, false);
        }
        ((PopupController)this.state).context.registerReceiver((ReceiverCallback)this.payload, intentFilter);
    }
    
    public void addListener(final ApplicationCallback applicationCallback) {
        ((ArrayList<ApplicationCallback>)this.payload).add(applicationCallback);
        final Object state = this.state;
        if (state != null) {
            // A value left pending by notifyListeners goes only to the first listener added
            // afterwards, then is cleared.
            applicationCallback.dispatch(state);
            this.state = null;
        }
    }
    
    @Override
    public String toString() {
        switch (this.mode) {
            default: {
                return super.toString();
            }
            case 4: {
                final List list = (List)this.state;
                if (!list.isEmpty()) {
                    final String s = (String)this.payload;
                    final int length = s.length();
                    final Iterator iterator = list.iterator();
                    int n = 0;
                    while (iterator.hasNext()) {
                        final HeaderParam param = (HeaderParam)iterator.next();
                        // Adds 3 per parameter for the "; " separator and the "=" sign; quoting
                        // can make the result longer, and the builder then grows.
                        n += param.value.length() + param.name.length() + 3;
                    }
                    final StringBuilder sb = new StringBuilder(length + n);
                    sb.append(s);
                    int n2 = 0;
                    final int lastIndex = ArrayUtilsKt.lastIndex((List)list);
                    if (lastIndex >= 0) {
                        while (true) {
                            // For content "text/html" with name charset and value utf-8, the
                            // pre-size is 9 + 5 + 7 + 3 = 24, matching the 24-character output.
                            final HeaderParam param = (HeaderParam)list.get(n2);
                            sb.append("; ");
                            sb.append(param.name);
                            sb.append("=");
                            String b = param.value;
                            // Only values that HeaderQuoting flags are quoted; names are appended
                            // as they are.
                            if (HeaderQuoting.needsQuoting(b)) {
                                b = HeaderQuoting.quote(b);
                            }
                            sb.append(b);
                            if (n2 == lastIndex) {
                                break;
                            }
                            ++n2;
                        }
                    }
                    final String string = sb.toString();
                    SharedUtils.checkNotNullExpressionValue((Object)string, "{\n            val size =\u2026   }.toString()\n        }");
                    return string;
                }
                // With no parameters the content is returned unchanged.
                return (String)this.payload;
            }
        }
    }
    
    public void clearListeners() {
        ((ArrayList)this.payload).clear();
        // The pending value is dropped too, so a listener added later receives nothing old.
        this.state = null;
    }
    
    public MultiModeHolder(final CoroutineScope coroutineScope, final Map map) {
        this.mode = 7;
        SharedUtils.checkNotNullParameter((Object)coroutineScope, "scope");
        SharedUtils.checkNotNullParameter((Object)map, "listeners");
        this.payload = coroutineScope;
        this.state = map;
    }
    
    @Override
    public ResultBuilder a(final RequestData request) {
        final PreparedRequest buildRequest = this.buildRequest(request);
        // Role 3: the subclass builds the request, and the HTTPTransport stored in state sends it.
        return ((HTTPTransport)this.state).a(buildRequest);
    }
    
    /**
     * Called on each registration; a filter with no actions leaves the receiver unregistered.
     */
    public abstract IntentFilter createIntentFilter();
    
    public abstract int getKeySize();
    
    public MultiModeHolder(final HTTPTransport state, final String payload) {
        this.mode = 3;
        this.state = state;
        this.payload = payload;
    }
    
    public MultiModeHolder(final String payload, final List state) {
        this.mode = 4;
        SharedUtils.checkNotNullParameter((Object)payload, "content");
        SharedUtils.checkNotNullParameter((Object)state, "parameters");
        this.payload = payload;
        this.state = state;
    }
    
    public abstract PreparedRequest buildRequest(final RequestData p0);
    
    public MultiModeHolder(final byte[] array) throws GeneralSecurityException {
        this.mode = 5;
        // Construction is refused outright when StringFormat.isCompatible(1) returns false.
        if (!StringFormat.isCompatible(1)) {
            throw new GeneralSecurityException("Can not use ChaCha20Poly1305 in FIPS-mode.");
        }
        // createCipher runs from this constructor, before any subclass field initializers. The
        // cipher made with 1 decrypts the data, and the one made with 0 only supplies the MAC key.
        this.payload = this.createCipher(1, array);
        this.state = this.createCipher(0, array);
    }
    
    /**
     * Must not rely on subclass instance fields, since it runs during this class's construction.
     */
    public abstract StreamCipherCore createCipher(final int p0, final byte[] p1) throws InvalidKeyException;
    
    public MultiModeHolder(final PopupController state) {
        this.mode = 1;
        // Role 1: payload starts null and holds the broadcast receiver only while it is
        // registered.
        this.state = state;
    }
    
    public abstract void release();
    
    public MultiModeHolder(final int mode) {
        this.mode = mode;
        // Only mode 2 gets a listener list in payload; every other mode passed here gets the
        // two-slot int array that setRange writes into.
        switch (mode) {
            default: {
                this.state = new int[2];
                break;
            }
            case 2: {
                this.payload = new ArrayList();
                break;
            }
        }
    }
}
