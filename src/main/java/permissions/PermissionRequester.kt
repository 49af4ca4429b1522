/*
 * Exposes permission.PermissionRequester, the PermissionX wrapper, to code in package permissions.
 */
package permissions

typealias PermissionRequester = permission.PermissionRequester
