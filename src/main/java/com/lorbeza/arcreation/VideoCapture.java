/*
 * Collects CPU-side video frames and audio samples from the engine and hands them to a
 * VideoEncoderThread that writes an .mp4. Frames are copied into a small pool of preallocated int
 * buffers. A buffer is taken from the free queue, filled and put on the used queue, and the
 * encoder thread is given both queues. Audio goes straight onto its own queue. initialize must run
 * before startRecording, because it creates the queues.
 */
package com.lorbeza.arcreation;

import android.content.Context;
import android.media.AudioManager;
import android.os.Environment;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.ConcurrentLinkedQueue;

import unnamed.Strings;

public class VideoCapture {
    /**
     * Number of frame buffers in the pool; when all are in use, incoming frames are dropped.
     */
    private static final int m_freeBufferQueueSize = 5;

    private ConcurrentLinkedQueue<AudioBufferData> m_audioBufferQueue;
    /**
     * Start times come from the first audio buffer or frame pushed, in milliseconds; 0 means not
     * yet started.
     */
    private volatile long m_audioStartTime;
    private VideoEncoderThread m_encoderThread;
    private volatile String m_filePath;
    private ConcurrentLinkedQueue<RenderBufferData> m_freeBufferQueue;
    private volatile int m_height;
    private volatile boolean m_isRecording;
    /**
     * Limit in milliseconds, compared with frame presentation times; 0 or less means no limit.
     */
    private volatile long m_maxDuration;
    private ConcurrentLinkedQueue<RenderBufferData> m_usedBufferQueue;
    private volatile long m_videoStartTime;
    private volatile int m_width;
    private volatile VideoRecordingCallback m_callback = null;

    public VideoCapture() {
        reset();
    }

    // Private

    private boolean isExternalStorageWritable() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Builds the output path in a Capture folder inside the app's external cache directory; it
     * returns null on any failure, and startRecording then cancels.
     */
    private String prepareFile(String fileName) {
        if (!isExternalStorageWritable()) {
            Logger.LogError("Video: PrepareFile, external storage isn't writable.");
            return null;
        }

        File cacheDirectory = UnityPlayer.currentActivity.getApplicationContext().getExternalCacheDir();
        if (cacheDirectory == null) {
            Logger.LogError("Video: PrepareFile, cache directory is null.");
            return null;
        }

        File directory = new File(cacheDirectory.getPath(), "Capture");
        if (!directory.exists() && !directory.mkdir()) {
            Logger.LogError("Video: PrepareFile, can't create folder " + directory.getPath());
            return null;
        }

        return new File(directory, Strings.concat(fileName, ".mp4")).getPath();
    }

