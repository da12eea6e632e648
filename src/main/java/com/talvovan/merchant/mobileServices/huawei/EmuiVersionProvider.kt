/*
 * Reads the EMUI major version from the ro.build.version.emui system property through reflection,
 * and gives -1 when the property is absent or cannot be parsed.
 */
package com.talvovan.merchant.mobileServices.huawei

import android.annotation.SuppressLint
import timber.log.Timber

class EmuiVersionProvider() {

  @SuppressLint("PrivateApi")
  fun getEmuiVersion(): Int {
    var ver = -1
    try {
      val systemProperties = Class.forName("android.os.SystemProperties")
      val result = systemProperties.getMethod("get", String::class.java)
        .invoke(systemProperties, "ro.build.version.emui") as? String ?: return -1

      // For "EmotionUI_10.1.0" this yields 10; a non-numeric part throws and leaves -1.
      ver = result.substringAfter("EmotionUI_").substringBefore('.').toInt()
    } catch (e: Exception) {
      Timber.d(e)
    }

    return ver
  }
}
