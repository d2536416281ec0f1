package login

import com.evsator.zhushou.app.App
import com.lorrenia.mgps.Util.BrowserLauncher

object LoginGuard {
    /** Runs the action when someone is logged in; else only tells the user to log in. */
    fun check(action: () -> Unit) {
        if (!BrowserLauncher.getInstance().shouldIntercept(App.getContext())) {
            action()
        }
    }
}
