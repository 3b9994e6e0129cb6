package com.privonor.android.mobile;

import androidx.annotation.NonNull;

/**
 * Hears the store events of the signed-in user; answering true consumes the event.
 */
public interface IPrivonorEventListener {
    boolean onEvent(@NonNull PrivonorEvent event);
}
