/*
 * One class plays several unrelated roles, chosen by the kind field at construction. Kinds 0 to 6
 * are named constants whose toString returns their string, and parseCodec yields kind-9 codec
 * strings. accept sends value to a remote service on the branch for its kind and finishes the
 * given TaskCompletionSource through a callback. As a share builder, readFrom copies a string from
 * a ContextSwitchContent into value, and build wraps this object in a new one; value is the
 * mutable state these paths share.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.facebook.gamingservices.model.ContextSwitchContent;
import com.facebook.share.model.ShareModel;
import com.facebook.share.model.ShareModelBuilder;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.internal.zzah;
import com.google.android.gms.internal.games_v2.zzap;
import com.google.android.gms.internal.nearby.zzbm;
import com.google.android.gms.internal.nearby.zzbq;
import com.google.android.gms.internal.nearby.zzdr;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ContentSwitchBuilder implements ShareModelBuilder, RemoteCall, zzap {
    public static final ContentSwitchBuilder ASSUME_AES_CTR_HMAC;
    public static final ContentSwitchBuilder ASSUME_AES_EAX;
    public static final ContentSwitchBuilder ASSUME_AES_GCM;
    public static final ContentSwitchBuilder ASSUME_AES_GCM_SIV;
    public static final ContentSwitchBuilder ASSUME_CHACHA20POLY1305;
    public static final ContentSwitchBuilder ASSUME_XCHACHA20POLY1305;
    public static final ContentSwitchBuilder CRUNCHY_1;
    public static final ContentSwitchBuilder CRUNCHY_2;
    public static final ContentSwitchBuilder DER;
    public static final ContentSwitchBuilder DESTROYED;
    public static final ContentSwitchBuilder DISABLED;
    public static final ContentSwitchBuilder ENABLED;
    public static final ContentSwitchBuilder IEEE_P1363;
    public static final ContentSwitchBuilder NO_PREFIX_1;
    public static final ContentSwitchBuilder NO_PREFIX_2;
    public static final ContentSwitchBuilder NO_PREFIX_6;
    public static final Object lock = new Object();
    public static final ContentSwitchBuilder SHA1;
    public static final ContentSwitchBuilder SHA224;
    public static final ContentSwitchBuilder SHA256;
    public static final ContentSwitchBuilder SHA384;
    public static final ContentSwitchBuilder SHA512;
    public static volatile CachedValue cachedInstance;
    public static final ContentSwitchBuilder TINK_1;
    public static final ContentSwitchBuilder TINK_2;
    public static final ContentSwitchBuilder TINK_6;
    /**
     * Fixed at construction; accept and toString branch on it, so the same class behaves
     * differently per kind.
     */
    public final int kind;
    /**
     * Mutable: readFrom overwrites it, and it is what the remote calls send, what toString returns
     * for kinds 0 to 6 and what prefixes logWarning output.
     */
    public String value;

    static {
        SHA1 = new ContentSwitchBuilder("SHA1", 0);
        SHA224 = new ContentSwitchBuilder("SHA224", 0);
        SHA256 = new ContentSwitchBuilder("SHA256", 0);
        SHA384 = new ContentSwitchBuilder("SHA384", 0);
        SHA512 = new ContentSwitchBuilder("SHA512", 0);
        TINK_1 = new ContentSwitchBuilder("TINK", 1);
        CRUNCHY_1 = new ContentSwitchBuilder("CRUNCHY", 1);
        NO_PREFIX_1 = new ContentSwitchBuilder("NO_PREFIX", 1);
        TINK_2 = new ContentSwitchBuilder("TINK", 2);
        CRUNCHY_2 = new ContentSwitchBuilder("CRUNCHY", 2);
        NO_PREFIX_2 = new ContentSwitchBuilder("NO_PREFIX", 2);
        IEEE_P1363 = new ContentSwitchBuilder("IEEE_P1363", 3);
        DER = new ContentSwitchBuilder("DER", 3);
        ENABLED = new ContentSwitchBuilder("ENABLED", 4);
        DISABLED = new ContentSwitchBuilder("DISABLED", 4);
        DESTROYED = new ContentSwitchBuilder("DESTROYED", 4);
        ASSUME_AES_GCM = new ContentSwitchBuilder("ASSUME_AES_GCM", 5);
        ASSUME_XCHACHA20POLY1305 = new ContentSwitchBuilder("ASSUME_XCHACHA20POLY1305", 5);
        ASSUME_CHACHA20POLY1305 = new ContentSwitchBuilder("ASSUME_CHACHA20POLY1305", 5);
        ASSUME_AES_CTR_HMAC = new ContentSwitchBuilder("ASSUME_AES_CTR_HMAC", 5);
        ASSUME_AES_EAX = new ContentSwitchBuilder("ASSUME_AES_EAX", 5);
        ASSUME_AES_GCM_SIV = new ContentSwitchBuilder("ASSUME_AES_GCM_SIV", 5);
        TINK_6 = new ContentSwitchBuilder("TINK", 6);
        NO_PREFIX_6 = new ContentSwitchBuilder("NO_PREFIX", 6);
    }

    public ContentSwitchBuilder(String str, int i) {
        this.kind = i;
        this.value = str;
    }

    /* Reads a Dolby Vision configuration and builds its codec string, or returns null for an unsupported profile. */
    public static ContentSwitchBuilder parseCodec(ParsableBytes bytes) {
        String str;
        // The profile byte follows two skipped header bytes.
        bytes.skipBytes(2);
        int firstByte = bytes.readUnsignedByte();
        int profile = firstByte >> 1;
        // Profile is the top seven bits of the first byte. Level puts the first byte's low bit at
        // bit 5 and takes its low five bits from the top five bits of the second byte. Bytes 0x10
        // and 0x30 give profile 8 and level 6.
        int level = (bytes.readUnsignedByte() >> 3 & 0x1f) | (firstByte & 1) << 5;
        // Profiles 4, 5 and 7 use dvhe, 8 uses hev1 and 9 uses avc3; any other profile returns
        // null.
        if (profile != 4 && profile != 5 && profile != 7) {
            if (profile == 8) {
                str = "hev1";
            } else if (profile != 9) {
                return null;
            } else {
                str = "avc3";
            }
        } else {
            str = "dvhe";
        }
        // The prefix is the sample name plus ".0" and the profile, so profile 8 gives hev1.08.
        // Levels below 10 pass ".0" as the separator and others pass "."; the result is tagged
        // kind 9.
        return new ContentSwitchBuilder(CodecStrings.appendNumber(level, level < 10 ? ".0" : ".", new StringBuilder().append(str).append(".0").append(profile)), 9);
    }

    @Override
    public final Task a(GoogleApi googleApi) {
        // Wraps a kind-14 copy of value so the write call reaches case 14 of accept, which hands
        // the value to zzH; 6694 is the method key, passed through as given.
        return googleApi.doWrite(TaskApiCall.builder().run(new ContentSwitchBuilder(this.value, 14)).setMethodKey(6694).build());
    }

    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        switch (this.kind) {
            case 11: {
                String value = this.value;
                RemoteServiceClient client = (NearbyServiceClient) obj;
                TaskCompletionSource source = (TaskCompletionSource) obj2;
                // Cases 11 and 12 differ only in request class, callback class and service method;
                // each request carries a callback built on the task source plus the stored value.
                TaskStatusCallback callback = new TaskStatusCallback(source);
                zzdr service = (zzdr) client.getService();
                zzbm request = new zzbm();
                request.f = callback;
                request.g = value;
                service.m(request);
                return;
            }
            case 12: {
                String value = this.value;
                RemoteServiceClient client = (NearbyServiceClient) obj;
                TaskCompletionSource source = (TaskCompletionSource) obj2;
                TaskResultCallback callback = new TaskResultCallback(source);
                zzdr service = (zzdr) client.getService();
                zzbq request = new zzbq();
                request.f = callback;
                request.g = value;
                service.t0(request);
                return;
            }
            case 14:
                ((zzah) obj).zzH((TaskCompletionSource) obj2, this.value);
                return;
            default: {
                TaskCompletionSource source = (TaskCompletionSource) obj2;
                RemoteServiceClient client = (BinderServiceClient) obj;
                int stubMarker = CallbackStubs.MARKER;
                TaskBinderCallback callback = new TaskBinderCallback(source);
                BaseBinderProxy service = (BinderServiceProxy) client.getService();
                String value = this.value;
                // Writes the callback binder, value, an empty string and a null string in that
                // order before transaction 11. The receiving side reads the parcel in the same
                // sequence, so the order must not change.
                Parcel parcel = service.obtainData();
                ParcelWriter.writeStrongInterface(parcel, callback);
                parcel.writeString(value);
                parcel.writeString("");
                parcel.writeString(null);
                service.transact(11, parcel);
                return;
            }
        }
    }

    @Override
    public final Object build() {
        return new ContextSwitchContent(this);
    }

    public final void logWarning(String str) {
        // Level 5 is Log.WARN, so nothing is logged unless warnings are enabled for the PlayCore
        // tag; each message is prefixed with value.
        if (Log.isLoggable("PlayCore", 5)) {
            Log.w("PlayCore", this.value + " : " + str);
        }
    }

    @Override
    public final ShareModelBuilder readFrom(ShareModel shareModel) {
        ContextSwitchContent contextSwitchContent = (ContextSwitchContent) shareModel;
        // A null model leaves value unchanged; both paths return this for chaining.
        if (contextSwitchContent == null) {
            return this;
        }
        this.value = contextSwitchContent.a;
        return this;
    }

    @Override
    public final String toString() {
        // Kinds 0 to 6 print value; any other kind falls back to Object.toString.
        switch (this.kind) {
            case 0:
                return this.value;
            case 1:
                return this.value;
            case 2:
                return this.value;
            case 3:
                return this.value;
            case 4:
                return this.value;
            case 5:
                return this.value;
            case 6:
                return this.value;
            default:
                return super.toString();
        }
    }

    /**
     * Leaves value null.
     */
    public ContentSwitchBuilder(int i) {
        this.kind = i;
    }

    public ContentSwitchBuilder(CallOwner owner, String str, int i) {
        this.kind = i;
        this.value = str;
    }

    /**
     * Kind 15; value holds the process UID and PID followed by a fixed class-name string, which
     * then prefixes logWarning messages.
     */
    public ContentSwitchBuilder() {
        this.kind = 15;
        this.value = StringHelpers.join("UID: [", android.os.Process.myUid(), "]  PID: [", android.os.Process.myPid(), "] ")
                .concat("PhoneskyVerificationUtils");
    }

    public ContentSwitchBuilder(Context context, com.google.android.gms.internal.measurement.b2 b2Var) {
        this.kind = 7;
        // Kind 7; when x() is true, the string from w() is passed through ContextStringResolver
        // with the context, and otherwise it is stored as returned.
        this.value = b2Var.x() ? ContextStringResolver.resolve(context, b2Var.w()) : b2Var.w();
    }
}
