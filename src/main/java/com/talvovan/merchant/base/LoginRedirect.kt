/*
 * Lets a presenter's view send the user to the login screen.
 */
package com.talvovan.merchant.base

interface LoginRedirect {
  fun navigateToLogin()
}
