/*
 * Encodes queued RGB frames to H.264 and queued audio samples to AAC on its own thread, and muxes
 * both into an MPEG-4 file. The constructor stores its settings and starts the thread; run() calls
 * initializeEncoding, then alternates processVideoEncoding and processAudioEncoding until
 * m_wantsToStop is set, and finally calls releaseEncoding, which reports the muxer's outcome
 * through VideoCapture.onMuxerDone. Producers fill the used-video and audio queues, and each video
 * frame goes to the free queue once it has been copied into the encoder. The muxer starts only
 * after both encoders have reported their output format. stopEncoding only sets m_endOfStream, and
 * the loop ends once either queue is then found empty.
 */
package com.lorbeza.arcreation;

import android.annotation.TargetApi;
import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;

@TargetApi(21)
public class VideoEncoderThread implements Runnable
{
    /**
     * Audio encoder bit rate, set as KEY_BIT_RATE in initializeEncoding; the video bit rate comes
     * from the constructor instead.
     */
    private static final int m_audioBitrate = 128000; // 128 kbps
    /**
     * Given both to createAudioFormat and KEY_CHANNEL_COUNT, matching the stereo channel mask set
     * alongside it.
     */
    private static final int m_channelsCount = 2;
    /**
     * Milliseconds run() sleeps after a loop pass in which neither process method reported work.
     */
    private static final long RUN_INTERVAL_MS = 30;
    /**
     * Passed as KEY_I_FRAME_INTERVAL, which MediaFormat reads in seconds, so a key frame is
     * requested every 2 seconds.
     */
    private static final int m_ikeyFramerate = 2;
    private static final String m_audioMimeType = "audio/mp4a-latm"; // AAC
    private static final String m_videoMimeType = MediaFormat.MIMETYPE_VIDEO_AVC;

    private int m_width;
    private int m_height;

    private MediaMuxer m_muxer;
    private MediaCodec m_videoEncoder;
    private MediaCodec m_audioEncoder;

    // additional data to give to the algorithm
    private String m_filepath;
    private int m_framerate;
    private int m_samplerate;
    private int m_videoBitrate; // bits per second, as startRecording was given

    /**
     * Muxer track indices, -1 until the matching encoder reports INFO_OUTPUT_FORMAT_CHANGED and
     * addTrack returns an index.
     */
    private int m_audioTrackIndex;
    private int m_videoTrackIndex;

    /**
     * Set once a track has been added; both must be true before the muxer starts, and each process
     * method holds back its output while only its own flag is set.
     */
    private boolean m_audioTrackReady;
    private boolean m_videoTrackReady;
    /**
     * Once true, a further format change from either encoder cancels the recording.
     */
    private boolean m_muxerStarted;

    // ----------------- YUV related data ----------------
    private byte[] yuvTempBuffer;
    /**
     * Chroma layout of the encoder input, set in initializeEncoding from the chosen color format:
     * m_uStartIndex is where the first U byte goes, m_offsetBetweenUAndV is the distance from a U
     * byte to its V byte, and m_uvIncrement is the step between successive U bytes.
     */
    private int m_offsetBetweenUAndV;
    private int m_uvIncrement;
    private int m_uStartIndex;
    /**
     * Size of yuvTempBuffer; -1 makes the first frame allocate it.
     */
    private int m_yuvBufferSize=-1;
    // ----------------------------------------------------------

