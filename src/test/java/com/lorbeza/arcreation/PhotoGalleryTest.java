/*
 * Checks that PhotoGallery.moveFileToPhotos publishes a file into the media store and that its
 * private moveFile helper keeps the source when copying fails. The first test points
 * UnityPlayer.currentActivity at a Robolectric activity and marks external storage mounted before
 * moving anything. It then reads the returned content URI back through that activity's content
 * resolver to check the row's columns and bytes. The second test reaches moveFile by reflection
 * and gives it an output stream that fails on every write.
 */
package com.lorbeza.arcreation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PhotoGalleryTest {
    @Test
    public void screenshotMovesIntoTheMediaStoreUnderTheAppsFolder() throws Exception {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The extension is upper case, yet the row's type below is "image/png", so the type lookup
        // is expected not to depend on the extension's case.
        File shot = new File(activity.getCacheDir(), "shot.PNG");
        byte[] pixels = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(shot.toPath(), pixels);

        // The second argument is a MIME type; with a ".PNG" name it is not what ends up in the
        // row, because the type derived from the extension wins.
        String stored = PhotoGallery.moveFileToPhotos(shot.getPath(), "ignored");

        assertTrue(stored, stored.startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/"));
        ContentResolver resolver = activity.getContentResolver();
        try (Cursor row = resolver.query(Uri.parse(stored), null, null, null, null)) {
            row.moveToFirst();
            assertEquals("shot.PNG", row.getString(row.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)));
            assertEquals("image/png", row.getString(row.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)));
            // Any trailing slash is stripped before comparing, so the check holds whether or not
            // the stored relative path ends in "/".
            assertEquals("DCIM/JW2", row.getString(row.getColumnIndexOrThrow(MediaStore.MediaColumns.RELATIVE_PATH)).replaceAll("/$", ""));
            // An IS_PENDING value of 0 means the entry was finished and published after its bytes
            // were written.
            assertEquals(0, row.getInt(row.getColumnIndexOrThrow(MediaStore.MediaColumns.IS_PENDING)));
        }
        try (InputStream in = resolver.openInputStream(Uri.parse(stored))) {
            assertArrayEquals(pixels, in.readAllBytes());
        }
        assertFalse("moved, not copied", shot.exists());

        File unknown = new File(activity.getCacheDir(), "clip");
        Files.write(unknown.toPath(), pixels);
        // Without an extension there is nothing to derive a type from, so the given video type is
        // used and the entry lands in the video collection rather than the images one.
        String clip = PhotoGallery.moveFileToPhotos(unknown.getPath(), "video/mp4");
        assertTrue("no extension: the given type is kept", clip.startsWith(MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/"));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertNull(PhotoGallery.moveFileToPhotos(unknown.getPath(), "image/png"));
    }

    @Test
    public void aFailedCopyKeepsTheSource() throws Exception {
        File shot = File.createTempFile("shot", ".png");
        Files.write(shot.toPath(), new byte[] {1, 2, 3});
        OutputStream full = new OutputStream() {
            @Override public void write(int b) throws IOException { throw new IOException("no space left"); }
        };
        // getDeclaredMethod plus setAccessible is needed because moveFile is not public; invoking
        // it with a null receiver means moveFile must be static.
        Method moveFile = PhotoGallery.class.getDeclaredMethod("moveFile", File.class, OutputStream.class);
        moveFile.setAccessible(true);

        // The stream throws on the first byte, so moveFile must report false rather than let the
        // IOException escape.
        assertFalse((Boolean) moveFile.invoke(null, shot, full));
        assertTrue("the photo is still there", shot.exists());
    }
}
