/*
 * Inflates the shared month-tickets layout through data binding, sets its title and back button,
 * and shows MyDalvoLixViewModel's ticket data in a MyDalvoLixAdapter. The ticket LiveData is
 * observed with the activity as owner, so adapter.update only runs while the activity is active.
 * loadUserTicketsInfo starts the fetch that feeds it.
 */
package com.naver.linewebtoon.dalvolix;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.linewebtoon.base.BaseActivity;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.dalvolix.adapter.MyDalvoLixAdapter;
import com.naver.linewebtoon.dalvolix.viewmodel.MyDalvoLixViewModel;
import com.naver.linewebtoon.databinding.ActivityMySupportMonthTicketsBinding;

/**
 * The member's monthly tickets (how many, and how many expire soon) and the weekly top six titles.
 */
public class MyDalvoLixActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMySupportMonthTicketsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_my_support_month_tickets);
        binding.appTicketsTitle.mainTitleTitle.setText(R.string.my_dalvolix_title);
        binding.appTicketsTitle.mainTitleBackBtn.setOnClickListener(v -> finish());
        MyDalvoLixAdapter adapter = new MyDalvoLixAdapter();
        binding.autoPayRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.autoPayRecyclerView.setAdapter(adapter);
        // Scoped to this activity, so the same view model survives a rotation.
        MyDalvoLixViewModel viewModel = new ViewModelProvider(this).get(MyDalvoLixViewModel.class);
        viewModel.getTicket().observe(this, adapter::update);
        // Runs on every onCreate, so a rotation fetches again even though the view model is kept.
        viewModel.loadUserTicketsInfo();
    }
}
