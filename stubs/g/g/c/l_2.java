// Gson's JSON value (the to_user of an estimate) under the name the app's code was compiled
// against; nothing reads it.
package g.g.c;

public final class l_2 {}
