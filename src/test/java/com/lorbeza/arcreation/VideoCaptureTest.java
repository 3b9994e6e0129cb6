/*
 * Runs VideoCapture against encoders registered with Robolectric's MediaCodec shadows, whose codec
 * bodies copy each input buffer to the output unchanged. This lets the tests check the sizes of
 * converted frames without any real compression. Each test first sets UnityPlayer.currentActivity
 * and the storage state and installs the encoders. It then calls initialize before startRecording,
 * feeds frames and/or audio, and ends with stopRecording or release. Encoding runs on another
 * thread, so completion is awaited through a VideoRecordingCallback and a CountDownLatch, or by
 * joining the encoder thread.
 */
package com.lorbeza.arcreation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Environment;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class VideoCaptureTest {
    /** Host codecs: Robolectric's MediaCodec hands each input buffer straight to the output. */
    static final List<Integer> videoInputSizes = new CopyOnWriteArrayList<>();

    /**
     * Each codec is both listed in ShadowMediaCodecList and given behavior with
     * ShadowMediaCodec.addEncoder. The same name string in setName and addEncoder ties the two
     * registrations together.
     */
    public static void installPassThroughEncoders(int width, int height) {
        MediaFormat video = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.avc.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(video).setIsEncoder(true)
                        .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar}).build())
                .build());
        MediaFormat audio = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 48000, 2);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.aac.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(audio).setIsEncoder(true)
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[] {aacLc()}).build())
                .build());
        // Input and output buffers are 64 KiB each, far more than one 8x8 frame needs (96 bytes),
        // so every converted frame fits in a single buffer.
        ShadowMediaCodec.CodecConfig passThrough = new ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024, (in, out) -> out.put(in));
        ShadowMediaCodec.addEncoder("test.avc.encoder", new ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024, (in, out) -> {
            // The size is read before out.put(in), because put consumes the input and leaves
            // remaining() at zero.
            videoInputSizes.add(in.remaining());
            out.put(in);
        }));
        ShadowMediaCodec.addEncoder("test.aac.encoder", passThrough);
    }

    /**
     * Only the profile field is set; AAC-LC is the single profile the audio encoder reports.
     */
    private static MediaCodecInfo.CodecProfileLevel aacLc() {
        MediaCodecInfo.CodecProfileLevel level = new MediaCodecInfo.CodecProfileLevel();
        level.profile = MediaCodecInfo.CodecProfileLevel.AACObjectLC;
        return level;
    }

    @Test
    public void recordsFramesAndAudioIntoAnMp4() throws Exception {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        installPassThroughEncoders(8, 8);
        List<String> calls = new CopyOnWriteArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        VideoRecordingCallback callback = new VideoRecordingCallback() {
            public void onRecordingStarted() { calls.add("started"); }
            public void onRecordingStopped() { calls.add("stopped"); }
            public void onRecordingDone(String filepath) { calls.add("done " + filepath); done.countDown(); }
        };

        VideoCapture capture = new VideoCapture();
        capture.initialize(8, 8);
        capture.startRecording("clip", 0, 30, 2_000_000, callback);
        for (int i = 0; i < 5; i++) {
            // Each frame is 8*8*4 = 256 bytes, four bytes per pixel, and the loop index serves as
            // its timestamp.
            capture.pushCpuFrame(new byte[8 * 8 * 4], i);
            capture.pushAudioBuffer(new float[1024]);
            // The pauses give the encoder thread time to drain its buffers while frames and audio
            // keep arriving.
            Thread.sleep(60);
        }
        Thread.sleep(300);
        capture.stopRecording();
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // The finished file is expected in the external cache directory under "Capture", with
        // ".mp4" added to the name passed to startRecording.
        File file = new File(activity.getExternalCacheDir(), "Capture/clip.mp4");
        assertEquals("started", calls.get(0));
        // Only "started" has to come first; comparing sets accepts "stopped" and "done" in either
        // order and ignores any repeated call.
        assertEquals(Set.of("started", "stopped", "done " + file.getPath()), Set.copyOf(calls));
        assertTrue("samples were muxed into the file", file.length() > 0);
        assertTrue(!videoInputSizes.isEmpty());
        for (int size : videoInputSizes) {
            // 8*8*3/2 = 96 bytes: a full-resolution Y plane of 64 bytes plus U and V at quarter
            // resolution, 16 bytes each.
            assertEquals("one YUV 4:2:0 frame of 8x8", 8 * 8 * 3 / 2, size);
        }

        calls.clear();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        capture.startRecording("clip2", 0, 30, 2_000_000, callback);
        // Because the assertion follows the call with no wait, the cancelled start must report
        // "done" synchronously, with an empty path and without "started". The list was cleared
        // just before, so only this call is counted.
        assertEquals("no storage: cancelled, reported as an empty path", List.of("done "), calls);
        capture.release();
    }

    @Test
    public void releaseWhileRecordingEndsTheEncoder() throws Exception {
        UnityPlayer.currentActivity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        installPassThroughEncoders(8, 8);
        VideoCapture capture = new VideoCapture();
        capture.initialize(8, 8);
        // A null callback must be accepted; nothing is reported anywhere in this test.
        capture.startRecording("released", 0, 30, 2_000_000, null);
        capture.release();
        // Threads are found by the name VideoEncoderThread and each is given ten seconds to end.
        // If none is running, the loop asserts nothing.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("VideoEncoderThread")) {
                thread.join(10_000);
                assertFalse("encoder still running after release", thread.isAlive());
            }
        }
    }

    @Test
    public void recordingWithAudioOnlyIsDoneOnStop() throws Exception {
        UnityPlayer.currentActivity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        installPassThroughEncoders(8, 8);
        CountDownLatch done = new CountDownLatch(1);
        VideoCapture capture = new VideoCapture();
        capture.initialize(8, 8);
        capture.startRecording("audio", 0, 30, 2_000_000, new VideoRecordingCallback() {
            public void onRecordingStarted() { }
            public void onRecordingStopped() { }
            public void onRecordingDone(String filepath) { done.countDown(); }
        });
        // Forty audio buffers with 20 ms pauses, about 0.8 s in all, and no video frame at any
        // point.
        for (int i = 0; i < 40; i++) {
            capture.pushAudioBuffer(new float[1024]);
            Thread.sleep(20);
        }
        capture.stopRecording();
        assertTrue("no frame came: the encoder still ends", done.await(10, TimeUnit.SECONDS));
    }
}
