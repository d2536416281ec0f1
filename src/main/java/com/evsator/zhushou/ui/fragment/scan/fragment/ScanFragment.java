/*
 * Shows a QR-code capture view once camera permissions are available and turns scan results into
 * navigation to controller screens. initData calls requestCameraPermission, which either shows the
 * capture child fragment at once or first asks through a dialog and the platform request. The
 * answer arrives in onRequestPermissionsResult, which then shows the capture view. A scan whose
 * text equals one of two fixed strings opens ControllerActivity_ or ControlFcActivity_, and any
 * other result shows a failure toast. The capture fragment is paused in onPause, resumed 800 ms
 * after onResume and restarted by refreshRunnable 3 s after each result.
 */
package com.evsator.zhushou.ui.fragment.scan.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.ghall.app.wfcloud.R;
import com.huaksj.jetlibrary.base.fragment.BaseVmFragment;
import com.huaksj.jetlibrary.base.viewmodel.BaseViewModel;
import com.lorrenia.mgps.Util.StringUtils;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.evsator.zhushou.ui.activity.ControlFcActivity_;
import com.evsator.zhushou.ui.activity.ControllerActivity_;

import permission.PermissionRecorder;

import callback.ScanResultCallback;

import utils.PermissionUtils;

public class ScanFragment extends BaseVmFragment<BaseViewModel> {

    /**
     * Created at most once, in showCaptureFragment, and null until that runs.
     */
    public CaptureFragment captureFragment;

    /**
     * Calls the child's lifecycle methods directly rather than through the fragment manager. The
     * null check covers a post that runs before the child exists.
     */
    public Runnable refreshRunnable = new Runnable() {

        @Override
        public void run() {
            if (captureFragment != null) {
                captureFragment.onPause();
                captureFragment.onResume();
            }
        }

    };
    public ScanResultCallback scanCallback = new ScanResultCallback() {
        @Override
        public void onScanSuccess(Bitmap bitmap, String result) {
            if (captureFragment != null) {
                // Each result schedules a pause and resume of the capture view 3 s later, so
                // scanning restarts for the next code (dropped if the page pauses first).
                getHandler().postDelayed(refreshRunnable, 3000);
            }
            // The do/while(false) lets each match leave with break and hasError false. Falling out
            // of the block means nothing matched. An empty result gets the parse-failure text, and
            // a non-empty unmatched result gets the retry text.
            boolean hasError = true;
            do {
                if (StringUtils.isNotEmpty(result)) {
                    if ("192.168.31.1".equals(result)) {
                        Toast.makeText(getContext(), "设备连接成功", Toast.LENGTH_LONG).show();
                        ControllerActivity_.intent(getContext())
                                .start();
                        hasError = false;
                        break;
                    }
                    if ("192.168.31.0".equals(result)) {
                        Toast.makeText(getContext(), "设备连接成功", Toast.LENGTH_LONG).show();
                        ControlFcActivity_.intent(getContext())
                                .start();
                        hasError = false;
                        break;
                    }
                }
            } while (false);
            if (hasError) {
                Toast.makeText(getContext(), StringUtils.isNotEmpty(result) ? "设备连接失败，请重试" : "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onScanFailed() {
            // Stores a result on the host activity for whoever started it, with no scanned text.
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
            resultIntent.putExtras(bundle);
            getActivity().setResult(Activity.RESULT_OK, resultIntent);
        }
    };

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scan;
    }

    @Override
    public void initData() {
        requestCameraPermission();
    }

    @Override
    public void onPermissionsDenied(@NonNull String permission) {

    }

    public final void showCaptureFragment() {
        // Repeated calls reuse the one child, for example a direct show and then a later
        // permission result. Only the callback is set again.
        if (captureFragment == null) {
            // 初始化扫描二维码页面
            captureFragment = new CaptureFragment();
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_my_container, captureFragment)
                    .commit();
        }
        captureFragment.setScanResultCallback(scanCallback);
    }

    public final void requestCameraPermission() {

        // 动态权限申请
        String[] permissions = PermissionUtils.getMissingPermissions(getContext());
        // An empty array from PermissionUtils means nothing is missing, so no dialog is shown.
        if (permissions.length == 0) {
            showCaptureFragment();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogCustom);
            builder.setTitle("提示");
            builder.setMessage("本操作需要获取相机相关权限，请授予对应权限");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // This is the fragment's own requestPermissions, so the answer comes back to
                    // this fragment's onRequestPermissionsResult with code 100.
                    requestPermissions(permissions, 100);
                }
            });
            builder.show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pending restart would reopen the camera in the background; onResume restarts it.
        getHandler().removeCallbacks(refreshRunnable);
        if (captureFragment != null) {
            captureFragment.onPause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {

            // Matches the request code used in requestCameraPermission. Each permission asked for
            // is marked in PermissionRecorder before the capture view is shown.
            case 100:
                for (String key : permissions) {
                    PermissionRecorder.getInstance(getContext()).markRequested(key);
                }
                showCaptureFragment();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (captureFragment != null) {
            // The child is resumed 800 ms after this fragment resumes, and only if the child has
            // already been created.
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    captureFragment.onResume();
                }
            }, 800);
        }
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onRelease() {

    }
}
