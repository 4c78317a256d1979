/*
 * Edits one text value: the user's bio, the user's nickname, a collection's name or a collection's
 * description. The "tags" extra chooses which one, and the same value titles the toolbar. onCreate
 * reads the extras, then chageType hides the unused edit field, prefills the other from the "name"
 * extra and installs a confirm listener that checks the trimmed length before posting. User edits
 * post to the update-user endpoint and hand the new text back to the caller through setResult.
 * Collection edits post to the update-collection endpoint for cfid and reopen
 * CollectDetailsActivity with the edited entity. One ProgressDialog is shown before each post and
 * dismissed in both the error and success callbacks.
 */
package com.velnorel.blueberry.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.base.BaseActivity;
import com.velnorel.blueberry.entity.CollectEntity;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;
import com.velnorel.blueberry.utils.T;

public class ChangeInfoActivity extends BaseActivity {

    @Bind(R.id.change_edittext_introduction)
    MaterialEditText changeEdittextIntroduction;
    @Bind(R.id.change_edittext_name)
    MaterialEditText changeEdittextName;
    @Bind(R.id.btn_changeinfo_confirm)
    Button btnChangeinfoConfirm;

    /**
     * Collection id from the intent; it becomes the cfid query parameter for collection updates
     * and is forwarded to CollectDetailsActivity.
     */
    private String cfid;
    private String posit;
    private ProgressDialog progressDialog;
    /**
     * Collection entity passed in by the caller; only upDateCollect changes it and forwards it.
     */
    private CollectEntity editentity;


