/*
 * Holds no state: a Logger is created once when the class loads, and the constructor only reads
 * the package name and discards it.
 */
package app.splitinstall;

import android.content.Context;

import logging.Logger;

public final class SplitInstallInfoProvider {

  static {
    new Logger("SplitInstallInfoProvider");
  }

  public SplitInstallInfoProvider(Context context) {
    // The call still requires a non-null context.
    context.getPackageName();
  }
}
