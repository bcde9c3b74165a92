/*
 * Wraps one AMap location request in an Observable: each subscription builds its own client, emits
 * the first fix and completes, and disposing destroys the client.
 */
package com.app.maskparty.location

import androidx.fragment.app.FragmentActivity
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import io.reactivex.rxjava3.core.Observable

/** One location fix from the AMap SDK; the caller holds the location permissions. */
class LocationClient(private val activity: FragmentActivity) {
    fun location(): Observable<AMapLocation> = Observable.create { emitter ->
        AMapLocationClient.updatePrivacyShow(activity, true, true)
        AMapLocationClient.updatePrivacyAgree(activity, true)
        val client = AMapLocationClient(activity.applicationContext)
        client.setLocationOption(AMapLocationClientOption().apply { isOnceLocation = true })
        client.setLocationListener { location ->
            emitter.onNext(location)
            emitter.onComplete()
        }
        // Set before startLocation, so a disposal at any point releases the client.
        emitter.setCancellable { client.onDestroy() }
        client.startLocation()
    }
}
