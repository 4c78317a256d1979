package com.velnorel.blueberry.table;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnorel.blueberry.R;

/**
 * A tag on a picture: a white dot followed by the tag's name. It holds its TagItem, whose x and y
 * EffectUtil keeps in step with where the label sits.
 */
public class LabelView extends LinearLayout {
    private TextView tvLabel;
    private TagItem tagInfo;

    public LabelView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_label, this, true);
        tvLabel = (TextView) findViewById(R.id.tv_label);
    }

    public void init(TagItem tagItem) {
        tagInfo = tagItem;
        tvLabel.setText(tagItem.getName());
    }

    public TagItem getTagInfo() {
        return tagInfo;
    }
}
