// Gson under the name the app's code was compiled against: k is fromJson; hands on to the served
// Gson library.
package g.g.c;

import com.google.gson.Gson;

public final class f_2 {
  private final Gson gson = new Gson();

  public <T> T k(String json, Class<T> type) {
    return gson.fromJson(json, type);
  }
}