    /**
     * Passed to setResult so the caller can tell a nickname change from a bio change, since both
     * put the new text under the same "name" extra.
     */
    public static final int RESULT_NAME = 0x1001;
    public static final int RESULT_MEMO = 0x1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_info);
        ButterKnife.bind(this);
        cfid = getIntent().getStringExtra("cfid");
        posit = getIntent().getStringExtra("posit");
        editentity = (CollectEntity) getIntent().getSerializableExtra("editentity");
        String title = getIntent().getStringExtra("tags");
        // Cancelable, so the back key can close the spinner while a post is still pending.
        progressDialog = new ProgressDialog(this, 0);
        progressDialog.setCancelable(true);
        initToolbar(title);
        // Must run after ButterKnife.bind, because chageType touches the bound fields.
        chageType(title);

    }

    /**
     * Only the four titles handled here get a click listener. Any other title leaves both fields
     * visible and the button with no handler.
     */
    private void chageType(String title) {
            String strName=getIntent().getStringExtra("name");
            // Bio mode: only the introduction field is visible, with a limit of 50 characters
            // after trimming.
            if (title.equals("简介")){
                changeEdittextName.setVisibility(View.GONE);
                if (!strName.equals("") || strName.length() != 0) {
                    changeEdittextIntroduction.setText(strName);
                    // Moves the cursor to the end of the prefilled text so typing continues after
                    // it.
                    changeEdittextIntroduction.setSelection(strName.length());
                }
                btnChangeinfoConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Prepending "" turns the Editable into a String, and the text is trimmed
                        // before it is measured. For example, "  abc  " counts as 3, input made
                        // only of spaces is rejected as empty, and 51 characters shows the
                        // over-limit toast without sending anything.
                        if (("" + changeEdittextIntroduction.getText()).trim().length() > 50) {

                            T.showShort("不能超过50个字");
                        } else if (("" + changeEdittextIntroduction.getText()).trim().length() == 0) {
                            T.showShort("请先输入");
                        } else {
                            // Sends the form key "memo" to the user-update endpoint.
                            upDateMemo("memo", ("" + changeEdittextIntroduction.getText()).trim());
                        }
                    }
                });
            }else if (title.equals("昵称")){
                changeEdittextIntroduction.setVisibility(View.GONE);

                if (!strName.equals("") || strName.length() != 0) {
                    changeEdittextName.setText(strName);
                    changeEdittextName.setSelection(strName.length());

                }
                btnChangeinfoConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (("" + changeEdittextName.getText()).trim().length() > 16) {
                            T.showShort("不能超过16个字");
                        } else if (("" + changeEdittextName.getText()).trim().length() == 0) {
                            T.showShort("请先输入");
                        } else {
                            upDateName("name", ("" + changeEdittextName.getText()).trim());
                        }

                    }
                });
            }else if (title.equals("选辑名称")){
                changeEdittextIntroduction.setVisibility(View.GONE);

                if (!strName.equals("") || strName.length() != 0) {
                    changeEdittextName.setText(strName);
                    changeEdittextName.setSelection(strName.length());

                }
                btnChangeinfoConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (("" + changeEdittextName.getText()).trim().length() > 16) {
                            T.showShort("不能超过16个字");
                        } else if (("" + changeEdittextName.getText()).trim().length() == 0) {
                            T.showShort("请先输入");
                        } else {
                            upDateCollect("name", ("" + changeEdittextName.getText()).trim());
                        }

                    }
                });
            }else if (title.equals("选辑详情")){
                changeEdittextName.setVisibility(View.GONE);

                if (!strName.equals("") || strName.length() != 0) {
                    changeEdittextIntroduction.setText(strName);
                    changeEdittextIntroduction.setSelection(strName.length());
                }
                btnChangeinfoConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (("" + changeEdittextIntroduction.getText()).trim().length() > 50) {
                            T.showShort("不能超过50个字");
                        } else if (("" + changeEdittextIntroduction.getText()).trim().length() == 0) {
                            T.showShort("请先输入");
                        } else {
                            upDateCollect("descp", ("" + changeEdittextIntroduction.getText()).trim());
                        }
                    }
                });
            }
    }


    /**
     * Posts a single form field, key=name, to the collection endpoint. On success it copies the
     * value into editentity so the details screen opens with the edited data.
     */
    private void upDateCollect(final String key,final String name) {
        progressDialog.show();
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add(key, name);


        // The collection id goes in the query string and the edited value goes in the form body.
        OkHttpClientManager.doPost(this, HttpManager.Post_Updatecollectfolder + "?cfid=" + cfid, builder, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // On failure only the spinner closes; the screen stays open so the user can retry.
                progressDialog.dismiss();

            }

            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                Intent intent = new Intent(ChangeInfoActivity.this, CollectDetailsActivity.class);
                intent.putExtra("cfid", cfid);
                intent.putExtra("type", "normal");
                // The key chooses the setter, so the forwarded entity matches what was just
                // posted.
                if (key.equals("name")){
                    editentity.setName(name);
                    intent.putExtra("editentity",editentity);

                }else if(key.equals("descp")){
                    editentity.setDescp(name);
                    intent.putExtra("editentity",editentity);
                }
                // With CLEAR_TOP, any activities above an existing CollectDetailsActivity in the
                // task are removed rather than a second copy being stacked on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                T.showShort("更改成功");

                finish();
            }
        });
    }


    /**
     * Posts the nickname to the user endpoint. On success it returns the nickname to the caller
     * with RESULT_NAME and closes.
     */
    private void upDateName(final String key,final  String name) {
        progressDialog.show();
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add(key, name);

        OkHttpClientManager.doPost(this, HttpManager.Post_Updateuser,builder, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                progressDialog.dismiss();


            }

            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();

                Intent intent = new Intent();
                intent.putExtra("name",name);
                intent.putExtra("type", "normal");
                // The caller receives the trimmed nickname under "name", along with type "normal".
                setResult(RESULT_NAME,intent);
                T.showShort("更改成功");
                finish();
            }
        });
    }


    /**
     * Uses the same endpoint as upDateName, but finishes with RESULT_MEMO instead.
     */
    private void upDateMemo(final String key,final  String memo) {
        progressDialog.show();
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add(key, memo);

        OkHttpClientManager.doPost(this, HttpManager.Post_Updateuser, builder, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                progressDialog.dismiss();


            }

            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                Intent intent = new Intent();
                // The bio goes under the "name" key, the same key the nickname result uses, so
                // only the result code tells the two apart.
                intent.putExtra("name", memo);
                setResult(RESULT_MEMO,intent);
                T.showShort("更改成功");
                finish();
            }
        });
    }


}
