package com.dradanor.orunningplus.function.strava

import com.dradanor.orunningplus.bean.TokenRespone
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Strava's OAuth endpoints (at the "strava_url" setting): sign-in code to tokens, token refresh, sign-out. */
interface StravaService {
    /** Swaps the sign-in code for the first tokens (grant type "authorization_code"). */
    @FormUrlEncoded
    @POST("oauth/token")
    fun getToken(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("code") code: String,
        @Field("grant_type") grantType: String
    ): Observable<StravaTokenRespone>

    /** Swaps the refresh token for a new access token (grant type "refresh_token"). */
    @FormUrlEncoded
    @POST("oauth/token")
    fun refreshToken(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("grant_type") grantType: String,
        @Field("refresh_token") refreshToken: String
    ): Observable<TokenRespone>

    /** Revokes the app's access for this athlete. */
    @FormUrlEncoded
    @POST("oauth/deauthorize")
    fun deauthorize(@Field("access_token") accessToken: String): Observable<TokenRespone>
}
