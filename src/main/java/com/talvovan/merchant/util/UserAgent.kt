/*
 * Builds the User-Agent string from fixed app tokens, the package name, the OS release and a
 * device label.
 */
package com.talvovan.merchant.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build

object UserAgent {

	@SuppressLint("DefaultLocale")
	private fun deviceDescription(): String = Build.MANUFACTURER.let { manufacturer ->
		Build.MODEL.let { model ->
			if (model.toLowerCase().contains(manufacturer.toLowerCase())) {
				model.capitalize()
			} else {
				manufacturer.capitalize() + " " + model
			}
		}
	}

	fun userAgent(context: Context) = with(context) {
		"AcmeMobileMerchant/2.0.4 " +
				"($packageName; build: 20891; os: android ${Build.VERSION.RELEASE}; " +
				"device: ${deviceDescription()}) ${okHttpVersion()}"
	}

	private fun okHttpVersion() = "okhttp/4.8.1"
}
