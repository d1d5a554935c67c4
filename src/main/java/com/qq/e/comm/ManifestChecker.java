/*
 * Reports whether the app's own package requests the INTERNET permission, reading the requested
 * permissions from the package manager.
 */
package com.qq.e.comm;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Arrays;

public class ManifestChecker {
  public static boolean isValid(Context context) {
    try {
      String[] permissions = context.getPackageManager()
          .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
      // A null permissions array counts as no INTERNET permission instead of throwing.
      return permissions != null && Arrays.asList(permissions).contains(Manifest.permission.INTERNET);
    } catch (PackageManager.NameNotFoundException e) {
      // An unknown own package name also yields false.
      return false;
    }
  }
}
