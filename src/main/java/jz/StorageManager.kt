package jz

/** The storage manager RealmMigrationHelper's kind-6 constructor takes (it keeps nothing of it). */
class StorageManager
