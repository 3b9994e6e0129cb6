package com.lorbeza.arcreation;

/**
 * Interleaved audio samples (-1..1) with their presentation time, queued for VideoEncoderThread.
 */
public class AudioBufferData
{
    public float[] BufferData;
    public long PresentationTimeMs;

    public AudioBufferData(float[] bufferData, long presentationTimeMs)
    {
        BufferData = bufferData;
        PresentationTimeMs = presentationTimeMs;
    }
}
