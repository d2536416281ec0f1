/*
 * Extends SearchDeviceActivity with AndroidAnnotations wiring. onCreate registers this instance as
 * a listener on its own notifier, then sets the search layout, which fires onViewChanged. That
 * binds the radar, status and title views, links the back image to onCancelClick and starts the
 * search. A nested builder aims an Intent at this class and decides how the screen is launched.
 */
package com.evsator.zhushou.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.ghall.app.wfcloud.R;
import com.evsator.zhushou.widget.RadarSweepView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class SearchDeviceActivity_
    extends SearchDeviceActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Fired by each setContentView override so the views are rebound after any layout change.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans kept by class; a lookup for a type never stored yields null.
     */
    public final Map<Class<?>, Object> beans = new HashMap<Class<?>, Object>();

    public static SearchDeviceActivityBuilder intent(Context context) {
        return new SearchDeviceActivityBuilder(context);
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

    /**
     * The registration is static, so it only reaches onViewChangedNotifier_ while onCreate has
     * made that notifier current.
     */
    public final void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap around init_ and super.onCreate makes registrations attach to this instance's
        // notifier; restoring the previous one afterwards leaves other components unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after super.onCreate so that the binding and the start of the search happen only
        // when the base setup is complete.
        setContentView(R.layout.activity_search_device);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        radarView = ((RadarSweepView) hasViews.internalFindViewById(R.id.rsv_view));
        statusText = ((TextView) hasViews.internalFindViewById(R.id.tv_search_status));
        titleText = ((TextView) hasViews.internalFindViewById(R.id.title_textview));
        // The back image is only given a click handler and is not stored in a field.
        View view_back_image = hasViews.internalFindViewById(R.id.back_image);
        if (view_back_image!= null) {
            view_back_image.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    SearchDeviceActivity_.this.onCancelClick();
                }

            }
            );
        }
        // Must follow the bindings because startSearch immediately uses titleText and radarView;
        // each setContentView call therefore posts another delayed dialog and replaces
        // searchRunnable.
        startSearch();
    }

    public static class SearchDeviceActivityBuilder
        extends ActivityIntentBuilder<SearchDeviceActivityBuilder>
    {

        /**
         * When set, the launch goes through this fragment instead of the context.
         */
        public Fragment fragment;

        public SearchDeviceActivityBuilder(Context context) {
            super(context, SearchDeviceActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Fragment first, then an Activity context through ActivityCompat with lastOptions;
            // any other context uses plain startActivity, so requestCode is ignored and no result
            // comes back.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
