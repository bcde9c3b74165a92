package com.app.maskparty.api

import android.content.Context
import com.app.maskparty.ui.dialog.Loading
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

object Api {
    /** Runs the call on the io scheduler and delivers its answer on the main thread. */
    fun <T : Any> doInBackground(observable: Observable<T>): Observable<T> =
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /** Shows the progress from subscription until the stream ends or is disposed. */
    fun <T : Any> showProgress(observable: Observable<T>, context: Context): Observable<T> =
        observable.doOnSubscribe { Loading.show(context) }.doFinally { Loading.dismiss() }
}
