/*
 * Subclass of KDYGForumFragment that provides what its AndroidAnnotations annotations ask for. It
 * inflates the group layout when the superclass gives no view, wires the two @Click handlers, and
 * calls initViews once the view exists. It runs loadGroup on BackgroundExecutor and hands each
 * @UiThread method to UiThreadExecutor. In onCreate it registers itself with its own notifier, and
 * onViewCreated fires that notifier. contentView_ backs the view lookups and is cleared when the
 * view is destroyed.
 */
package com.lorrenia.mgps.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ghall.app.wfcloud.R;
import com.lorrenia.mgps.dto.ForumData;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class KDYGForumFragment_ extends KDYGForumFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Holds this fragment as its view-change listener; it is registered in init_.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * The inflated root, or null before onCreateView and after onDestroyView.
     */
    public View contentView_;
    /**
     * The beans set through putBean, keyed by class.
     */
    public final Map<Class<?>, Object> beans = new HashMap<>();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null whenever there is no view yet or the view has been destroyed.
        return contentView_ == null ? null : contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier so that the registration in init_ lands on it; the
        // previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public final void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to inflating the group layout when the superclass returns no view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.kdyg_forum_group_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that later lookups return null rather than views from the old tree.
        contentView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged after the superclass has handled the new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View llSearch = hasViews.internalFindViewById(R.id.ll_search);
        if (llSearch != null) {
            llSearch.setOnClickListener(view -> onSearchClick());
        }
        View rlOrderBy = hasViews.internalFindViewById(R.id.rlOrderBy);
        if (rlOrderBy != null) {
            rlOrderBy.setOnClickListener(view -> onOrderClick());
        }
        // initViews runs last, after the click listeners are set.
        initViews();
    }

    @Override
    public void showGroup(final ForumData.ForumGroupIndex index) {
        // super.showGroup goes to the UI thread executor with no delay, as do the three methods
        // below.
        UiThreadExecutor.runTask("", () -> super.showGroup(index), 0L);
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
    public void hideRefresh() {
        UiThreadExecutor.runTask("", () -> super.hideRefresh(), 0L);
    }

    @Override
    public void loadGroup() {
        // An anonymous task with empty id and serial and no delay.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    KDYGForumFragment_.super.loadGroup();
                } catch (Throwable e) {
                    // A Throwable from the load goes to the default uncaught-exception handler
                    // instead of ending silently in the executor thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public <T> void putBean(Class<T> beanId, T bean) {
        // A later put for the same class replaces the earlier bean.
        beans.put(beanId, bean);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanId) {
        return (T) beans.get(beanId);
    }
}
