// Stand-in for the Sophix hot-fix SDK (not served): there is never a patch to load.
package com.taobao.sophix;

public final class SophixManager {
  private static final SophixManager INSTANCE = new SophixManager();

  public static SophixManager getInstance() {
    return INSTANCE;
  }

  public void queryAndLoadNewPatch() {}
}
