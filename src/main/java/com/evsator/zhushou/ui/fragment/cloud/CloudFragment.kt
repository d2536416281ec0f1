/*
 * Runs a timed cloud-game session inside the parent MainFragment, keeping the remaining play time
 * in CloudPrefs. Tapping the first button fetches server info on a background thread, tops the
 * quota up once per day, and starts the game on the UI thread if any seconds remain. When
 * HMCloudGameManager reports START_PLAY through the GameUiListener callbacks, a one-second handler
 * tick counts usedSeconds up toward totalSeconds and writes the remainder back each second until
 * the quota runs out. The video view moves between MainFragment and flContainer as the session is
 * shown, left or released.
 */
package com.evsator.zhushou.ui.fragment.cloud

import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.ghall.app.wfcloud.R
import com.privilin.hmcp.device.input.enums.KeyType
import com.lorrenia.mgps.Util.BrowserLauncher
import com.lorrenia.mgps.Util.TimeUtil
import com.lorrenia.mgps.dto.ResponseModel
import com.lorrenia.mgps.fragment.BaseFragment
import com.evsator.zhushou.app.ext.setupStatusBar
import com.evsator.zhushou.data.model.bean.CloudServerBean
import com.evsator.zhushou.ui.fragment.MainFragment
import com.evsator.zhushou.ui.hmcloud.GameUiListener
import com.evsator.zhushou.ui.hmcloud.HMCloudGameManager
import com.evsator.zhushou.widget.titlebar.StatusBarView

import toast.ToastUtil

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Background
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.UiThread
import org.androidannotations.annotations.ViewById

import prefs.CloudPrefs

import rpc.RpcClient

import listener.CloudEventListener

@EFragment(R.layout.fragment_cloud)
class CloudFragment: BaseFragment(), GameUiListener, CloudEventListener {

    @ViewById(R.id.sbv_view)
    lateinit var statusBarView: StatusBarView

    @ViewById(R.id.tv_btn_1)
    lateinit var tvBtn1: TextView
    @ViewById(R.id.tv_text_1)
    lateinit var tvText1: TextView

    @ViewById(R.id.tv_btn_2)
    lateinit var tvBtn2: TextView

    @ViewById(R.id.cl_cloud)
    lateinit var clCloud: ConstraintLayout

    @ViewById(R.id.fl_container)
    lateinit var flContainer: FrameLayout

    @ViewById(R.id.cl_normal)
    lateinit var clNormal: ConstraintLayout

    val rpcClient: RpcClient by lazy { RpcClient.getInstance() }
    /**
     * Created in initViews, so every method that reads the quota needs the views to have been
     * bound first.
     */
    lateinit var prefDef: CloudPrefs
    /**
     * Seconds left in the quota when the session started; the countdown stops once usedSeconds
     * reaches this value.
     */
    var totalSeconds: Int = 0
    var usedSeconds: Int = 0
    /**
     * Tags the countdown messages so they can be removed and matched without touching other
     * handler messages.
     */
    private val tickMessageId = 1


    @AfterViews
    fun initViews() {
        setupStatusBar(statusBarView,0)
        prefDef= CloudPrefs(requireContext())
        updateRemainingText()
        tvBtn1.setOnClickListener {
            // Nothing happens when BrowserLauncher decides to intercept the tap.
            if (!BrowserLauncher.getInstance().shouldIntercept(requireContext())){

                fetchCloudServerInfo(object : Function1<ResponseModel<CloudServerBean>?, Unit> {
                    override fun invoke(response: ResponseModel<CloudServerBean>?) {
                        // The callback runs on the background thread of fetchCloudServerInfo, so
                        // each toast is posted to the UI thread.
                        if(response==null){
                            requireActivity().runOnUiThread {
                                ToastUtil.show("配置信息获取错误")
                            }
                            return
                        }
                        // The daily grant replaces the stored remainder instead of adding to it,
                        // and game_time is treated as minutes: game_time 120 stores 7200 seconds
                        // and the toast reads 2 hours.
                        if (!TimeUtil.isToday(prefDef.lastGrantTime().get())){
                            prefDef.remainingTime().put(response.getData().game_time*60)
                            prefDef.lastGrantTime().put(System.currentTimeMillis())
                            requireActivity().runOnUiThread {
                                ToastUtil.show("赠送免费${response.getData().game_time/60}小时时长")
                            }
                        }

                        val remainingSeconds = prefDef.remainingTime().get()
                        if (remainingSeconds>0){
                            this@CloudFragment.totalSeconds=remainingSeconds
                            // a new session counts its used time from zero
                            this@CloudFragment.usedSeconds=0
                            // startCloudGame is a @UiThread method, so this call from the
                            // background thread is posted to the main thread.
                            startCloudGame(response.getData())
                        }else{
                            requireActivity().runOnUiThread {
                                ToastUtil.show("体验时长已用完")
                            }
                        }
                    }

                })

            }

        }
        tvBtn2.setOnClickListener {
            onExitButtonClick()
        }

    }

