/*
 * Helpers for HTTP clients and requests: version-gated custom CA trust, auth header attachment,
 * redirect chain counting, SHA-256 hex hashing and dp-to-pixel conversion. runForVersions gates
 * the CA setup, and toSha256 relies on toHex and the HEX_DIGITS table.
 */
package com.talvovan.merchant.util

import android.content.Context
import android.content.res.AssetManager
import android.os.Build
import java.security.KeyStore
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlin.math.roundToInt
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Добавляет CA-сертификат из assets для Android 5.x (API 21-22)
 */
fun OkHttpClient.Builder.addCustomCAForLollipop(assets: AssetManager, certFile: String): OkHttpClient.Builder {
	// Runs only when SDK_INT equals 21 or 22; on other versions the builder is returned untouched.
	runForVersions(Build.VERSION_CODES.LOLLIPOP, Build.VERSION_CODES.LOLLIPOP_MR1) {
		val cf = CertificateFactory.getInstance("X.509")
		val caInput = assets.open(certFile)
		val ca = cf.generateCertificate(caInput)
		caInput.close()
		val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
		// Loading with null initializes an empty keystore, which setCertificateEntry needs; the
		// store then holds only this CA, so the resulting trust manager accepts only chains that
		// end in it.
		keyStore.load(null, null)
		keyStore.setCertificateEntry("ca", ca)
		val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
		tmf.init(keyStore)
		val x509TrustManager = tmf.trustManagers[0] as X509TrustManager
		val sslContext = SSLContext.getInstance("TLSv1.2")
		sslContext.init(null, arrayOf(x509TrustManager), null)
		val sslFactory = sslContext.socketFactory
		this.sslSocketFactory(sslFactory, x509TrustManager)
	}
	return this
}

fun Request.attachAuthToken(token: String): Request {
	// header() replaces any existing X-Auth-Token value, and the original request is left
	// unchanged.
	return newBuilder()
		.header("X-Auth-Token", token)
		.build()
}

fun Context.dpToPx(dp: Int): Int {
	val metrics = resources.displayMetrics
	// Uses the logical density, e.g. 2 on an xhdpi screen, so 10 dp becomes 20 px.
	return (dp * metrics.density).roundToInt()
}

fun runForVersions(vararg versionCodes: Int, block: () -> Unit) {
	// Checks exact membership, not a range: passing 21 and 22 does not cover 23.
	if (Build.VERSION.SDK_INT in versionCodes) {
		block.invoke()
	}
}

/**
 * Количество ответов в цепочке, включая текущий
 */
fun Response.responseCount(): Int {
	// Starts at 1 for the current response and adds one for each non-null link reached through
	// priorResponse().
	var response: Response? = priorResponse()
	var count = 1
	while (response != null) {
		count++
		response = response.priorResponse()
	}
	return count
}

fun toHex(data: ByteArray): String {
	val digits = CharArray(data.size shl 1)
	var i = 0
	data.forEach {
		// Masking with 0xff undoes sign extension, so byte -1 becomes 255 and gives "ff", while
		// 0x0A gives "0a".
		val byteValue = it.toInt() and 0xff
		digits[i++] = HEX_DIGITS[byteValue ushr 4]
		digits[i++] = HEX_DIGITS[byteValue and 0x0f]
	}
	return String(digits)
}

fun String.toSha256(): String {
	return try {
		val digest = MessageDigest.getInstance("SHA-256")
		// toByteArray encodes as UTF-8; the result is 64 lowercase hex characters, or an empty
		// string if the digest throws.
		digest.update(toByteArray())
		val hashBytes = digest.digest()
		toHex(hashBytes)
	} catch (ignored: Exception) {
		""
	}
}

private val HEX_DIGITS = charArrayOf(
	'0', '1', '2', '3', '4', '5', '6', '7',
	'8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
)
