/*
 * Builds a shader program once in initialize, then each drawFrame binds the given 2D texture to
 * unit 0 and draws a four-vertex strip from one interleaved buffer. initialize must run before
 * drawFrame, and release deletes the program.
 */
package com.lorbeza.arcreation;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws one texture over the whole current surface, for VideoRenderThread to read back. Every call
 * runs on the thread whose EGL context is current.
 */
public class TextureRender
{
    /**
     * Passes each corner's position through unchanged and hands its texture coordinate on to the
     * fragment stage.
     */
    private static final String VERTEX_SHADER =
            "attribute vec4 aPosition;\n" +
            "attribute vec2 aTexCoord;\n" +
            "varying vec2 vTexCoord;\n" +
            "void main() {\n" +
            "  gl_Position = aPosition;\n" +
            "  vTexCoord = aTexCoord;\n" +
            "}\n";

    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n" +
            "varying vec2 vTexCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "void main() {\n" +
            "  gl_FragColor = texture2D(sTexture, vTexCoord);\n" +
            "}\n";

    // x, y, u, v for a strip of two triangles covering the surface
    private static final float[] QUAD = {
            -1f, -1f, 0f, 0f,
             1f, -1f, 1f, 0f,
            -1f,  1f, 0f, 1f,
             1f,  1f, 1f, 1f,
    };

    /**
     * Direct, native-order buffer so GL can read the vertices from memory outside the Java heap.
     */
    private final FloatBuffer m_quad;
    private int m_program;
    private int m_positionHandle;
    private int m_texCoordHandle;
    private int m_textureHandle;

    public TextureRender()
    {
        // 16 floats at 4 bytes each make 64 bytes; rewinding after put lets the first read start
        // at x.
        m_quad = ByteBuffer.allocateDirect(QUAD.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        m_quad.put(QUAD).position(0);
    }

    public void initialize()
    {
        m_program = GLES20.glCreateProgram();
        GLES20.glAttachShader(m_program, loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(m_program, loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(m_program);
        VideoRenderThread.checkGlError("glLinkProgram");
        m_positionHandle = GLES20.glGetAttribLocation(m_program, "aPosition");
        m_texCoordHandle = GLES20.glGetAttribLocation(m_program, "aTexCoord");
        m_textureHandle = GLES20.glGetUniformLocation(m_program, "sTexture");
    }

    public void drawFrame(int textureId)
    {
        GLES20.glUseProgram(m_program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // Points the sampler at unit 0, the unit made active just above.
        GLES20.glUniform1i(m_textureHandle, 0);

        m_quad.position(0);
        // The 16-byte stride skips one whole vertex of four floats, so position 0 reads x and y.
        GLES20.glVertexAttribPointer(m_positionHandle, 2, GLES20.GL_FLOAT, false, 16, m_quad);
        GLES20.glEnableVertexAttribArray(m_positionHandle);
        // Moving the buffer two floats (8 bytes) in makes the same stride read u and v.
        m_quad.position(2);
        GLES20.glVertexAttribPointer(m_texCoordHandle, 2, GLES20.GL_FLOAT, false, 16, m_quad);
        GLES20.glEnableVertexAttribArray(m_texCoordHandle);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        VideoRenderThread.checkGlError("glDrawArrays");
        // Unbinds the texture so later GL calls on this thread don't touch it.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    public void release()
    {
        // Zero means no program, so a second release deletes nothing.
        if (m_program != 0)
        {
            GLES20.glDeleteProgram(m_program);
            m_program = 0;
        }
    }

    private static int loadShader(int type, String source)
    {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        VideoRenderThread.checkGlError("glCompileShader");
        return shader;
    }
}
