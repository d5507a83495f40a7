package com.naver.linewebtoon.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.base.BaseActivity;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.util.CollectionUtils;
import com.naver.linewebtoon.home.SafeLinerLayoutManager;
import com.naver.linewebtoon.setting.model.bean.AutoPay;
import com.naver.linewebtoon.setting.model.bean.AutoPayOrderResult;
import com.naver.linewebtoon.setting.model.bean.AutoPaySetup;

import viewmodel.AutoPayViewModel;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.disposables.CompositeDisposable;

import analytics.AnalyticsTracker;

import java.util.Arrays;
import java.util.List;


import adapter.AutoPayAdapter;
import com.naver.linewebtoon.setting.adapter.PayOrderAdapter;

import com.naver.linewebtoon.setting.helper.SimpleItemTouchHelperCallback;

/**
 * 自动扣费
 */
public class AutoPayActivity extends BaseActivity implements AutoPayAdapter.Listener, PayOrderAdapter.StartDragListener {

    private RecyclerView recyclerView;
    private PayOrderAdapter orderAdapter;
    private ItemTouchHelper itemTouchHelper;
    private CompositeDisposable disposables = new CompositeDisposable();
    private AutoPayAdapter adapter;

    public static void start(Context ctx) {
        Intent i = new Intent(ctx, AutoPayActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        ctx.startActivity(i);
    }

    private AutoPayViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_autopay);
        setTitle(R.string.setting_autopay);
        setupRightTitle();
        viewModel = ViewModelProviders.of(this).get(AutoPayViewModel.class);
        //订阅列表
        viewModel.autoPays.observe(this, new Observer<List<AutoPay>>() {
            @Override
            public void onChanged(@Nullable List<AutoPay> data) {
                if (data != null && data.size() > 0) {
                    showAutoPayList(data);
                } else {
                    showEmptyView();
                }
            }
        });
        //设置自动扣费结果
        viewModel.setupResult.observe(this, new Observer<AutoPaySetup>() {
            @Override
            public void onChanged(@Nullable AutoPaySetup result) {
                if (adapter != null) {
                    // Rewrites each matching row's flag in place and redraws only that row, so the
                    // adapter's backing list must be the same list later read back. Several rows
                    // sharing one title number are all updated.
                    List<AutoPay> updated = adapter.getItems();
                    if (updated != null) {
                        for (int i = 0; i < updated.size(); i++) {
                            // result is not null-checked here, so a null setup result fails once
                            // the list has been shown.
                            if (result.titleNo == updated.get(i).title.titleNo) {
                                updated.get(i).autoPay = result.autoPay;
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }
                }
            }
        });
        //自动扣费序列
        viewModel.sequence.observe(this, result -> applySequence(result));
        //自动支付设置失败
        viewModel.setupFailure.observe(this, result -> showSetupFailure(result));

        disposables.add(viewModel.loadAutoPays());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the requests stops their results from reaching views of an activity that is
        // already destroyed.
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.getInstance().trackPageView(AutoPayActivity.class, "auto-buy-setting-page", "自动购买设置");
    }

    private void showAutoPayList(List<AutoPay> data) {
        // A ViewStub can only be inflated once and findViewById then no longer finds it, so a
        // second non-empty list is ignored and the first adapter stays in use.
        ViewStub layout = (ViewStub) findViewById(R.id.autopay_data);
        if (layout != null) {
            layout.inflate();
            final RecyclerView pages = findViewById(R.id.autopay_list);
            adapter = new AutoPayAdapter(this, data);
            adapter.setListener(this);
            pages.setAdapter(adapter);
            pages.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            DividerItemDecoration itemDecoration = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.recyclerview_divider));
            pages.addItemDecoration(itemDecoration);
            if (pages.getItemAnimator() != null) {
                // A zero change duration stops the row from cross-fading when a toggle result
                // triggers notifyItemChanged.
                pages.getItemAnimator().setChangeDuration(0);
            }
        }
    }

    private void showSetupFailure(AutoPayOrderResult result) {
        // A failed request gives null, a save the server refuses a code other than 200.
        if (result == null || result.getCode() != 200) {
            Toast.makeText(this, "设置失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    private void applySequence(AutoPayOrderResult result) {
        if (result == null) {
            return;
        }
        String seq = result.getSeq();
        if (TextUtils.isEmpty(seq)) {
            return;
        }
        // The sequence travels as a comma-separated string, e.g. "a,b,c" becomes three rows. The
        // confirm button joins the rows back in the same form.
        String[] seqs = seq.split(",");
        if (seqs.length > 0) {
            // orderAdapter is created only when the order dialog first opens. loadSequence is
            // requested only from that dialog, so the adapter is expected to exist by then.
            orderAdapter.setData(Arrays.asList(seqs));
        }
    }

    private void showEmptyView() {
        ViewStub layout = (ViewStub) findViewById(R.id.autopay_empty);
        if (layout != null) {
            layout.inflate();
        }
    }

    private void setupRightTitle() {
        TextView text = findViewById(R.id.main_title_right_text);
        text.setVisibility(View.VISIBLE);
        text.setText("自动扣费顺序");
        text.setTextSize(12);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                showOrderDialog();
            }
        });
    }

    private void showOrderDialog() {
        View layout = findViewById(R.id.pay_order_layouut);
        // The listeners are set again on every open. Each set replaces the previous one, so the
        // handlers never stack.
        findViewById(R.id.pay_order_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                AnalyticsTracker.getInstance().trackClick("自动扣费顺序弹窗_取消按钮");
                layout.setVisibility(View.GONE);
            }
        });
        findViewById(R.id.pay_order_confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // Saving is skipped when the order is empty, but the dialog still closes.
                if (orderAdapter != null && !CollectionUtils.isEmpty(orderAdapter.getOrder())) {
                    List<String> data = orderAdapter.getOrder();
                    StringBuilder order = new StringBuilder();
                    // Joins the rows with commas and no trailing separator, e.g. [a, b, c] gives
                    // "a,b,c".
                    for (int i = 0; i < data.size(); i++) {
                        order.append(data.get(i));
                        if (i != data.size() - 1) {
                            order.append(",");
                        }
                    }
                    disposables.add(viewModel.saveSequence(order.toString()));
                }
                layout.setVisibility(View.GONE);
                AnalyticsTracker.getInstance().trackClick("自动扣费顺序弹窗_确定按钮");
            }
        });
        AnalyticsTracker.getInstance().trackExposure(AutoPayActivity.class, "", "自动扣费顺序弹窗");
        layout.setVisibility(View.VISIBLE);
        // The list, adapter and drag helper are built once and reused on later opens. The sequence
        // itself is reloaded on every open.
        if (null == recyclerView) {
            recyclerView = findViewById(R.id.auto_pay_recycler_view);
            recyclerView.setLayoutManager(new SafeLinerLayoutManager(this));
            orderAdapter = new PayOrderAdapter(this);
            recyclerView.setAdapter(orderAdapter);
            SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(orderAdapter, this);
            itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(recyclerView);
        }
        //请求自动扣费排序
        disposables.add(viewModel.loadSequence());
    }

    @Override
    public void onAutoPayChanged(AutoPay pay, boolean autoPay) {
        // The backend takes the toggle as 1 for on and 0 for off. The row is redrawn only when
        // setupResult reports back.
        disposables.add(viewModel.updateAutoPay(pay.title.titleNo, autoPay ? 1 : 0));
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Null until the order dialog has been opened once. A drag request before then is ignored.
        if (itemTouchHelper != null) {
            itemTouchHelper.startDrag(viewHolder);
        }
    }

}
