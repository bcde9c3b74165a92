// Kotlin's Unit value under the name the app's code was compiled against.
package j;

public final class v {
  public static final v a = new v();

  private v() {}
}
