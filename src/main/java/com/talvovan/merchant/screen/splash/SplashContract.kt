/*
 * Splash screen presenter contract, typed to drive a SplashView.
 */
package com.talvovan.merchant.screen.splash

import com.talvovan.merchant.base.Presenter

interface SplashContract : Presenter<SplashView>
