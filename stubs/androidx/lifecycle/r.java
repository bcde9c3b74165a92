// MutableLiveData under the name the app's code was compiled against: l posts, n sets, e gets.
package androidx.lifecycle;

public class r<T> extends MutableLiveData<T> {
  public void l(T value) {
    postValue(value);
  }

  public void n(T value) {
    setValue(value);
  }

  public T e() {
    return getValue();
  }
}
