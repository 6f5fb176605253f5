/*
 * Feedback screen with a suggestion box, a live character counter, a contact box, a back button
 * and a submit button. The layout comes from getContentId, and ButterKnife binds the views in
 * onCreate. The counter listener is attached in initClick, and both buttons route to
 * onViewClicked. Submitting checks only that the suggestion is non-empty, then shows a success
 * toast and empties both boxes.
 */
package com.smart.ql.cleaner.ad.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.ql.cleaner.R;
import com.smart.ql.cleaner.ad.base.base.BaseActivity;

// 遇到的问题和帮助
public class IssueHelpActivity extends BaseActivity {
    @BindView(R.id.et_input_suggestion)
    EditText mEtInputSuggestion;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.et_input_contact)
    EditText mEtInputContact;

    @SuppressLint("ResourceType")
    @Override
    protected void initWidget() {
        super.initWidget();

    }

    /**
     * The annotated fields stay null until ButterKnife.bind runs after super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initStatusBar() {
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_issue_help;
    }


    @Override
    protected void initClick() {
        super.initClick();
        mEtInputSuggestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the whole current text, not just the change; e.g. typing the 12th
                // character sets the counter to "12/150".
                int length = s.toString().length();
                if (length <= 150) {
                    mTvCount.setText(length + "/" + "150");
                } else {
                    Toast.makeText(IssueHelpActivity.this, "150字以内", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * The binding class routes both buttons here; an id that matches neither case falls through
     * and does nothing.
     */
    @OnClick({R.id.iv_back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_commit:
                // Only the suggestion is required, and the contact box may stay empty.
                // TextUtils.isEmpty checks length only, so whitespace-only input passes.
                if (TextUtils.isEmpty(mEtInputSuggestion.getText().toString())) {
                    Toast.makeText(IssueHelpActivity.this, "请输入您的意见或建议", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(IssueHelpActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                // Clearing a non-empty suggestion fires onTextChanged with length 0, which resets
                // the counter to 0/150.
                mEtInputSuggestion.getText().clear();
                mEtInputContact.getText().clear();
                break;
        }
    }
}
