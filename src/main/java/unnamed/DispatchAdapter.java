/*
 * Implements several unrelated callback interfaces in one class, with the kind value fixed at
 * construction picking the branch of each method that switches on it. The Tink-facing methods come
 * in matched sets: kinds 10 to 14 select XAES-GCM for primitive construction, parameter
 * serialization, parameter parsing, key serialization and key parsing, while each of those methods
 * sends other kinds to its XChaCha20-Poly1305 branch. Parsing reads back the same proto messages
 * and type URLs that serialization writes. The remaining methods launch a trusted web activity or
 * its WebView fallback, pass an m5 input to static helpers, resolve image references and start
 * instrumentation after a feature callback.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.arch.core.util.Function;

import com.facebook.FacebookSdk$GraphRequestCreator;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentManager;
import com.google.androidbrowserhelper.trusted.LauncherActivity;
import com.google.androidbrowserhelper.trusted.TwaLauncher$FallbackStrategy;
import com.google.androidbrowserhelper.trusted.WebViewFallbackActivity;
import com.google.crypto.tink.internal.KeyParser$KeyParsingFunction;
import com.google.crypto.tink.internal.KeySerializer$KeySerializationFunction;
import com.google.crypto.tink.internal.ParametersParser$ParametersParsingFunction;
import com.google.crypto.tink.internal.ParametersSerializer$ParametersSerializationFunction;
import com.google.crypto.tink.internal.PrimitiveConstructor$PrimitiveConstructionFunction;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;
import com.privonor.android.payments.ui.utils.TrustedWebActivityCustomLauncher;
import com.privonor.android.payments.ui.utils.TrustedWebActivityImageRef;
import com.privonor.android.payments.ui.utils.TrustedWebActivitySplashScreenStrategy;

import java.security.GeneralSecurityException;
import java.security.Provider;

import javax.crypto.Cipher;

import okhttp3.EventListener$Factory;

public final class DispatchAdapter implements ComponentFactory, TrustedWebActivityCustomLauncher.FallbackStrategy,
        TrustedWebActivityImageRef.EmptyCallback, TrustedWebActivityImageRef.DrawableIdCallback,
        TrustedWebActivityImageRef.FilepathCallback, TwaLauncher$FallbackStrategy, EventListener$Factory,
        PrimitiveConstructor$PrimitiveConstructionFunction, ParametersSerializer$ParametersSerializationFunction,
        ParametersParser$ParametersParsingFunction, KeySerializer$KeySerializationFunction,
        KeyParser$KeyParsingFunction, Function, FacebookSdk$GraphRequestCreator, FeatureManager.Callback {
    
    /**
     * Never changes after construction; in each method that switches on it, a value not listed
     * among the cases takes that method's default branch.
     */
    public final int kind;

    public DispatchAdapter(int kind)
    {
        this.kind = kind;
    }

    @Override
    public void a(LauncherActivity activity, LaunchCallback launchCallback, String packageName, LaunchCallback2 onFinished) {
        // Kind 7 launches the callback's URL through an intent built from the callback's builder;
        // any other kind starts the WebView fallback activity for the same URL. onFinished runs
        // right after either launch call returns.
        switch (kind) {

            case 7: {
                BrowserIntent browserIntent = launchCallback.intentBuilder.build();
                Intent intent = browserIntent.intent;
                // With a null packageName the intent's target package stays unset.
                if (packageName != null) {
                    intent.setPackage(packageName);
                }

                PackageManager packageManager = activity.getPackageManager();
                // The trusted-web-activity launch extra is added only when the package manager
                // reports this system feature; otherwise the intent goes out without it.
                if (packageManager.hasSystemFeature("org.chromium.arc")) {
                    intent.putExtra("android.support.customtabs.extra.LAUNCH_AS_TRUSTED_WEB_ACTIVITY", true);
                }

                browserIntent.launch(activity, launchCallback.url);
                onFinished.run();
                return;
            }

            default: {

                FallbackHelper fallbackHelper = FallbackHelper.forActivity(activity);
                Intent fallbackIntent = WebViewFallbackActivity.a(activity, launchCallback.url, fallbackHelper);
                activity.startActivity(fallbackIntent);
                onFinished.run();
                return;
            }
        }
    }

    @Override
    public Object apply(Object input) {
        // The input is cast to m5 before the switch, so every kind reaching this method must
        // receive an m5 or a ClassCastException is thrown; kinds 20 to 26 each pick one static
        // helper, and any other kind uses c3.x.
        int mode = this.kind;
        com.applovin.impl.m5 value = (com.applovin.impl.m5) input;
        switch (mode) {

            case 20:
                return com.applovin.impl.sdk.ad.b.p(value);

            case 21:
                return com.applovin.impl.sdk.ad.b.C(value);

            case 22:
                return com.applovin.impl.sdk.ad.b.r(value);

            case 23:
                return com.applovin.impl.c3.y(value);

            case 24:
                return com.applovin.impl.c3.v(value);

            case 25:
                return com.applovin.impl.c3.u(value);

            case 26:
                return com.applovin.impl.c3.w(value);

            default:
                return com.applovin.impl.c3.x(value);

        }
    }

    @Override
    public Object b(CryptoKey pars) throws GeneralSecurityException {
        // Builds the runnable primitive from a key: kind 10 builds XAES-GCM, any other kind builds
        // XChaCha20-Poly1305.
        switch (kind) {
            case 10: {
                XAesGcmSecretKey par = (XAesGcmSecretKey) pars;

                // Salt size must lie in 8 to 12 inclusive; e.g. 12 passes, while 7 or 13 throw
                // before any primitive is built.
                if (par.parameters.saltSize < 8 || par.parameters.saltSize > 12) {
                    throw new GeneralSecurityException("invalid salt size");
                }
                return new XAesGcmPrimitive(
                        ((ImmutableBytes) par.keyBytes.value).toByteArray(),
                        par.outputPrefix,
                        par.parameters.saltSize);
            }
            default: {
                XChaCha20Poly1305SecretKey par = (XChaCha20Poly1305SecretKey) pars;

                // Falls back to the pure Java implementation when no cipher is available.
                try {
                    // This call only probes whether a cipher can be created; its instance is
                    // discarded, and a second one created below supplies the provider handed to
                    // the JCE-based primitive.
                    CipherFactory.newCipher();
                } catch (GeneralSecurityException e) {
                    return new PureJavaAead(
                            3,
                            ((ImmutableBytes) par.keyBytes.value).toByteArray(),
                            par.outputPrefix.toByteArray());
                }

                Cipher format1 =
                        CipherFactory.newCipher();
                Provider serializedKey3 =
                        format1.getProvider();

                return new JceXChaCha20Poly1305(
                        ((ImmutableBytes) par.keyBytes.value).toByteArray(),
                        par.outputPrefix.toByteArray(),
                        serializedKey3);
            }
        }
    }

    @Override
    public SerializedKey e(CryptoKey pars) throws GeneralSecurityException {
        switch (kind) {
            case 13: {
                XAesGcmSecretKey par = (XAesGcmSecretKey) pars;

                // Kind 13 builds the key proto from the raw key bytes plus a nested params proto
                // holding the salt size, then wraps its serialized bytes with the XAES-GCM type
                // URL, symmetric material type, the prefix type mapped from the variant and the
                // key's ID requirement.
                com.google.crypto.tink.shaded.protobuf.p keyBuilder = XAesGcmKeyProto.newBuilder();
                byte[] keyValue = ((ImmutableBytes) par.keyBytes.value).toByteArray();
                ProtoByteString keyString = com.google.crypto.tink.shaded.protobuf.f.e(keyValue, 0, keyValue.length);
                keyBuilder.e();
                XAesGcmKeyProto.setKeyValue((XAesGcmKeyProto) keyBuilder.b, keyString);
                // The params proto is finished before it is attached to the key builder, and the
                // key proto is finished only after both fields are set.
                com.google.crypto.tink.shaded.protobuf.p paramsBuilder = XAesGcmParamsProto.newBuilder();
                XAesGcmParams params = par.parameters;
                paramsBuilder.e();
                XAesGcmParamsProto.setSaltSize((XAesGcmParamsProto) paramsBuilder.b, params.saltSize);
                XAesGcmParamsProto paramsProto = (XAesGcmParamsProto) paramsBuilder.a();
                keyBuilder.e();
                XAesGcmKeyProto.setParams((XAesGcmKeyProto) keyBuilder.b, paramsProto);
                XAesGcmKeyProto serialized = (XAesGcmKeyProto) keyBuilder.a();

                return SerializedKey.create(
                        "type.googleapis.com/google.crypto.tink.XAesGcmKey",
                        serialized.toByteString(),
                        KeyMaterialType.SYMMETRIC,
                        XAesGcmSerialization.toPrefixType(params.variant),
                        par.idRequirement);
            }
            default: {
                XChaCha20Poly1305SecretKey par = (XChaCha20Poly1305SecretKey) pars;

                // Only the key bytes go into this proto; the variant travels separately as the
                // output prefix type passed to SerializedKey.create.
                com.google.crypto.tink.shaded.protobuf.p keyBuilder = XChaCha20Poly1305KeyProto.newBuilder();
                byte[] keyValue = ((ImmutableBytes) par.keyBytes.value).toByteArray();
                ProtoByteString keyString = com.google.crypto.tink.shaded.protobuf.f.e(keyValue, 0, keyValue.length);
                keyBuilder.e();
                XChaCha20Poly1305KeyProto.setKeyValue((XChaCha20Poly1305KeyProto) keyBuilder.b, keyString);
                XChaCha20Poly1305KeyProto serialized = (XChaCha20Poly1305KeyProto) keyBuilder.a();

                return SerializedKey.create(
                        "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key",
                        serialized.toByteString(),
                        KeyMaterialType.SYMMETRIC,
                        XChaCha20Poly1305Serialization.toPrefixType(par.parameters.variant),
                        par.idRequirement);
            }
        }
    }

    @Override
    public SerializedParameters f(CryptoParameters key) throws GeneralSecurityException {
        switch (kind) {
            case 11: {
                XAesGcmParams keyi = (XAesGcmParams) key;
                // Kind 11 builds a key template from the type URL, a key-format proto wrapping the
                // salt-size params, and the output prefix type mapped from the variant.
                KeyTemplateBuilder result = KeyTemplateProto.newBuilder();
                result.setTypeUrl("type.googleapis.com/google.crypto.tink.XAesGcmKey");
                com.google.crypto.tink.shaded.protobuf.p formatBuilder = VariantKeyPart.newBuilder();
                com.google.crypto.tink.shaded.protobuf.p paramsBuilder = XAesGcmParamsProto.newBuilder();
                int saltSize = keyi.saltSize;
                paramsBuilder.e();
                XAesGcmParamsProto.setSaltSize((XAesGcmParamsProto) paramsBuilder.b, saltSize);
                XAesGcmParamsProto paramsProto = (XAesGcmParamsProto) paramsBuilder.a();
                formatBuilder.e();
                VariantKeyPart.setParams((VariantKeyPart) formatBuilder.b, paramsProto);
                VariantKeyPart keyFormat = (VariantKeyPart) formatBuilder.a();
                result.setValue(keyFormat.toByteString());
                result.setOutputPrefixType(XAesGcmSerialization.toPrefixType(keyi.variant));
                return SerializedParameters.create((KeyTemplateProto) result.build());
            }
            default: {
                XChaCha20Poly1305Params keyi = (XChaCha20Poly1305Params) key;
                KeyTemplateBuilder result = KeyTemplateProto.newBuilder();
                result.setTypeUrl("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key");
                // The value here is the default key-format instance, so only the prefix type
                // changes with the parameters.
                XChaCha20Poly1305KeyFormat keyFormat = XChaCha20Poly1305KeyFormat.getDefaultInstance();
                result.setValue(keyFormat.toByteString());
                result.setOutputPrefixType(XChaCha20Poly1305Serialization.toPrefixType(keyi.variant));
                return SerializedParameters.create((KeyTemplateProto) result.build());
            }
        }
    }

    @Override
    public CryptoKey g(SerializedKey parserThis) throws GeneralSecurityException {
        switch (kind) {
            case 14: {
                // A wrong type URL raises IllegalArgumentException rather than
                // GeneralSecurityException, so callers catching only the latter see it propagate.
                if (!(parserThis.typeUrl.equals("type.googleapis.com/google.crypto.tink.XAesGcmKey"))) {
                    throw new IllegalArgumentException(
                            "Wrong type URL in call to XAesGcmProtoSerialization.parseKey");
                }

                // Proto decode failures are rethrown as GeneralSecurityException.
                try {
                    XAesGcmKeyProto format =
                            XAesGcmKeyProto.parseFrom(parserThis.value, ExtensionRegistryHolder.getEmptyRegistry());
                    // Version must be 0 and the key value exactly 32 bytes; e.g. a 16-byte key
                    // value throws here.
                    if (format.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    if (format.getKeyValue().size() != 32) {
                        throw new GeneralSecurityException("Only 32 byte key size is accepted");
                    }

                    StageTag outputPrefixType = XAesGcmSerialization.toVariant(parserThis.outputPrefixType);

                    // Parameters are rebuilt from the stored salt size and the variant mapped back
                    // from the output prefix type; the key bytes go through
                    // ImmutableBytes.copyFrom into a LazyValue, together with the serialized ID
                    // requirement.
                    XAesGcmParams parsedParams =
                            XAesGcmParams.create(
                                    format.getParams().getSaltSize(), outputPrefixType);
                    byte[] key3 = format.getKeyValue().toByteArray();

                    return XAesGcmSecretKey.create(
                            parsedParams,
                            new LazyValue(ImmutableBytes.copyFrom(key3)),
                            parserThis.idRequirement);

                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing XAesGcmKey failed");
                }
            }
            default: {
                if (!(parserThis.typeUrl.equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key"))) {
                    throw new IllegalArgumentException(
                            "Wrong type URL in call to XChaCha20Poly1305ProtoSerialization.parseKey");
                }
                try {
                    XChaCha20Poly1305KeyProto result =
                            XChaCha20Poly1305KeyProto.parseFrom(parserThis.value, ExtensionRegistryHolder.getEmptyRegistry());
                    // For this key type only the version is checked before the key is built.
                    if (result.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }

                    StageTag outputPrefixType =
                            XChaCha20Poly1305Serialization.toVariant(parserThis.outputPrefixType);
                    byte[] keyValue = result.getKeyValue().toByteArray();
                    return XChaCha20Poly1305SecretKey.create(
                            outputPrefixType,
                            new LazyValue(ImmutableBytes.copyFrom(keyValue)),
                            parserThis.idRequirement);
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
                }
            }
        }
    }

    @Override
    public Object h(StateHolder2 breadcrumbState) {
        // Ignores kind and returns whatever TransportRegistrar.a produces for the argument.
        return TransportRegistrar.a(breadcrumbState);
    }

    @Override
    public CryptoParameters i(SerializedParameters serialization) throws GeneralSecurityException {
        switch (kind) {
            case 12: {
                KeyTemplateProto template = (KeyTemplateProto) serialization.template;
                // Kind 12 checks the type URL, decodes the template value as the key-format proto,
                // requires version 0, and rebuilds parameters from the nested salt size and the
                // variant mapped back from the template's output prefix type.
                if (!template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.XAesGcmKey")) {
                    throw new IllegalArgumentException(
                            "Wrong type URL in call to XAesGcmProtoSerialization.parseParameters: "
                                    + template.getTypeUrl());
                }

                VariantKeyPart keyFormat;
                try {
                    keyFormat = VariantKeyPart.parseFrom(template.getValue(), ExtensionRegistryHolder.getEmptyRegistry());
                } catch (InvalidProtocolBufferException e) {
                    // Unlike key parsing, this rethrow keeps the decode exception as its cause.
                    throw new GeneralSecurityException(
                            "Parsing XAesGcmParameters failed: ", e);
                }

                if (keyFormat.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 parameters are accepted");
                } else {
                    StageTag outputPrefixType = XAesGcmSerialization.toVariant(template.getOutputPrefixType());
                    return XAesGcmParams.create(
                            keyFormat.getParams().getSaltSize(), outputPrefixType);
                }
            }
            default: {
                KeyTemplateProto template = (KeyTemplateProto) serialization.template;
                if (!template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
                    throw new IllegalArgumentException(
                            "Wrong type URL in call to XChaCha20Poly1305ProtoSerialization.parseParameters: "
                                    + template.getTypeUrl());
                }

                XChaCha20Poly1305KeyFormat keyFormat;
                try {
                    keyFormat = XChaCha20Poly1305KeyFormat.parseFrom(template.getValue(), ExtensionRegistryHolder.getEmptyRegistry());
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException(
                            "Parsing XChaCha20Poly1305Parameters failed: ", e);
                }

                if (keyFormat.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 parameters are accepted");
                } else {
                    // The parameters are built from the mapped variant alone; the decoded key
                    // format contributes only its version check.
                    StageTag outputPrefixType = XChaCha20Poly1305Serialization.toVariant(template.getOutputPrefixType());
                    return new XChaCha20Poly1305Params(outputPrefixType);
                }
            }

        }
    }

    @Override
    public void launch(Context context, LaunchCallback launchCallback, String packageName, Runnable onFinished) {
        // Ignores kind and passes all four arguments unchanged to
        // TrustedWebActivityCustomLauncher.c.
        TrustedWebActivityCustomLauncher.c(context, launchCallback, packageName, onFinished);
    }

    @Override
    public void onCompleted(boolean success) {
        // A false result does nothing; instrumentation starts only after a successful completion.
        if (success) {
            InstrumentManager.start();
        }
    }

    @Override
    public Object onInvoke() {
        switch (kind) {
            case 2:
                return TrustedWebActivityImageRef.g();
            case 5:
                return TrustedWebActivityImageRef.c();
            default:
                return ((TrustedWebActivitySplashScreenStrategy.Image.Companion) null).a();
        }
    }

    @Override
    public Object onInvoke(int resourceRef) {
        // The int and String overloads ignore kind and hand their argument straight to
        // TrustedWebActivityImageRef.
        return TrustedWebActivityImageRef.b(resourceRef);
    }

    @Override
    public Object onInvoke(String filepath) {
        return TrustedWebActivityImageRef.d(filepath);
    }
}