    /**
     * The rate the engine mixes its audio at: the device's output sample rate, 48000 when it is not known.
     */
    private int outputSampleRate() {
        AudioManager audioManager = (AudioManager) UnityPlayer.currentActivity.getSystemService(Context.AUDIO_SERVICE);
        String rate = audioManager != null ? audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE) : null;
        return rate != null ? Integer.parseInt(rate) : 48000;
    }

    /**
     * Success reports the output path; failure reports an empty string.
     */
    private void recordingDone(boolean success) {
        if (m_callback != null) {
            m_callback.onRecordingDone(success ? m_filePath : "");
        }
    }

    /**
     * Leaves the queues, buffers and callback untouched, so a stopped capture can start again
     * without initialize.
     */
    private void reset() {
        m_isRecording = false;
        m_videoStartTime = 0L;
        m_audioStartTime = 0L;
        m_maxDuration = 0L;
    }

    private static boolean stringIsNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    // Public

    public void cancelRecording(Exception error) {
        Logger.LogError("VideoCapture CancelRecording due to error: " + error);
        // The finally block reports failure even when stopRecording throws. When nothing was
        // recording, stopRecording only logs, so the callback still hears of the failure.
        try {
            stopRecording();
        } catch (Exception ex) {
            Logger.LogError("Catched exception while cancelling recording: " + ex);
        } finally {
            recordingDone(false);
        }
    }

    /**
     * Each buffer holds one int per pixel. At 1280x720 that is 921,600 ints, about 3.7 MB, so the
     * full pool of five takes about 18 MB. Calling this again replaces the queues with new ones.
     */
    public void initialize(int width, int height) {
        m_width = width;
        m_height = height;
        m_usedBufferQueue = new ConcurrentLinkedQueue<>();
        m_freeBufferQueue = new ConcurrentLinkedQueue<>();
        m_audioBufferQueue = new ConcurrentLinkedQueue<>();

        // Pre-allocate frame buffers, keeping whatever could be allocated if memory runs out
        for (int i = 0; i < m_freeBufferQueueSize; i++) {
            try {
                m_freeBufferQueue.add(new RenderBufferData(new int[m_width * m_height], 0L));
            } catch (OutOfMemoryError ex) {
                Logger.LogError("VideoCapture: OutOfMemoryError pre-allocating buffer index " + i
                        + ". Continuing with reduced pool.");
                break;
            }
        }
    }

    /**
     * Apart from cancelRecording's failure report, this is the only path by which the callback
     * gets the outcome, and the only one that can report success with the file path.
     */
    public void onMuxerDone(boolean success) {
        recordingDone(success);
    }

    public void pushAudioBuffer(float[] samples) {
        if (!m_isRecording) {
            return;
        }

        long now = System.currentTimeMillis();
        if (m_audioStartTime == 0L) {
            m_audioStartTime = now;
        }
        // Audio keeps its own clock: the first buffer after start is at time 0, and one pushed 21
        // ms later gets 21.
        long presentationTime = now - m_audioStartTime;
        m_audioBufferQueue.add(new AudioBufferData(samples, presentationTime));
    }

    public void pushCpuFrame(byte[] frameData, long timestamp) {
        if (!m_isRecording) {
            return;
        }

        long now = System.currentTimeMillis();
        if (m_videoStartTime == 0L) {
            m_videoStartTime = now;
        }
        long presentationTime = now - m_videoStartTime;
        // With a 10000 ms limit, the first frame at 10000 ms or later stops recording and is
        // itself discarded; audio never checks the limit.
        if (m_maxDuration > 0L && presentationTime >= m_maxDuration) {
            stopRecording();
            return;
        }

        // Frames are dropped while no free buffer is available
        RenderBufferData data = m_freeBufferQueue.poll();
        if (data != null) {
            // The copy fills exactly BufferData.length ints, so frameData needs at least
            // width*height*4 bytes. A shorter array throws, is logged, and the buffer goes back to
            // the free pool.
            try {
                // Frame bytes hold little-endian packed pixels
                ByteBuffer.wrap(frameData).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer().get(data.BufferData);
                data.PresentationTimeMs = presentationTime;
                m_usedBufferQueue.add(data);
            } catch (Exception ex) {
                Logger.LogError("VideoCapture: Error copying CPU frame buffer: " + ex.getMessage());
                m_freeBufferQueue.add(data);
            }
        }
    }

    /**
     * Stops the encoder without firing onRecordingStopped and clears the callback, so no result is
     * reported afterwards. Emptying the free queue drops the pool, so initialize is needed before
     * recording again.
     */
    public void release() {
        VideoEncoderThread encoderThread = m_encoderThread;
        if (m_isRecording && encoderThread != null) {
            encoderThread.stopEncoding();
        }
        m_isRecording = false;
        m_callback = null;
        if (m_usedBufferQueue != null) {
            m_usedBufferQueue.clear();
        }
        if (m_freeBufferQueue != null) {
            m_freeBufferQueue.clear();
        }
        if (m_audioBufferQueue != null) {
            m_audioBufferQueue.clear();
        }
        m_encoderThread = null;
    }

    public void startRecording(String fileName, int maxDuration, int frameRate, int bitRate, VideoRecordingCallback callback) {
        if (m_isRecording) {
            Logger.LogError("Video: Cannot start recording; Capture is already in progress");
            return;
        }

        m_audioBufferQueue.clear();
        m_maxDuration = maxDuration;
        m_videoStartTime = 0L;
        m_audioStartTime = 0L;
        m_callback = callback;
        m_filePath = prepareFile(fileName);
        if (stringIsNullOrEmpty(m_filePath)) {
            // m_isRecording is still false here, so stopRecording only logs and the cancel reports
            // failure.
            cancelRecording(new FileNotFoundException(m_filePath));
            return;
        }

        m_encoderThread = new VideoEncoderThread(this, m_usedBufferQueue, m_freeBufferQueue, m_audioBufferQueue,
                m_filePath, frameRate, m_width, m_height, bitRate, outputSampleRate());
        m_isRecording = true;
        if (m_callback != null) {
            m_callback.onRecordingStarted();
        }
    }

    public void stopRecording() {
        if (!m_isRecording) {
            Logger.LogError("Video: Recording cannot be stopped because it wasn't started.");
            return;
        }

        // Cleared first so later pushes are ignored; reset then zeroes the clocks so the next
        // recording starts at time 0. The outcome with the file path is reported through
        // onMuxerDone, not here.
        m_isRecording = false;
        VideoEncoderThread encoderThread = m_encoderThread;
        if (encoderThread != null) {
            encoderThread.stopEncoding();
        }
        reset();
        if (m_callback != null) {
            m_callback.onRecordingStopped();
        }
    }
}
