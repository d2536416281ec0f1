/*
 * Shows one forum group: a header, and a pager with one ForumPostListFragment tab per post type in
 * the current order. The companion subclass runs loadGroup on a background thread and each
 * @UiThread method on the UI thread. initViews binds the views and makes a pull-to-refresh call
 * loadGroup, and onLazyLoad triggers the first load. The last loaded index is kept in group, so
 * switching the order rebuilds the tabs without fetching again.
 */
package com.lorrenia.mgps.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evsator.zhushou.databinding.KdygForumGroupFragmentBinding;
import com.ghall.app.wfcloud.R;
import com.lorrenia.mgps.customview.NavigationAdapter;
import com.lorrenia.mgps.dto.ForumData;
import com.lorrenia.mgps.dto.RecommendLabelTag;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;

import java.util.ArrayList;
import java.util.List;

import app.api2.ServerConfig;

/** The page of one forum group: its header, and a tab of posts per post type, in the chosen order. */
@EFragment(R.layout.kdyg_forum_group_fragment)
public class KDYGForumFragment extends BaseFragment {
    /** The group's fid. */
    public int forumType;
    /**
     * Set in initViews and null before it.
     */
    KdygForumGroupFragmentBinding binding;
    /**
     * Either 0 or 1; 0 pairs with the reply-order label.
     */
    private int orderBy;
    /**
     * The index last shown; null until the first successful load.
     */
    private ForumData.ForumGroupIndex group;
    private Context context;

    @AfterViews
    public void initViews() {
        // The application context, used by the background calls.
        context = requireContext().getApplicationContext();
        binding = KdygForumGroupFragmentBinding.bind(requireView());
        // A pull reloads the group; hideRefresh then ends the pull state.
        binding.mPtrFrame.setPtrHandler(frame -> loadGroup());
        binding.loadingView.showLoading();
    }

    @Override
    public void onLazyLoad() {
        loadGroup();
    }

    @Click(R.id.ll_search)
    public void onSearchClick() {
        // The search page receives the group's fid as a query parameter: with fid 12 this opens
        // searchHost followed by "?fid=12".
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ServerConfig.searchHost + "?fid=" + forumType)));
    }

    /** Switches between newest reply first and newest post first, and lists the posts again. */
    @Click(R.id.rlOrderBy)
    public void onOrderClick() {
        // Toggles between the two values: 0 becomes 1, and 1 becomes 0.
        orderBy = 1 - orderBy;
        ((TextView) binding.rlOrderBy.findViewById(R.id.tvOrderBy))
                .setText(orderBy == 0 ? R.string.forum_order_reply : R.string.forum_order_new);
        // Before the first load there is nothing to rebuild; the new order is picked up when the
        // load completes.
        if (group != null) {
            showGroup(group);
        }
    }

    /**
     * Runs on a background thread through the subclass; both success and Failure fall through to
     * hideRefresh, so the pull indicator is released.
     */
    @Background
    public void loadGroup() {
        try {
            ForumData.ForumGroupIndex index = ForumCalls.data(ForumCalls.forumApi()
                    .getForumGroupIndex(forumType, ForumCalls.uid(context), ForumCalls.token(context)), context);
            // A group with no post types has no tabs to build.
            if (index == null || index.types == null || index.types.isEmpty()) {
                showEmpty();
            } else {
                showGroup(index);
            }
        } catch (ForumCalls.Failure failure) {
            showMessage(failure.getMessage());
        }
        hideRefresh();
    }

    @UiThread
    public void showGroup(ForumData.ForumGroupIndex index) {
        // This is posted to the UI thread, so the view may already have been destroyed.
        if (getView() == null) {
            return;
        }
        group = index;
        binding.headerView.setGroup(index);
        // Remembered so the same tab stays selected after the adapter is replaced.
        int shown = binding.viewPager.getCurrentItem();
        List<Fragment> pages = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (RecommendLabelTag type : index.types) {
            // Each page fixes the current order in its arguments, so an order change needs new
            // pages.
            pages.add(ForumPostListFragment.forGroup(forumType, type.id, orderBy));
            titles.add(type.name);
        }
        binding.viewPager.setAdapter(new NavigationAdapter(getChildFragmentManager(), pages, titles));
        // Clamps to the last tab when there are now fewer tabs: shown 4 with 3 types gives 2. The
        // types are non-empty on every path here, so the index is at least 0.
        binding.viewPager.setCurrentItem(Math.min(shown, pages.size() - 1));
        // The tabs are attached again to pick up the new adapter's titles.
        binding.tabsLayout.setViewPager(binding.viewPager);
        binding.loadingView.hide();
    }

    @UiThread
    public void showMessage(String msg) {
        // Skipped once the view is gone.
        if (getView() != null) {
            binding.loadingView.showMessage(msg);
        }
    }

    @UiThread
    public void showEmpty() {
        // Skipped once the view is gone.
        if (getView() != null) {
            binding.loadingView.showEmpty();
        }
    }

    @UiThread
    public void hideRefresh() {
        // Skipped once the view is gone.
        if (getView() != null) {
            binding.mPtrFrame.refreshComplete();
        }
    }
}
