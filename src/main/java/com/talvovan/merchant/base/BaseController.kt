package com.talvovan.merchant.base

import android.os.Bundle
import android.view.View
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.ControllerChangeType
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.talvovan.merchant.screen.login.LoginController

abstract class BaseController : com.bluelinelabs.conductor.archlifecycle.LifecycleController, LoginRedirect {

  constructor() : super()

  constructor(bundle: Bundle?) : super(bundle)

  private val className = this::class.java.name

  /**
   * Never reset, so onViewInitialized runs at most once per instance, from onDetach or from onChangeStarted,
   * whichever comes first.
   */
  private var viewBound = false

  // set once the controller has been pushed or popped into view
  private var entered = false

  private val isEnteredAndAttached: Boolean
    get() = isAttached && entered

  init {
    // AttachCallback is passed during construction, ahead of any view.
    addLifecycleListener(AttachCallback(this))
  }

  class AttachCallback(private val base: BaseController): Controller.LifecycleListener() {
    override fun postAttach(controller: Controller, view: View) {
      super.postAttach(controller, view)
      base.onViewAttached(view)
      // onViewAttached always runs before onControllerReady.
      base.onControllerReady()
    }
  }

  protected override fun onDetach(view: View) {
    super.onDetach(view)
    if(!viewBound) {
      viewBound = true
      onViewInitialized(view)
    }
  }

  protected override fun onAttach(view: View) {
    super.onAttach(view)
    // Skipped until an enter change has set entered, which keeps onAttach from calling onViewShown too
    // early.
    if(isEnteredAndAttached) {
      onViewShown(view)
    }
  }

  protected override fun onChangeEnded(changeHandler: ControllerChangeHandler, changeType: ControllerChangeType) {
    super.onChangeEnded(changeHandler, changeType)
    // Only enter types set entered; it is never cleared afterwards.
    if(changeType == ControllerChangeType.PUSH_ENTER || changeType == ControllerChangeType.POP_ENTER) {
      entered = true
      // With no view yet, onViewShown is left to the onAttach path.
      view?.let {
        onViewShown(it)
      }
    }
  }

  protected override fun onChangeStarted(changeHandler: ControllerChangeHandler, changeType: ControllerChangeType) {
    super.onChangeStarted(changeHandler, changeType)
    // Covers a controller that exits without onDetach having run, so it still gets onViewInitialized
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
    val route = LoginController.newInstance(isApiForbidden = true)
    val transaction = RouterTransaction.with(route)
      .apply {
        popChangeHandler(com.bluelinelabs.conductor.changehandler.FadeChangeHandler())
        pushChangeHandler(com.bluelinelabs.conductor.changehandler.FadeChangeHandler())
        tag(LoginController::class.java.simpleName)
      }
    rootRouter.setRoot(transaction)
  }

  private val rootRouter: Router
    get() {
      // Follows parentController until it returns null and uses the router of the last controller reached, not
      // this controller's own.
      var topController: Controller = this
      while(topController.parentController != null) {
        topController = topController.parentController!!
      }
      return topController.router
    }

  open fun getClassName(): String = className

  protected fun attachPresenter(presenter: Presenter<*>) {
    lifecycle.addObserver(presenter)
  }
}
