package com.naver.linewebtoon.dalvolix;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.naver.linewebtoon.base.BaseActivity;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.dalvolix.repository.bean.MemberGarreVioInfo;
import com.naver.linewebtoon.dalvolix.viewmodel.MyDalvoLixViewModel;

/**
 * The member's monthly tickets: how many this month and how many were given.
 */
public class MyDalvoLixActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_dalvolix_activity);
        setTitle(R.string.my_dalvolix_title);
        TextView info = findViewById(R.id.my_dalvolix_info);
        MyDalvoLixViewModel viewModel = new ViewModelProvider(this).get(MyDalvoLixViewModel.class);
        viewModel.getTicket().observe(this, ticket -> {
            MemberGarreVioInfo garreVio = ticket.getMemberGarreVioInfo();
            if (garreVio != null) {
                info.setText(getString(R.string.my_dalvolix_count, garreVio.getPassCount(), garreVio.getAdventPassCount()));
            }
        });
        viewModel.loadUserTicketsInfo();
    }
}
