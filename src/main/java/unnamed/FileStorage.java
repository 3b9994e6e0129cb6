/*
 * Storage that opens file-backed DataStore connections. createConnection resolves the file from
 * the provider and records its canonical absolute path in a process-wide set under a shared lock,
 * so a second connection to the same file throws. It then builds a FileStorageConnection from the
 * file, the serializer, a coordinator made by coordinatorFactory, and a FileLockProvider.
 */
package unnamed;

import androidx.datastore.core.InterProcessCoordinator;
import androidx.datastore.core.Serializer;
import androidx.datastore.core.Storage;
import androidx.datastore.core.StorageConnection;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FileStorage implements Storage {

    public final Serializer serializer;
    public final Function1 coordinatorFactory;
    public final Function0 fileProvider;

    public FileStorage(Serializer serializer, Function0 fileProvider) {
        // This constructor always installs ProducerFunction.INSTANCE as the coordinator factory.
        ProducerFunction defaultFactory = ProducerFunction.INSTANCE;
        this.serializer = serializer;
        this.coordinatorFactory = defaultFactory;
        this.fileProvider = fileProvider;
    }

    @Override
    public final StorageConnection createConnection() {
        try {
            // Canonicalizing makes different spellings of one path (relative, symlinked, with
            // "..") collapse to a single key in activePaths.
            File file = ((File) fileProvider.invoke()).getCanonicalFile();
            // The lock is static, so the duplicate check covers every FileStorage instance in the
            // process, not just this one.
            synchronized (activePathsLock) {
                String path = file.getAbsolutePath();
                Set paths = activePaths;
                if (paths.contains(path)) {
                    throw new IllegalStateException("There are multiple DataStores active for the same file: " + path + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).".toString());
                }

                Intrinsics.checkNotNullExpressionValue(path, "path");
                paths.add(path);
            }
            Serializer serializer = this.serializer;
            InterProcessCoordinator coordinator =
                    (InterProcessCoordinator) this.coordinatorFactory.invoke(file);
            FileLockProvider fileLockProvider = new FileLockProvider(file, 1);
            return new FileStorageConnection(file, serializer, coordinator, fileLockProvider);
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the caught throwable itself, so the IllegalStateException and
            // any checked IOException reach the caller unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions (such as from getCanonicalFile) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Shared by all instances, and only read or changed inside synchronized(activePathsLock) in
     * this class.
     */
    public static final LinkedHashSet activePaths = new LinkedHashSet();
    public static final Object activePathsLock = new Object();
}
