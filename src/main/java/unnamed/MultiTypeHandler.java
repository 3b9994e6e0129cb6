/*
 * Chooses one behaviour per implemented interface from a single int type, so one class serves as a
 * Gson container factory, a Tink serializer and parser for AES-GCM-SIV and ChaCha20-Poly1305 keys
 * and parameters, a Tink primitive constructor, an ExoPlayer bundle creator and listener event, a
 * mapping function, and a launcher fallback. Methods that switch on type send any code without a
 * case to their default branch, so the code passed at construction must match the role the
 * instance is registered for. The constructors that take an Origin ignore all their arguments
 * except the plain type code and fix type from it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Layout;

import androidx.arch.core.util.Function;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.google.android.datatransport.Transformer;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet$Event;
import com.google.crypto.tink.internal.KeyParser$KeyParsingFunction;
import com.google.crypto.tink.internal.KeySerializer$KeySerializationFunction;
import com.google.crypto.tink.internal.ParametersParser$ParametersParsingFunction;
import com.google.crypto.tink.internal.ParametersSerializer$ParametersSerializationFunction;
import com.google.crypto.tink.internal.PrimitiveConstructor$PrimitiveConstructionFunction;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.gson.internal.ObjectConstructor;
import com.privonor.android.mobile.CustomTrustedWebActivityImageRef;
import com.privonor.android.mobile.CustomTrustedWebActivitySplashScreenStrategy;
import com.privonor.android.mobile.CustomTwaLauncher;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import javax.crypto.Cipher;

public final class MultiTypeHandler implements KeySerializer$KeySerializationFunction, KeyParser$KeyParsingFunction, Function, PrimitiveConstructor$PrimitiveConstructionFunction, ParametersSerializer$ParametersSerializationFunction, ParametersParser$ParametersParsingFunction, Bundleable.Creator, ObjectConstructor, CustomTrustedWebActivityImageRef.EmptyCallback, CustomTwaLauncher.FallbackStrategy, Transformer, ListenerSet$Event {
    /**
     * Fixed at construction. Codes handled here: 0 and 1 for Tink keys, 2 for the mapping
     * function, 8 for track info, 9 to 16 for containers, 20 for the launcher, and 23 to 29 from
     * the Origin constructors.
     */
    public final int type;

    public MultiTypeHandler(int type) {
        this.type = type;
    }

    /**
     * Type 2 maps an m5 through AppLovinNativeAdImpl.p. Every other type treats obj as
     * CharsetConstants, passes it to b.a.s, and returns the UTF-8 bytes of the resulting string;
     * the getClass call throws if the registry is null.
     */
    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        switch (this.type) {
            case 2:
                return AppLovinNativeAdImpl.p((com.applovin.impl.m5) obj);
            default:
                CharsetConstants charsetConstants = (CharsetConstants) obj;
                ModelRegistry.registry.getClass();
                return com.google.firebase.crashlytics.internal.model.serialization.b.a.s(charsetConstants).getBytes(Charset.forName("UTF-8"));
        }
    }

    @Override // com.google.crypto.tink.internal.PrimitiveConstructor$PrimitiveConstructionFunction
    public Object b(Rounding rounding) throws GeneralSecurityException {
        ChaCha20Poly1305Key chaCha20Poly1305Key = (ChaCha20Poly1305Key) rounding;
        try {
            // The created cipher is discarded; this call only decides which branch runs.
            ChaCha20Cipher.createCipher();
        } catch (GeneralSecurityException unused) {
            return new FallbackCipher(1, ((SecretBytes) chaCha20Poly1305Key.keyData.value).toBytes(), chaCha20Poly1305Key.seed.toBytes());
        }
        Cipher createCipher = ChaCha20Cipher.createCipher();
        return new ChaCha20Cipher(((SecretBytes) chaCha20Poly1305Key.keyData.value).toBytes(), chaCha20Poly1305Key.seed.toBytes(), createCipher.getProvider());
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public Object d() {
        switch (this.type) {
            case 9:
                return new SynchronizedQueue(true);
            case 10:
                return new LinkedHashMap();
            case 11:
                return new TreeMap();
            case 12:
                return new ConcurrentHashMap();
            case 13:
                return new ConcurrentSkipListMap();
            case 14:
                return new ArrayList();
            case 15:
                return new LinkedHashSet();
            case 16:
                return new TreeSet();
            default:
                return new ArrayDeque();
        }
    }

    @Override // com.google.crypto.tink.internal.KeySerializer$KeySerializationFunction
    public KeyData e(Rounding rounding) throws GeneralSecurityException {
        switch (this.type) {
            case 0:
                AesGcmSivKey aesGcmSivKey = (AesGcmSivKey) rounding;
                com.google.crypto.tink.shaded.protobuf.p aesKeyBuilder = AesGcmSivKeyProto.newBuilder();
                byte[] aesKeyBytes = ((SecretBytes) aesGcmSivKey.keyData.value).toBytes();
                ProtoBytes aesKeyValue = com.google.crypto.tink.shaded.protobuf.f.e(aesKeyBytes, 0, aesKeyBytes.length);
                aesKeyBuilder.e();
                AesGcmSivKeyProto.setKeyValue((AesGcmSivKeyProto) aesKeyBuilder.b, aesKeyValue);
                return KeyData.create("type.googleapis.com/google.crypto.tink.AesGcmSivKey", ((AesGcmSivKeyProto) aesKeyBuilder.a()).toByteArray(), KeyMaterialType.SYMMETRIC, AesGcmSivVariantConverter.toOutputPrefixType(aesGcmSivKey.format.variant), aesGcmSivKey.idRequirement);
            default:
                ChaCha20Poly1305Key chaCha20Poly1305Key = (ChaCha20Poly1305Key) rounding;
                com.google.crypto.tink.shaded.protobuf.p chaChaKeyBuilder = ChaCha20Poly1305KeyProto.newBuilder();
                byte[] chaChaKeyBytes = ((SecretBytes) chaCha20Poly1305Key.keyData.value).toBytes();
                ProtoBytes chaChaKeyValue = com.google.crypto.tink.shaded.protobuf.f.e(chaChaKeyBytes, 0, chaChaKeyBytes.length);
                chaChaKeyBuilder.e();
                ChaCha20Poly1305KeyProto.setKeyValue((ChaCha20Poly1305KeyProto) chaChaKeyBuilder.b, chaChaKeyValue);
                return KeyData.create("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", ((ChaCha20Poly1305KeyProto) chaChaKeyBuilder.a()).toByteArray(), KeyMaterialType.SYMMETRIC, ChaChaVariantConverter.toOutputPrefixType(chaCha20Poly1305Key.format.value), chaCha20Poly1305Key.idRequirement);
        }
    }

    @Override // com.google.crypto.tink.internal.ParametersSerializer$ParametersSerializationFunction
    public KeyTemplate f(Parameters parameters) throws GeneralSecurityException {
        ChaCha20Poly1305Parameters chaCha20Poly1305Parameters = (ChaCha20Poly1305Parameters) parameters;
        KeyDataProtoBuilder newBuilder = KeyDataProto.newBuilder();
        newBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
        newBuilder.setValue(ChaCha20Poly1305ParametersProto.getDefaultInstance().toByteArray());
        newBuilder.setOutputPrefixType(ChaChaVariantConverter.toOutputPrefixType(chaCha20Poly1305Parameters.variant));
        return KeyTemplate.create((KeyDataProto) newBuilder.build());
    }

    @Override // com.google.crypto.tink.internal.KeyParser$KeyParsingFunction
    public Rounding g(KeyData keyData) throws GeneralSecurityException {
        switch (this.type) {
            case 1:
                if (!keyData.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivProtoSerialization.parseKey");
                }
                try {
                    AesGcmSivKeyProto keyProto = AesGcmSivKeyProto.parseFrom(keyData.value, ExtensionRegistryProvider.emptyRegistry());
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    AesGcmSivParametersBuilder parametersBuilder = AesGcmSivParameters.newBuilder();
                    // The key size is the length of the stored key bytes, so 32 stored bytes give
                    // a size of 32.
                    parametersBuilder.setKeySize(keyProto.getKeyValue().size());
                    parametersBuilder.variant = AesGcmSivVariantConverter.toVariant(keyData.outputPrefixType);
                    AesGcmSivParameters builtParameters = parametersBuilder.build();
                    AesGcmSivKeyBuilder keyBuilder = new AesGcmSivKeyBuilder();
                    keyBuilder.keyBytes = null;
                    keyBuilder.idRequirement = null;
                    keyBuilder.parameters = builtParameters;
                    byte[] keyBytes = keyProto.getKeyValue().toByteArray();
                    // The secret bytes are wrapped and stored in a LazyValue, together with the
                    // idRequirement from keyData.
                    keyBuilder.keyBytes = new LazyValue(SecretBytes.wrap(keyBytes));
                    keyBuilder.idRequirement = keyData.idRequirement;
                    return keyBuilder.build();
                } catch (InvalidProtocolBufferException unused) {
                    throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
                }
            default:
                if (!keyData.typeUrl.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
                    throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseKey");
                }
                try {
                    ChaCha20Poly1305KeyProto chaChaKeyProto = ChaCha20Poly1305KeyProto.parseFrom(keyData.value, ExtensionRegistryProvider.emptyRegistry());
                    if (chaChaKeyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    Variant variant = ChaChaVariantConverter.toVariant(keyData.outputPrefixType);
                    byte[] chaChaKeyBytes = chaChaKeyProto.getKeyValue().toByteArray();
                    return ChaCha20Poly1305Key.create(variant, new LazyValue(SecretBytes.wrap(chaChaKeyBytes)), keyData.idRequirement);
                } catch (InvalidProtocolBufferException unused2) {
                    throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
                }
        }
    }

    @Override // com.google.crypto.tink.internal.ParametersParser$ParametersParsingFunction
    public Parameters i(KeyTemplate keyTemplate) throws GeneralSecurityException {
        KeyDataProto keyDataProto = (KeyDataProto) keyTemplate.value;
        if (!keyDataProto.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseParameters: " + keyDataProto.getTypeUrl());
        }
        try {
            ChaCha20Poly1305ParametersProto.parseFrom(keyDataProto.getValue(), ExtensionRegistryProvider.emptyRegistry());
            Variant variant = ChaChaVariantConverter.toVariant(keyDataProto.getOutputPrefixType());
            return new ChaCha20Poly1305Parameters(variant);
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Parsing ChaCha20Poly1305Parameters failed: ", e);
        }
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet$Event
    public void invoke(Object obj) {
        int handlerType = this.type;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (handlerType) {
            case 23:
                analyticsListener.getClass();
                return;
            case 24:
                analyticsListener.getClass();
                return;
            case 25:
                analyticsListener.getClass();
                return;
            case 26:
                analyticsListener.getClass();
                return;
            case 27:
                analyticsListener.getClass();
                return;
            case 28:
                analyticsListener.getClass();
                return;
            default:
                analyticsListener.getClass();
                return;
        }
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable j(Bundle bundle) {
        switch (this.type) {
            case 8:
                // A missing int key gives -1 and a missing byte array gives null.
                return new TrackInfo(bundle.getInt(Integer.toString(0, 36), -1), bundle.getInt(Integer.toString(1, 36), -1), bundle.getInt(Integer.toString(2, 36), -1), bundle.getByteArray(Integer.toString(3, 36)));
            default:
                CharSequence charSequence = bundle.getCharSequence(Integer.toString(0, 36));
                CharSequence text = charSequence == null ? null : charSequence;
                Layout.Alignment storedAlignment = (Layout.Alignment) bundle.getSerializable(Integer.toString(1, 36));
                Layout.Alignment primaryAlignment = storedAlignment == null ? null : (Layout.Alignment) storedAlignment;
                Layout.Alignment storedSecondaryAlignment = (Layout.Alignment) bundle.getSerializable(Integer.toString(2, 36));
                Layout.Alignment secondaryAlignment = storedSecondaryAlignment == null ? null : (Layout.Alignment) storedSecondaryAlignment;
                Bitmap bitmap = (Bitmap) bundle.getParcelable(Integer.toString(3, 36));
                Bitmap cueBitmap = bitmap == null ? null : (Bitmap) bitmap;
                String key4 = Integer.toString(4, 36);
                String key5 = Integer.toString(5, 36);
                // -3.4028235E38f is -Float.MAX_VALUE; it and Integer.MIN_VALUE stand for values
                // that are not set.
                float floatKey4 = -3.4028235E38f;
                int intKey5 = Integer.MIN_VALUE;
                boolean hasKey4 = bundle.containsKey(key4);
                // Keys 4 and 5 are read only as a pair; a bundle that has key 4 but not key 5
                // leaves both unset.
                if (bundle.containsKey(key5) && hasKey4) {
                    floatKey4 = bundle.getFloat(key4);
                    intKey5 = bundle.getInt(key5);
                }
                int intKey6 = bundle.containsKey(Integer.toString(6, 36)) ? bundle.getInt(Integer.toString(6, 36)) : Integer.MIN_VALUE;
                float floatKey7 = bundle.containsKey(Integer.toString(7, 36)) ? bundle.getFloat(Integer.toString(7, 36)) : -3.4028235E38f;
                int intKey8 = bundle.containsKey(Integer.toString(8, 36)) ? bundle.getInt(Integer.toString(8, 36)) : Integer.MIN_VALUE;
                String key10 = Integer.toString(10, 36);
                String key9 = Integer.toString(9, 36);
                float floatKey10 = -3.4028235E38f;
                int intKey9 = Integer.MIN_VALUE;
                boolean hasKey10 = bundle.containsKey(key10);
                // Keys 9 and 10 also form a pair and are read only when both are present.
                if (bundle.containsKey(key9) && hasKey10) {
                    floatKey10 = bundle.getFloat(key10);
                    intKey9 = bundle.getInt(key9);
                }
                float floatKey11 = bundle.containsKey(Integer.toString(11, 36)) ? bundle.getFloat(Integer.toString(11, 36)) : -3.4028235E38f;
                float floatKey12 = bundle.containsKey(Integer.toString(12, 36)) ? bundle.getFloat(Integer.toString(12, 36)) : -3.4028235E38f;
                // -16777216 equals 0xFF000000 and is the default used when key 13 is absent.
                int color = -16777216;
                boolean hasColor = bundle.containsKey(Integer.toString(13, 36));
                if (hasColor) {
                    color = bundle.getInt(Integer.toString(13, 36));
                }
                // Flag 14 counts only when key 13 is present, so a bundle with flag 14 true but no
                // key 13 yields false and the default value.
                boolean colorSet = bundle.getBoolean(Integer.toString(14, 36), false);
                if (!hasColor) {
                    colorSet = false;
                }
                // Keys 15 and 16 are optional and default to Integer.MIN_VALUE and 0.0f.
                return new TextCue(text, primaryAlignment, secondaryAlignment, cueBitmap, floatKey4, intKey5, intKey6, floatKey7, intKey8, intKey9, floatKey10, floatKey11, floatKey12, colorSet, color, bundle.containsKey(Integer.toString(15, 36)) ? bundle.getInt(Integer.toString(15, 36)) : Integer.MIN_VALUE, bundle.containsKey(Integer.toString(16, 36)) ? bundle.getFloat(Integer.toString(16, 36)) : 0.0f);
        }
    }

    @Override // com.privonor.android.mobile.CustomTwaLauncher.FallbackStrategy
    public void launch(Context context, LaunchCallback launchCallback, String str, Runnable runnable) {
        switch (this.type) {
            case 20:
                CustomTwaLauncher.c(context, launchCallback, str, runnable);
                return;
            default:
                CustomTwaLauncher.b(context, launchCallback, str, runnable);
                return;
        }
    }

    @Override // com.privonor.android.mobile.CustomTrustedWebActivityImageRef.EmptyCallback
    public Object onInvoke() {
        return CustomTrustedWebActivitySplashScreenStrategy.Image.c();
    }

    /**
     * Ignores origin and both ints and sets type 28, which invoke handles.
     */
    public MultiTypeHandler(Origin origin, int first, int second) {
        this.type = 28;
    }

    /**
     * Ignores origin and keeps the caller's code, which must match the role the instance will
     * serve.
     */
    public MultiTypeHandler(Origin origin, int type) {
        this.type = type;
    }

    /**
     * Ignores its arguments and sets type 25.
     */
    public MultiTypeHandler(Origin origin, boolean flag, int code) {
        this.type = 25;
    }

    /**
     * Ignores the name and both times and sets type 23.
     */
    public MultiTypeHandler(Origin origin, String name, long firstTime, long secondTime) {
        this.type = 23;
    }

    /**
     * Ignores its arguments and sets type 24.
     */
    public MultiTypeHandler(Origin origin, com.google.android.exoplayer2.p value) {
        this.type = 24;
    }

    /**
     * Sets type 29, which has no case in invoke, so that method takes its default branch.
     */
    public MultiTypeHandler(Origin origin, com.google.android.exoplayer2.l value, int code) {
        this.type = 29;
    }
}
