/*
 * Opens a FileChannel for an upload from either a File or a ParcelFileDescriptor, chosen by the
 * kind given at construction.
 */
package org.chromium.net.apihelpers;

import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public final class a_2 implements UploadDataProviders$FileChannelProvider {

    public final Object b; // File or ParcelFileDescriptor
    public final int a; // 0 for File, otherwise ParcelFileDescriptor

    public a_2(Object source, int kind) {
        this.a = kind;
        this.b = source;
    }

    @Override
    public final FileChannel a() throws IOException {
        switch (a) {
            case 0:
                return (new FileInputStream((File) b)).getChannel();
            default:
                ParcelFileDescriptor pfd = (ParcelFileDescriptor) b;
                // getStatSize returns -1 for descriptors that are not regular files, such as pipes
                // or sockets. The descriptor is closed before throwing so it does not leak.
                if (pfd.getStatSize() == -1) {
                    pfd.close();
                    throw new IllegalArgumentException("Not a file: ".concat(String.valueOf(pfd)));
                }
                return (new ParcelFileDescriptor.AutoCloseInputStream(pfd)).getChannel();
        }
    }
}
