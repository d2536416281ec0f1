/*
 * Extends FeedBackActivity with the AndroidAnnotations wiring that sets the feedback layout, binds
 * its views and click handlers, and lets other code launch the screen. During onCreate this
 * instance registers with its own OnViewChangedNotifier. Each later setContentView call fires that
 * notifier, which runs onViewChanged to look up the radio group, inputs, submit button, title and
 * back image before calling setupViews. A nested builder wraps an Intent aimed at this class and
 * chooses how to start it for a result.
 */
package com.evsator.zhushou.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.ghall.app.wfcloud.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class FeedBackActivity_
    extends FeedBackActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier, fired by every setContentView override so that onViewChanged runs
     * once a layout is in place.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans stored by class for the BeanHolder contract; getBean returns null for a type that was
     * never put.
     */
    public final Map<Class<?>, Object> beans = new HashMap<Class<?>, Object>();

    public static FeedBackActivityBuilder intent(Context context) {
        return new FeedBackActivityBuilder(context);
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
     * Uses the static registration call, so it must run while onCreate has made
     * onViewChangedNotifier_ the current notifier, or this listener would attach to some other
     * notifier.
     */
    public final void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so that registration in init_ and during
        // super.onCreate attaches to it, then restores the previous notifier so other components
        // keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here fires the notifier, so fields are bound and setupViews runs only
        // after super.onCreate has finished.
        setContentView(R.layout.activity_feed_back);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content change re-runs onViewChanged, so a second setContentView rebinds all
        // fields and calls setupViews again.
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
        typeGroup = ((RadioGroup) hasViews.internalFindViewById(R.id.rg_type));
        typeOneButton = ((RadioButton) hasViews.internalFindViewById(R.id.rbt_type_1));
        typeTwoButton = ((RadioButton) hasViews.internalFindViewById(R.id.rbt_type_2));
        typeThreeButton = ((RadioButton) hasViews.internalFindViewById(R.id.rbt_type_3));
        textInput = ((EditText) hasViews.internalFindViewById(R.id.et_text));
        mobileInput = ((EditText) hasViews.internalFindViewById(R.id.et_mobile));
        submitButton = ((Button) hasViews.internalFindViewById(R.id.btn_submit));
        titleText = ((TextView) hasViews.internalFindViewById(R.id.title_textview));
        View view_back_image = hasViews.internalFindViewById(R.id.back_image);
        // A view missing from the layout leaves its field null and gets no listener.
        if (submitButton!= null) {
            submitButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    FeedBackActivity_.this.submit();
                }

            }
            );
        }
        if (view_back_image!= null) {
            view_back_image.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    FeedBackActivity_.this.onBackClick();
                }

            }
            );
        }
        // Runs last so setupViews sees every field already bound.
        setupViews();
    }

    public static class FeedBackActivityBuilder
        extends ActivityIntentBuilder<FeedBackActivityBuilder>
    {

        public Fragment fragment;

        public FeedBackActivityBuilder(Context context) {
            super(context, FeedBackActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A set fragment launches so the result returns to it; otherwise an Activity context
            // uses ActivityCompat with lastOptions; any other context falls back to startActivity,
            // which drops requestCode and returns no result.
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
