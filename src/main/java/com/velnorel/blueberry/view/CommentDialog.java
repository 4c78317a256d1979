package com.velnorel.blueberry.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.velnorel.blueberry.R;

/**
 * Bottom input bar for writing a comment or a reply. Send hands the text to the callback and
 * leaves the dialog open: the caller dismisses it once the post succeeds.
 */
public class CommentDialog extends Dialog {

    private EditText etComment;
    private TextView tvSend;
    private sureCallBack callBack;

    public CommentDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comment);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        etComment = (EditText) findViewById(R.id.et_comment);
        tvSend = (TextView) findViewById(R.id.tv_send);
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onCall(etComment.getText().toString().trim());
                }
            }
        });
    }

    public void setSureCallBack(sureCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Marks the input as a reply to the named user. Called after show(), once the views exist.
     */
    public void reviewSb(String name) {
        etComment.setHint("回复 " + name + "：");
    }

    public interface sureCallBack {
        void onCall(String content);
    }
}
