/*
 * Home screen with four buttons that open speech, share, feedback and the offer wall. onCreate
 * sets the layout and toolbar and sends the four buttons to this activity's onClick. It then
 * initializes the MiCha offer wall and broadcasts action.finishstartactivity within its own
 * package.
 */
package com.zalratec.zhendu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.sellevan.michajifen.MiCha;
import com.zalratec.zhendu.R;
import com.zalratec.zhendu.utils.AppUtils;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AppUtils.init(this);
        setSupportActionBar((Toolbar) findViewById(R.id.common_toolbar));
        findViewById(R.id.btnSpoken).setOnClickListener(this);
        findViewById(R.id.btnShare).setOnClickListener(this);
        findViewById(R.id.btnFeedback).setOnClickListener(this);
        findViewById(R.id.btnOffers).setOnClickListener(this);
        // 积分墙需先初始化
        MiCha.initialize(this, "zd8807", "4b1f0c9e");
        Intent intent = new Intent("action.finishstartactivity");
        // setPackage limits the broadcast to receivers in this app.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    @Override
    public void onClick(View view) {
        // Each button id opens one screen; any other id does nothing.
        switch (view.getId()) {
            case R.id.btnSpoken:
                SpokenActivity.startActivity(this);
                break;
            case R.id.btnShare:
                Activity_fenxiang.startActivity(this);
                break;
            case R.id.btnFeedback:
                Activity_feedback.startActivity(this);
                break;
            case R.id.btnOffers:
                MiCha.showOffers(this);
                break;
        }
    }
}
