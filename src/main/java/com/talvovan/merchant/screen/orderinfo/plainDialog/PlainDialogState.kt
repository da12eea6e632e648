/*
 * Immutable snapshot of the dialog's loading flag, title, message, accept-button text and optional
 * accept-button color resource; every field defaults to null or false.
 */
package com.talvovan.merchant.screen.orderinfo.plainDialog

data class PlainDialogState(
  val isLoading: Boolean = false,
  val title: String? = null,
  val message: String? = null,
  val actionMessage: String? = null,
  val acceptButtonColor: Int? = null
) {
  // Keeps the state's established display name in its text form.
  override fun toString(): String {
    return "OrderPlainDialogState(" +
      "isLoading=$isLoading, " +
      "title=$title, " +
      "message=$message, " +
      "actionMessage=$actionMessage, "+
      "acceptButtonColor=$acceptButtonColor" +
    ")"
  }
}
