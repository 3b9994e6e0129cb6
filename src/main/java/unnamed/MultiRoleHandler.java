/*
 * One object implements many unrelated callback interfaces, each method serving a different
 * caller. The mode field matters only in accept: 23 completes a task with a games value, and any
 * other mode sends a nearby service request. The other methods map ad-format codes to enum values
 * and hit-test semantics nodes. They also build a consent info provider, write a games task call,
 * choose metadata decoders by MIME type, relay attestation commands, or do nothing.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.node.LayoutNodeWrapper$HitTestSource;
import androidx.customview.poolingcontainer.PoolingContainerListener;
import androidx.lifecycle.viewmodel.CreationExtras$Key;
import androidx.webkit.OutcomeReceiverCompat;
import androidx.webkit.PrefetchException;

import com.google.android.exoplayer2.metadata.MetadataDecoderFactory;
import com.google.android.exoplayer2.text.SubtitleDecoderFactory;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.internal.zzah;
import com.google.android.gms.internal.consent_sdk.zzth;
import com.google.android.gms.internal.games_v2.zzap;
import com.google.android.gms.internal.nearby.zzck;
import com.google.android.gms.internal.nearby.zzdr;
import com.google.android.gms.stats.zzd;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoadResult;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;

import java.util.HashMap;

import org.json.JSONObject;

public final class MultiRoleHandler implements LayoutNodeWrapper$HitTestSource, MetadataDecoderFactory, NativeAdLoadResult, HapticFeedback, CreationExtras$Key, SubtitleDecoderFactory, AnalyticsEventLogger, PoolingContainerListener, OutcomeReceiverCompat, ads_mobile_sdk.ks3, ads_mobile_sdk.ub1, ads_mobile_sdk.qp3, zzd, zzap, RemoteCall, zzth {
    /**
     * Mode 22 takes the default branch in accept and sends the nearby request; mode 23 sets a task
     * result.
     */
    public static final MultiRoleHandler RUN_CALL_FACTORY = new MultiRoleHandler(22);
    public static final MultiRoleHandler RESULT_SETTER_FACTORY = new MultiRoleHandler(23);
    public final int mode;

    /**
     * The first argument is dropped; only the mode is kept.
     */
    public MultiRoleHandler(Object obj, int i) {
        this(i);
    }

    /**
     * Maps codes 0 to 8 to ad format values. Any other code, negative ones included, gives
     * UNRECOGNIZED, never null. For example, 6 gives FORMAT_NATIVE and 9 gives UNRECOGNIZED.
     */
    @Override
    public final Object a(int i) {
        ads_mobile_sdk.gw0 format;
        switch (i) {
            case 0:
                format = ads_mobile_sdk.gw0.FORMAT_UNKNOWN;
                break;
            case 1:
                format = ads_mobile_sdk.gw0.FORMAT_BANNER;
                break;
            case 2:
                format = ads_mobile_sdk.gw0.FORMAT_INTERSTITIAL;
                break;
            case 3:
                format = ads_mobile_sdk.gw0.FORMAT_REWARDED;
                break;
            case 4:
                format = ads_mobile_sdk.gw0.FORMAT_REWARDED_INTERSTITIAL;
                break;
            case 5:
                format = ads_mobile_sdk.gw0.FORMAT_APP_OPEN;
                break;
            case 6:
                format = ads_mobile_sdk.gw0.FORMAT_NATIVE;
                break;
            case 7:
                format = ads_mobile_sdk.gw0.FORMAT_ICON;
                break;
            case 8:
                format = ads_mobile_sdk.gw0.FORMAT_SWIPEABLE_INTERSTITIAL;
                break;
            default:
                format = null;
                break;
        }
        return format == null ? ads_mobile_sdk.gw0.UNRECOGNIZED : format;
    }

    @Override
    public final void b(SemanticsEntity entity) {
        // Only checks that the entity is non-null.
        Intrinsics.checkNotNullParameter((SemanticsModifierEntity) entity, "entity");
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c() {
    }

    @Override
    public final Task d(GoogleApi googleApi) {
        // Writes a games API call whose run step is NoOpAnalytics.REMOTE_CALL, with method key
        // 6753 and the zzj feature list, and returns the resulting task.
        return googleApi.doWrite(TaskApiCall.builder().run(NoOpAnalytics.REMOTE_CALL).setMethodKey(6753).setFeatures(com.google.android.gms.games.zzd.zzj).build());
    }

    @Override
    public final String a() {
        return "omidJsAttestationListener";
    }

    @Override
    public final int f() {
        return 2;
    }

    @Override
    public final void g(LayoutNode layoutNode, long pointerPosition, HitTestResult hitTestResult, boolean isTouchEvent, boolean isInLayer) {
        Intrinsics.checkNotNullParameter(hitTestResult, "hitTestResult");
        NodeChain nodeChain = layoutNode.nodeChain;
        // The pointer is first mapped into the outer coordinator's space, then hit-tested against
        // semantics nodes. True is passed where the caller's isTouchEvent would go, so that
        // argument is ignored.
        long positionInOuter = nodeChain.outer.fromParentPosition(pointerPosition);
        nodeChain.outer.hitTest(NodeCoordinator.semanticsSource, positionInOuter, hitTestResult, true, isInLayer);
    }

    @Override
    public final Object h(SemanticsEntity entity) {
        SemanticsModifierEntity modifierEntity = (SemanticsModifierEntity) entity;
        Intrinsics.checkNotNullParameter(modifierEntity, "entity");
        // Returns the entity itself, cast to its modifier type.
        return modifierEntity;
    }

    @Override
    public final boolean i(LayoutNode parentLayoutNode) {
        Intrinsics.checkNotNullParameter(parentLayoutNode, "parentLayoutNode");
        SemanticsModifierEntity modifierEntity = SemanticsNodes.outerSemanticsEntity(parentLayoutNode);
        boolean mergesDescendants = false;
        SemanticsConfiguration configuration;
        // Returns false only when the parent has an outer semantics entity whose configuration
        // merges descendants. A missing entity or configuration gives true.
        if (modifierEntity != null && (configuration = modifierEntity.configuration()) != null && configuration.mergeDescendants) {
            mergesDescendants = true;
        }
        return !mergesDescendants;
    }

    @Override
    public final Object zzb() {
        ContextProvider contextProvider = ConsentModule.CONTEXT_PROVIDER;
        // The context provider is null-checked before a ConsentInfoProvider is built around it.
        Checks.checkNotNull(contextProvider);
        return new ConsentInfoProvider(contextProvider);
    }

    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        switch (this.mode) {
            case 23:
                ((TaskCompletionSource) obj2).setResult(((zzah) obj).zzv());
                return;
            default:
                // Every other mode: obj is a nearby client. A request carrying a callback bound to
                // the task source is sent to its service.
                ClientBase clientBase = (NearbyClient) obj;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
                ExposureLongCallback exposureLongCallback = new ExposureLongCallback(taskCompletionSource, 0);
                zzdr service = (zzdr) clientBase.getService();
                zzck request = new zzck();
                request.f = exposureLongCallback;
                service.p(request);
                return;
        }
    }

    public final MetadataDecoder k(com.google.android.exoplayer2.f format) {
        // Picks a decoder by the format's MIME type. A null or unlisted type throws
        // IllegalArgumentException naming that type.
        String mimeType = format.l;
        if (mimeType != null) {
            switch (mimeType) {
                case "application/x-emsg":
                    return new EmsgDecoder();
                case "application/id3":
                    return new Id3Decoder(null);
                case "application/x-scte35":
                    return new Scte35Decoder();
                case "application/x-icy":
                    return new IcyDecoder();
                case "application/vnd.dvb.ait":
                    return new AitDecoder();
            }
        }
        throw new IllegalArgumentException(StringUtils.concat("Attempted to create decoder for unsupported MIME type: ", mimeType));
    }

    public final boolean l(com.google.android.exoplayer2.f format) {
        String mimeType = format.l;
        // Accepts exactly the five MIME types k can decode, so true here means k will not throw
        // for the same format.
        return "application/id3".equals(mimeType) || "application/x-emsg".equals(mimeType) || "application/x-scte35".equals(mimeType) || "application/x-icy".equals(mimeType) || "application/vnd.dvb.ait".equals(mimeType);
    }

    public MultiRoleHandler(int i) {
        this.mode = i;
    }

    @Override
    public final void a(String command, JSONObject json) {
        // Only the attest command is handled. A failure while reading mechanism, version or
        // attestationArgs, or during the attest call, is caught and logged, not thrown.
        if ("attest".equals(command)) {
            try {
                String mechanism = json.getString("mechanism");
                String version = json.getString("version");
                HashMap args = ads_mobile_sdk.v62.a(json.getJSONObject("attestationArgs"));
                // The top-level version is put into the argument map and overwrites any version
                // key already there.
                args.put("version", version);
                // The application context comes from a Context held statically in e7, not from a
                // parameter.
                Context applicationContext = ((Context) ads_mobile_sdk.e7.b_3.a).getApplicationContext();
                ads_mobile_sdk.e7 attestationRequest = new ads_mobile_sdk.e7(args);
                AttestationInvoker.attest(applicationContext, mechanism, attestationRequest);
            } catch (Exception e) {
                Log.e("OMIDLIB", "Error processing attestation request", e);
            }
        }
    }

    @Override
    public final void e(PrefetchException prefetchException) {
    }

    @Override
    public final void j(Bundle bundle) {
        // Level 3 is Log.DEBUG, so the message is written only when the Crashlytics tag is
        // loggable at debug. The bundle is dropped either way.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }
}
