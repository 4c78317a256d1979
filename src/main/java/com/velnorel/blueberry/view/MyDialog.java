/*
 * A dialog for collecting an item into one of the user's folders, with a second panel for creating
 * a new folder. onCreate sets the layout, binds views, wires all click handlers, and then loads
 * the user's folders into the list if a stored user exists. Confirming posts the selected folder's
 * id, the group id and the trimmed note, then closes the dialog. Creating a folder sends a
 * request, switches back to the list panel and reloads it. The field collectFolderAdapter is
 * shared by all these paths and is replaced on each successful load.
 */
package com.velnorel.blueberry.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.okhttp.Request;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.adapter.CollectFolderAdapter;
import com.velnorel.blueberry.entity.CollectFolder;
import com.velnorel.blueberry.entity.UserInfo;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;
import com.velnorel.blueberry.utils.PreferencesUtils;
import com.velnorel.blueberry.utils.RecyclerTouchListener;
import com.velnorel.blueberry.utils.T;

public class MyDialog extends Dialog{

    /**
     * Held for the network calls, preference reads, adapters and layout managers created after
     * construction.
     */
    Context context;

    /**
     * Null until a folder load succeeds. The confirm handler checks this before reading the list.
     */
    CollectFolderAdapter collectFolderAdapter;

    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_sure)
    TextView tvSure;
    @Bind(R.id.et_your_opntion)
    EditText etYourOpntion;
    @Bind(R.id.rv_collect_folder)
    RecyclerView rvCollectFolder;
    @Bind(R.id.tv_create_collect)
    TextView tvCreateCollect;
    @Bind(R.id.ll_add_collect)
    LinearLayout llAddCollect;
    @Bind(R.id.tv_return)
    TextView tvReturn;
    @Bind(R.id.tv_makesure)
    TextView tvMakesure;
    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.ll_create_collect)
    LinearLayout llCreateCollect;

    /**
     * Set only by the three-argument constructor, and sent as the grp_id form field when
     * collecting.
     */
    private String grp_id;

    public MyDialog(Context context) {
        super(context);
        this.context = context;
    }

    public MyDialog(Context context, int themeResId,String grp_id) {
        super(context, themeResId);
        this.context = context;
        this.grp_id = grp_id;
    }

    protected MyDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * Order matters: setContentView must come before ButterKnife.bind, and bind before any
     * listener or visibility call, since all of these use the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_addcollect);
        ButterKnife.bind(this);

        // Listeners are attached before the folder list loads. Until that load finishes,
        // collectFolderAdapter stays null, and tapping confirm then does nothing.
        initAddCollectPart();
        showAddCollect();
        // The stored user is read under the key userInfo. getData() must hold at least one entry,
        // because the uid of the first entry is used as the folder owner.
        UserInfo userInfo = PreferencesUtils.getObject(context,"userInfo",UserInfo.class);
        if (userInfo != null){
            showAddCollect();
            // The owner query is appended to the endpoint path, and the reply is parsed as a
            // CollectFolder. onError is empty, so on failure the list stays empty and no message
            // is shown.
            OkHttpClientManager.doGetCookie(context,HttpManager.Get_Mycollectfolder,"?owner="+userInfo.getData().get(0).getUid(),new OkHttpClientManager.ResultCallback<CollectFolder>() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(CollectFolder response) {
                    // A fresh adapter is built from the response data and replaces any earlier
                    // one, along with a new layout manager.
                    collectFolderAdapter = new CollectFolderAdapter(context, response.getData());
                    rvCollectFolder.setLayoutManager(new LinearLayoutManager(context));
                    rvCollectFolder.setAdapter(collectFolderAdapter);
                    // Registered only in this first load. The handler reads collectFolderAdapter
                    // when a tap happens rather than capturing it, so taps after a reload reach
                    // the newer adapter, and no second listener is added.
                    rvCollectFolder.addOnItemTouchListener(new RecyclerTouchListener(context, rvCollectFolder, new RecyclerTouchListener.ClickListener() {
                        @Override
                        public void onClick(View view, final int position) {
                            // Records the tapped row. The confirm handler reads it back through
                            // getPostion to pick the folder.
                            collectFolderAdapter.setPosition(position);
                        }
                    }));
                }
            });
        }
    }

    /**
     * Shows the folder list panel and hides the create panel; exactly one of the two is visible
     * after either call.
     */
    public void showAddCollect(){
        llAddCollect.setVisibility(View.VISIBLE);
        llCreateCollect.setVisibility(View.GONE);
    }

    public void showCreateCollect(){
        llCreateCollect.setVisibility(View.VISIBLE);
        llAddCollect.setVisibility(View.GONE);
    }

    /**
     * Must run after binding. Each listener captures the bound views and this dialog.
     */
    public void initAddCollectPart(){
        tvCreateCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCreateCollect();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDialog.this.dismiss();
            }
        });

        // Confirm requires a note and a loaded, non-empty folder list. If the note is present but
        // the list is missing or empty, the tap does nothing.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The note is trimmed before this check, so a note of only spaces counts as empty
                // and shows a short toast.
                if (etYourOpntion.getText().toString().trim().isEmpty()){
                    T.showShort("不能为空");
                }else if (collectFolderAdapter != null && collectFolderAdapter.getList() != null
                        && !collectFolderAdapter.getList().isEmpty()) {
                    // collect into the folder currently selected in the list
                    CollectFolder.DataEntity dataEntity = collectFolderAdapter.getList().get(collectFolderAdapter.getPostion());
                    // Form body: grp_id, the selected folder's cfid, and the trimmed note. For
                    // example, a note of "  nice " is sent as "nice".
                    com.squareup.okhttp.FormEncodingBuilder builder = new com.squareup.okhttp.FormEncodingBuilder();
                    builder.add("grp_id",grp_id);
                    builder.add("cfid",dataEntity.getCfid());
                    builder.add("memo",etYourOpntion.getText().toString().trim());
                    OkHttpClientManager.doPost(context,HttpManager.Get_Collectpic,builder,new OkHttpClientManager.ResultCallback<String>() {
                        @Override
                        public void onError(com.squareup.okhttp.Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(String response) {
                            // The dialog closes only when the post succeeds. On error it stays
                            // open, since onError is empty.
                            MyDialog.this.dismiss();
                        }
                    });
                }
            }
        });

        tvMakesure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the title is required. The description may be empty.
                if (etTitle.getText().toString().trim().isEmpty()){
                    T.showShort("不能为空");
                }else {
                    // Title and description are trimmed and appended as the name and descp query
                    // parameters. For example, title " Shoes " with an empty description gives
                    // "?name=Shoes&descp=".
                    OkHttpClientManager.doGetCookie(context,HttpManager.Get_Addcollectfolder,"?name="+etTitle.getText().toString().trim()+"&descp="+etContent.getText().toString().trim(), new OkHttpClientManager.ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(String response) {
                            // After the folder is created, the dialog returns to the list panel
                            // before reloading, so the new folder appears there once the reload
                            // answers.
                            showAddCollect();
                            // Null-checked as in onCreate: without a stored user the list is not
                            // reloaded.
                            UserInfo userInfo = PreferencesUtils.getObject(context, "userInfo", UserInfo.class);
                            if (userInfo != null)
                            OkHttpClientManager.doGetCookie(context, HttpManager.Get_Mycollectfolder, "?owner=" + userInfo.getData().get(0).getUid(), new OkHttpClientManager.ResultCallback<CollectFolder>() {
                                @Override
                                public void onError(Request request, Exception e) {

                                }

                                @Override
                                public void onResponse(CollectFolder response) {
                                    // Replaces the adapter so the list shows the updated folders.
                                    // Taps still reach it through the touch listener added in
                                    // onCreate.
                                    collectFolderAdapter = new CollectFolderAdapter(context, response.getData());
                                    rvCollectFolder.setLayoutManager(new LinearLayoutManager(context));
                                    rvCollectFolder.setAdapter(collectFolderAdapter);
                                }
                            });
                        }
                    });
                }
            }
        });

        // Switches back to the list without clearing the title and description fields, so they
        // keep their text if the create panel is opened again.
        tvReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddCollect();
            }
        });

    }
}
