package com.lorbeza.arcreation;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.opengl.GLES30;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Reads frames back from shared-context textures into CPU buffers on its own thread. It uses a
 * ring of four pixel pack buffers, so each readback maps a buffer written three frames earlier
 * instead of stalling on the current one.
 */
public class VideoRenderThread implements Runnable
{
    private VideoCapture m_videoCapture;

    private ConcurrentLinkedQueue<RenderTextureData> m_usedTextureQueue;
    private ConcurrentLinkedQueue<RenderTextureData> m_freeTextureQueue;

    private ConcurrentLinkedQueue<RenderBufferData> m_usedBufferQueue;
    private ConcurrentLinkedQueue<RenderBufferData> m_freeBufferQueue;

    private static final int m_pixelBufferCount = 4;
    private int m_width;
    private int m_height;

    private EGLDisplay mEGLDisplay = EGL14.EGL_NO_DISPLAY;
    private EGLContext mEGLContext = EGL14.EGL_NO_CONTEXT;
    private EGLSurface m_eglSurface;
    private EGLContext m_parentEGLContext;

    private TextureRender m_textureRender;
    private int m_bufferSize;
    private int[] m_pixelBuffers;
    private RenderTextureData[] m_pixelBufferUsedTextureData;

    private volatile boolean m_running;
    private volatile boolean m_wantsToStop;
    private volatile boolean m_endOfStream;
    private final Object m_fence = new Object();

    private VideoEncoderThread m_videoEncoderThread;

    private int m_currentPixelBufferIndex = -1;
    private int m_frameCount;

    VideoRenderThread(VideoCapture videoCapture,
               VideoEncoderThread videoEncoderThread,
               EGLContext sharedEGLContext,
               ConcurrentLinkedQueue<RenderTextureData> usedTextureQueue, ConcurrentLinkedQueue<RenderTextureData> freeTextureQueue,
               ConcurrentLinkedQueue<RenderBufferData> usedBufferQueue, ConcurrentLinkedQueue<RenderBufferData> freeBufferQueue,
               int width, int height)
    {
        synchronized (m_fence)
        {
            if (m_running)
            {
                Logger.LogError("VideoRenderThread already running");
                return;
            }

            m_videoCapture = videoCapture;
            m_running = true;
            m_usedTextureQueue = usedTextureQueue;
            m_freeTextureQueue = freeTextureQueue;
            m_width = width;
            m_height = height;
            // four bytes per pixel (RGBA)
            m_bufferSize = width * height * 4;
            m_pixelBuffers = new int[m_pixelBufferCount];
            m_pixelBufferUsedTextureData = new RenderTextureData[m_pixelBufferCount];
            m_parentEGLContext = sharedEGLContext;
            m_endOfStream = false;

            m_usedBufferQueue = usedBufferQueue;
            m_freeBufferQueue = freeBufferQueue;
            m_videoEncoderThread = videoEncoderThread;

            m_frameCount = 0;

            new Thread(this, "VideoRenderThread").start();
        }
    }

    @Override
    public void run()
    {
        // The constructor starts this thread while holding m_fence, so this block waits until
        // every field is assigned.
        synchronized (m_fence)
        {
            try
            {
                // EGL and GL objects are created here because a context is current only on the
                // thread that made it so, and every later GL call runs on this thread.
                initializeGlObjects();
            }
            catch(Exception ex)
            {
                m_videoCapture.cancelRecording(ex);
            }
        }

        // Loops without waiting; m_fence is held only for the stop check, so stopRecording can
        // take it between passes.
        while (true)
        {
            synchronized (m_fence)
            {
                if (m_wantsToStop)
                {
                    break;
                }
            }
            copyVideoFrame();
        }

        synchronized (m_fence)
        {
            m_running = false;
            release();
        }
    }

