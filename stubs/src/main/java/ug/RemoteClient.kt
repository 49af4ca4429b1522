// Stand-in for a Play-services remote client that DeviceSyncHelper (kind 3) keeps; no served package has it under this name.
package ug

interface RemoteClient
