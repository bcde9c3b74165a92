/*
 * Declares the server calls as a Retrofit interface and builds the one shared client for them.
 * Each call returns a cold RxJava Observable wrapping an ApiResult, so nothing is sent until
 * something subscribes, and the result can be passed through Api.doInBackground and
 * Api.showProgress. Request bodies are sent as JSON through Gson, except orderCreate, which is
 * form-encoded.
 */
package com.app.maskparty.api

import com.app.maskparty.entity.OrderCreateEntity
import com.app.maskparty.entity.RequestFeedBack
import com.app.maskparty.entity.UpdateUserEntity
import com.app.maskparty.entity.UserEntity
import com.app.maskparty.prefs.PreferenceStore
import io.reactivex.rxjava3.core.Observable
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The app's server. Every call carries the session key from PreferenceStore. */
interface ApiServiceProvider {
    @POST("user/update")
    fun updateUser(@Body user: UpdateUserEntity): Observable<ApiResult<UserEntity>>

    @POST("feedback")
    fun feedback(@Body feedback: RequestFeedBack): Observable<ApiResult<Any>>

    @POST("logout")
    fun logout(): Observable<ApiResult<Any>>

    /**
     * Sends its three values as the form fields product_id, product_type and pay_channel, and the
     * answer's data carries the created order.
     */
    @FormUrlEncoded
    @POST("order/create")
    fun orderCreate(
        @Field("product_id") productId: String,
        @Field("product_type") productType: String,
        @Field("pay_channel") payChannel: String
    ): Observable<ApiResult<OrderCreateEntity>>

    companion object {
        /** The server's address: the system property maskparty.api.url, read once at first use. */
        val instance: ApiServiceProvider by lazy {
            // The interceptor reads the session key on each request rather than once, so a key
            // stored after login goes out with later calls without rebuilding the client.
            val client = OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .header("Session-Key", PreferenceStore.instance.sessionKey).build()
                )
            }.build()
            // Retrofit rejects a base URL that does not end in a slash, and relative paths such as
            // user/update are resolved against it.
            Retrofit.Builder()
                .baseUrl(System.getProperty("maskparty.api.url", "https://api.app-site.example/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(ApiServiceProvider::class.java)
        }
    }
}
