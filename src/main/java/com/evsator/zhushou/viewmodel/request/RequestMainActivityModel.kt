/*
 * Runs the main screen's startup network and storage work in a view model. Each public method
 * hands a block and its callbacks to the library's launch or launchWithError helpers. Network
 * blocks build an argument object or request bean, call one of three lazily created RPC clients,
 * and print any exception before ending with null. touristLogin and checkToken read and write the
 * session through UserManager. saveUUID2Local keeps a UUID in step between a hidden file in
 * external storage and LocalStore.
 */
package com.evsator.zhushou.viewmodel.request

import android.content.Context
import android.os.Build
import android.os.Environment
import com.huaksj.jetlibrary.base.viewmodel.BaseViewModel
import com.huaksj.jetlibrary.ext.launch
import com.huaksj.jetlibrary.ext.launchWithError
import com.lorrenia.mgps.dto.AccountResultMainBean
import com.lorrenia.mgps.dto.AccountTokenSuccess
import com.lorrenia.mgps.dto.AccountUserInfoRequestBean
import com.lorrenia.mgps.dto.BootPageData
import com.lorrenia.mgps.dto.BootPageRequestArgs
import com.lorrenia.mgps.dto.ResponseModel
import com.lorrenia.mgps.dto.ResultMainBean
import com.lorrenia.mgps.dto.TouristLoginRequestBean
import com.lorrenia.mgps.Util.FileUtil
import com.lorrenia.mgps.Util.RequestBuilder
import com.lorrenia.mgps.Util.SignUtil
import com.lorrenia.mgps.Util.StringUtils
import com.lorrenia.mgps.Util.UserManager
import com.papa.sim.statistic.StatisticHelper
import com.evsator.zhushou.app.App
import com.evsator.zhushou.data.model.bean.AdPopInfoData
import java.io.File
import java.io.IOException
import java.util.UUID
import url.RootUrlManager
import rpc.RpcAccountClient
import rpc.RpcClient
import rpc.RpcMainClient
import prefs.LocalStore
import info.AppInfo

class RequestMainActivityModel : BaseViewModel() {
    /**
     * Each client is created on first use. rpcClient serves boot-page data, rpcClientWY the home
     * popup ad, and rpcAccountClient the login and token calls.
     */
    private val rpcClient by lazy {
        RpcMainClient.getInstance()
    }
    private val rpcClientWY by lazy {
        RpcClient.getInstance()
    }

    private val rpcAccountClient by lazy {
        RpcAccountClient.getAccountClient()
    }

    /**
     * 启动页请求
      */
    fun getBootPageData(
        context: Context,
        success: ((ResultMainBean<List<BootPageData>>) -> Unit)
    ) {
        launch(
            {
                try {
                    // The device model, OS release and brand go into the boot-page arguments,
                    // which RequestBuilder wraps into a request for this context.
                    val bootPageRequest = RequestBuilder.getInstance(context).buildRequest(
                        BootPageRequestArgs(
                            Build.MODEL,
                            Build.VERSION.RELEASE,
                            Build.BRAND
                        )
                    )
                    rpcClient.getBootPageData(bootPageRequest)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any failure is printed and the block ends with null in place of a response.
                    null
                }
            }, success
        )
    }

    fun getHomePopupAdQw(
        context: Context,
        success: ((ResponseModel<AdPopInfoData>) -> Unit),
        error: ((Throwable) -> Unit)
    ) {
        launchWithError(
            {
                try {
                    // The ad request carries only the common parameters that StatisticHelper
                    // builds for this context.
                    rpcClientWY.getHomePopupAd(StatisticHelper.buildCommonParams(context))
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            },
            success,
            error
        )
    }


    /**
     * 游客静默登录
     */
    fun touristLogin(
        context: Context, tuid: Long
    ) {
        launch({
            try {
                //游客静默登录
                val body = TouristLoginRequestBean().apply {
                    version = AppInfo.getInstance(context).getVersion()
                    device_id = ""
                    mac = ""
                    source = "2"
                    this.tuid = tuid
                    // sign is set last inside apply, after every other field of the bean has been
                    // assigned, and the whole bean is passed to SignUtil as this.
                    sign = SignUtil.getSign(this)
                }
                // The stored token is cleared before the login call, so it stays empty if the call
                // throws or reports an error.
                UserManager.getInstance(context).setToken("")
                rpcAccountClient.touristLogin(body.params)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }, { result ->
            if (result != null && result.error == 0 && result.data.is_success()) {
                // Account data is saved only when a result arrived, error is 0 and data reports
                // success. Any other outcome leaves the token cleared above.
                UserManager.getInstance(context)
                    .saveAccountData(result.data.user_info, context)
            }
        })
    }


    /**
     * 验证缓存token
     */
    fun checkToken(context: Context, success: (AccountResultMainBean<AccountTokenSuccess>) -> Unit) {
        launch({
            val userBase = UserManager.getInstance(context).getAccountData()
            // No request is made when there is no stored account or its account_type is 2. In that
            // case the block ends with null.
            return@launch if (userBase != null && userBase.account_type != 2) {
                try {
                    val body = AccountUserInfoRequestBean().apply {
                        // uid is turned into a string by concatenating it with an empty string.
                        uid = "" + userBase.uid
                        token = userBase.token
                        device_id = ""
                        sign = SignUtil.getSign(this)
                    }
                    rpcAccountClient.checkToken(body.params)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
        }, success)
    }


    /**
     * 保存UUID 到本地文件
     */
    fun saveUUID2Local() {
        launch({
            // The UUID file sits directly in the external storage root, so mkdirs on its parent
            // only concerns that root.
            val path = Environment.getExternalStorageDirectory().absolutePath + File.separator + ".papakey"
            val absolutePath = Environment.getExternalStorageDirectory().absolutePath
            val file = File(path)
            if (!file.exists()) {
                val uuid = UUID.randomUUID().toString()
                try {
                    file.parentFile.mkdirs()
                    file.createNewFile()
                    // The file name and directory are passed separately and together match path
                    // above.
                    FileUtil.writeFile(".papakey",absolutePath, uuid)
                    LocalStore.getInstance(App.instance()).setUuid(uuid)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            } else {
                try {
                    // If LocalStore already holds a UUID, the existing file is not read and
                    // nothing changes.
                    if (StringUtils.isEmpty(
                            LocalStore.getInstance(App.instance()).getUuid()
                        )
                    ) {
                        // An empty LocalStore value is restored from the file. If the file is
                        // empty too, a freshly generated UUID is written to both the file and
                        // LocalStore.
                        val uuid = FileUtil.readFile(App.instance(), path)
                        if (StringUtils.isEmpty(uuid)) {
                            val newUuid = UUID.randomUUID().toString()
                            try {
                                file.parentFile.mkdirs()
                                file.createNewFile()
                                FileUtil.writeFile(".papakey", absolutePath, newUuid)
                                LocalStore.getInstance(App.instance()).setUuid(newUuid)
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        } else {
                            LocalStore.getInstance(App.instance())
                                .setUuid(uuid)
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }){

        }
    }


    /**
     * Delegates to RootUrlManager with the application instance, and the result callback is left
     * empty.
     */
    fun loadRootUrl(){
        launch({
            RootUrlManager.loadRootUrl(App.instance())
        }){

        }
    }

}
