package com.lorbeza.arcreation;

/**
 * Pairs a texture id with its frame's presentation time as it moves between queues.
 */
public class RenderTextureData
{
    public int TextureId;
    public long PresentationTimeMs;

    public RenderTextureData(int textureId, long presentationTimeMs)
    {
        TextureId = textureId;
        PresentationTimeMs = presentationTimeMs;
    }
}