    private VideoCapture m_videoCapture;
    private MediaCodec.BufferInfo m_videoBufferInfo;
    private MediaCodec.BufferInfo m_audioTempBufferInfo;
    /**
     * Frames waiting to be encoded; after conversion each one is added to m_freeVideoBufferQueue
     * so the producer can reuse it.
     */
    private ConcurrentLinkedQueue<RenderBufferData> m_usedVideoBufferQueue;
    private ConcurrentLinkedQueue<RenderBufferData> m_freeVideoBufferQueue;
    /**
     * Audio buffers waiting to be encoded; several may be packed into one encoder input buffer.
     */
    private ConcurrentLinkedQueue<AudioBufferData> m_audioBufferQueue;
    /**
     * Held during initialization, while run() reads the stop flag, during releaseEncoding and in
     * stopEncoding.
     */
    private final Object m_fence = new Object();
    private volatile boolean m_running;
    /**
     * Set when initialization fails, or by a process method that finds its queue empty after end
     * of stream; run() leaves its loop when it sees it.
     */
    private volatile boolean m_wantsToStop;
    /**
     * Written by stopEncoding from another thread, hence volatile; once true, encoder output is
     * released without being written to the muxer.
     */
    private volatile boolean m_endOfStream;
    /**
     * Counts sample values consumed so far rather than time; processAudioEncoding converts it to
     * microseconds for each input buffer.
     */
    private long m_currentEncoderAudioTimestamp; // in samples

    public VideoEncoderThread(VideoCapture videoCapture,
                                ConcurrentLinkedQueue<RenderBufferData> usedVideoBufferQueue,
                                ConcurrentLinkedQueue<RenderBufferData> freeVideoBufferQueue,
                                ConcurrentLinkedQueue<AudioBufferData> audioBufferQueue,
                                String filename, int framerate,
                                int frameWidth, int frameHeight, int videoBitRate, int audioSampleRate)
    {
        // Settings are stored under m_fence before the thread starts, and run() takes the same
        // lock before initializeEncoding reads them.
        synchronized (m_fence)
        {
            if (m_running == false)
            {
                m_running = true;
                m_width = frameWidth;
                m_height = frameHeight;
                m_filepath = filename;
                m_framerate = framerate;
                m_samplerate = audioSampleRate;
                m_videoBitrate = videoBitRate;
                m_endOfStream = false;
                m_videoCapture = videoCapture;
                m_usedVideoBufferQueue = usedVideoBufferQueue;
                m_freeVideoBufferQueue = freeVideoBufferQueue;
                m_audioBufferQueue = audioBufferQueue;
                m_currentEncoderAudioTimestamp = 0;
                // Starts the encoding thread
                new Thread(this, "VideoEncoderThread").start();
            }
            else
            {
                Logger.LogError("VideoEncoderThread already running");
            }
        }
    }

    // ------------------ YUV conversion ----------------------

    /*
    Y = ( 66 * R + 129 * G +  25 * B + 128) >> 8 + 16
    U = (-38 * R -  74 * G + 112 * B + 128) >> 8 + 128
    V = (112 * R -  94 * G -  18 * B + 128) >> 8 + 128
    */
    private void encodeYUV420(byte[] yuv_array,
                              int[] argb_array,
                              int width,
                              int height)
    {
        // Converts width*height packed pixels into the 4:2:0 layout chosen in initializeEncoding.
        // One Y byte per pixel is written in order from index 0, and one U and one V byte come
        // from the top-left pixel of each 2x2 block. For a white pixel (r=g=b=255), Y is
        // (220*255+128)>>8 = 219, plus 16 gives 235, and U and V both come to 0+128 = 128.
        int argb;
        int argbOffset = 0;
        int r, g, b;
        int y, u, v;
        int index = 0;
        // Example for a 4x2 frame with m_uStartIndex 8: semi-planar writes U at 8 and 10 and V at
        // 9 and 11; planar writes U at 8 and 9 and V at 10 and 11, because the offset is 8/4 = 2.
        int currentUIndex = m_uStartIndex;

        for (int row = 0; row < height; row++)
        {
            for (int column = 0; column < width; column++)
            {
                // pixels are packed with red in the lowest byte and blue in the third byte
                argb = argb_array[argbOffset++];
                // The top byte is ignored.
                r = (argb & 0x0000ff);
                g = (argb & 0x00ff00) >> 8;
                b = (argb & 0xff0000) >> 16;

                // BT.601 integer coefficients; adding 128 rounds before the shift by 8, which
                // divides by 256.
                y = (66 * r + 129 * g + 25 * b + 128) >> 8;
                y += 16;

                u = (-38 * r - 74 * g + 112 * b + 128) >> 8;
                u += 128;

                v = (112 * r - 94 * g - 18 * b + 128) >> 8;
                v += 128;

                // Clamped to 0..255 before the narrowing cast, so out-of-range results do not
                // wrap.
                yuv_array[index] = (byte)(y < 0 ? 0 : Math.min(y, 255));

                // Only even rows and even columns carry chroma, so a frame with even width and
                // height gets width*height/4 U/V pairs.
                if (row % 2 == 0 && column % 2 == 0)
                {
                    // U
                    yuv_array[currentUIndex] = (byte) (u < 0 ? 0 : Math.min(u, 255));
                    // V
                    yuv_array[currentUIndex + m_offsetBetweenUAndV] = (byte) (v < 0 ? 0 : Math.min(v, 255));
                    currentUIndex += m_uvIncrement;
                }
                index++;
            }
        }
    }

