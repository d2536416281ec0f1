/*
 * Shows the account screen: nickname, avatar and a login prompt held in MineViewModel, with click
 * actions bound through ProxyClick. Account data comes from the app-wide accountLiveData, which
 * createObserver observes. RequestMineViewModel.refresh runs on lazy load and on every resume.
 * Most actions go through BrowserLauncher using the current userId, and the post and comment
 * actions first go through LoginGuard.check.
 */
package com.evsator.zhushou.ui.fragment.mine

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.lorrenia.mgps.Util.BrowserLauncher
import com.lorrenia.mgps.Util.ClipboardUtils
import com.evsator.zhushou.app.App
import com.evsator.zhushou.app.base.BaseDBFragment
import com.evsator.zhushou.app.getAppViewModel
import com.evsator.zhushou.databinding.FragmentMineBinding
import com.evsator.zhushou.ui.activity.AboutUsActivity
import com.evsator.zhushou.viewmodel.request.RequestMineViewModel
import com.evsator.zhushou.viewmodel.state.MineViewModel
import login.LoginGuard
import prefs.CloudPrefs

class MineFragment: BaseDBFragment<MineViewModel,FragmentMineBinding>() {

    private val viewModel: RequestMineViewModel by viewModels()

    private val prefDef: CloudPrefs by lazy { CloudPrefs(App.instance()) }

    /** The logged-in account's uid ("" when none). */
    private val userId: String
        get() = getAppViewModel().accountLiveData.value?.uid?.toString() ?: ""
    
    /**
     * Click handlers bound to the layout through mDatabind.proxy; inner so they can reach fragment
     * members such as requireContext and userId.
     */
    inner class ProxyClick {
        
        /** 关于 */
        fun goAboutUs() {
            val intent = Intent(requireContext(), AboutUsActivity::class.java)
            startActivity(intent)
        }
        
        /** 我的评论 */
        fun goMyComment() {
            LoginGuard.check {
                BrowserLauncher.getInstance().openMyComment(view!!.context)
            }
        }
        
        /** 我的发帖 */
        fun goMyPost() {
            LoginGuard.check {
                BrowserLauncher.getInstance().openMyPost(userId)
            }
        }
        
        fun share() {
            // This call is not wrapped in LoginGuard, so with no account it passes the empty
            // userId from the getter.
            BrowserLauncher.getInstance().share(userId)
        }
        
        /** 公众号文章 */
        fun openWeChatArticle() {
            BrowserLauncher.getInstance().openUrl(context, "https://mp.weixin.qq.com/s/HohPl4yC2st_jc-jfGvH9g")
        }
        
        fun doNothing() {}
        
        fun checkUpdate() {
            BrowserLauncher.getInstance().checkUpdate(requireContext())
        }
    
        fun copyUserId() {
            ClipboardUtils.copyText(requireContext(), userId, "已复制ID")
        }
        
        fun openProfile() {
            BrowserLauncher.getInstance().openProfile(userId)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Gives the layout its state source and, on the next line, its click target.
        mDatabind.viewModel = mViewModel
        mDatabind.proxy = ProxyClick()
        // This sets the initial prompt state; the account observer recomputes it on every account
        // change.
        mViewModel.showLoginTip.set(!BrowserLauncher.getInstance().isLoggedIn(context))
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        getRequestViewModel().refresh()
    }

    fun getRequestViewModel(): RequestMineViewModel = viewModel

    override fun onResume() {
        super.onResume()
        // Refreshes again each time the fragment resumes, in addition to the lazy-load refresh.
        getRequestViewModel().refresh()
    }

    override fun createObserver() {
        // 账号信息变化时刷新昵称、头像和登录提示
        getAppViewModel().accountLiveData.observe(this) {
            if (it != null) {
                // An empty nickname also shows the placeholder; for example, nickname "" yields
                // "请先登录~".
                mViewModel.nickname.set(it.nickname.ifEmpty { "请先登录~" })
                mDatabind.avatar.setImageURI(it.avatarSrc)
            } else {
                mViewModel.nickname.set("请先登录~")
                // The String? cast selects the String overload of setImageURI, because a bare null
                // would not say which overload to call.
                mDatabind.avatar.setImageURI(null as String?)
            }
            mViewModel.showLoginTip.set(!BrowserLauncher.getInstance().isLoggedIn(context))
        }
    }

}