    private void initializeGlObjects()
    {
        int[] attribList = {
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8,
                // Renderable-type bits; a config must support both ES2 and ES3 to match.
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT | EGLExt.EGL_OPENGL_ES3_BIT_KHR,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
                EGL14.EGL_NONE
        };

        // Version 3 is needed for the pixel pack buffers and glMapBufferRange used below.
        int[] contextAttribList = {
                EGL14.EGL_CONTEXT_CLIENT_VERSION, 3,
                EGL14.EGL_NONE
        };

        int[] surfaceAttribList = {
                EGL14.EGL_WIDTH, m_width,
                EGL14.EGL_HEIGHT, m_height,
                EGL14.EGL_NONE
        };

        EGLConfig[] configs;

        mEGLDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);

        if (mEGLDisplay == EGL14.EGL_NO_DISPLAY)
        {
            Logger.LogError("VideoRenderThread: InitializeGlObjects Unable to get EGL14 display");
            return;
        }

        int[] versionArray = new int[2];

        if (!EGL14.eglInitialize(mEGLDisplay, versionArray, 0, versionArray, 1))
        {
            Logger.LogError("VideoRenderThread: InitializeGlObjects Unable to initialize EGL14 display");
            return;
        }

        int[] numConfigs = new int[1];
        configs = new EGLConfig[1];
        EGL14.eglChooseConfig(mEGLDisplay, attribList, 0, configs, 0,
                1, numConfigs, 0);
        checkGlError("eglCreateContext RGB888+recordable ES3");

        // Sharing with the parent context lets texture ids from the used queue be drawn here.
        mEGLContext = EGL14.eglCreateContext(mEGLDisplay, configs[0], m_parentEGLContext,
                contextAttribList, 0);
        checkGlError("eglCreateContext");

        // Offscreen surface sized to the frame; drawFrame renders into it and glReadPixels reads
        // from it.
        m_eglSurface = EGL14.eglCreatePbufferSurface(mEGLDisplay, configs[0], surfaceAttribList, 0);
        checkGlError("eglCreateWindowSurface");
        if (m_eglSurface == null)
        {
            Logger.LogError("VideoRenderThread: StartRecording eglCreatePbufferSurface is null");
            return;
        }

        EGL14.eglMakeCurrent(mEGLDisplay, m_eglSurface, m_eglSurface, mEGLContext);

        m_textureRender = new TextureRender();
        m_textureRender.initialize();

        GLES30.glGenBuffers(m_pixelBufferCount, m_pixelBuffers, 0);
        checkGlError("glGenbuffers");

