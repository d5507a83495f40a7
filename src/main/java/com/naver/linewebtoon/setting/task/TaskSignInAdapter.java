package com.naver.linewebtoon.setting.task;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.R;

import java.util.List;

/**
 * Shows one cell per daily sign-in entry in the list passed to setData; the list is held by
 * reference, not copied.
 */
public class TaskSignInAdapter extends RecyclerView.Adapter {

   private List<TaskResult.SignInTask> mSignInTask;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TaskSignInItemViewHolder viewHolder = ( TaskSignInItemViewHolder)holder;
        viewHolder.onBind(mSignInTask,position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The new-user flag picks the item layout at creation time, so cells made before the flag
        // changes keep their old layout.
        if (TaskManager.getInstance().isNewUser()) {
            return new TaskSignInItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.new_task_sign_in_item_layout, parent, false));
        } else {
            return new TaskSignInItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.task_sign_in_item_layout, parent, false));
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells, so the adapter is safe to attach before setData is called.
        return (mSignInTask == null) ? 0 : mSignInTask.size();
    }

    /**
     * Callers must call notifyDataSetChanged afterwards; this only swaps the reference.
     */
    public void setData(List<TaskResult.SignInTask> signInTask) {
        mSignInTask = signInTask;
    }
}
