/*
 * Bridges system audio-focus callbacks to a handler: each focus change is posted to that handler
 * as an AudioFocusTask carrying the change code and this listener, which exposes the owning
 * manager.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final AudioFocusManager owner;
    public final Handler handler;

    public AudioFocusListener(AudioFocusManager owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        this.handler.post(new AudioFocusTask(focusChange, 0, this));
    }
}
