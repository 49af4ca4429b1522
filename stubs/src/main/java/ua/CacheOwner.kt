// Stand-in for a cache owner that DeviceSyncHelper (kind 26) keeps; no served package has it under this name.
package ua

interface CacheOwner
