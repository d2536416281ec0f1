package com.evsator.zhushou.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.evsator.zhushou.ui.fragment.MainFragment
import com.evsator.zhushou.ui.hmcloud.HMCloudGameManager
import com.evsator.zhushou.viewmodel.request.RequestMainActivityModel
import com.facebook.drawee.view.SimpleDraweeView
import com.ghall.app.wfcloud.R
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.util.DialogListBuilder
import com.lorrenia.mgps.Util.UserManager
import com.lorrenia.mgps.fragment.BaseFragment

/** The launcher: shows MainFragment, runs the start-up requests and shows the boot page and ad pictures. */
class MainActivity : AppCompatActivity() {
    private val requestModel: RequestMainActivityModel by viewModels()
    private val pictures = DialogListBuilder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HMCloudGameManager.rememberActivity(this)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, MainFragment()).commit()
        }
        requestModel.loadRootUrl()
        requestModel.saveUUID2Local()
        // A stored account (not a tourist's, type 2) keeps its token while the server accepts it;
        // otherwise the device logs in as a tourist, keeping a stored tourist's uid.
        val account = UserManager.getInstance(this).getAccountData()
        if (account != null && account.account_type != 2) {
            requestModel.checkToken(this) { if (it.error != 0) requestModel.touristLogin(this, 0) }
        } else {
            requestModel.touristLogin(this, account?.uid ?: 0)
        }
        requestModel.getBootPageData(this) { showPicture(it.data?.firstOrNull()?.img_url) }
        requestModel.getHomePopupAdQw(this, { showPicture(it.data?.img_url) }, {})
    }

    /** Shows the picture over the main screen in a dialog that a tap closes, after those shown before it. */
    private fun showPicture(url: String?) {
        if (url.isNullOrEmpty()) return
        val first = pictures.isEmpty
        pictures.add(CustomDialog.build(object : OnBindView<CustomDialog>(R.layout.dialog_picture) {
            override fun onBind(dialog: CustomDialog, v: View) {
                (v as SimpleDraweeView).setImageURI(url)
                v.setOnClickListener { dialog.dismiss() }
            }
        }))
        if (first) pictures.show()
    }

    /** Back goes to the shown page first (the only resumed one); the page may keep it. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val main = supportFragmentManager.fragments.firstOrNull { it is MainFragment }
        val page = main?.childFragmentManager?.fragments?.firstOrNull { it.isResumed }
        if ((page as? BaseFragment)?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }
}
