/*
 * The list's first row is a fixed header, and the rows after it map to tags at position minus one.
 * That is why the adapter counts one more than the tag list and the grid gives row 0 all three
 * columns. Selection is stored on the OnBoardingData objects themselves, so it survives rebinding.
 * Each tap enables confirm if any tag is selected and disables it otherwise. Confirming joins the
 * chosen names with commas and disables the button while the request runs; success closes the
 * page, and failure re-enables the button.
 */
package com.naver.linewebtoon.cn.onboarding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.base.BaseActivity;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.onboarding.callback.BoardingDecoration;
import com.naver.linewebtoon.cn.onboarding.callback.BoardingScrollListener;
import com.naver.linewebtoon.cn.onboarding.model.OnBoardingModel;
import com.naver.linewebtoon.cn.onboarding.model.bean.OnBoardingData;
import com.naver.linewebtoon.cn.onboarding.model.bean.ReceiveGenreBean;
import com.naver.linewebtoon.mvpbase.model.BaseRequestCallback;

import java.util.ArrayList;
import java.util.List;

import app.session.UserSession;

/**
 * The interest-picking page: a header row, then the server's tags for the member's gender in
 * three columns; tapping a tag selects it, confirming sends the chosen tags and closes the page.
 * The mode tells how it was opened ("hasBackModel": from a page the user goes back to).
 */
public class OnBoardingActivity extends BaseActivity {

    /**
     * Intent key read by needNavigationIcon: the value "hasBackModel" shows the navigation icon,
     * while any other value, or none, hides it.
     */
    public static final String EXTRA_MODE = "mode";
    private static final int SPAN_COUNT = 3;

    private final OnBoardingModel model = new OnBoardingModel();
    /**
     * Shared by the adapter and submit; it is refilled in place on each server answer, so the
     * adapter always reads the same list object.
     */
    private final List<OnBoardingData> tags = new ArrayList<>();
    private View confirm;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public static void launch(Activity activity, String mode) {
        activity.startActivity(new Intent(activity, OnBoardingActivity.class).putExtra(EXTRA_MODE, mode));
    }

    @Override
    protected boolean needNavigationIcon() {
        // Decided from the launch intent every time it is asked.
        return "hasBackModel".equals(getIntent().getStringExtra(EXTRA_MODE));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.on_boarding_activity);
        setTitle(R.string.onboarding_title);

        RecyclerView list = findViewById(R.id.on_boarding_list);
        GridLayoutManager layoutManager = new GridLayoutManager(this, SPAN_COUNT);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Row 0 spans all three columns and every tag takes one, so the first three tags
                // fill the grid line below the header.
                return position == 0 ? SPAN_COUNT : 1;
            }
        });
        list.setLayoutManager(layoutManager);
        list.addItemDecoration(new BoardingDecoration(SPAN_COUNT));
        list.addOnScrollListener(new BoardingScrollListener());
        adapter = new TagAdapter();
        list.setAdapter(adapter);

        confirm = findViewById(R.id.on_boarding_confirm);
        confirm.setOnClickListener(v -> submit());

        // A null gender is sent as an empty string.
        String gender = UserSession.getInstance().getGender();
        model.getHobbyList(new BaseRequestCallback<List<OnBoardingData>>() {
            @Override
            public void onResponse(List<OnBoardingData> response) {
                // Clearing before refilling makes a second answer replace the tags instead of
                // adding to them; a null answer leaves only the header row.
                tags.clear();
                if (response != null) {
                    tags.addAll(response);
                }
                adapter.notifyDataSetChanged();
            }
        }, gender == null ? "" : gender);
    }

    private void submit() {
        // Names follow the server's tag order, not the tap order: with tags A, B, C and taps on C
        // then A, the result is "A,C".
        List<String> chosen = new ArrayList<>();
        for (OnBoardingData tag : tags) {
            if (tag.isSelected()) {
                chosen.add(tag.getTagName());
            }
        }
        // Disabled while the request runs, so a second tap cannot send it twice.
        confirm.setEnabled(false);
        model.subHobbyList(new BaseRequestCallback<ReceiveGenreBean>() {
            @Override
            public void onResponse(ReceiveGenreBean response) {
                finish();
            }

            @Override
            public void onErrorResponse(Throwable error) {
                // Re-enabled so the user can retry, with the selection still in place.
                confirm.setEnabled(true);
            }
        }, TextUtils.join(",", chosen));
    }

    @Override
    protected void onDestroy() {
        model.release();
        super.onDestroy();
    }

    private class TagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // Type 0 is the header and type 1 a tag; onCreateViewHolder picks the layout from it.
            return position == 0 ? 0 : 1;
        }

        @Override
        public int getItemCount() {
            // One extra row for the header, so with no tags the list still shows the header.
            return tags.size() + 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int layout = viewType == 0 ? R.layout.on_boarding_text_item : R.layout.on_boarding_item;
            View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            // An empty anonymous holder is enough because binding reads holder.itemView directly.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (position == 0) {
                // The header has nothing to bind.
                return;
            }
            OnBoardingData tag = tags.get(position - 1);
            // The stored position includes the header offset, so the first tag gets 1.
            tag.setAdapterPosition(position);
            // The root of the tag layout must be a TextView, or this cast fails.
            TextView view = (TextView) holder.itemView;
            view.setText(tag.getTagName());
            view.setSelected(tag.isSelected());
            view.setOnClickListener(v -> {
                // The model and the view flip together, so the row looks right without notifying
                // the adapter.
                tag.setSelected(!tag.isSelected());
                v.setSelected(tag.isSelected());
                boolean any = false;
                // All tags are scanned, not just this one, because unselecting one tag can still
                // leave others selected.
                for (OnBoardingData t : tags) {
                    any |= t.isSelected();
                }
                confirm.setEnabled(any);
            });
        }
    }
}
