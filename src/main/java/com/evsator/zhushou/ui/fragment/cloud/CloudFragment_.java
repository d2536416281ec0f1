package com.evsator.zhushou.ui.fragment.cloud;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ghall.app.wfcloud.R;
import com.lorrenia.mgps.dto.ResponseModel;
import com.evsator.zhushou.data.model.bean.CloudServerBean;
import com.evsator.zhushou.widget.titlebar.StatusBarView;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import org.androidannotations.api.bean.BeanHolder;
import org.jetbrains.annotations.NotNull;

public final class CloudFragment_
    extends CloudFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public View contentView_;
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public final Map<Class<?>, Object> beans = new HashMap<Class<?>, Object>();

    // Runs the parent implementation on a background thread.
    @Override
    public void loadCloudServer(@NotNull final Function1<? super ResponseModel<CloudServerBean>, Unit> callback) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    CloudFragment_.super.loadCloudServer(callback);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    // Runs the parent implementation on the UI thread.
    @Override
    public void showCloudServer(@NotNull final CloudServerBean bean) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CloudFragment_.super.showCloudServer(bean);
            }
        }, 0L);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> type) {
        return ((T) beans.get(type));
    }

    @Override
    public <T> void putBean(Class<T> type, T bean) {
        beans.put(type, bean);
    }

    public final void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_cloud, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return contentView_ == null ? null : contentView_.findViewById(id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        statusBarView = null;
        tvBtn1 = null;
        tvText1 = null;
        tvBtn2 = null;
        clCloud = null;
        flContainer = null;
        clNormal = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        statusBarView = ((StatusBarView) hasViews.internalFindViewById(R.id.sbv_view));
        tvBtn1 = ((TextView) hasViews.internalFindViewById(R.id.tv_btn_1));
        tvText1 = ((TextView) hasViews.internalFindViewById(R.id.tv_text_1));
        tvBtn2 = ((TextView) hasViews.internalFindViewById(R.id.tv_btn_2));
        clCloud = ((ConstraintLayout) hasViews.internalFindViewById(R.id.cl_cloud));
        flContainer = ((FrameLayout) hasViews.internalFindViewById(R.id.fl_container));
        clNormal = ((ConstraintLayout) hasViews.internalFindViewById(R.id.cl_normal));
        initViews();
    }

}
