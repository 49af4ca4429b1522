// Stand-in for Glide disk-cache internals that app.support.KeyStoreManager (its BackupStore side) names; no served package has them under this name.
package cachekeys;

/** The key of one disk-cache entry. */
public interface CacheKey {
}
