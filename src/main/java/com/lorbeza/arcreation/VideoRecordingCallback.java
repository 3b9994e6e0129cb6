package com.lorbeza.arcreation;

/**
 * Receives recording start, stop and completion callbacks.
 */
public interface VideoRecordingCallback
{
    void onRecordingStarted();
    void onRecordingStopped();
    /**
     * Receives the path of the recorded file once recording finishes.
     */
    void onRecordingDone(String filepath);
}
