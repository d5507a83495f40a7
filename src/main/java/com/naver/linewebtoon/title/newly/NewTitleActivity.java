/*
 * Shows the list of home titles that launch() passes as a parcelable extra, with rows bound by
 * NewTitleAdapter. onCreate sets the header text and the back button, then hands the extra to an
 * adapter whose taps carry the DISCOVER_NEWTITLE forward type.
 */
package com.naver.linewebtoon.title.newly;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.base.BaseActivity;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.home.model.bean.HomeEpisodeItem;

import java.util.ArrayList;

/**
 * The whole list of the home tab's new titles ("more" of its new-title section).
 */
public class NewTitleActivity extends BaseActivity {
    private static final String EXTRA_TITLES = "titles";

    public static void launch(Context context, ArrayList<HomeEpisodeItem> titles) {
        Intent intent = new Intent(context, NewTitleActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_TITLES, titles);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared list layout is reused, so its name label is set to the new-title string here.
        setContentView(R.layout.home_title_list_activity);
        ((TextView) findViewById(R.id.title_list_name)).setText(R.string.new_title_list);
        findViewById(R.id.title_list_back).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.title_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        NewTitleAdapter adapter = new NewTitleAdapter(ForwardType.DISCOVER_NEWTITLE);
        list.setAdapter(adapter);
        // A missing extra gives null, which setItems turns into an empty list.
        ArrayList<HomeEpisodeItem> titles = getIntent().getParcelableArrayListExtra(EXTRA_TITLES);
        adapter.setItems(titles);
    }
}
