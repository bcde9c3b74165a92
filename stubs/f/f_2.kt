// AutoDispose's converter under the name the app's code was compiled against: it hands on to the
// served autodispose2 library and gives its proxy as f.c0.
package f

import autodispose2.AutoDispose
import autodispose2.ObservableSubscribeProxy
import autodispose2.ScopeProvider
import io.reactivex.rxjava3.core.ObservableConverter

object f_2 {
    @JvmStatic
    fun <T : Any> a(scope: ScopeProvider): ObservableConverter<T, c0<T>> = ObservableConverter { upstream ->
        val proxy: ObservableSubscribeProxy<T> = upstream.to(AutoDispose.autoDisposable(scope))
        object : c0<T>, ObservableSubscribeProxy<T> by proxy {}
    }
}
