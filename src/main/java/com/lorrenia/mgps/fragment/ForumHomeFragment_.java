/*
 * Wraps the parent forum home fragment with view binding, an account-change broadcast receiver and
 * thread dispatch, leaving the screen logic itself in the parent. onCreate makes this fragment's
 * notifier current, registers the fragment as its view listener and the account action on the
 * filter, runs the parent, then registers the receiver. After the view is created, the notifier
 * calls onViewChanged, which binds the parent's view fields, wires the search click and builds the
 * tabs. Display methods run the parent's version on the main thread and load methods run it on a
 * background executor, so loaders can update the screen from any thread.
 */
package com.lorrenia.mgps.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ghall.app.wfcloud.R;
import com.lorrenia.mgps.dto.ForumBannerBean;
import com.lorrenia.mgps.dto.ForumData;
import com.lorrenia.mgps.dto.RecommenGroupClassify;
import com.lorrenia.mgps.dto.RecommendLabelTag;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import org.androidannotations.api.bean.BeanHolder;

public final class ForumHomeFragment_ extends ForumHomeFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Collects the listeners registered while it is the current notifier; firing it in
     * onViewCreated makes onViewChanged run once the view exists.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public View contentView_;

    /**
     * Gets its single action in init_, which runs before onCreate registers the receiver with this
     * filter.
     */
    public final IntentFilter intentFilter = new IntentFilter();
    /**
     * Registered in onCreate and unregistered in onDestroy, so account changes reach
     * onAccountChanged for the fragment's whole lifetime, not only while a view exists.
     */
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onAccountChanged();
        }
    };

    /**
     * Returns null before onCreateView and after onDestroyView, so a lookup outside a live view
     * yields null instead of throwing.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The swap must come before init_ so that registerOnViewChangedListener lands in this
        // fragment's notifier, and the previous notifier is restored at the end so code created
        // outside this call is unaffected.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        getActivity().registerReceiver(receiver, intentFilter);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public final void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        intentFilter.addAction("com.ghall.app.wfcloud.broadcast.account_status_uidchange");
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The parent may supply its own view; only when it returns null is the layout inflated,
        // with attachToRoot false because the fragment manager attaches the view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.mg_forum_home_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping every view reference lets a fragment kept on the back stack release its old
        // view; the fields stay null until the next onViewChanged rebinds them.
        contentView_ = null;
        loadingView = null;
        scrollableLayout = null;
        headerView = null;
        tabsLayout = null;
        viewPager = null;
        ptrFrame = null;
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy pairs with the single registration in onCreate.
        getActivity().unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id that is absent from the inflated layout leaves its field null.
        loadingView = hasViews.internalFindViewById(R.id.loadingView);
        scrollableLayout = hasViews.internalFindViewById(R.id.scrollableLayout);
        headerView = hasViews.internalFindViewById(R.id.headerView);
        tabsLayout = hasViews.internalFindViewById(R.id.tabsLayout);
        viewPager = hasViews.internalFindViewById(R.id.viewPager);
        ptrFrame = hasViews.internalFindViewById(R.id.mPtrFrame);
        View llSearch = hasViews.internalFindViewById(R.id.ll_search);
        // The search row is optional, so the click listener is wired only when the view is found.
        if (llSearch != null) {
            llSearch.setOnClickListener(view -> onSearchClick());
        }
        // Called last so the tab setup sees all the fields bound above.
        setupTabs();
    }

    @Override
    public void showLoading() {
        // Each display method hands the parent's implementation to the main thread with zero
        // delay, so background loaders may call it directly.
        UiThreadExecutor.runTask("", () -> super.showLoading(), 0L);
    }

    @Override
    public void refreshUser() {
        UiThreadExecutor.runTask("", () -> super.refreshUser(), 0L);
    }

    @Override
    public void onLoadFinished() {
        UiThreadExecutor.runTask("", () -> super.onLoadFinished(), 0L);
    }

    @Override
    public void showTab(int position) {
        UiThreadExecutor.runTask("", () -> super.showTab(position), 0L);
    }

    @Override
    public void showBanner(final ForumBannerBean.ForumBannerDataBannerBean banner) {
        UiThreadExecutor.runTask("", () -> super.showBanner(banner), 0L);
    }

    @Override
    public void hideRefresh() {
        UiThreadExecutor.runTask("", () -> super.hideRefresh(), 0L);
    }

    @Override
    public void showRecommendGroup(final ForumData.HomepageRecommendGroup recommendGroup) {
        UiThreadExecutor.runTask("", () -> super.showRecommendGroup(recommendGroup), 0L);
    }

    @Override
    public void showClassify(final List<RecommenGroupClassify> classifys) {
        UiThreadExecutor.runTask("", () -> super.showClassify(classifys), 0L);
    }

    @Override
    public void showLabels(final boolean isHotLabel, final List<RecommendLabelTag> labels) {
        // Both arguments are final and captured by the lambda, so the values seen on the main
        // thread are the ones passed in.
        UiThreadExecutor.runTask(
                "",
                () -> {
                    super.showLabels(isHotLabel, labels);
                },
                0L);
    }

    @Override
    public void showMessage(final String msg) {
        UiThreadExecutor.runTask("", () -> super.showMessage(msg), 0L);
    }

    @Override
    public void showEmpty() {
        UiThreadExecutor.runTask("", () -> super.showEmpty(), 0L);
    }

    @Override
    public void loadCache() {
        // Each load method runs the parent's implementation on the background executor with zero
        // delay and returns at once, so callers must not expect the data to be loaded on return.
        BackgroundExecutor.execute(
                new BackgroundExecutor.Task("", 0L, "") {
                    @Override
                    public void execute() {
                        try {
                            // The qualified super is needed because a plain super inside the
                            // anonymous Task would refer to the Task's own superclass.
                            ForumHomeFragment_.super.loadCache();
                        } catch (Throwable e) {
                            // Any Throwable goes to the default uncaught-exception handler, so a
                            // failed load is reported instead of being lost inside the executor
                            // thread.
                            Thread.getDefaultUncaughtExceptionHandler()
                                    .uncaughtException(Thread.currentThread(), e);
                        }
                    }
                });
    }

    @Override
    public void loadRecommend() {
        BackgroundExecutor.execute(
                new BackgroundExecutor.Task("", 0L, "") {
                    @Override
                    public void execute() {
                        try {
                            // Same background pattern as loadCache, with the same error
                            // forwarding.
                            ForumHomeFragment_.super.loadRecommend();
                        } catch (Throwable e) {
                            Thread.getDefaultUncaughtExceptionHandler()
                                    .uncaughtException(Thread.currentThread(), e);
                        }
                    }
                });
    }

    @Override
    public void loadHotGroups() {
        BackgroundExecutor.execute(
                new BackgroundExecutor.Task("", 0L, "") {
                    @Override
                    public void execute() {
                        try {
                            // Same background pattern, running the parent's hot-group loading off
                            // the main thread.
                            ForumHomeFragment_.super.loadHotGroups();
                        } catch (Throwable e) {
                            Thread.getDefaultUncaughtExceptionHandler()
                                    .uncaughtException(Thread.currentThread(), e);
                        }
                    }
                });
    }

    @Override
    public void loadAll() {
        BackgroundExecutor.execute(
                new BackgroundExecutor.Task("", 0L, "") {
                    @Override
                    public void execute() {
                        try {
                            // Same background pattern; any display calls made by the parent return
                            // to the main thread through the overrides above.
                            ForumHomeFragment_.super.loadAll();
                        } catch (Throwable e) {
                            Thread.getDefaultUncaughtExceptionHandler()
                                    .uncaughtException(Thread.currentThread(), e);
                        }
                    }
                });
    }

    @Override
    public void loadIndex() {
        BackgroundExecutor.execute(
                new BackgroundExecutor.Task("", 0L, "") {
                    @Override
                    public void execute() {
                        try {
                            // Same background pattern; an exception thrown here is forwarded like
                            // the others.
                            ForumHomeFragment_.super.loadIndex();
                        } catch (Throwable e) {
                            Thread.getDefaultUncaughtExceptionHandler()
                                    .uncaughtException(Thread.currentThread(), e);
                        }
                    }
                });
    }

    /**
     * Holds at most one bean per class; putBean with a class already present replaces the earlier
     * bean.
     */
    public final Map<Class<?>, Object> beans = new HashMap<>();

    @Override
    public <T> void putBean(Class<T> beanId, T bean) {
        beans.put(beanId, bean);
    }

    @Override
    public <T> T getBean(Class<T> beanId) {
        // The cast is unchecked, so a missing class returns null and a bean of the wrong type
        // fails only where the caller uses the result.
        @SuppressWarnings("unchecked")
        T bean = (T) beans.get(beanId);
        return bean;
    }
}
