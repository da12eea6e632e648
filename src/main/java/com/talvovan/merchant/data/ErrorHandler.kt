package com.talvovan.merchant.data

import android.content.Context
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import com.talvovan.merchant.R
import com.talvovan.merchant.data.network.response.ErrorResponse
import retrofit2.HttpException
import java.io.IOException

/**
 * Turns a Throwable from the data layer into the kind of failure and the text a screen shows.
 *
 * A failed call's body is read as {"message": "..."} (ErrorResponse); its message is shown as it
 * stands. HTTP 401 and 403 mean the session is gone (API_FORBIDDEN: the screen goes to login);
 * any other HTTP error (e.g. 400 for a wrong login or password, 404 for an unknown login) is
 * SERVER; no answer at all is NETWORK.
 */
class ErrorHandler(
    private val context: Context,
    private val moshi: Moshi
) {

    enum class ErrorType {
        API_FORBIDDEN,
        SERVER,
        NETWORK,
        UNKNOWN
    }

    data class ErrorInfo(
        val kind: ErrorType,
        val message: String
    )

    fun getErrorInfo(throwable: Throwable): ErrorInfo = when (throwable) {
        is HttpException -> {
            val serverMessage = readServerMessage(throwable)
            when (throwable.code()) {
                401, 403 -> ErrorInfo(
                    ErrorType.API_FORBIDDEN,
                    serverMessage ?: context.getString(R.string.error_api_forbidden)
                )
                else -> ErrorInfo(
                    ErrorType.SERVER,
                    serverMessage ?: context.getString(R.string.error_server, throwable.code())
                )
            }
        }
        is JsonDataException, is JsonEncodingException ->
            ErrorInfo(ErrorType.UNKNOWN, context.getString(R.string.error_unknown))
        is IOException -> ErrorInfo(ErrorType.NETWORK, context.getString(R.string.error_network))
        else -> ErrorInfo(ErrorType.UNKNOWN, context.getString(R.string.error_unknown))
    }

    private fun readServerMessage(exception: HttpException): String? = try {
        exception.response()?.errorBody()?.string()
            ?.let { moshi.adapter(ErrorResponse::class.java).fromJson(it) }
            ?.message
            ?.takeIf { it.isNotBlank() }
    } catch (e: IOException) {
        null
    } catch (e: JsonDataException) {
        null
    }
}
