// AutoDispose's subscribe proxy under the name the app's code was compiled against (the served
// autodispose2 library is the real one; f_2.a hands out this type).
package f;

import autodispose2.ObservableSubscribeProxy;

public interface c0<T> extends ObservableSubscribeProxy<T> {}
