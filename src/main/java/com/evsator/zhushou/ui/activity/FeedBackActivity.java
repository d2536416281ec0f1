/*
 * Collects a feedback form and posts it as the form fields type, content and mobile to the
 * server's /feedback path. AndroidAnnotations binds the views and runs setupViews after binding to
 * set the title and the default type. It also runs submit when the submit button is tapped. OkHttp
 * sends the request asynchronously, and the outcome is shown as a toast on the UI thread. The
 * screen closes only after a successful answer.
 */
package com.evsator.zhushou.ui.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.BaseActivity;
import com.ghall.app.wfcloud.R;

import java.io.IOException;

import config.ConfigBase;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 意见反馈：choose a type, write the text (required) and a mobile number, and send them to the
 * server.
 */
@EActivity(R.layout.activity_feed_back)
public class FeedBackActivity extends BaseActivity {

    @ViewById(R.id.rg_type)
    public RadioGroup typeGroup;
    @ViewById(R.id.rbt_type_1)
    public RadioButton typeOneButton;
    @ViewById(R.id.rbt_type_2)
    public RadioButton typeTwoButton;
    @ViewById(R.id.rbt_type_3)
    public RadioButton typeThreeButton;
    @ViewById(R.id.et_text)
    public EditText textInput;
    @ViewById(R.id.et_mobile)
    public EditText mobileInput;
    @ViewById(R.id.btn_submit)
    public Button submitButton;
    @ViewById(R.id.title_textview)
    public TextView titleText;

    public final OkHttpClient client = new OkHttpClient();

    @AfterViews
    public void setupViews() {
        titleText.setText("意见反馈");
        // Starts with the first type checked, which matches the "1" that submit falls back to when
        // neither of the other two buttons is checked.
        typeOneButton.setChecked(true);
    }

    @Click(R.id.btn_submit)
    public void submit() {
        String text = textInput.getText().toString().trim();
        // The text is trimmed first, so input made only of spaces counts as empty and nothing is
        // sent.
        if (text.isEmpty()) {
            Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // Checks the third button before the second, so a checked second button gives "2". With
        // neither checked the type is "1".
        String type = typeThreeButton.isChecked() ? "3" : typeTwoButton.isChecked() ? "2" : "1";
        FormBody form = new FormBody.Builder()
                .add("type", type)
                .add("content", text)
                .add("mobile", mobileInput.getText().toString().trim())
                .build();
        Request request = new Request.Builder().url(ConfigBase.baseUrl + "/feedback").post(form).build();
        // OkHttp runs these callbacks on a background thread, so each toast and the finish call
        // are posted through runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                runOnUiThread(() -> Toast.makeText(FeedBackActivity.this, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // Any 2xx code counts as sent. The flag is read before the response is closed,
                // which releases its connection without reading the body.
                boolean sent = response.isSuccessful();
                response.close();
                runOnUiThread(() -> {
                    Toast.makeText(FeedBackActivity.this, sent ? "提交成功，感谢您的反馈" : "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    if (sent) {
                        finish();
                    }
                });
            }
        });
    }

    @Click(R.id.back_image)
    public void onBackClick() {
        finish();
    }
}
