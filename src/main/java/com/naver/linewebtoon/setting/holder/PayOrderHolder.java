package com.naver.linewebtoon.setting.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.setting.adapter.PayOrderAdapter;

import itemholder.ItemTouchHolder;

public class PayOrderHolder extends RecyclerView.ViewHolder implements ItemTouchHolder {
    private TextView itemText;
    private PayOrderAdapter.OnItemLongClickListener listener;

    public PayOrderHolder(@NonNull View itemView, PayOrderAdapter.OnItemLongClickListener listener) {
        super(itemView);
        itemText = itemView.findViewById(R.id.pay_order_item_text);
        this.listener = listener;
    }

    /**
     * Only the type strings "1", "2" and "3" set the text. Any other value leaves the text from
     * the recycled view unchanged.
     */
    public void onBind(String type) {
        if ("1".equals(type)) {
            itemText.setText("\u5361\u5238");
        } else if ("2".equals(type)) {
            itemText.setText("\u549a\u8c46");
        } else if ("3".equals(type)) {
            itemText.setText("\u549a\u5e01");
        }
        // The listener is set again on every bind so it captures this holder. Returning false lets
        // the long press carry on to other handlers.
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The listener must be non-null, or the long press throws.
                listener.onItemLongClick(PayOrderHolder.this);
                return false;
            }
        });
    }

    @Override
    public void onItemSelected(Context context) {

    }

    @Override
    public void onItemClear(Context context) {

    }
}
