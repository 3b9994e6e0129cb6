/*
 * Runs each game plug-in once under Robolectric, in app-start order: Firebase's provider, the
 * Unity activity, the rate prompt, the web view, the browser tab, push routing, performance
 * traces, permissions, photo storage and video capture. It prints what each of them hands back.
 * Every step reads its input from a system property with a default. Later steps rely on the
 * activity built first, and on the intents the plug-ins start from it being popped from its shadow
 * in order.
 */
package com.lorbeza;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;

import com.google.android.datatransport.Transport;
import com.google.firebase.messaging.cpp.ListenerService;
import com.google.firebase.provider.FirebaseInitProvider;
import com.helpshift.unityproxy.HelpshiftUnity;
import com.lorbeza.arcreation.PermissionActivity;
import com.lorbeza.arcreation.Permissions;
import com.lorbeza.arcreation.PhotoGallery;
import com.lorbeza.arcreation.VideoCapture;
import com.lorbeza.arcreation.VideoCaptureTest;
import com.lorbeza.arcreation.VideoRecordingCallback;
import com.lorbeza.coretech.ludianet.rateapp.RateAppManager;
import com.lorbeza.coretech.webview.GameWebView;
import com.lorbeza.coretech.webview.GameWebViewTest;
import com.lorbeza.coretech.webview.WebBrowserTab;
import com.lorbeza.fcmsuperrouter.FcmSuperRouterMessagingService;
import com.lorbeza.firebasebridge.FirebaseBridge;
import com.lorbeza.firebasebridge.FirebaseHttpMetric;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The host example: plays the engine's part (Robolectric is Android, the Unity stand-in is the engine) and calls
 * each game plug-in the way the engine's scripts do, on the input given, printing what came back.
 * Run: mvn -q test -Dtest=PluginsHost [-Durl=https://example.org/help] [-Dtrace=level_load] [-Dpush=origin=helpshift,alert=Hi]
 *      [-Dpermission=android.permission.CAMERA] [-Dphoto=shot.png] [-Dframes=5]
 */
@RunWith(RobolectricTestRunner.class)
public class PluginsHost {
    /**
     * Returns the property, or the fallback when it is unset or empty, so -Dframes= with no value
     * still yields 5.
     */
    private static String input(String name, String fallback) {
        String value = System.getProperty(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    /**
     * The plug-ins below start their intents from this activity, and each check pops the next
     * started intent from its shadow.
     */
    private UnityPlayerActivity unity;

    @Test
    public void host() throws Exception {
        // Android starts the app: its registered providers first (Firebase's), then the engine's activity.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.lorbeza.jw2.firebaseinitprovider");
        // setup() drives the activity through create, start and resume, so the plug-ins meet a
        // running activity.
        unity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Clears anything already in the sent list, so the perf lines below show only this run's
        // traces.
        Transport.sent.clear();
        String url = input("url", "https://example.org/help");

        // Rate prompt: the script asks for the popup; the player taps the first button.
        RateAppManager rater = new RateAppManager(unity);
        rater.tryToShowPopup("Enjoying JW2?", "Rate now", "Later", "No thanks");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A missing dialog prints false and skips the click rather than failing the run.
        System.out.println("rate: popup shown " + (dialog != null && dialog.isShowing()));
        if (dialog != null) {
            // Idling the main looper after the click lets the click's work run before the started
            // intent is read.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            System.out.println("rate: player tapped 'Rate now', opened " + shadowOf(unity).getNextStartedActivity().getData());
        }

        // In-game web view.
        GameWebView web = new GameWebView(unity, "WebViewObject");
        web.addWebView();
        // The printout below reads width and height back from the view's layout params, showing
        // what these four numbers became.
        web.setRect(0, 100, 720, 1000);
        web.openUrl(url);
        web.setVisible(true);
        // The WebView is found by walking the activity's decor view.
        WebView view = GameWebViewTest.findWebView(unity.getWindow().getDecorView());
        System.out.println("webview: initialized " + web.isInitialized() + ", loaded " + shadowOf(view).getLastLoadedUrl()
                + ", visible " + view.isShown() + ", size " + view.getLayoutParams().width + "x" + view.getLayoutParams().height);
        web.close();
        // Printed after close so that messages sent while closing are included.
        System.out.println("webview: closed, messages to Unity " + UnityPlayer.sentMessages);

        // Browser tab.
        WebBrowserTab.openUrl(url);
        // The tab is started from the activity, so its intent is the next one started. The SESSION
        // extra is what the printout checks to tell a custom tab from a plain view.
        Intent tab = shadowOf(unity).getNextStartedActivity();
        System.out.println("browser tab: " + tab.getAction() + " " + tab.getData() + " custom tab " + tab.hasExtra("android.support.customtabs.extra.SESSION"));

        // Push: Android starts the registered messaging service with the message.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "1234567890");
        // Each comma-separated pair becomes an extra. A pair without '=' gets an empty value, and
        // split's limit of 2 keeps any later '=' in the value, so alert=a=b gives alert the value
        // a=b.
        for (String pair : input("push", "origin=helpshift,alert=A reply to your issue").split(",")) {
            String[] kv = pair.split("=", 2);
            push.putExtra(kv[0], kv.length > 1 ? kv[1] : "");
        }
        // startCommand(0, 1) passes no flags and start id 1. The printout then counts what the
        // service routed to Helpshift and to Firebase.
        Robolectric.buildService(FcmSuperRouterMessagingService.class, push).create().startCommand(0, 1);
        System.out.println("push: to Helpshift " + HelpshiftUnity.pushes + ", to Firebase " + ListenerService.delivered.size());

        // Performance traces.
        FirebaseBridge trace = new FirebaseBridge(input("trace", "level_load"));
        trace.start();
        trace.addAttribute("level", "12");
        trace.incrementMetric("assets", 3);
        // The shadow clock jumps 250 ms without waiting, so this step alone sets the trace's
        // measured duration.
        ShadowSystemClock.advanceBy(Duration.ofMillis(250));
        trace.stop();
        FirebaseHttpMetric http = new FirebaseHttpMetric(url, "get");
        http.start(0);
        // The 80 ms step between start and stop is the time the HTTP metric records.
        ShadowSystemClock.advanceBy(Duration.ofMillis(80));
        http.stop("text/html", 200, 2048);
        // Each finished trace and metric lands in the transport's sent list, so both show up here.
        Transport.sent.forEach(sent -> System.out.println("perf: sent " + sent));

        // Permissions: the system shows its dialog and the player grants.
        String permission = input("permission", "android.permission.CAMERA");
        System.out.println("permissions: android " + Permissions.getAndroidVersion() + ", " + permission + " state " + Permissions.getPermissionState(permission));
        // The callback prints the state it finds once the request has been answered.
        Permissions.requestPermission(permission, () -> System.out.println("permissions: callback, state now " + Permissions.getPermissionState(permission)));
        // Permissions starts PermissionActivity from the Unity activity, and building it from that
        // intent lets it make the system request.
        PermissionActivity asking = Robolectric.buildActivity(PermissionActivity.class, shadowOf(unity).getNextStartedActivity()).setup().get();
        shadowOf(unity.getApplication()).grantPermissions(permission);
        // The grant is made first and result 0 (PERMISSION_GRANTED) is reported after it, so the
        // state the callback reads matches the answer.
        asking.onRequestPermissionsResult(0, new String[] {permission}, new int[] {0});

        // Photos.
        File shot = new File(unity.getCacheDir(), input("photo", "shot.png"));
        Files.write(shot.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        System.out.println("photos: " + shot.getName() + " stored as " + PhotoGallery.moveFileToPhotos(shot.getPath(), "image/png"));

        // Video capture, on pass-through codecs standing in for the device's.
        VideoCaptureTest.installPassThroughEncoders(8, 8);
        CountDownLatch done = new CountDownLatch(1);
        VideoCapture capture = new VideoCapture();
        capture.initialize(8, 8);
        // Only onRecordingDone counts down the latch, and that latch is what the end of host waits
        // on.
        capture.startRecording("clip", 0, 30, 2_000_000, new VideoRecordingCallback() {
            public void onRecordingStarted() { System.out.println("video: recording started"); }
            public void onRecordingStopped() { System.out.println("video: recording stopped"); }
            public void onRecordingDone(String filepath) {
                System.out.println("video: done, " + filepath + " (" + new File(filepath).length() + " bytes)");
                done.countDown();
            }
        });
        int frames = Integer.parseInt(input("frames", "5"));
        // Each pass pushes one frame with its index and 1024 zero audio samples, 60 ms apart, so
        // the default 5 frames span about 300 ms.
        for (int i = 0; i < frames; i++) {
            capture.pushCpuFrame(new byte[8 * 8 * 4], i);
            capture.pushAudioBuffer(new float[1024]);
            Thread.sleep(60);
        }
        Thread.sleep(200);
        capture.stopRecording();
        // Waits at most 10 seconds for onRecordingDone. release runs either way, because the
        // await's result is not checked.
        done.await(10, TimeUnit.SECONDS);
        capture.release();
    }
}
