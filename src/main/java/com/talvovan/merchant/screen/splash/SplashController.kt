/*
 * Splash screen controller that gets its presenter injected at construction and hands itself to
 * that presenter once ready. It reacts to the presenter's calls by showing a toast or by launching
 * MainActivity as a fresh task; both navigation paths build the same intent, differ only in the
 * skip-login extra, and then apply the splash close animation.
 */
package com.talvovan.merchant.screen.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.talvovan.merchant.TalvovanApp
import com.talvovan.merchant.MainActivity
import com.talvovan.merchant.R
import com.talvovan.merchant.base.BaseController
import com.talvovan.merchant.screen.splash.di.DaggerSplashComponent
import com.talvovan.merchant.screen.splash.di.SplashPresenterFactory
import javax.inject.Inject

class SplashController : BaseController(), SplashView {

	@Inject
	lateinit var presenter: SplashContract

	/**
	 * Injection runs in the constructor, so presenter is set before onControllerReady reads it;
	 * TalvovanApp.appComponent must already exist when a SplashController is created.
	 */
	init {
		DaggerSplashComponent.builder()
			.setAppComponent(TalvovanApp.appComponent)
			.setSplashPresenterFactory(SplashPresenterFactory())
			.build()
			.inject(this)
	}

	/**
	 * Задать анимацию закрытия splash экрана
	 */
	private fun overridePendingCloseTransition() {
		activity?.overridePendingTransition(R.anim.splash_screen_close_enter, R.anim.splash_screen_close_exit)
	}

	private fun createMainIntent(context: Context, skipLogin: Boolean): Intent {
		// NEW_TASK together with CLEAR_TASK discards the existing task, so pressing back from
		// MainActivity cannot return to the splash.
		return Intent(context, MainActivity::class.java)
			.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
			.putExtra("MainActivity.EXTRA_SKIP_LOGIN", skipLogin)
	}

	override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup, savedViewState: Bundle?): View {
		return inflater.inflate(R.layout.controller_splash, parent, false)
	}

	override fun navigateToLogin() {
		// Each view callback does nothing while the controller has no activity.
		activity?.let { activity ->
			startActivity(createMainIntent(activity, skipLogin = false))
			// overridePendingTransition only takes effect when called right after startActivity.
			overridePendingCloseTransition()
		}
	}

	override fun showError(error: String) {
		activity?.let { activity ->
			Toast.makeText(activity, error, Toast.LENGTH_LONG).show()
		}
	}

	override fun navigateSkippingLogin() {
		activity?.let { activity ->
			startActivity(createMainIntent(activity, skipLogin = true))
			overridePendingCloseTransition()
		}
	}

	override fun onControllerReady() {
		attachPresenter(presenter)
		presenter.attachView(this)
	}
}
