/*
 * Holds the payment order as a list of type codes and binds each code to a row. The item-touch
 * helper reports drags through onItemMove and swipes through onItemDismiss, and both change the
 * list in place. getOrder returns that same live list, so a caller reads the order the user
 * dragged into without a copy.
 */
package com.naver.linewebtoon.setting.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.setting.holder.PayOrderHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import itemtouch.ItemTouchAdapter;

/**
 * The auto-pay payment order: one row per payment type ("1" coupon, "2" beans, "3" coins); a long
 * press starts dragging a row to another place.
 */
public class PayOrderAdapter extends RecyclerView.Adapter<PayOrderHolder> implements ItemTouchAdapter {

    public interface StartDragListener {
        void onStartDrag(RecyclerView.ViewHolder viewHolder);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(RecyclerView.ViewHolder viewHolder);
    }

    private final List<String> order = new ArrayList<>();
    private final StartDragListener dragListener;

    /**
     * dragListener is handed to every holder as a method reference when the holder is created; it
     * receives the holder whose drag should start.
     */
    public PayOrderAdapter(StartDragListener dragListener) {
        this.dragListener = dragListener;
    }

    /**
     * The entries are copied into the adapter's own list, so later changes to data do not reach
     * the adapter.
     */
    public void setData(List<String> data) {
        order.clear();
        order.addAll(data);
        notifyDataSetChanged();
    }

    public List<String> getOrder() {
        return order;
    }

    @NonNull
    @Override
    public PayOrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PayOrderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_order_item, parent, false),
                dragListener::onStartDrag);
    }

    @Override
    public void onBindViewHolder(@NonNull PayOrderHolder holder, int position) {
        holder.onBind(order.get(position));
    }

    @Override
    public int getItemCount() {
        return order.size();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Collections.swap exchanges the two entries; for neighbouring positions, as in a
        // step-by-step drag, that equals a move, e.g. [1,2,3] with 0 to 1 becomes [2,1,3].
        Collections.swap(order, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemDismiss(int position) {
        order.remove(position);
        notifyItemRemoved(position);
    }
}
