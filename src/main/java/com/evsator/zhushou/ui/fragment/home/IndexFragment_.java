/*
 * Binds IndexFragment at runtime. It creates the prefs, registers a Wi-Fi and connectivity
 * receiver, finds the views, attaches click listeners and moves the @UiThread methods onto the
 * main thread. The lifecycle order matters: onCreate runs init_ and registers the receiver with
 * the activity, onCreateView stores rootView, and onViewCreated fires the notifier, which calls
 * onViewChanged to bind the views and then runs initViews. onDestroyView clears every view field,
 * while the receiver stays registered until onDestroy, so broadcasts can arrive after the view is
 * gone.
 */
package com.evsator.zhushou.ui.fragment.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ghall.app.wfcloud.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import org.androidannotations.api.bean.BeanHolder;

import prefs.CloudPrefs;

public final class IndexFragment_ extends IndexFragment
    implements HasViews, OnViewChangedListener, BeanHolder
{

    /**
     * Belongs to this instance. This fragment registers as its listener in init_, while onCreate
     * has it installed as the current notifier.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public View rootView;
    /**
     * Bean lookup keyed by class. getBean returns null for any class never passed to putBean.
     */
    public final Map<Class<?>, Object> beans = new HashMap<>();
    public final IntentFilter intentFilter = new IntentFilter();

    /**
     * Every intent matching intentFilter is forwarded to onWifiBroadcast, which moves the work
     * onto the main thread.
     */
    public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onWifiBroadcast(intent);
        }

    }
    ;

    @Override
    public void refreshWifiStatus() {
        // Runs the base method through UiThreadExecutor on the main thread with no delay, so
        // callers on the receiver or on other threads can update the label.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                IndexFragment_.super.refreshWifiStatus();
            }

        }, 0L);
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans.get(beanClass));
    }

    public final void init_(Bundle savedInstanceState) {
        // Prefs are built before super.onCreate, so any refresh triggered later finds them set.
        // The four strings are the platform values of the four actions named on the base class's
        // receiver annotation.
        prefs = new CloudPrefs(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.net.wifi.SCAN_RESULTS");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView has run and after onDestroyView, so lookups made at
        // those times bind nothing.
        if (this.rootView == null) {
            return null;
        }
        return ((T)(rootView.findViewById(id)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap must wrap init_: while onViewChangedNotifier_ is current, this fragment registers
        // itself as its view listener. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Registered with the activity rather than the view, which is why it lives longer than the
        // view. It must stay paired with the unregister call in onDestroy, because unregistering a
        // receiver that was never registered throws IllegalArgumentException.
        getActivity().registerReceiver(connectivityReceiver, intentFilter);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The base class may supply the view. Otherwise fragment_index is inflated without
        // attaching it, because the fragment manager adds the returned view to the container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_index, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        getActivity().unregisterReceiver(connectivityReceiver);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the view fields is what makes the null check in refreshWifiStatus return when a
        // broadcast arrives after the view is gone.
        rootView = null;
        wifiStatusText = null;
        tvControlLayout = null;
        controlLayout = null;
        statusView = null;
        copyWxView = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        wifiStatusText = hasViews.internalFindViewById(R.id.tv_wifi_status);
        tvControlLayout = hasViews.internalFindViewById(R.id.rl_tv_control);
        controlLayout = hasViews.internalFindViewById(R.id.rl_control);
        statusView = hasViews.internalFindViewById(R.id.v_status);
        copyWxView = hasViews.internalFindViewById(R.id.copy_wx);
        View view_copyright = hasViews.internalFindViewById(R.id.copyright);
        // Each listener is attached only if the layout contains that id. A missing view is skipped
        // without failing.
        if (wifiStatusText!= null) {
            wifiStatusText.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    IndexFragment_.this.onWifiStatusClick();
                }

            });
        }
        if (view_copyright!= null) {
            view_copyright.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    IndexFragment_.this.openBeianPage();
                }

            });
        }
        if (tvControlLayout!= null) {
            tvControlLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    IndexFragment_.this.onSearchDeviceButtonClick();
                }

            });
        }
        if (copyWxView!= null) {
            copyWxView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    IndexFragment_.this.onCopyWxClick();
                }

            });
        }
        if (controlLayout!= null) {
            controlLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    IndexFragment_.this.onSearchDeviceClick();
                }

            });
        }
        // Called last so that statusView is already bound when initViews uses it.
        initViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView was set in onCreateView, so internalFindViewById can resolve the views while
        // the notifier calls onViewChanged.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans.put(beanClass, bean);
    }

    @Override
    public void onWifiBroadcast(final Intent intent) {
        // The base onWifiBroadcast calls refreshWifiStatus, and that call resolves to the override
        // above. A broadcast that triggers a refresh therefore goes through the executor twice.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                IndexFragment_.super.onWifiBroadcast(intent);
            }

        }, 0L);
    }

}
