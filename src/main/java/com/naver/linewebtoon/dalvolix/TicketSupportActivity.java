package com.naver.linewebtoon.dalvolix;

import android.os.Bundle;

import com.naver.linewebtoon.base.BaseActivity;
import com.naver.linewebtoon.cn.R;

/**
 * The monthly-ticket support page that the task page's vote button opens.
 */
public class TicketSupportActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_dalvolix_activity);
        setTitle(R.string.ticket_support_title);
    }
}
