// Stand-in for Glide disk-cache internals that app.support.KeyStoreManager implements; no served package has them under this name.
package diskcache;

import cachekeys.CacheKey;
import writes.WriteRequest;

import java.io.File;

/** A disk cache: restores an entry through a write request and gives the file of an entry. */
public interface BackupStore {
    void restore(CacheKey key, WriteRequest request);

    File getBackupFile(CacheKey key);
}
