/*
 * View type for the stop-list screen, adding nothing to LoginRedirect.
 */
package com.talvovan.merchant.screen.main.stoplist

import com.talvovan.merchant.base.LoginRedirect

interface StopListView : LoginRedirect
