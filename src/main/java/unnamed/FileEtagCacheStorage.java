/*
 * Keeps cached content for etag keys in a file storage. Paths sit under a directory named from the
 * key set by e, with a parallel staging directory. Every path depends on etagKey, so e should run
 * first; until then both names end in "null". Entries go into a per-key directory, and f reports
 * the first name found there, quoted.
 */
package unnamed;

import com.usercentrics.sdk.errors.CacheException;
import com.usercentrics.sdk.v2.etag.cache.IEtagCacheStorage;
import com.usercentrics.sdk.v2.file.IFileStorage;

import org.jetbrains.annotations.NotNull;

public final class FileEtagCacheStorage implements IEtagCacheStorage {
    private static final String CACHE_DIRECTORY_PREFIX = "etags-";
    private static final String CACHE_STAGING_DIRECTORY_PREFIX = "etags-staging-";
    private static final String ETAG_PREFIX = "\"";
    private static final String ETAG_SUFFIX = "\"";
    private static final String ETAG_VALUE_SEPARATOR = "@#$";

    @NotNull
    public static final FileEtagCacheStorageCompanion Companion = new FileEtagCacheStorageCompanion();

    public final IFileStorage fileStorage;

    public String etagKey;

    public final Scope scope;

    /**
     * A null argument raises NullPointerException through throw null.
     */
    public FileEtagCacheStorage(IFileStorage fileStorage2, Scope scope2) {
        if (fileStorage2 != null) {
            if (scope2 != null) {
                this.fileStorage = fileStorage2;
                this.scope = scope2;
                return;
            }
            throw null;
        }
        throw null;
    }

    @Override
    public final void a() {
        fileStorage.f(stagingDirectory());
    }

    @Override
    public final void b() {
        fileStorage.f(stagingDirectory());
        // Passes the live directory, then staging; g passes them in the reverse order.
        fileStorage.c(etagsDirectory(), stagingDirectory());
    }

    @Override
    public final void c(EtagEntry entry) {
        String path = keyPath(entry.key);
        fileStorage.f(path);
        fileStorage.e(path);
        // Slashes in the Base64 text become underscores so the encoded hash cannot add path
        // levels.
        String encodedEtag = StringUtils.replace(Base64Utils.encode(entry.hash), "/", "_", false);
        long timestamp = new Timestamp2().set(13, entry.time).getValue();
        String str = entry.suffix;
        // Without a suffix, the file name ends at the timestamp and no second separator is added.
        String suffix = str != null ? ETAG_VALUE_SEPARATOR.concat(str) : "";
        // Name layout: <key path>/<encoded hash>@#$<timestamp>, with @#$<suffix> appended when a
        // suffix is present.
        fileStorage.g(StringBuilderUtils.appendToString(new StringBuilder().append(path).append("/").append(encodedEtag).append(ETAG_VALUE_SEPARATOR), timestamp, suffix), entry.content);
    }

    @Override
    public final String d(String key, String etag) {
        try {
            // Forces a NullPointerException on a null key.
            key.getClass();
            String key2 = keyPath(key) + "/" + StringUtils.replace(Base64Utils.encode(etag), "/", "_", false);
            IFileStorage fileStorage2 = fileStorage;
            String b = fileStorage2.b(key2);
            if (b != null) {
                return b;
            }
            // A null read becomes a CacheException; the catch below rethrows it, or any other
            // throwable, unwrapped.
            throw new CacheException("Failed to read from cache, key: ".concat(key), null);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void e(String etagKey2) {
        etagKey2.getClass();
        // Stored before the launch so the background work and all later paths use the new key.
        this.etagKey = etagKey2;
        scope.launch(new SuspendLambdaDispatch(this, null, 4));
    }

    @Override
    public final String f(String key) {
        key.getClass();
        // Only the first name found is used; none gives null.
        String sFirstOrNull = (String) CollectionUtils.firstOrNull(fileStorage.h(keyPath(key)));
        if (sFirstOrNull != null) {
            return ETAG_PREFIX + sFirstOrNull + ETAG_SUFFIX;
        }
        return null;
    }

    @Override
    public final void g() {
        fileStorage.f(etagsDirectory());
        fileStorage.c(stagingDirectory(), etagsDirectory());
        fileStorage.f(stagingDirectory());
    }

    public final String keyPath(String str) {
        return etagsDirectory() + "/" + str;
    }

    public final String etagsDirectory() {
        return CACHE_DIRECTORY_PREFIX + this.etagKey;
    }

    public final String stagingDirectory() {
        return CACHE_STAGING_DIRECTORY_PREFIX + this.etagKey;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
