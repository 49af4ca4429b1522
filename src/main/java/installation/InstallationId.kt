/*
 * Pairs an installation id with its auth token; toString prints both.
 */
package installation

data class InstallationId(
    val fid: String?,
    val authToken: String?
) {
    override fun toString(): String = "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
}
