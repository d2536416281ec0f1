// Stand-in for jetlibrary's base fragment: inflates getLayoutId(), runs the setup hooks and reports denied permissions.
package com.huaksj.jetlibrary.base.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.huaksj.jetlibrary.base.viewmodel.BaseViewModel;

public abstract class BaseVmFragment<VM extends BaseViewModel> extends Fragment {

    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Runs in onCreate. */
    public abstract void onInit(@Nullable Bundle savedInstanceState);

    public abstract int getLayoutId();

    /** Runs once the view exists, after onPrepare. */
    public abstract void initData();

    /** Called for each permission the user refused. */
    public abstract void onPermissionsDenied(@NonNull String permission);

    public abstract void onPrepare();

    /** Runs when the view goes. */
    public abstract void onRelease();

    /** A main-thread handler whose pending work is dropped with the view. */
    public Handler getHandler() {
        return handler;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onInit(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onPrepare();
        initData();
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        onRelease();
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                onPermissionsDenied(permissions[i]);
            }
        }
    }
}
