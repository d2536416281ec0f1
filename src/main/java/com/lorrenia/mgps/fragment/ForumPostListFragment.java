/*
 * Shows the titles of one page of forum posts as a plain list, with a centered text that appears
 * whenever the list has no rows. The two factories store the query in the arguments: a "label" key
 * selects a recommended label's posts, and otherwise fid, type and orderBy select a group's posts
 * of one type. onCreateView builds the list and its empty adapter. onViewCreated then fetches page
 * 1 on a background thread and passes either the titles or the failure's message to show, which
 * applies them on the UI thread.
 */
package com.lorrenia.mgps.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ghall.app.wfcloud.R;
import com.lorrenia.mgps.dto.ForumBean;
import com.lorrenia.mgps.dto.ForumData;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

import java.util.ArrayList;
import java.util.List;

/** One tab of posts: those of a recommended label, or those of a group's post type. */
public class ForumPostListFragment extends Fragment {
    /**
     * Page size, sent only with the group query; the label query passes no limit.
     */
    private static final int LIMIT = 20;

    private ArrayAdapter<String> adapter;
    private TextView empty;

    /**
     * The arguments hold only "label", so onViewCreated takes the recommended-label branch.
     */
    static ForumPostListFragment forLabel(int labelId) {
        Bundle args = new Bundle();
        args.putInt("label", labelId);
        return with(args);
    }

    static ForumPostListFragment forGroup(int fid, int type, int orderBy) {
        Bundle args = new Bundle();
        args.putInt("fid", fid);
        args.putInt("type", type);
        args.putInt("orderBy", orderBy);
        return with(args);
    }

    /**
     * Both factories build the page through here; the query lives in the arguments bundle rather
     * than in fields.
     */
    private static ForumPostListFragment with(Bundle args) {
        ForumPostListFragment page = new ForumPostListFragment();
        page.setArguments(args);
        return page;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        ListView list = new ListView(inflater.getContext());
        // Starts with no rows; show replaces its contents once the fetch ends.
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        empty = new TextView(inflater.getContext());
        empty.setGravity(Gravity.CENTER);
        // The list shows this text while the adapter is empty, so it carries either the
        // empty-forum message or a failure message.
        list.setEmptyView(empty);
        root.addView(list);
        root.addView(empty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The background task keeps the application context rather than the activity.
        Context context = requireContext().getApplicationContext();
        Bundle args = requireArguments();
        BackgroundExecutor.execute(() -> {
            String uid = ForumCalls.uid(context);
            String token = ForumCalls.token(context);
            try {
                // The presence of the key decides the query, and both answers are read as a
                // HomepageRecommendLabel; a null answer or list yields no titles, so only the
                // empty text shows.
                ForumData.HomepageRecommendLabel answer = ForumCalls.data(args.containsKey("label")
                        ? ForumCalls.forumApi().getHomepageRecommendLabel(args.getInt("label"), 1, uid, token)
                        : ForumCalls.forumApi().getPostByType(args.getInt("fid"), args.getInt("type"), 1,
                                args.getInt("orderBy"), LIMIT, uid, token), context);
                List<String> titles = new ArrayList<>();
                for (ForumBean.ForumPostsBean post : answer != null && answer.list != null ? answer.list : new ArrayList<ForumBean.ForumPostsBean>()) {
                    titles.add(post.title);
                }
                // The empty text is set on success as well; it only appears when the list has no
                // titles.
                show(titles, context.getString(R.string.forum_empty));
            } catch (ForumCalls.Failure failure) {
                // A failure clears the list, so its message appears as the empty text.
                show(new ArrayList<>(), failure.getMessage());
            }
        });
    }

    private void show(List<String> titles, String emptyText) {
        UiThreadExecutor.runTask("", () -> {
            // The view may be gone by the time this runs; the results are then dropped.
            if (getView() != null) {
                empty.setText(emptyText);
                // Clearing before adding replaces the rows rather than appending to them.
                adapter.clear();
                adapter.addAll(titles);
            }
        }, 0L);
    }
}