    /**
     * AndroidAnnotations runs this on a background thread; the outer catch keeps an exception
     * thrown by the callback itself from escaping that thread.
     */
    @Background
    fun fetchCloudServerInfo(success: (ResponseModel<CloudServerBean>?) -> Unit) {
        try {
            val response = try {
                rpcClient.cloudGamingInfo()
            } catch (e: Exception) {
                // A failed request is handed on as no answer, so the page says so.
                e.printStackTrace()
                null
            }
            success.invoke(response)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Leaves the session screen without ending the game: the video view goes back to MainFragment
     * and the SDK is scheduled to bind again, while the countdown messages are left in place.
     */
    private fun onExitButtonClick() {
        clCloud.visibility = View.GONE
        clNormal.visibility = View.VISIBLE
        flContainer.removeAllViews()
        val mainFragment = parentFragment as MainFragment

        mainFragment.showGameView(HMCloudGameManager.getInstance().getVideoView())
        HMCloudGameManager.getInstance().restartVideo()
        HMCloudGameManager.getInstance().scheduleSdkBind()
    }

    /**
     * The container is emptied first because it may still hold the video view from an earlier
     * call, and addView rejects a child that already has a parent.
     */
    private fun startCloudPlayback() {
        clCloud.visibility = View.VISIBLE
        clNormal.visibility = View.GONE
        flContainer.removeAllViews()
        flContainer.addView(
            HMCloudGameManager.getInstance().getVideoView(),
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
        HMCloudGameManager.getInstance().restartVideo()
    }

    @UiThread
    fun startCloudGame(cloudServerBean: CloudServerBean) {

        val launchConfig = HMCloudGameManager.LaunchConfig()
        // Receives the full daily amount converted from minutes to seconds, not what is left in
        // prefs; the local tick enforces the remainder.
        launchConfig.playTime=(cloudServerBean.game_time*60)
        launchConfig.portrait=true
        HMCloudGameManager.getInstance().enterGame(launchConfig)

        (parentFragment as MainFragment).showGameView(HMCloudGameManager.getInstance().getVideoView())
        // Registered so that onStateChanged can start the countdown.
        HMCloudGameManager.getInstance().setUiListener(this)
        HMCloudGameManager.getInstance().initSdkWithServer(cloudServerBean, true)

    }

    /**
     * Removing any pending tick first keeps a single countdown chain, so a second START_PLAY does
     * not make time run twice as fast.
     */
    fun scheduleTick() {
        handler.removeMessages(tickMessageId)
        handler.sendEmptyMessageDelayed(tickMessageId, 1000)
    }

    /**
     * Seconds beyond the last whole minute are dropped: 5430 seconds shows 1 hour 30 minutes.
     */
    fun updateRemainingText() {
        val remainingSeconds = prefDef.remainingTime().get()
        val hours = remainingSeconds / 3600
        val minutes = (remainingSeconds - hours * 3600) / 60
        tvText1.text = "剩余时长:${hours}小时${minutes}分钟"
    }


    /**
     * Sends every back press to the cloud session as a back key and returns true on every call.
     */
    override fun onBackPressed(): Boolean {
        HMCloudGameManager.getInstance().sendKey(KeyType.KEY_BACK)
        return true
    }

    override fun onStateChanged(gameState: HMCloudGameManager.GAME_UI_STATE?, payload: Bundle?) {
        // Only START_PLAY starts the countdown; other states, progress and idle callbacks are
        // ignored.
        if (gameState  !=  HMCloudGameManager.GAME_UI_STATE.START_PLAY) {
            return
        }

        scheduleTick()
    }

    override fun onStateProgress(
        gameState: HMCloudGameManager.GAME_UI_STATE?,
        progress: Int
    ) {
    }

    /**
     * Full teardown: besides restoring the normal layout, it clears all handler messages, which
     * stops the countdown, and cancels the SDK.
     */
    override fun onExitRequested() {
        (parentFragment as MainFragment).clearGameView()
        clCloud.visibility = View.GONE
        clNormal.visibility = View.VISIBLE
        flContainer.removeAllViews()
        HMCloudGameManager.getInstance().releaseGame()
        handler.removeCallbacksAndMessages(null)
        HMCloudGameManager.getInstance().cancelSdk()
    }

    override fun onReleaseRequested() {
        (parentFragment as MainFragment).clearGameView()
        // startCloudPlayback runs 100 ms later on the handler, after the parent's clearGameView
        // has already been called.
        handler.postDelayed({ startCloudPlayback() }, 100)
    }

    override fun onGameIdle() {
    }

    /**
     * Clearing the handler keeps a pending tick from writing prefs or views after destruction.
     */
    override fun onDestroy() {
        HMCloudGameManager.getInstance().releaseGame()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * The video calls mirror the fragment lifecycle: started and stopped with onStart and onStop,
     * and paused and resumed with onPause and onResume.
     */
    override fun onPause() {
        HMCloudGameManager.getInstance().pauseVideo()
        super.onPause()
    }

    override fun onResume() {
        HMCloudGameManager.getInstance().resumeVideo()
        super.onResume()
    }

    override fun onStart() {
        HMCloudGameManager.getInstance().startVideo()
        super.onStart()
    }

    override fun onStop() {
        HMCloudGameManager.getInstance().stopVideo()
        super.onStop()
    }

    /**
     * Each tick spends one second. With totalSeconds 3, the first three ticks store 2, 1 and 0
     * seconds; the fourth finds usedSeconds equal to totalSeconds and ends the session, so the
     * stop comes one tick after the display reaches zero.
     */
    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)
        if (msg!=null&&msg.what==tickMessageId){
            if (usedSeconds < totalSeconds) {
                usedSeconds++
                scheduleTick()

                // 更新剩余时长显示
                val remainingSeconds = totalSeconds - usedSeconds
                val hours = remainingSeconds / 3600
                val minutes = (remainingSeconds - hours * 3600) / 60
                tvText1.text = "剩余时长:${hours}小时${minutes}分钟"

                // 保存剩余时长
                prefDef.remainingTime().put(remainingSeconds)
            } else {
                HMCloudGameManager.getInstance().releaseGame()
                onExitRequested()
                ToastUtil.show("云手机时长已用尽")
            }
        }

    }
}
