/*
 * Lists image files found by walking the public pictures folder and its subfolders on the main
 * thread, and shows only their file names in a plain list with check marks as the selection. The
 * library's picker shows image thumbnails in a grid instead. When a tap pushes the checked count
 * past maxCount, that row is unchecked again, so the "完成(n/max)" label never shows more than max.
 */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.velnorel.blueberry.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Stand-in for the multi-image-selector library's picker (me.nereo.multi_image_selector). It lists
 * the jpg/jpeg/png files of the pictures folder (newest first) and lets the user pick up to
 * EXTRA_SELECT_COUNT of them; "完成" returns their paths as the ArrayList<String> extra EXTRA_RESULT
 * with RESULT_OK, or RESULT_CANCELED when none is picked. In MODE_SINGLE a tap returns at once.
 * There is no camera entry, so EXTRA_SHOW_CAMERA is not read.
 */
public class MultiImageSelectorActivity extends Activity {

    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_RESULT = "select_result";
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    private final ArrayList<File> images = new ArrayList<>();
    private ListView listView;
    private Button btnCommit;
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_image_selector);
        maxCount = getIntent().getIntExtra(EXTRA_SELECT_COUNT, 9);
        final boolean multi = getIntent().getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI) == MODE_MULTI;

        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        Collections.sort(images, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        ArrayList<String> names = new ArrayList<>();
        for (File f : images) {
            names.add(f.getName());
        }

        listView = (ListView) findViewById(R.id.mis_list);
        btnCommit = (Button) findViewById(R.id.mis_commit);
        listView.setEmptyView(findViewById(R.id.mis_empty));
        listView.setChoiceMode(multi ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_NONE);
        listView.setAdapter(new ArrayAdapter<>(this, multi ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!multi) {
                    ArrayList<String> one = new ArrayList<>();
                    one.add(images.get(position).getAbsolutePath());
                    finishWith(one);
                    return;
                }
                if (listView.getCheckedItemCount() > maxCount) {
                    listView.setItemChecked(position, false);
                    Toast.makeText(MultiImageSelectorActivity.this, "最多只能选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
                }
                btnCommit.setText("完成(" + listView.getCheckedItemCount() + "/" + maxCount + ")");
            }
        });
        btnCommit.setVisibility(multi ? View.VISIBLE : View.GONE);
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> picked = new ArrayList<>();
                SparseBooleanArray checked = listView.getCheckedItemPositions();
                for (int i = 0; i < images.size(); i++) {
                    if (checked.get(i)) {
                        picked.add(images.get(i).getAbsolutePath());
                    }
                }
                finishWith(picked);
            }
        });
    }

    private void collect(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            String name = f.getName().toLowerCase();
            if (f.isDirectory()) {
                collect(f);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                images.add(f);
            }
        }
    }

    private void finishWith(ArrayList<String> paths) {
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putStringArrayListExtra(EXTRA_RESULT, paths);
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
