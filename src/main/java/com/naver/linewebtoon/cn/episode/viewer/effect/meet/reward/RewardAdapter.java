/*
 * Lists reward image files with a lock over those not yet earned. The host calls setUnlockedCount,
 * which rebinds every row; each bind compares the row's position with the count, decoding the file
 * for open rows and clearing the image of locked ones.
 */
package com.naver.linewebtoon.cn.episode.viewer.effect.meet.reward;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.R;

import java.util.List;

/**
 * Reward images of the reward mission; the first unlockedCount + 1 show their image, the rest
 * stay locked.
 */
public class RewardAdapter extends RecyclerView.Adapter<RewardAdapter.RewardViewHolder> {

    private final Context context;
    private final List<String> rewardPaths;
    /**
     * Starts at 0, so the first reward is open before any call to setUnlockedCount; a negative
     * value locks every row.
     */
    private int unlockedCount;

    public RewardAdapter(Context context, List<String> rewardPaths) {
        this.context = context;
        this.rewardPaths = rewardPaths;
    }

    public void setUnlockedCount(int unlockedCount) {
        this.unlockedCount = unlockedCount;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RewardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RewardViewHolder(LayoutInflater.from(context).inflate(R.layout.meet_reward_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RewardViewHolder holder, int position) {
        // Inclusive comparison: with unlockedCount 2, rows 0, 1 and 2 show their images and row 3
        // onward is locked.
        boolean unlocked = position <= unlockedCount;
        holder.lockView.setVisibility(unlocked ? View.GONE : View.VISIBLE);
        // Setting null on locked rows clears a bitmap left from the row this recycled holder
        // showed before.
        holder.imageView.setImageBitmap(unlocked ? BitmapFactory.decodeFile(rewardPaths.get(position)) : null);
    }

    @Override
    public int getItemCount() {
        return rewardPaths.size();
    }

    static class RewardViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final View lockView;

        RewardViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.reward_item_image);
            lockView = itemView.findViewById(R.id.reward_item_lock);
        }
    }
}
