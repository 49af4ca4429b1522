/*
 * Two names here for userinfo.UserInfoProvider, which reads the user's profile row.
 */
package user

typealias UserStore = userinfo.UserInfoProvider
typealias UserInfoProvider = userinfo.UserInfoProvider