        for (int i = 0; i < m_pixelBufferCount; ++i)
        {
            GLES30.glBindBuffer(GLES30.GL_PIXEL_PACK_BUFFER, m_pixelBuffers[i]);
            checkGlError("glBindBuffer 1");
            // Allocates storage only, m_bufferSize bytes each; 1280x720 gives 3,686,400 bytes.
            GLES30.glBufferData(GLES30.GL_PIXEL_PACK_BUFFER, m_bufferSize, null, GLES30.GL_DYNAMIC_READ);
            checkGlError("glBufferData");
        }
    }

    private void release()
    {
        // GL objects are deleted while the context is still current, because after the
        // eglMakeCurrent below they could no longer be.
        m_textureRender.release();

        GLES30.glDeleteBuffers(m_pixelBufferCount, m_pixelBuffers, 0);
        checkGlError("glDeleteBuffers");

        EGL14.eglMakeCurrent(mEGLDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroyContext(mEGLDisplay, mEGLContext);
        EGL14.eglDestroySurface(mEGLDisplay, m_eglSurface);
        EGL14.eglTerminate(mEGLDisplay);

        mEGLDisplay = EGL14.EGL_NO_DISPLAY;
        m_eglSurface = EGL14.EGL_NO_SURFACE;
        mEGLContext = EGL14.EGL_NO_CONTEXT;
    }

    private void copyVideoFrame()
    {
        // stop once the stream has ended and every texture is back on the free queue
        if (m_endOfStream && (m_usedTextureQueue.size() == 0 && m_freeTextureQueue.size() == 20))
        {
            m_videoEncoderThread.stopEncoding();
            m_wantsToStop = true;
            return;
        }

        // After end of stream this branch keeps running with no new textures, draining frames
        // still held in the pixel buffers.
        if (m_endOfStream || m_usedTextureQueue.size() != 0)
        {
            // write into the next pixel buffer and read back from the one after it
            m_currentPixelBufferIndex = (m_currentPixelBufferIndex + 1) % m_pixelBufferCount;
            int bufferIndexRead = (m_currentPixelBufferIndex + 1) % m_pixelBufferCount;

            // Writes go to buffers 0, 1 and 2 first; on the fourth call the write index is 3 and
            // the read index wraps to 0, the first buffer written.
            if (m_frameCount >= 3 || (m_endOfStream && m_pixelBufferUsedTextureData[bufferIndexRead] != null))
            {
                GLES30.glBindBuffer(GLES30.GL_PIXEL_PACK_BUFFER, m_pixelBuffers[bufferIndexRead]);

                RenderBufferData renderBufferData = m_freeBufferQueue.poll();
                if (renderBufferData == null)
                {
                    // we're out of free buffers and shouldn't miss any frames so retry this buffer next pass
                    m_currentPixelBufferIndex = (m_currentPixelBufferIndex + m_pixelBufferCount - 1) % m_pixelBufferCount;
                    return;
                }

                // The buffer was filled by glReadPixels three calls earlier, so mapping it does
                // not wait on the frame just queued.
                ByteBuffer byteBufferRead = (ByteBuffer) GLES30.glMapBufferRange(GLES30.GL_PIXEL_PACK_BUFFER,
                        0, m_bufferSize, GLES30.GL_MAP_READ_BIT);
                byteBufferRead.order(ByteOrder.nativeOrder());
                checkGlError("glMapBufferRange");

                IntBuffer intBufferRead = byteBufferRead.asIntBuffer();

                // Copies BufferData.length ints, one per RGBA pixel; an array longer than
                // width*height makes get throw.
                intBufferRead.get(renderBufferData.BufferData);

                GLES30.glUnmapBuffer(GLES30.GL_PIXEL_PACK_BUFFER);
                checkGlError("glUnmapBuffer");

                // return previously copied to buffer and texture data back on their corresponding queues
                RenderTextureData renderTextureData = m_pixelBufferUsedTextureData[bufferIndexRead];
                if (renderTextureData == null)
                {
                    return;
                }

                // also pass presentation time over
                renderBufferData.PresentationTimeMs = renderTextureData.PresentationTimeMs;

                m_usedBufferQueue.add(renderBufferData);
                m_freeTextureQueue.add(renderTextureData);
            }

            // Once the stream has ended and the used queue is empty, only the readback above runs.
            if (!m_endOfStream || m_usedTextureQueue.size() != 0)
            {
                RenderTextureData renderTextureData = m_usedTextureQueue.poll();

                if (renderTextureData == null)
                {
                    return;
                }

                GLES30.glBindBuffer(GLES30.GL_PIXEL_PACK_BUFFER, m_pixelBuffers[m_currentPixelBufferIndex]);

                m_textureRender.drawFrame(renderTextureData.TextureId);

                // With a pack buffer bound, the final 0 is a byte offset into that buffer, so the
                // copy is queued instead of returning pixels here.
                GLES30.glReadPixels(0, 0, m_width, m_height, GLES30.GL_RGBA, GLES30.GL_UNSIGNED_BYTE, 0);
                checkGlError("glReadPixels");

                // we will return this texture back to the free queue after we successfully copy this data to a buffer
                m_pixelBufferUsedTextureData[m_currentPixelBufferIndex] = renderTextureData;

                ++m_frameCount;
            }
        }
    }

    /**
     * Reads one error flag per call and only logs it; callers continue regardless.
     */
    static void checkGlError(String op)
    {
        if (GLES20.glGetError() != GLES20.GL_NO_ERROR)
        {
            Logger.LogError("GL ERROR " + op);
        }
    }

    /**
     * Only marks end of stream; the render thread drains the remaining frames, then stops the
     * encoder and itself.
     */
    void stopRecording()
    {
        synchronized (m_fence)
        {
            m_endOfStream = true;
        }
    }
}