    // ---------------------- Single thread recording / encoding and thread control -----------------------

    /**
     * Set up the MediaFormat and MediaCodec to define the audio and video encoding parameters and muxing.
     */
    @TargetApi(21)
    private void initializeEncoding() throws Exception
    {
        // Builds the H.264 format and picks the first encoder that lists it. The chroma layout
        // comes from that encoder's first planar or semi-planar color format. The AAC encoder and
        // the MPEG-4 muxer are set up next. Any exception propagates to run(), which cancels the
        // recording.
        MediaFormat mediaFormat = MediaFormat.createVideoFormat(m_videoMimeType, m_width, m_height);
        MediaCodecInfo mci = selectCodec(m_videoMimeType);
        if(mci==null)
            throw new Exception("Codec is null");

        int colorFormat = selectColorFormat(mci, m_videoMimeType);

        // For 640x480, m_uStartIndex is 307200 in both branches; planar places each V byte 76800
        // bytes after its U byte.
        if (colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar) {
            // Semi-planar: Y plane followed by interleaved U and V samples
            m_uStartIndex = m_width * m_height ;
            m_offsetBetweenUAndV = 1;
            m_uvIncrement = 2;
        } else if (colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar) {
            // Planar: Y plane, then U plane, then V plane
            m_uStartIndex = m_width * m_height;
            m_offsetBetweenUAndV = ( m_width * m_height ) / 4;
            m_uvIncrement = 1;
        }
        else
        {
            // The layout fields are left unchanged here, and colorFormat is still set on the
            // format below.
            Logger.LogError("VideoEncoderThread::InitializeEncoding Unsupported color format "+colorFormat);
        }

        mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, m_videoBitrate);
        mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, m_framerate);
        mediaFormat.setInteger(MediaFormat.KEY_CAPTURE_RATE, m_framerate);
        mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, m_ikeyFramerate);
        // Created by the name of the codec chosen above, so its color formats are the ones
        // colorFormat was selected from.
        m_videoEncoder = MediaCodec.createByCodecName(mci.getName());
        m_videoEncoder.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

        MediaFormat audioFormat =
                MediaFormat.createAudioFormat(m_audioMimeType, m_samplerate, m_channelsCount);
        audioFormat.setInteger(MediaFormat.KEY_AAC_PROFILE,
                MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        audioFormat.setInteger(MediaFormat.KEY_CHANNEL_MASK, AudioFormat.CHANNEL_IN_STEREO);
        audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, m_audioBitrate);

        // findEncoderForFormat picks, among REGULAR_CODECS, an encoder that accepts this AAC
        // format; its name is used to create the audio codec.
        MediaCodecList mcl = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        String audiocodecname = mcl.findEncoderForFormat(audioFormat);
        m_audioEncoder = MediaCodec.createByCodecName(audiocodecname);
        audioFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, m_samplerate);
        audioFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, m_channelsCount);
        m_audioEncoder.configure(audioFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

        // Tracks are not added here but later, as each encoder reports its output format.
        m_muxer = new MediaMuxer(m_filepath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        m_videoTrackIndex = -1;
        m_audioTrackIndex = -1;
        m_videoTrackReady = false;
        m_audioTrackReady = false;
        m_muxerStarted = false;
        m_videoBufferInfo = new MediaCodec.BufferInfo();
        m_audioTempBufferInfo = new MediaCodec.BufferInfo();

        // Encoders start only after configure, and after the muxer and buffer infos exist, since
        // the process methods use all of them.
        m_videoEncoder.start();
        m_audioEncoder.start();
    }

    @TargetApi(21)
    private boolean processAudioEncoding()
    {
        // Feeds queued audio into one encoder input buffer and moves at most one encoded output
        // buffer to the muxer per call. It returns false when stopping, when the queue is empty,
        // on a cancelling error, or while the audio track is added but the video track is not.
        // Otherwise it returns true, even when no output was ready.
        if (m_wantsToStop) return false;

        if (m_audioBufferQueue.size() == 0)
        {
            // Stop once the producer signalled the end of the stream and the queue is drained
            if ( m_endOfStream )
                m_wantsToStop = true;
            return false;
        }

        int inputBufIndex = 0;
        try
        {
            // Timeout 0 means no wait; a negative index means no input buffer is free, and the
            // call goes straight to the output side.
            inputBufIndex = m_audioEncoder.dequeueInputBuffer(0);
        }
        catch (IllegalStateException e)
        {
            Logger.LogError("VideoEncoderThread.processAudioEncoding: "+m_audioEncoder.getName()+".dequeueInputBuffer complains IllegalStateException");
            m_videoCapture.cancelRecording(e);
            return false;
        }
        if (inputBufIndex >= 0)
        {
            AudioBufferData buf = m_audioBufferQueue.poll();
            int sampleCountConsumed = buf.BufferData.length;
            // Each value becomes a 16-bit short, so 1024 values need 2048 bytes.
            int totalWriteCount = 2 * sampleCountConsumed;

            ByteBuffer dst = m_audioEncoder.getInputBuffer(inputBufIndex);
            if (dst == null)
            {
                m_videoCapture.cancelRecording(new NullPointerException("Destination buffer in audio encoding is null "));
                return false;
            }

            // The buffer has already been polled from the queue when this check cancels the
            // recording.
            if (totalWriteCount > dst.limit())
            {
                Logger.LogError("ProcessAudioEncoding audio buffer output is too small for input " + totalWriteCount + " compared to " + dst.limit());
                m_videoCapture.cancelRecording(new RuntimeException("Audio buffer larger than encoder input buffer"));
                return false;
            }
            else
            {
                for (int i = 0; i < buf.BufferData.length; i++)
                {
                    // Each value is scaled by Short.MAX_VALUE, so 1 becomes 32767.
                    dst.putShort((short)(buf.BufferData[i] * Short.MAX_VALUE));
                }
            }

            // Further buffers are assumed to have the size of the first one
            int firstWriteCount = totalWriteCount;
            // Packs further buffers while one more first-sized chunk still fits: with a 2048-byte
            // first chunk and an 8192-byte limit, up to three more buffers are added, ending at
            // 8192.
            while ((m_audioBufferQueue.isEmpty() == false) && ( totalWriteCount + firstWriteCount ) <= dst.limit() )
            {
                buf = m_audioBufferQueue.poll();
                sampleCountConsumed += buf.BufferData.length;
                for (int i = 0; i < buf.BufferData.length; i++)
                {
                    dst.putShort((short)(buf.BufferData[i] * Short.MAX_VALUE));
                }
                totalWriteCount += firstWriteCount;
            }

            // Presentation time in microseconds, computed in long from the running count: at 48000
            // Hz after 96000 values, 1000000*96000/48000/2 = 1000000, which is 1 second.
            m_audioEncoder.queueInputBuffer(inputBufIndex, 0, totalWriteCount, 1000000 * m_currentEncoderAudioTimestamp / (m_samplerate) / 2, 0);
            m_currentEncoderAudioTimestamp += sampleCountConsumed;
        }

        // While only the audio track has been added, encoded audio stays in the encoder so nothing
        // is written before the muxer starts.
        if ( m_audioTrackReady == true && m_videoTrackReady == false) return false;

        int encoderStatus = m_audioEncoder.dequeueOutputBuffer(m_audioTempBufferInfo, 0);
        if (encoderStatus >= 0)
        {
            // After end of stream the output buffer is released without being written.
            if (m_endOfStream == false)
            {
                ByteBuffer encoderOutputBuffer = m_audioEncoder.getOutputBuffer(encoderStatus);

                if(encoderOutputBuffer==null)
                {
                    m_videoCapture.cancelRecording(new RuntimeException("encoderOutputBuffer " + encoderStatus + " was null"));
                    return false;
                }
                // Codec config data gets size 0 so it is not written as a sample; the muxer takes
                // it from the format passed to addTrack.
                if ((m_audioTempBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0)
                {
                    m_audioTempBufferInfo.size = 0;
                }
                if (m_audioTempBufferInfo.size != 0)
                {
                    if (m_audioTrackReady == false)
                    {
                        m_videoCapture.cancelRecording(new RuntimeException("muxer hasn't started"));
                        return false;
                    }
                    m_muxer.writeSampleData(m_audioTrackIndex, encoderOutputBuffer, m_audioTempBufferInfo);
                }
            }
            m_audioEncoder.releaseOutputBuffer(encoderStatus, false);
            final int EOS_Flag = m_audioTempBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM;
            return true; // No need to wait, we know there is something to encode
        }
        else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED)
        {
            // The first format change adds the audio track; the muxer starts here if the video
            // track was added first, otherwise in processVideoEncoding.
            MediaFormat newFormat = m_audioEncoder.getOutputFormat();
            if (m_muxerStarted)
            {
                m_videoCapture.cancelRecording(new RuntimeException("format changed twice"));
                return false;
            }
            m_audioTrackIndex = m_muxer.addTrack(newFormat);
            m_audioTrackReady = true;
            if (m_videoTrackReady)
            {
                try
                {
                    m_muxer.start();
                }
                catch(Exception e)
                {
                    m_videoCapture.cancelRecording(e);
                    return false;
                }
                m_muxerStarted = true;
            }
        }
        // Any other status, such as no output ready yet, also returns true.
        return true;
    }

    @TargetApi(21)
    private boolean processVideoEncoding()
    {
        // Converts one queued frame into an encoder input buffer and moves at most one encoded
        // buffer to the muxer per call. Its return rules are the same as processAudioEncoding's,
        // but the hold-back waits for the audio track instead.
        if (m_wantsToStop) return false;

        if (m_usedVideoBufferQueue.size() == 0)
        {
            // Stop once the producer signalled the end of the stream and the queue is drained
            if (m_endOfStream)
                m_wantsToStop = true;
            return false;
        }

        int inputBufIndex = 0;
        try
        {
            inputBufIndex = m_videoEncoder.dequeueInputBuffer(0);
        }
        catch (IllegalStateException e)
        {
            Logger.LogError("VideoEncoderThread.processVideoEncoding: "+m_videoEncoder.getName()+".dequeueInputBuffer complains IllegalStateException");
            m_videoCapture.cancelRecording(e);
            return false;
        }
        if (inputBufIndex >= 0)
        {
            RenderBufferData video_frame = m_usedVideoBufferQueue.poll();

            ByteBuffer dst = m_videoEncoder.getInputBuffer(inputBufIndex);

            if(dst== null)
            {
                m_videoCapture.cancelRecording(new NullPointerException("Destination buffer in video encoding is null "));
                return false;
            }

            // For 640x480 this is 460800 bytes: 307200 for Y plus 76800 each for U and V.
            int desiredByteCount = m_width * m_height * 3 / 2; // YUV 4:2:0: a Y byte a pixel, a U and a V byte per 2x2 block
            // Capped at the input buffer's limit, so the copy into dst is at most dst.limit()
            // bytes.
            int byteCount = Math.min(desiredByteCount,dst.limit());

            // Reallocate the temporary buffer only when the size changes
            if( byteCount != m_yuvBufferSize)
            {
                m_yuvBufferSize = byteCount;
                yuvTempBuffer = new byte[m_yuvBufferSize];
            }

            // compute yuv values in our temporary buffer
            encodeYUV420(yuvTempBuffer, video_frame.BufferData, m_width, m_height);
            dst.put(yuvTempBuffer,0,byteCount);
            // PresentationTimeMs is in milliseconds; times 1000 gives the microseconds
            // queueInputBuffer takes.
            m_videoEncoder.queueInputBuffer(inputBufIndex, 0, byteCount, video_frame.PresentationTimeMs * 1000, 0);

            // The pixels have already been copied into yuvTempBuffer and dst, so the frame can be
            // reused.
            m_freeVideoBufferQueue.add(video_frame);
        }

        // Video output waits in the encoder until the audio track has been added too.
        if (m_videoTrackReady == true && m_audioTrackReady == false) return false;

        // Try to dequeue one available output.
        int encoderStatus = 0;
        try
        {
            // Unlike the audio side, an IllegalStateException here is caught and cancels the
            // recording.
            encoderStatus = m_videoEncoder.dequeueOutputBuffer(m_videoBufferInfo, 0);
        }
        catch( IllegalStateException e)
        {
            Logger.LogError("VideoEncoderThread.processVideoEncoding: "+m_videoEncoder.getName()+".dequeueOutputBuffer complains IllegalStateException");
            m_videoCapture.cancelRecording(e);
            return false;
        }
        if (encoderStatus >= 0)
        {
            if (m_endOfStream == false)
            {
                ByteBuffer encoderOutputBuffer = m_videoEncoder.getOutputBuffer(encoderStatus);

                if(encoderOutputBuffer== null)
                {
                    m_videoCapture.cancelRecording(new RuntimeException("encoderOutputBuffer " + encoderStatus + " was null"));
                    return false;
                }

                if ((m_videoBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0)
                {
                    m_videoBufferInfo.size = 0;
                }
                if (m_videoBufferInfo.size != 0)
                {
                    if (m_videoTrackReady == false)
                    {
                        m_videoCapture.cancelRecording(new RuntimeException("muxer hasn't started"));
                        return false;
                    }
                    m_muxer.writeSampleData(m_videoTrackIndex, encoderOutputBuffer, m_videoBufferInfo);
                }
            }

            m_videoEncoder.releaseOutputBuffer(encoderStatus, false);
            final int EOS_Flag = m_videoBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM;
            return true; // No need to wait, we know there is something to encode
        }
        else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED)
        {
            MediaFormat newFormat = m_videoEncoder.getOutputFormat();
            if (m_muxerStarted)
            {
                m_videoCapture.cancelRecording(new RuntimeException("format changed twice"));
                return false;
            }
            // The first format change adds the video track; the muxer starts here if the audio
            // track was added first.
            m_videoTrackIndex = m_muxer.addTrack(newFormat);
            m_videoTrackReady = true;
            if (m_audioTrackReady)
            {
                try
                {
                    m_muxer.start();
                }
                catch(Exception e)
                {
                    m_videoCapture.cancelRecording(e);
                    return false;
                }
                m_muxerStarted = true;
            }
        }
        return true;
    }

    /**
     * Called from run() under m_fence after the loop. Codecs are stopped before release. Muxer
     * stop can throw, for example if the muxer never started, so the catch still releases it, and
     * onMuxerDone learns whether stop succeeded; it is not called when no muxer was created.
     */
    private void releaseEncoding()
    {
        // Release objects and set them to null
        if (m_videoEncoder != null)
        {
            m_videoEncoder.stop();
            m_videoEncoder.release();
            m_videoEncoder = null;
        }

        if (m_audioEncoder != null)
        {
            m_audioEncoder.stop();
            m_audioEncoder.release();
            m_audioEncoder = null;
        }

        if (m_muxer != null) {
            boolean success = false;
            try {
                m_muxer.stop();
                m_muxer.release();
                m_muxer = null;
                success = true;
            } catch (Exception e) {
                Logger.LogError("Error while stopping or releasing the muxer" + e);
                m_muxer.release();
                m_muxer = null;
            } finally {
                m_videoCapture.onMuxerDone(success);
            }
        }
    }

    private static MediaCodecInfo selectCodec(String mimeType)
    {
        // Returns the first codec in the system list that is an encoder and lists mimeType,
        // compared case-insensitively, or null if none does; initializeEncoding turns null into an
        // exception.
        int numCodecs = MediaCodecList.getCodecCount();
        for (int i = 0; i < numCodecs; i++)
        {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            if (codecInfo.isEncoder() == false)
                continue;

            String[] types = codecInfo.getSupportedTypes();
            for (int j = 0; j < types.length; j++)
            {
                if (types[j].equalsIgnoreCase(mimeType))
                {
                    return codecInfo;
                }
            }
        }
        return null;
    }

    private static int selectColorFormat(MediaCodecInfo codecInfo,
                                         String mimeType)
    {
        // Returns the first color format that isRecognizedFormat accepts, in the order the
        // capabilities list them, or 0 if none.
        MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(mimeType);
        for (int i = 0; i < capabilities.colorFormats.length; i++)
        {
            int colorFormat = capabilities.colorFormats[i];
            if (isRecognizedFormat(colorFormat))
            {
                return colorFormat;
            }
        }
        return 0;   // no supported format found
    }

    private static boolean isRecognizedFormat(int colorFormat)
    {
        // Accepts only the two layouts encodeYUV420 can fill.
        switch (colorFormat)
        {
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar:
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
                return true;
            default:
                return false;
        }
    }

    @Override
    public void run()
    {
        // On failure the recording is cancelled, and m_wantsToStop makes the loop exit at once,
        // after which releaseEncoding frees whatever was created.
        synchronized (m_fence)
        {
            try{
                initializeEncoding();
            }
            catch(Exception e)
            {
                m_videoCapture.cancelRecording(e);
                m_wantsToStop = true;
            }
        }

        // Each pass calls both process methods, because the non-short-circuit | evaluates both
        // operands, and sleeps RUN_INTERVAL_MS only when both returned false.
        while (true)
        {
            synchronized (m_fence)
            {
                if (m_wantsToStop)
                    break;
            }

            // sleep only when neither encoder had work to do
            if(!(processVideoEncoding() | processAudioEncoding()))
                try
                {
                    Thread.sleep(RUN_INTERVAL_MS);
                }
                catch (InterruptedException e)
                {
                    // An interrupt is only logged, and the loop continues.
                    Logger.LogError(e.getMessage());
                }
        }

        synchronized (m_fence)
        {
            // Thread is now ending
            m_running = false;
            // m_running is cleared and resources are released while m_fence is still held.
            releaseEncoding();
        }
    }
    // ---------------------------------------------------------------------------------------------------

    public void stopEncoding()
    {
        // Only flags end of stream; the encoder thread keeps draining until either queue is found
        // empty, then releases the codecs and finalizes the file on its own.
        synchronized (m_fence)
        {
            // Signal that no more data will be produced
            m_endOfStream = true;
        }
    }
    // ---------------------------------------------------------------------------------------------------
}
