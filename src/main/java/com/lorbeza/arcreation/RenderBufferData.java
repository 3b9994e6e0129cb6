package com.lorbeza.arcreation;

/**
 * One frame's packed pixels (one int a pixel) with its presentation time, moved between the free and
 * used queues of VideoCapture, VideoRenderThread and VideoEncoderThread.
 */
public class RenderBufferData
{
    public int[] BufferData;
    public long PresentationTimeMs;

    public RenderBufferData(int[] bufferData, long presentationTimeMs)
    {
        BufferData = bufferData;
        PresentationTimeMs = presentationTimeMs;
    }
}
