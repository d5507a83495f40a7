/*
 * Shares the month-tickets layout and view model type with MyDalvoLixActivity, but lists one kind
 * of row through a SingleTypeRecyclerViewAdapter built for TicketSupportAllHolder. The view
 * model's member vote top LiveData fills the adapter, and loadMySupportTicketList starts the load.
 */
package com.naver.linewebtoon.dalvolix;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.linewebtoon.base.BaseActivity;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.dalvolix.adapter.holder.TicketSupportAllHolder;
import com.naver.linewebtoon.dalvolix.viewmodel.MyDalvoLixViewModel;
import com.naver.linewebtoon.databinding.ActivityMySupportMonthTicketsBinding;
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.SingleTypeRecyclerViewAdapter;
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.data.DataMessage;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;

/**
 * 我支持的全部漫画: every title the member gave monthly tickets to, with its weekly rank and the
 * member's tickets; opened from my tickets' view-all entry and the task page's vote button.
 */
public class TicketSupportActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMySupportMonthTicketsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_my_support_month_tickets);
        binding.appTicketsTitle.mainTitleTitle.setText(R.string.ticket_support_all_title);
        binding.appTicketsTitle.mainTitleBackBtn.setOnClickListener(v -> finish());
        // The holder is passed as a Kotlin KClass through JvmClassMappingKt. It comes with a new
        // DataMessage and an item callback that does nothing and returns Unit, as a Kotlin
        // function type requires when called from Java.
        SingleTypeRecyclerViewAdapter adapter = new SingleTypeRecyclerViewAdapter(
                JvmClassMappingKt.getKotlinClass(TicketSupportAllHolder.class), new DataMessage(), (view, message) -> Unit.INSTANCE);
        binding.autoPayRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.autoPayRecyclerView.setAdapter(adapter);
        MyDalvoLixViewModel viewModel = new ViewModelProvider(this).get(MyDalvoLixViewModel.class);
        // Each emission replaces the adapter's data with a new ArrayList copy of the list.
        viewModel.getMemberVoteTop().observe(this, list -> adapter.setData(new ArrayList<Object>(list)));
        // Only page 1 is requested; nothing here loads later pages.
        viewModel.loadMySupportTicketList(1);
    }
}
