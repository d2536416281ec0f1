/*
 * Shows the about screen: initViews wires the back button, title, version label and the llWechat
 * row, then registers the activity as the AboutUsClickListener, whose two methods open pages under
 * ServerConfig.baseUrl through BrowserLauncher.
 */
package com.evsator.zhushou.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.lorrenia.mgps.Util.BrowserLauncher
import com.evsator.zhushou.app.base.BaseVBActivity
import com.evsator.zhushou.databinding.ActivityAboutUsBinding
import com.evsator.zhushou.viewmodel.AboutUsViewModel
import app.api2.ServerConfig
import listener.AboutUsClickListener

class AboutUsActivity : BaseVBActivity<AboutUsViewModel, ActivityAboutUsBinding>(),
    AboutUsClickListener {
    override fun initViews(savedInstanceState: Bundle?) {
        binding.titleBar.ivBack.setOnClickListener(this::onBackButtonClick)
        // The title is read once here; a null value shows as the text "null".
        binding.titleBar.tvTitle.text = viewModel.title.value.toString()
        binding.setClick(this)
        binding.tvVersion.text = "v1_1.0.0"
        binding.llWechat.setOnClickListener(this::openWeixinArticle)
    }

    // 点击关闭页面
    fun onBackButtonClick(@Suppress("UNUSED_PARAMETER") view: View) {
        finish()
    }

    fun openWeixinArticle(@Suppress("UNUSED_PARAMETER") view: View) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://articles.example/s/about-us")
            // The viewer opens in a new task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // startActivity throws ActivityNotFoundException when no installed app handles the link.
        startActivity(intent)
    }


    override fun openUserAgreement() {
        // The page address follows whichever server ServerConfig.baseUrl points at.
        BrowserLauncher.getInstance().openUrl(this, ServerConfig.baseUrl + "/static/wf_cloud/customer-xuke.html")
    }

    override fun openPrivacyPolicy() {
        BrowserLauncher.getInstance().openUrl(this, ServerConfig.baseUrl + "/static/wf_cloud/yinsi-zhengce.html")
    }


   
}
