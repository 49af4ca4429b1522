// Stand-in for a kotlinx-serialization serializer that DispatchCallback (kind 22) caches; no served package has it under this name.
package serializers

interface ValueSerializer
