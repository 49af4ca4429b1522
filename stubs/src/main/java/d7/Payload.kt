// Stand-in for the crypto parameters type that RealmMigrationHelper's validate takes; no served package has it under this name.
package d7

class Payload
