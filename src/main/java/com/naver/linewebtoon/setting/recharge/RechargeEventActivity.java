/*
 * The view model comes from the Hilt-backed factory of the base class. The activity starts
 * observing the order before asking for it, so the answer shows whenever it arrives; a null order
 * shows the failure text.
 */
package com.naver.linewebtoon.setting.recharge;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.setting.repository.viewmodel.RechargeEventViewModel;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The recharge event page: orders the event goods named by the intent (goodsSid, payment) and shows
 * the order's number, or that the order failed.
 */
@AndroidEntryPoint
public class RechargeEventActivity extends Hilt_RechargeEventActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_dalvolix_activity);
        setTitle(R.string.recharge_event_title);
        TextView info = findViewById(R.id.my_dalvolix_info);
        RechargeEventViewModel viewModel = new ViewModelProvider(this).get(RechargeEventViewModel.class);
        // Observing with this activity as owner stops the updates once it is destroyed.
        viewModel.getOrderInfo().observe(this, order -> info.setText(order == null
                ? getString(R.string.recharge_event_order_failed)
                : getString(R.string.recharge_event_order, order.getOrderSn())));
        // Missing extras give goodsSid 0 and a null payment, and both are passed on as they are.
        viewModel.requestOrderInfo(getIntent().getIntExtra("goodsSid", 0), getIntent().getStringExtra("payment"));
    }
}
