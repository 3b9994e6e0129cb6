/*
 * Bundles many single-method callback interfaces into one class, so one object can serve as a task
 * continuation, component factory, listener event, track-info factory, data-source factory,
 * request runnable or shake listener. Each instance holds an integer tag and two captured objects.
 * Each interface method casts owner and arg to the types its work needs and calls into them.
 * Methods that serve several uses switch on the tag, and the other methods ignore it. The
 * constructing code must pair the tag, owner and arg with the callback the instance will be used
 * as, because a mismatch only fails as a ClassCastException when the callback runs.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;

import androidx.arch.core.util.Function;
import androidx.concurrent.futures.CallbackToFutureAdapter$Resolver;

import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.appevents.codeless.ViewIndexingTrigger;
import com.facebook.internal.FetchedAppSettings;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector$TrackInfo$Factory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.ListenerSet$Event;
import com.google.android.exoplayer2.util.ListenerSet$IterationFinishedEvent;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.crypto.tink.internal.KeysetHandleInterface;
import com.google.crypto.tink.internal.PrimitiveWrapper;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.RequestDeduplicator;
import com.google.firebase.platforminfo.LibraryVersionComponent$VersionExtractor;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.ByteBuffer;
import java.nio.channels.Channel;
import java.nio.channels.ReadableByteChannel;
import java.security.GeneralSecurityException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.chromium.net.impl.JavaUrlRequestUtils$CheckedRunnable;

public final class CallbackAdapter implements ViewIndexingTrigger.OnShakeListener, ComponentFactory, SuccessContinuation, Continuation, ListenerSet$IterationFinishedEvent, ListenerSet$Event, DefaultTrackSelector$TrackInfo$Factory, OnCompleteListener, JavaUrlRequestUtils$CheckedRunnable, Deferred.DeferredHandler, PrimitiveWrapper.PrimitiveFactory, SynchronizationGuard.CriticalSection, Function, DataSource.Factory, com.applovin.impl.w2.a_2, CallbackToFutureAdapter$Resolver, com.applovin.impl.v0.c {
    // Selects which of the callback behaviours below this instance performs.
    public final int tag;
    /**
     * First captured object, cast in each method to the receiver whose method or state the
     * callback acts on.
     */
    public final Object owner;
    /**
     * Second captured object, cast in each method to the extra value the call needs, such as a
     * task, a map, a buffer, a list or a string.
     */
    public final Object arg;

    /**
     * Stores the three values as given; the other constructor takes the same values in a different
     * order with a String arg.
     */
    public CallbackAdapter(int tag, Object owner, Object arg) {
        this.tag = tag;
        this.owner = owner;
        this.arg = arg;
    }

    // Handles the opened realtime connection; once the streams are closed it either retries or reports the HTTP error.
    private final Object handleFetchResponse(final Task task) {
        // The outer try rethrows any throwable, checked ones included, through sneakyThrow, so
        // this continuation needs no throws clause.
        try {
            final Task connectionTask = (Task) this.arg;
            final RealtimeHttpClient client = (RealtimeHttpClient) this.owner;
            // Starts true, and the finally block clears it when the client is in the background or
            // a known status code is rejected by isRetryableStatus.
            boolean retryable = true;
            InputStream inputStream = null;
            InputStream errorStream = null;
            // Stays null when the connection task failed or the code could not be read; a null
            // code never produces a server-error report and falls through to retryConnection.
            Integer responseCode = null;
            try {
                // A failed connection task is wrapped in an IOException so it takes the same catch
                // path as a failure while reading the streams.
                if (!connectionTask.isSuccessful()) {
                    throw new IOException(connectionTask.getException());
                }
                // The connection is stored on the client before its streams are read, so the
                // finally block can reach its error stream for a 403 and the field can be cleared
                // afterwards.
                inputStream = (client.httpConnection = (HttpURLConnection) connectionTask.getResult()).getInputStream();
                errorStream = client.httpConnection.getErrorStream();
                responseCode = client.httpConnection.getResponseCode();
                // Only a 200 refills the retry budget to 8, clears the backoff and starts a stream
                // handler on the open connection; other codes are handled in the finally block.
                if (responseCode == 200) {
                    synchronized (client) {
                        client.retriesRemaining = 8;
                    }
                    client.metadata.setRealtimeBackoff(0, ConfigMetadata.NO_BACKOFF_TIME);
                    (client.streamHandler = client.createStreamHandler(client.httpConnection)).start();
                }
            } catch (final IOException ex) {
                // In the background the retry budget is refilled without logging, and the finally
                // block then marks the attempt as not retryable.
                if (client.isInBackground) {
                    synchronized (client) {
                        client.retriesRemaining = 8;
                    }
                } else {
                    Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", ex);
                }
            } finally {
                // Runs on success and failure alike: streams are closed and isConnecting is
                // cleared under the client's lock before choosing between reporting and retrying.
                client.closeStreams(inputStream, errorStream);
                synchronized (client) {
                    client.isConnecting = false;
                }
                if (client.isInBackground || responseCode != null && !RealtimeHttpClient.isRetryableStatus(responseCode)) {
                    retryable = false;
                }
                if (retryable) {
                    client.recordFailedAttempt(new Date(System.currentTimeMillis()));
                }
                // Example: a 403 rejected by isRetryableStatus reports a server exception whose
                // message comes from the error stream, and a rejected 500 uses the formatted text
                // with 500. A null code, a 200 or a retryable code calls retryConnection instead.
                if (!retryable && responseCode != null && responseCode.intValue() != 200) {
                    final String format = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                    final String message = responseCode.intValue() == 403 ? RealtimeHttpClient.readErrorMessage(client.httpConnection.getErrorStream()) : format;
                    client.propagateError(new FirebaseRemoteConfigServerException(responseCode.intValue(), message, 0));
                } else {
                    client.retryConnection();
                }
            }
            // Cleared only after the finally block has used them, so the client holds no
            // connection or handler from this attempt.
            client.httpConnection = null;
            client.streamHandler = null;
            // Returns a task already completed with null, which serves as this continuation's
            // result.
            return Tasks.forResult(null);
        } catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    @Override
    public final void a(final com.applovin.impl.n2 n2, final com.applovin.impl.v2 v2) {
        // Tag 20 forwards to one static helper with a list argument, and every other tag forwards
        // to a different helper with an SDK object.
        switch (this.tag) {
            case 20: {
                com.applovin.impl.g0.a((com.applovin.impl.g0) this.owner, (List) this.arg, n2, v2);
                return;
            }
            default: {
                com.applovin.impl.j7.a((com.applovin.impl.j7) this.owner, (com.applovin.impl.sdk.l) this.arg, n2, v2);
                return;
            }
        }
    }
    
    @Override
    public final Object apply(final Object o) {
        final com.applovin.impl.m5 m5 = (com.applovin.impl.m5) o;
        // Forwards the input, the owner and the captured MotionEvent to a static helper and
        // returns its result unchanged.
        return com.applovin.impl.sdk.ad.b.z((com.applovin.impl.sdk.ad.b) this.owner, (MotionEvent) this.arg, m5);
    }
    
    @Override
    public final void b(final Object o, final EventFlags flags) {
        final AnalyticsListener listener = (AnalyticsListener) o;
        // The flags are paired with the dispatcher's eventTimes when the event is delivered, not
        // when this object was built.
        final ListenerEvents events = new ListenerEvents(flags, ((AnalyticsDispatcher) this.owner).eventTimes);
        listener.f((com.google.android.exoplayer2.d) this.arg, events);
    }
    
    /**
     * Forwards one provider to two deferred handlers, owner first and then arg; an exception from
     * the first handler stops the second from being called.
     */
    @Override
    public final void c(final Provider provider) {
        ((Deferred.DeferredHandler) this.owner).c(provider);
        ((Deferred.DeferredHandler) this.arg).c(provider);
    }
    
    @Override
    public final Object e(final FutureCompleter completer) {
        final Context context = (Context) this.owner;
        final ads_mobile_sdk.l7 settings = (ads_mobile_sdk.l7) this.arg;
        // Below API 31 no checksum request is made: the completer gets the empty string and the
        // same value is returned.
        if (Build.VERSION.SDK_INT < 31) {
            completer.complete("");
            return "";
        }
        try {
            final String packageName = context.getPackageName();
            final CertificateFactory instance = CertificateFactory.getInstance("X.509");
            // Candidate hex certificates in priority order: the settings value first, then the
            // embedded string.
            final String[] array = { settings.I(), "308204433082032ba003020102020900c2e08746644a308d300d06092a864886f70d01010405003074310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e205669657731143012060355040a130b476f6f676c6520496e632e3110300e060355040b1307416e64726f69643110300e06035504031307416e64726f6964301e170d3038303832313233313333345a170d3336303130373233313333345a3074310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e205669657731143012060355040a130b476f6f676c6520496e632e3110300e060355040b1307416e64726f69643110300e06035504031307416e64726f696430820120300d06092a864886f70d01010105000382010d00308201080282010100ab562e00d83ba208ae0a966f124e29da11f2ab56d08f58e2cca91303e9b754d372f640a71b1dcb130967624e4656a7776a92193db2e5bfb724a91e77188b0e6a47a43b33d9609b77183145ccdf7b2e586674c9e1565b1f4c6a5955bff251a63dabf9c55c27222252e875e4f8154a645f897168c0b1bfc612eabf785769bb34aa7984dc7e2ea2764cae8307d8c17154d7ee5f64a51a44a602c249054157dc02cd5f5c0e55fbef8519fbe327f0b1511692c5a06f19d18385f5c4dbc2d6b93f68cc2979c70e18ab93866b3bd5db8999552a0e3b4c99df58fb918bedc182ba35e003c1b4b10dd244a8ee24fffd333872ab5221985edab0fc0d0b145b6aa192858e79020103a381d93081d6301d0603551d0e04160414c77d8cc2211756259a7fd382df6be398e4d786a53081a60603551d2304819e30819b8014c77d8cc2211756259a7fd382df6be398e4d786a5a178a4763074310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e205669657731143012060355040a130b476f6f676c6520496e632e3110300e060355040b1307416e64726f69643110300e06035504031307416e64726f6964820900c2e08746644a308d300c0603551d13040530030101ff300d06092a864886f70d010104050003820101006dd252ceef85302c360aaace939bcff2cca904bb5d7a1661f8ae46b2994204d0ff4a68c7ed1a531ec4595a623ce60763b167297a7ae35712c407f208f0cb109429124d7b106219c084ca3eb3f9ad5fb871ef92269a8be28bf16d44c8d9a08e6cb2f005bb3fe2cb96447e868e731076ad45b33f6009ea19c161e62641aa99271dfd5228c5c587875ddb7f452758d661f6cc0cccb7352e424cc4365c523532f7325137593c4ae341f4db41edda0d0b1071a7c440f0fe9ea01cb627ca674369d084bd2fd911ff06cdbf2cfa10dc0f893ae35762919048c7efc64c7144178342f70581c9de573af55b390dd7fdb9418631895d5f759f30112687ff621410c069308a" };
            String token = "";
            int n = 0;
            String token2;
            // Takes the first non-empty candidate. If settings.I() returns an empty string, the
            // loop moves to index 1 and takes the embedded value; token2 keeps the initial empty
            // string only if both are empty.
            while (true) {
                token2 = token;
                if (n >= 2) {
                    break;
                }
                final String key = array[n];
                if (!TextUtils.isEmpty((CharSequence)key)) {
                    token2 = key;
                    break;
                }
                ++n;
            }
            // The chosen hex text is decoded to bytes and parsed as an X.509 certificate;
            // unparseable bytes raise CertificateException, which leads to the empty-result path
            // below.
            final byte[] certBytes = HexEncoding.BASE16.lowerCase().decode(token2);
            final ArrayList list = new ArrayList();
            list.add(instance.generateCertificate((InputStream)new ByteArrayInputStream(certBytes)));
            // A second certificate, chosen the same way from settings.t() and its embedded
            // fallback, is added only when the build type is not "user".
            if (!Build.TYPE.equals("user")) {
                final String[] array2 = { settings.t(), "308204a830820390a003020102020900d585b86c7dd34ef5300d06092a864886f70d0101040500308194310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e20566965773110300e060355040a1307416e64726f69643110300e060355040b1307416e64726f69643110300e06035504031307416e64726f69643122302006092a864886f70d0109011613616e64726f696440616e64726f69642e636f6d301e170d3038303431353233333635365a170d3335303930313233333635365a308194310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e20566965773110300e060355040a1307416e64726f69643110300e060355040b1307416e64726f69643110300e06035504031307416e64726f69643122302006092a864886f70d0109011613616e64726f696440616e64726f69642e636f6d30820120300d06092a864886f70d01010105000382010d00308201080282010100d6ce2e080abfe2314dd18db3cfd3185cb43d33fa0c74e1bdb6d1db8913f62c5c39df56f846813d65bec0f3ca426b07c5a8ed5a3990c167e76bc999b927894b8f0b22001994a92915e572c56d2a301ba36fc5fc113ad6cb9e7435a16d23ab7dfaeee165e4df1f0a8dbda70a869d516c4e9d051196ca7c0c557f175bc375f948c56aae86089ba44f8aa6a4dd9a7dbf2c0a352282ad06b8cc185eb15579eef86d080b1d6189c0f9af98b1c2ebd107ea45abdb68a3c7838a5e5488c76c53d40b121de7bbd30e620c188ae1aa61dbbc87dd3c645f2f55f3d4c375ec4070a93f7151d83670c16a971abe5ef2d11890e1b8aef3298cf066bf9e6ce144ac9ae86d1c1b0f020103a381fc3081f9301d0603551d0e041604148d1cc5be954c433c61863a15b04cbc03f24fe0b23081c90603551d230481c13081be80148d1cc5be954c433c61863a15b04cbc03f24fe0b2a1819aa48197308194310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e20566965773110300e060355040a1307416e64726f69643110300e060355040b1307416e64726f69643110300e06035504031307416e64726f69643122302006092a864886f70d0109011613616e64726f696440616e64726f69642e636f6d820900d585b86c7dd34ef5300c0603551d13040530030101ff300d06092a864886f70d0101040500038201010019d30cf105fb78923f4c0d7dd223233d40967acfce00081d5bd7c6e9d6ed206b0e11209506416ca244939913d26b4aa0e0f524cad2bb5c6e4ca1016a15916ea1ec5dc95a5e3a010036f49248d5109bbf2e1e618186673a3be56daf0b77b1c229e3c255e3e84c905d2387efba09cbf13b202b4e5a22c93263484a23d2fc29fa9f1939759733afd8aa160f4296c2d0163e8182859c6643e9c1962fa0c18333335bc090ff9a6b22ded1ad444229a539a94eefadabd065ced24b3e51e5dd7b66787bef12fe97fba484c423fb4ff8cc494c02f0f5051612ff6529393e8e46eac5bb21f277c151aa5f2aa627d1e89da70ab6033569de3b9897bfff7ca9da3e1243f60b" };
                int n2 = 0;
                String token3;
                while (true) {
                    token3 = token;
                    if (n2 >= 2) {
                        break;
                    }
                    final String key2 = array2[n2];
                    if (!TextUtils.isEmpty((CharSequence)key2)) {
                        token3 = key2;
                        break;
                    }
                    ++n2;
                }
                final byte[] certBytes2 = HexEncoding.BASE16.lowerCase().decode(token3);
                list.add(instance.generateCertificate((InputStream)new ByteArrayInputStream(certBytes2)));
            }
            // Completing the future is left to the listener built around the completer; the method
            // itself returns the still-empty token.
            ApiCompat.requestChecksums(context.getPackageManager(), packageName, (List)list, new ChecksumsListener(completer));
            return token;
        }
        catch (final NoClassDefFoundError noClassDefFoundError) {}
        catch (final CertificateException ex) {}
        catch (final PackageManager.NameNotFoundException ex2) {}
        // Reached only after one of the caught errors (missing class, bad certificate or unknown
        // package), so the future is completed with the empty string instead of staying pending.
        completer.complete("");
        return "";
    }
    
    @Override
    public final Object execute() {
        // Tag 16 records success for every event in the captured iterable, and any other tag
        // treats arg as a map from key to dropped count.
        switch (tag) {
            case 16: {
                ((EventUploader) this.owner).eventStore.recordSuccess((Iterable) this.arg);
                return null;
            }
            default: {
                final EventUploader uploader = (EventUploader) this.owner;
                for (final Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.arg).entrySet()) {
                    // Each map value is read as an Integer and widened to long; a value of another
                    // type throws ClassCastException and stops recording for the remaining
                    // entries.
                    final long count = ((Integer) entry.getValue()).intValue();
                    uploader.healthMetrics.recordDropped(count, DroppedReason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
            }
        }
    }
    
    @Override
    public final ReadOnlyCollection f(final int rendererIndex, final TrackGroupData group, final int[] support) {
        switch (this.tag) {
            // Tag 8 builds video track infos under an optional pixel cap, and every other tag
            // builds text track infos for the captured language.
            case 8: {
                // arg holds one mixed-MIME support value per renderer, read at the renderer index
                // passed in.
                final int mixedMimeSupport = ((int[]) this.arg)[rendererIndex];
                final TrackParameters parameters = (TrackParameters) this.owner;
                final int maxWidth = parameters.viewportWidth;
                int maxHeight;
                // Integer.MAX_VALUE means no cap; the cap is lowered only when both viewport
                // dimensions are set.
                int maxPixels = Integer.MAX_VALUE;
                if (maxWidth != Integer.MAX_VALUE && (maxHeight = parameters.viewportHeight) != Integer.MAX_VALUE) {
                    for (int i = 0; i < group.length; ++i) {
                        final com.google.android.exoplayer2.f format = group.formats[i];
                        final int width = format.q;
                        // Formats with non-positive dimensions cannot be fitted to the viewport,
                        // so this pass skips them.
                        if (width > 0) {
                            final int height = format.r;
                            if (height > 0) {
                                int viewportWidth;
                                int viewportHeight;
                                // Swap the viewport when its orientation may follow the video's.
                                if (parameters.viewportOrientationMayChange && (width > height) != (maxWidth > maxHeight)) {
                                    viewportWidth = maxHeight;
                                    viewportHeight = maxWidth;
                                } else {
                                    viewportWidth = maxWidth;
                                    viewportHeight = maxHeight;
                                }
                                // Cross-multiplying compares the format's aspect ratio with the
                                // viewport's without any division.
                                final int scaledWidth = width * viewportHeight;
                                final int scaledHeight = height * viewportWidth;
                                final Point maxSize;
                                // Example: a 1280x720 viewport and a 1920x1080 format give 1382400
                                // on both sides, so maxSize is (1280, ceil(1382400/1920)) = (1280,
                                // 720), the largest box of the format's shape inside the viewport.
                                if (scaledWidth >= scaledHeight) {
                                    maxSize = new Point(viewportWidth, Numbers.ceilDivide(scaledHeight, width));
                                } else {
                                    maxSize = new Point(Numbers.ceilDivide(scaledWidth, height), viewportHeight);
                                }
                                final int pixelCount = format.q * height;
                                // A format qualifies when it fills at least 98% of that box in
                                // each dimension. In the example, 1920 >= 1254 and 1080 >= 705, so
                                // maxPixels falls to 2073600, and the smallest qualifying pixel
                                // count wins.
                                if (format.q >= (int) (maxSize.x * 0.98F) && height >= (int) (maxSize.y * 0.98F) && pixelCount < maxPixels) {
                                    maxPixels = pixelCount;
                                }
                            }
                        }
                    }
                }
                ArgChecks.checkNonnegative(4, "initialCapacity");
                Object[] items = new Object[4];
                int count = 0;
                // Second pass over every format, including those skipped above, producing one info
                // per track in group order.
                for (int i = 0; i < group.length; ++i) {
                    final com.google.android.exoplayer2.f format = group.formats[i];
                    final int width = format.q;
                    int height;
                    int pixelCount;
                    // A -1 in either dimension marks an unknown size, which gives pixelCount -1.
                    if (width != -1 && (height = format.r) != -1) {
                        pixelCount = width * height;
                    } else {
                        pixelCount = -1;
                    }
                    // With no cap every track is suitable. With a cap, tracks of unknown size
                    // fail, and the example's 1920x1080 track passes at exactly 2073600.
                    final boolean suitable = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
                    final VideoTrackInfo info = new VideoTrackInfo(rendererIndex, group, i, parameters, support[i], mixedMimeSupport, suitable);
                    final int needed = count + 1;
                    // Grows the backing array by the shared growth policy when the next slot would
                    // not fit; from the initial capacity of 4, the fifth track triggers the first
                    // copy.
                    if (items.length < needed) {
                        items = Arrays.copyOf(items, ArrayGrowth.expandedCapacity(items.length, needed));
                    } else if (0 != 0) {
                        items = (Object[]) items.clone();
                    }
                    items[count] = info;
                    ++count;
                }
                // Only the first count slots are exposed, so spare capacity left by growth is not
                // part of the result.
                return ReadOnlyList.fromArray(count, items);
            }
            default: {
                final ReadOnlyListIterator emptyIterator = ReadOnlyList.EMPTY_ITERATOR;
                ArgChecks.checkNonnegative(4, "initialCapacity");
                Object[] items = new Object[4];
                int count = 0;
                // The owner and arg casts run once per track, so an empty group returns an empty
                // list without ever casting them.
                for (int i = 0; i < group.length; ++i) {
                    final int trackSupport = support[i];
                    final TrackParameters parameters = (TrackParameters) this.owner;
                    final String language = (String) this.arg;
                    final TextTrackInfo info = new TextTrackInfo(rendererIndex, group, i, parameters, trackSupport, language);
                    final int needed = count + 1;
                    if (items.length < needed) {
                        items = Arrays.copyOf(items, ArrayGrowth.expandedCapacity(items.length, needed));
                    } else if (0 != 0) {
                        items = (Object[]) items.clone();
                    }
                    items[count] = info;
                    ++count;
                }
                return ReadOnlyList.fromArray(count, items);
            }
        }
    }
    
    /**
     * Passes the entry's key and the wrapper's c() value to the owner's b, producing one result
     * per keyset entry; a GeneralSecurityException from b reaches the caller.
     */
    public final Object g(final KeysetHandleInterface.Entry entry) throws GeneralSecurityException {
        return ((com.google.crypto.tink.internal.e) this.owner).b(entry.getKey(), ((PrimitiveWrapper) this.arg).c());
    }
    
    @Override
    public final Object h(final ComponentLookup container) {
        // Tag 1 wraps another component factory so its creation runs inside a named trace section,
        // and other tags build a version entry from the container's Context.
        switch (this.tag) {
            case 1: {
                final String sectionName = (String) this.arg;
                final ComponentDefinition definition = (ComponentDefinition) this.owner;
                try {
                    // beginSection is paired with endSection in finally, so a factory that throws
                    // still closes its section and keeps trace nesting balanced.
                    Trace.beginSection(sectionName);
                    return definition.factory.h(container);
                }
                finally {
                    Trace.endSection();
                }
            }
            default: {
                final Context context = (Context) container.get(Context.class);
                final String version = ((LibraryVersionComponent$VersionExtractor) this.owner).a(context);
                // arg supplies the library name, and the extractor supplies the version it reads
                // through the Context.
                return new LibraryVersionInfo((String) this.arg, version);
            }
        }
    }
    
    /**
     * Delivers the captured event time and load info to each listener this event is invoked on.
     */
    @Override
    public final void invoke(final Object o) {
        ((AnalyticsListener) o).h((EventTimeInfo) this.owner, (MediaLoadInfo) this.arg);
    }
    
    @Override
    public final void onComplete(final Task task) {
        // Tag 10 hands the captured intent to its receiver whatever the task's outcome, and other
        // tags drop a completion source from the tracker's collection.
        switch (tag) {
            case 10: {
                ((IntentReceiver) this.owner).handle((Intent) this.arg);
                return;
            }
            default: {
                final ads_mobile_sdk.u13 tracker = (ads_mobile_sdk.u13) this.owner;
                final TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.arg;
                // The removal from tracker.e runs while holding tracker.f, so it is serialized
                // with other code that takes the same lock.
                synchronized (tracker.f) {
                    tracker.e.remove(taskCompletionSource);
                    return;
                }
            }
        }
    }
    
    /**
     * Forwards the app settings and the captured string to a static helper when a shake is
     * reported.
     */
    @Override
    public final void onShake() {
        final String s = (String) this.arg;
        CodelessManager.b((FetchedAppSettings) this.owner, s);
    }
    
    @Override
    public final void run() throws IOException {
        final ChannelUrlRequest request = (ChannelUrlRequest) this.owner;
        final ReadableByteChannel channel = request.channel;
        final ByteBuffer byteBuffer = (ByteBuffer) this.arg;
        int read;
        // A null channel is treated like end of stream, and readCount counts only real read calls.
        if (channel != null) {
            ++request.readCount;
            read = channel.read(byteBuffer);
        }
        else {
            read = -1;
        }
        final RequestCallbacks callbacks = request.callbacks;
        // Any result other than -1, including 0, posts onReadCompleted with the same buffer,
        // positioned where the read left it.
        if (read != -1) {
            final ResponseDetails responseInfo = request.responseInfo;
            callbacks.post(new ScheduleTask(callbacks, responseInfo, byteBuffer, 6), "onReadCompleted");
            return;
        }
        // The channel field is read again before closing; if it is null, the close is skipped but
        // the success path still runs.
        final Channel openChannel = request.channel;
        if (openChannel != null) {
            openChannel.close();
        }
        // compareAndSet from 5 to 7 lets only one caller finish the request; if the state has
        // already left 5, no disconnect is run and onSucceeded is not posted.
        if (request.state.compareAndSet(5, 7)) {
            request.runTask(new DisconnectTask(request, 2), "fireDisconnect");
            final ResponseDetails responseInfo2 = request.responseInfo;
            // The success callback is posted only after the disconnect task has been handed to
            // runTask.
            callbacks.postFinal(new CallbackTask(callbacks, responseInfo2, 1), "onSucceeded");
        }
    }
    
    @Override
    public final Task then(final Object o) {
        // Under the cache's lock, stores a completed task holding the snapshot as the cached task,
        // then returns a separate completed task with the same snapshot.
        final ConfigCache cache = (ConfigCache) this.owner;
        final ConfigSnapshot snapshot = (ConfigSnapshot) this.arg;
        synchronized (cache) {
            cache.cachedTask = Tasks.forResult(snapshot);
        }
        return Tasks.forResult(snapshot);
    }

    /**
     * Sets the same fields as the first constructor, with parameters in the order arg, owner, tag,
     * and arg typed as a String.
     */
    public CallbackAdapter(String arg, Object owner, int tag) {
        this.tag = tag;
        this.arg = arg;
        this.owner = owner;
    }
    
    @Override
    public final void a(final com.applovin.impl.v0.b event) {
        // Forwards the owner, the captured listener and the event to a static helper.
        com.applovin.impl.v0.e((com.applovin.impl.v0) this.owner, (com.applovin.impl.v0.c) this.arg, event);
    }
    
    @Override
    public final DataSource a() {
        // Each call builds a new data source from the captured URL and the player's media cache
        // and stores it in player.p, replacing any earlier one.
        final com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.k player = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.k) this.owner;
        final com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.i mediaCache = player.c;
        final String url = (String) this.arg;
        return player.p = new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.d(url, mediaCache);
    }
    
    @Override
    public final Object then(final Task task) {
        switch (this.tag) {
            // Tag 3 records a fetch outcome, tags 4 and 5 start or finish a fetch, and any other
            // tag clears a deduplication entry.
            case 3: {
                final FetchHandler handler = (FetchHandler) this.owner;
                final Date date = (Date) this.arg;
                // A successful task stores status -1 with the captured time, a throttling failure
                // stores 2, and any other failure stores 1; a failed task with a null exception
                // writes nothing.
                if (task.isSuccessful()) {
                    final ConfigMetadata metadata = handler.metadata;
                    synchronized (metadata.lock) {
                        // Each write happens under metadata.lock, and apply() saves the
                        // preferences asynchronously.
                        metadata.prefs.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
                    }
                } else {
                    final Exception exception = task.getException();
                    if (exception != null) {
                        if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                            final ConfigMetadata metadata = handler.metadata;
                            synchronized (metadata.lock) {
                                metadata.prefs.edit().putInt("last_fetch_status", 2).apply();
                            }
                        } else {
                            final ConfigMetadata metadata = handler.metadata;
                            synchronized (metadata.lock) {
                                metadata.prefs.edit().putInt("last_fetch_status", 1).apply();
                            }
                        }
                    }
                }
                // The input task is returned unchanged, so later continuations see the fetch
                // result itself.
                return task;
            }
            case 4: {
                final HashMap customHeaders = (HashMap) this.arg;
                // Passes the previous task, a zero long and the captured custom headers to fetch,
                // whose task becomes the result.
                return ((FetchHandler) this.owner).fetch(task, 0L, customHeaders);
            }
            case 5: {
                return this.handleFetchResponse(task);
            }
            default: {
                final RequestDeduplicator requestDeduplicator = (RequestDeduplicator) this.owner;
                final String s = (String) this.arg;
                // Removes the captured key under the deduplicator's monitor, so the map no longer
                // holds an entry for this finished request.
                synchronized (requestDeduplicator) {
                    requestDeduplicator.b.remove(s);
                    return task;
                }
            }
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // is; the RuntimeException return type only lets callers write throw sneakyThrow(x), and
        // no value is ever returned.
        throw (T) thrown;
    }
}
