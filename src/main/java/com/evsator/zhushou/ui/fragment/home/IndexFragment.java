/*
 * Shows the name of the current Wi-Fi network on the home screen and routes taps to device search,
 * a clipboard copy and a web page. refreshWifiStatus is the only place the label is set. It runs
 * on resume, when the label is tapped, and from the broadcast handler when connectivity changes.
 * It reads a disconnected flag from CloudPrefs and the connection info from WifiHelper. Views,
 * prefs, click handlers and the receiver are bound through AndroidAnnotations, so the view fields
 * are null until the view is created and null again after it is destroyed.
 */
package com.evsator.zhushou.ui.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ghall.app.wfcloud.R;
import com.lorrenia.mgps.Util.ClipboardUtils;
import com.lorrenia.mgps.Util.StringUtils;
import com.lorrenia.mgps.Util.WifiHelper;
import com.lorrenia.mgps.fragment.BaseFragment;
import com.evsator.zhushou.ui.activity.SearchDeviceActivity_;

import utils.StatusBarUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.Receiver;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

import prefs.CloudPrefs;

/**
 * 首页控制界面，显示wifi信息
 */
@EFragment(R.layout.fragment_index)
public class IndexFragment extends BaseFragment {

    /**
     * Its disconnectedFlag, when set, makes the label read as not connected whatever the Wi-Fi
     * state is.
     */
    @Pref
    public CloudPrefs prefs;

    @ViewById(R.id.tv_wifi_status)
    public TextView wifiStatusText;

    @ViewById(R.id.rl_tv_control)
    public RelativeLayout tvControlLayout;

    @ViewById(R.id.rl_control)
    public RelativeLayout controlLayout;

    @ViewById(R.id.v_status)
    public View statusView;
    @ViewById(R.id.copy_wx)
    public View copyWxView;

    /**
     * Tapping the label re-reads the connection, which is useful if a broadcast was missed.
     */
    @Click(R.id.tv_wifi_status)
    public void onWifiStatusClick(){
        refreshWifiStatus();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @UiThread
    public void refreshWifiStatus(){
        // The receiver outlives the view (it is unregistered in onDestroy): with the view gone
        // there is no label to set, and the view's next onResume refreshes it.
        if (wifiStatusText == null) {
            return;
        }
        // If the stored disconnected flag is set or Wi-Fi is switched off, the not-connected text
        // is shown without reading connection info.
        if (!prefs.disconnectedFlag().get()&&WifiHelper.getInstance(getContext()).isWifiEnabled()){
            WifiInfo wifiInfo = WifiHelper.getInstance(getContext()).getConnectionInfo();
            if (wifiInfo!=null){
                String ssid = wifiInfo.getSSID();
                // An SSID that StringUtils does not count as non-empty returns early, so the label
                // keeps whatever text it had before.
                if (!StringUtils.isNotEmpty(ssid))
                    return;
                // The platform reports a hidden or unreadable SSID as "<unknown ssid>", which
                // takes the unknown branch. A real name comes wrapped in quotes, so "\"HomeNet\""
                // is shown as HomeNet.
                if (!ssid.contains("unknown")){
                    wifiStatusText.setText(ssid.replace("\"",""));
                }else{
                    wifiStatusText.setText("未知");
                }

            }else{
                // A null WifiInfo is treated the same as no connection.
                wifiStatusText.setText("未连接");
            }
        }else{
            wifiStatusText.setText("未连接");
        }
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();

        refreshWifiStatus();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @AfterViews
    public void initViews(){
        // Runs after view binding, so statusView is already set when it is passed to
        // StatusBarUtils.
        StatusBarUtils.fitStatusBar(getContext(),statusView);
    }

    @Click(R.id.copy_wx)
    public void onCopyWxClick(){
        Context context = requireContext();
        String wxHao = "示例公众号";
        // The third argument is the message ClipboardUtils is given alongside the copied account
        // name.
        ClipboardUtils.copyText(context, wxHao,"已复制微信公众号，请去微信粘贴搜索");
    }

    @Click(R.id.copyright)
    public void openBeianPage(){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // ACTION_VIEW with an https Uri is handled by a browser. If no app can handle it,
        // startActivity throws ActivityNotFoundException.
        Uri content_url = Uri.parse("https://beian.miit.gov.cn/");
        intent.setData(content_url);
        startActivity(intent);
    }

    /**
     * Only the connectivity and network-state actions lead to a refresh. Wi-Fi enable and
     * scan-result broadcasts are received but ignored. Any exception inside is swallowed, so the
     * label keeps its old text.
     */
    @UiThread
    @Receiver(actions = {
            WifiManager.WIFI_STATE_CHANGED_ACTION,
            WifiManager.NETWORK_STATE_CHANGED_ACTION,
            ConnectivityManager.CONNECTIVITY_ACTION,
            WifiManager.SCAN_RESULTS_AVAILABLE_ACTION
    })
    public void onWifiBroadcast(Intent intent){
        try {
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)
                    || action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                    || action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                refreshWifiStatus();
            }
        }catch (Exception e){

        }
    }

    /**
     * This layout and rl_tv_control both open the same device search screen.
     */
    @Click(R.id.rl_control)
    public void onSearchDeviceClick(){
        SearchDeviceActivity_.intent(getContext())
                .start();
    }

    @Click(R.id.rl_tv_control)
    public void onSearchDeviceButtonClick(){
        SearchDeviceActivity_.intent(getContext())
                .start();
    }
}
