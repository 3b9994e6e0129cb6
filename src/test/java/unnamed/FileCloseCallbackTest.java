/*
 * Checks that FileCloseCallback, given a list of ParcelFileDescriptors and a TaskCompletionSource,
 * closes every descriptor when a Status arrives and then completes the task. A failing status
 * fails the task with an ApiException that carries the status code, and a success status completes
 * it normally.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileCloseCallbackTest {
    @Test
    public void closesEveryDescriptorThenFinishesTheTaskFromTheStatus() throws Exception {
        File file = File.createTempFile("keys", ".bin");
        // Two descriptors on the same temporary file, so closing is checked on more than one
        // entry.
        ArrayList<ParcelFileDescriptor> descriptors = new ArrayList<>(List.of(
                ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY),
                ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)));
        TaskCompletionSource<Void> failed = new TaskCompletionSource<>();
        new FileCloseCallback(descriptors, failed).onResult(new Status(17, "API not connected"));
        for (ParcelFileDescriptor descriptor : descriptors) {
            assertFalse(descriptor.getFileDescriptor().valid());
        }
        // Status code 17 reaches the task as an ApiException with the same code.
        assertEquals(17, ((ApiException) failed.getTask().getException()).getStatusCode());

        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        // An empty list with status code 0 still completes the task, and completes it
        // successfully.
        new FileCloseCallback(new ArrayList<>(), done).onResult(new Status(0, null));
        assertTrue(done.getTask().isSuccessful());
    }
}
