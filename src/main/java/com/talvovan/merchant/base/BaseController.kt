package com.talvovan.merchant.base

import android.os.Bundle
import android.view.View
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.ControllerChangeType
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.talvovan.merchant.screen.login.LoginController

abstract class BaseController : com.bluelinelabs.conductor.j.b, LoginRedirect {

  constructor() : super()

  constructor(bundle: Bundle?) : super(bundle)

  private val className = this::class.java.name

  /**
   * Never reset, so onViewInitialized runs at most once per instance, from E1 or from w1,
   * whichever comes first.
   */
  private var viewBound = false

  // set once the controller has been pushed or popped into view
  private var entered = false

  private val isEnteredAndAttached: Boolean
    get() = m1() && entered

  init {
    // AttachCallback is passed during construction, ahead of any view.
    H0(AttachCallback(this))
  }

  class AttachCallback(private val base: BaseController): Controller.LifecycleListener() {
    override fun j(controller: Controller, view: View) {
      super.j(controller, view)
      base.onViewAttached(view)
      // onViewAttached always runs before onControllerReady.
      base.onControllerReady()
    }
  }

  protected final override fun E1(view: View) {
    super.E1(view)
    if(!viewBound) {
      viewBound = true
      onViewInitialized(view)
    }
  }

  protected final override fun u1(view: View) {
    super.u1(view)
    // Skipped until an enter change has set entered, which keeps u1 from calling onViewShown too
    // early.
    if(isEnteredAndAttached) {
      onViewShown(view)
    }
  }

  protected override fun v1(changeHandler: ControllerChangeHandler, changeType: ControllerChangeType) {
    super.v1(changeHandler, changeType)
    // Only enter types set entered; it is never cleared afterwards.
    if(changeType == ControllerChangeType.PUSH_ENTER || changeType == ControllerChangeType.POP_ENTER) {
      entered = true
      // With no view yet, onViewShown is left to the u1 path.
      view?.let {
        onViewShown(it)
      }
    }
  }

  protected override fun w1(changeHandler: ControllerChangeHandler, changeType: ControllerChangeType) {
    super.w1(changeHandler, changeType)
    // Covers a controller that exits without E1 having run, so it still gets onViewInitialized
    // once.
    if((changeType == ControllerChangeType.PUSH_EXIT || changeType == ControllerChangeType.POP_EXIT) && !viewBound) {
      viewBound = true
      view?.let {
        onViewInitialized(it)
      }
    }
  }

  protected open fun onControllerReady() {}

  protected open fun onViewAttached(view: View) {}

  protected open fun onViewShown(view: View) {}

  protected open fun onViewInitialized(view: View) {}

  override fun navigateToLogin() {
    val rootRouter = rootRouter
    val route = LoginController.factory.build(runAsGuest = true)
    val transaction = RouterTransaction.with(route)
      .apply {
        f(com.bluelinelabs.conductor.k.b())
        h(com.bluelinelabs.conductor.k.b())
        tag(LoginController::class.java.simpleName)
      }
    rootRouter.Y(transaction)
  }

  private val rootRouter: Router
    get() {
      // Follows g1() until it returns null and uses the router of the last controller reached, not
      // this controller's own.
      var topController: Controller = this
      while(topController.g1() != null) {
        topController = topController.g1()!!
      }
      return topController.router
    }

  open fun getClassName(): String = className

  protected fun attachPresenter(presenter: Presenter<*>) {
    l().a(presenter)
  }
}
