/*
 * Builds the forum home from three independent server calls: the banner from the game service, and
 * the recommended groups and labels from the forum service. Each call runs as its own background
 * task through ForumCalls. Every successful answer is saved as JSON in a private SharedPreferences
 * file and redrawn on the UI thread. On the next start, loadCache draws those saved answers before
 * asking again, so the page fills at once. The loading overlay stays up until a label answer
 * yields tabs, and failures go to the overlay, which shows them on the page or as a toast once
 * content is visible. Pull-to-refresh and account changes rerun the calls.
 */
package com.lorrenia.mgps.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ghall.app.wfcloud.R;
import com.google.gson.Gson;
import com.lorrenia.mgps.customview.ForumLoadingView;
import com.lorrenia.mgps.customview.NavigationAdapter;
import com.lorrenia.mgps.customview.SlidingTabLayout4;
import com.lorrenia.mgps.dto.ForumBannerBean;
import com.lorrenia.mgps.dto.ForumData;
import com.lorrenia.mgps.dto.RecommenGroupClassify;
import com.lorrenia.mgps.dto.RecommendLabelTag;
import com.lorrenia.mgps.ptr.PtrClassicFrameLayout;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.Receiver;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

import app.api2.ServerConfig;
import ru.noties.scrollable.ScrollableLayout;

/**
 * The forum's home: banner, recommended groups and their classes in the header, and a tab per
 * recommended label listing its posts. The last answers are kept and shown first on the next start.
 */
@EFragment(R.layout.mg_forum_home_fragment)
public class ForumHomeFragment extends BaseFragment {
    /**
     * Name of the preferences file; its keys banner, group and label each hold the last successful
     * answer of that section as JSON.
     */
    static final String CACHE = "forum_home_cache";

    @ViewById
    ForumLoadingView loadingView;
    @ViewById
    ScrollableLayout scrollableLayout;
    @ViewById
    LinearLayout headerView;
    @ViewById
    SlidingTabLayout4 tabsLayout;
    @ViewById
    ViewPager viewPager;
    @ViewById(R.id.mPtrFrame)
    PtrClassicFrameLayout ptrFrame;

    private final Gson gson = new Gson();
    /**
     * The application context, which stays valid for background calls and saves that finish after
     * the view is gone.
     */
    private Context context;

    @AfterViews
    public void setupTabs() {
        // This must be set before loadCache runs, because loadCache reads it on a background
        // thread.
        context = requireContext().getApplicationContext();
        // A pull reloads all three sections; only loadRecommend ends the refresh indicator.
        ptrFrame.setPtrHandler(frame -> loadAll());
        // The overlay covers the page until a label answer, cached or fresh, reaches
        // onLoadFinished.
        showLoading();
        loadCache();
    }

