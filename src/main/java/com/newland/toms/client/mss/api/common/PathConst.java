/*
 * Builds storage paths under the app's data directory and creates the directories on demand. The
 * base path is taken from TOMSClientMssApiManager's context when this class is initialized. That
 * context must therefore be set before any member here is first used.
 */
package com.newland.toms.client.mss.api.common;

import com.newland.toms.client.mss.api.TOMSClientMssApiManager;

import java.io.File;

public class PathConst {

  /**
   * Evaluated once, during class initialization; a context that is not yet set at that moment
   * fails the whole class.
   */
  public static final String BASE_PATH_IN_APP_DATA = "data/data/" + TOMSClientMssApiManager.getInstance().getContext().getPackageName();
  public static String APPS_INFO_PATH = BASE_PATH_IN_APP_DATA + "/apps_info";
  public static String RSA_LIST_PATH = "rsa_list";


  /**
   * Creates the directory if missing before returning its path, so callers may write into it
   * directly.
   */
  public static String getBaseDir() {
    String path = BASE_PATH_IN_APP_DATA;
    File file = new File(path);
    if (!file.exists()) {
      file.mkdirs();
    }
    return path;
  }


  /**
   * Same as getBaseDir for the apps_info subdirectory, which holds files such as the RSA list.
   */
  public static String getFileStoragePath() {
    File file = new File(APPS_INFO_PATH);
    if (!file.exists()) {
      file.mkdirs();
    }
    return APPS_INFO_PATH;
  }
}
