/*
 * Moves a finished capture file from app storage into the device's shared media collection and
 * returns where it ended up. On Android 10 and later it inserts a pending MediaStore row under
 * DCIM/<app name>, streams the file into it with moveFile, then clears the pending flag and
 * returns the content URI. On older versions it copies into Pictures/<app name>, asks the media
 * scanner to index the file and returns its path. moveFile deletes the source only after a full
 * copy, so a failed move leaves the original in place. Every failure returns null.
 */
package com.lorbeza.arcreation;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Locale;

public class PhotoGallery {
    private static final String LOG_TAG = "Unity-Native";

    // Private

    private static String getApplicationName(Context context) {
        // A labelRes of 0 means the label is not a resource, so the raw nonLocalizedLabel is used;
        // the name becomes the album folder.
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        return stringId == 0
                ? applicationInfo.nonLocalizedLabel.toString()
                : context.getString(stringId);
    }

    private static boolean isExternalStorageAvailable() {
        String state = Environment.getExternalStorageState();
        // Only the mounted state counts as usable; read-only media fails this check.
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /**
     * Copies source into outputStream in 1 KB chunks, then closes both streams. The finally block
     * deletes source only when the copy succeeded, so the source is moved rather than copied.
     */
    private static boolean moveFile(File source, OutputStream outputStream) {
        boolean success = false;
        InputStream in = null;
        byte[] buf = new byte[1024];
        int len;

        try {
            in = new FileInputStream(source);
            // read returns -1 at end of stream, which ends the loop; only the len bytes just read
            // are written, so a final partial chunk adds no stale bytes.
            while ((len = in.read(buf)) > 0) {
                outputStream.write(Arrays.copyOfRange(buf, 0, len));
            }
            outputStream.flush();

            success = true;
        } catch (Exception ex) {
            Log.e(LOG_TAG, "Failed to move file.", ex);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }

                if (success) {
                    // Runs after both streams are closed; an IOException from closing skips the
                    // delete.
                    source.delete();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

        return success;
    }

    // Public

    public static String moveFileToPhotos(String imagePath, String mimeType) {
        // On Android 10+ mimeType is only a fallback, used when the extension gives no known type;
        // the legacy branch ignores it.
        if (!isExternalStorageAvailable()) {
            Log.e(LOG_TAG, "External storage unavailable.");
            return null;
        }

        Activity activity = UnityPlayer.currentActivity;
        String applicationName = getApplicationName(activity.getApplicationContext());
        File imageFile = new File(imagePath);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = activity.getApplicationContext().getContentResolver();
            ContentValues values = new ContentValues();

            // Get filename from path
            int fileNameSlashIndex = imagePath.lastIndexOf('/');
            int pathDotIndex = imagePath.lastIndexOf('.');
            // Example: for /cache/cap.PNG, fileName is cap.PNG and extension is PNG, which is
            // lowercased before lookup and gives the PNG image type.
            String fileName = fileNameSlashIndex >= 0
                    ? imagePath.substring(fileNameSlashIndex + 1)
                    : imagePath;

            values.put(MediaStore.MediaColumns.TITLE, fileName);
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            // DATE_ADDED is in seconds, while DATE_TAKEN is in milliseconds.
            values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
            values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());

            // Set mime type from the file extension, keeping the given type when it is unknown
            String extension = pathDotIndex >= 0
                    ? imagePath.substring(pathDotIndex + 1)
                    : "";

            if (extension.length() > 0) {
                String extensionMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ENGLISH));
                if (extensionMimeType != null) {
                    mimeType = extensionMimeType;
                }
            }

            if (mimeType != null && mimeType.length() > 0) {
                values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
            } else {
                Logger.LogError("PhotoGallery.moveFileToPhotos: MimeType is null");
                return null;
            }

            // Set path
            String relativePath = Environment.DIRECTORY_DCIM + "/" + applicationName;
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
            // Keeps the new row hidden from other apps until the bytes are written; it is cleared
            // after a successful copy.
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);

            // Insert file into the mediastore
            Uri imageUri = null;
            // Matching is by substring: image/png or image/jpeg goes to images, while video/mp4
            // goes to video.
            if (mimeType.contains("image") || mimeType.contains("jpg") || mimeType.contains("png")) {
                imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                // Any other type is stored as video
                imageUri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            }
            if (imageUri == null) {
                Logger.LogError("PhotoGallery.moveFileToPhotos: Insert returned null Uri");
                return null;
            }

            // Write file to the mediastore
            OutputStream out;

            try {
                // moveFile closes this stream, including on failure.
                out = resolver.openOutputStream(imageUri);
            } catch (FileNotFoundException ex) {
                ex.printStackTrace();
                return null;
            }

            // If the copy fails, the pending entry stays and null is returned. The source file is
            // deleted only after a successful copy.
            if (moveFile(imageFile, out)) {
                values.clear();
                values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                // Clearing IS_PENDING publishes the entry to the gallery.
                resolver.update(imageUri, values, null, null);
                return imageUri.toString();
            }
        } else {
            // The legacy layout uses Pictures/<app name> and writes the file directly.
            File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), applicationName);

            // Fails only when the folder is missing and cannot be created.
            if (!directory.exists() && !directory.mkdirs()) {
                Log.e(LOG_TAG, "Failed to create directory: " + directory.getPath());
                return null;
            }

            // Keeps the source file's name; an existing file with that name is overwritten.
            File outputFile = new File(directory, imageFile.getName());
            FileOutputStream out = null;

            try {
                out = new FileOutputStream(outputFile);

                if (moveFile(imageFile, out)) {
                    // Asks the media scanner to index the new file so it shows in the gallery.
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(outputFile)));
                    return outputFile.toString();
                }
            } catch (FileNotFoundException ex) {
                ex.printStackTrace();
            }
        }

        // Reached when the copy fails in either branch.
        return null;
    }
}