    @Click(R.id.ll_search)
    public void onSearchClick() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ServerConfig.searchHost)));
    }

    /**
     * Fires when the stored account's uid changes; the banner does not depend on the user and is
     * left as it is.
     */
    @Receiver(actions = "com.ghall.app.wfcloud.broadcast.account_status_uidchange")
    public void onAccountChanged() {
        refreshUser();
    }

    /** Shows the last saved answers, then asks the servers for new ones. */
    @Background
    public void loadCache() {
        // A missing key yields null, and Gson's fromJson returns null for null input, so each
        // section below is skipped until it has been saved once.
        SharedPreferences cache = context.getSharedPreferences(CACHE, Context.MODE_PRIVATE);
        ForumBannerBean.ForumBannerDataBannerBean banner =
                gson.fromJson(cache.getString("banner", null), ForumBannerBean.ForumBannerDataBannerBean.class);
        ForumData.HomepageRecommendGroup group =
                gson.fromJson(cache.getString("group", null), ForumData.HomepageRecommendGroup.class);
        ForumData.HomepageRecommendLabel label =
                gson.fromJson(cache.getString("label", null), ForumData.HomepageRecommendLabel.class);
        if (banner != null) {
            showBanner(banner);
        }
        if (group != null) {
            showRecommendGroup(group);
            showClassify(group.classify);
        }
        // Tabs need at least one label; a cached answer without tags leaves the overlay up until
        // the network answer arrives.
        if (label != null && label.tags != null && !label.tags.isEmpty()) {
            showLabels(label.is_hot == 1, label.tags);
            onLoadFinished();
        }
        // The network calls run even when the cache filled every section, and their answers
        // replace the cached ones.
        loadAll();
    }

    @Background
    public void loadAll() {
        // Each of these methods is itself @Background, so the three requests run as separate tasks
        // and their redraws are not ordered against one another.
        loadIndex();
        loadHotGroups();
        loadRecommend();
    }

    /** The banner at the top of the home. */
    @Background
    public void loadIndex() {
        try {
            ForumBannerBean.ForumBannerDataBannerBean banner =
                    ForumCalls.result(ForumCalls.gameApi().getForumBanner(new ForumBannerBean.ForumBannerRequestBean()), context);
            // A success with null data changes nothing, so cached or earlier content stays on
            // screen.
            if (banner != null) {
                save("banner", banner);
                showBanner(banner);
            }
        } catch (ForumCalls.Failure failure) {
            // A failure never touches the cache, so the last saved answer is still drawn on the
            // next start.
            showMessage(failure.getMessage());
        }
    }

    /** The recommended groups, which depend on the user. */
    @Background
    public void loadHotGroups() {
        try {
            // uid and token are empty strings when no account is stored.
            ForumData.HomepageRecommendGroup group = ForumCalls.data(ForumCalls.forumApi()
                    .getHomepageRecommendGroup(ForumCalls.uid(context), ForumCalls.token(context)), context);
            if (group != null) {
                save("group", group);
                showRecommendGroup(group);
                showClassify(group.classify);
            }
        } catch (ForumCalls.Failure failure) {
            showMessage(failure.getMessage());
        }
    }

    /** The recommended labels, a tab each; they depend on the user. */
    @Background
    public void loadRecommend() {
        try {
            ForumData.HomepageRecommendLabel label = ForumCalls.data(ForumCalls.forumApi()
                    .getHomepageRecommendLabel(0, 1, ForumCalls.uid(context), ForumCalls.token(context)), context);
            // An answer without tags puts the empty state on the overlay, even over cached tabs,
            // and is not saved, so the cache keeps the last non-empty labels.
            if (label == null || label.tags == null || label.tags.isEmpty()) {
                showEmpty();
            } else {
                save("label", label);
                showLabels(label.is_hot == 1, label.tags);
                onLoadFinished();
            }
        } catch (ForumCalls.Failure failure) {
            showMessage(failure.getMessage());
        }
        // Reached on success and failure alike, so a pull-to-refresh ends when the labels call
        // finishes, whatever the other two calls are doing.
        hideRefresh();
    }

    private void save(String key, Object answer) {
        // With apply, later reads of the same preferences see the new value at once, while the
        // write to disk happens in the background.
        context.getSharedPreferences(CACHE, Context.MODE_PRIVATE).edit().putString(key, gson.toJson(answer)).apply();
    }

    /**
     * A null loadingView means the views are not bound; every UI method checks this because
     * background answers can arrive after the view is gone.
     */
    private boolean gone() {
        return loadingView == null;
    }

    @UiThread
    public void showLoading() {
        if (!gone()) {
            loadingView.showLoading();
        }
    }

    /** Reloads what depends on the user. */
    @UiThread
    public void refreshUser() {
        // The check stops a fragment without views from starting calls; the loads themselves go to
        // background tasks.
        if (!gone()) {
            loadHotGroups();
            loadRecommend();
        }
    }

    @UiThread
    public void onLoadFinished() {
        if (!gone()) {
            loadingView.hide();
        }
    }

    @UiThread
    public void showTab(int position) {
        if (!gone()) {
            viewPager.setCurrentItem(position);
        }
    }

    @UiThread
    public void showBanner(ForumBannerBean.ForumBannerDataBannerBean banner) {
        if (!gone()) {
            LinearLayout list = headerView.findViewById(R.id.bannerList);
            list.removeAllViews();
            // A null banner list still clears the row and then draws nothing.
            for (ForumBannerBean item : banner.banner != null ? banner.banner : new ArrayList<ForumBannerBean>()) {
                // Banners are 280 by 120 dp, while group icons use 64 by 64.
                list.addView(item(item.img, item.title, 280, 120));
            }
        }
    }

    @UiThread
    public void hideRefresh() {
        if (!gone()) {
            ptrFrame.refreshComplete();
        }
    }

    @UiThread
    public void showRecommendGroup(ForumData.HomepageRecommendGroup recommendGroup) {
        if (!gone()) {
            LinearLayout list = headerView.findViewById(R.id.groupList);
            list.removeAllViews();
            for (ForumData.ForumGroup group : recommendGroup.list != null ? recommendGroup.list : new ArrayList<ForumData.ForumGroup>()) {
                list.addView(item(group.icon, group.name, 64, 64));
            }
        }
    }

    @UiThread
    public void showClassify(List<RecommenGroupClassify> classifys) {
        if (!gone()) {
            LinearLayout list = headerView.findViewById(R.id.classifyList);
            list.removeAllViews();
            for (RecommenGroupClassify classify : classifys != null ? classifys : new ArrayList<RecommenGroupClassify>()) {
                TextView text = new TextView(getContext());
                text.setText(classify.name);
                // This padding is in raw pixels, not dp, so it looks smaller on denser screens.
                text.setPadding(24, 8, 24, 8);
                list.addView(text);
            }
        }
    }

    /** A tab per label; hot labels (the user follows none) open on the first, the user's keep the shown tab. */
    @UiThread
    public void showLabels(boolean isHotLabel, List<RecommendLabelTag> labels) {
        if (gone()) {
            return;
        }
        // The shown tab is read before the new adapter replaces the pages, so the user's position
        // can be kept.
        int shown = viewPager.getCurrentItem();
        List<Fragment> pages = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (RecommendLabelTag label : labels) {
            pages.add(ForumPostListFragment.forLabel(label.id));
            titles.add(label.name);
        }
        // Every answer builds new page fragments and a new adapter, and the tab strip is then
        // rebuilt from that adapter's titles.
        viewPager.setAdapter(new NavigationAdapter(getChildFragmentManager(), pages, titles));
        tabsLayout.setViewPager(viewPager);
        // Callers pass only non-empty lists, so size minus 1 is at least 0. Example: with tab 2
        // shown and a new answer of two user labels, min(2, 1) selects tab 1; a hot answer opens
        // tab 0.
        showTab(isHotLabel ? 0 : Math.min(shown, labels.size() - 1));
    }

    @UiThread
    public void showMessage(String msg) {
        if (!gone()) {
            loadingView.showMessage(msg);
        }
    }

    @UiThread
    public void showEmpty() {
        if (!gone()) {
            loadingView.showEmpty();
        }
    }

    /** A picture over its caption, for the banner and the group rows. */
    private LinearLayout item(String img, String caption, int widthDp, int heightDp) {
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        // The padding is in raw pixels, while the picture size below is converted from dp by
        // density; at density 2.0, 64 dp becomes 128 px.
        item.setPadding(12, 12, 12, 12);
        float density = getResources().getDisplayMetrics().density;
        SimpleDraweeView image = new SimpleDraweeView(getContext());
        // The grey fill shows while the picture loads, and stays when img is null because no URI
        // is set.
        image.setBackgroundColor(0xFFDDDDDD);
        if (img != null) {
            image.setImageURI(img);
        }
        item.addView(image, new LinearLayout.LayoutParams((int) (widthDp * density), (int) (heightDp * density)));
        TextView text = new TextView(getContext());
        text.setText(caption);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        item.addView(text);
        return item;
    }
}
