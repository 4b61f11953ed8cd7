/*
 * Lets the user pick a reading speed and a voice, and keeps both as strings in the "xunfeiyuji"
 * preferences file. On start, initDatas loads the saved values, builds the voice list from the
 * iFlytek engine's "tts" parameter, and shows the saved speed and the saved voice's nickname.
 * Tapping the speed row opens a seek bar dialog, and tapping the voice row rebuilds the list and
 * opens a single-choice dialog. Both dialogs write back through setShare only on their confirm
 * button. nameList and name hold the same voices in the same order, so one position indexes both.
 */
package com.zalratec.zhendu.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.iflytek.cloud.SpeechUtility;
import com.zalratec.zhendu.R;
import com.zalratec.zhendu.base.BaseActivity;
import com.zalratec.zhendu.bean.XunFeiYuJi;
import com.zalratec.zhendu.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpokenActivity extends BaseActivity {
    @Bind(R.id.tvyyspeed)
    TextView tvyyspeed;
    @Bind(R.id.tvyyname)
    TextView tvyyname;

    /**
     * These are raw strings from preferences, where an empty string means nothing was saved;
     * savedName holds the engine name, not the nickname shown.
     */
    private String savedName;
    private String savedSpeed;
    private List<XunFeiYuJi> nameList = new ArrayList<XunFeiYuJi>();
    private List<String> nameStringList = new ArrayList<String>();
    private String[] name;
    /**
     * The dialog and the label share this value; it starts at 50 when no speed was saved, and
     * initSpeed overwrites it otherwise.
     */
    private int YYSpeedPosition = 50;//语音速度的位置
    /**
     * This indexes nameList and name, and stays 0 unless initName finds the saved voice or the
     * user picks one.
     */
    private int YYNamePosition = 0;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SpokenActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_spoken;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("朗读");
        mCommonToolbar.setNavigationIcon(R.drawable.ab_back);
    }

    /**
     * Order matters. getShare fills savedSpeed and savedName, which initSpeed and initName read.
     * getXunFeiYuJiMSG must fill nameList before initName searches it.
     */
    @Override
    public void initDatas() {
        //得到数据
        getShare();
        // 用户列表
        getXunFeiYuJiMSG();
        //初始化界面数据
        initSpeed();
        initName();
    }

    private void initName() {
        // Returns early when no voices were parsed or no name is saved, leaving the label and
        // position as they were.
        if (nameList == null || nameList.size() == 0 || savedName.equals(""))
            return;
        // There is no break, so if two entries share the saved name the last one wins.
        for (int i = 0; i < nameList.size(); i++) {
            if (nameList.get(i).getName().equals(savedName)) {
                tvyyname.setText(nameList.get(i).getNickname());
                YYNamePosition = i;
            }
        }
    }

    private void initSpeed() {
        // savedSpeed is "" when nothing was saved, and Integer.valueOf would throw on that. Saved
        // speeds come only from seek bar progress, so they parse.
        if (!savedSpeed.equals("")) {
            YYSpeedPosition = Integer.valueOf(savedSpeed);
            tvyyspeed.setText(savedSpeed);
        }
    }

    @Override
    public void configViews() {

    }

    @OnClick(R.id.YYSpeed)
    public void onClickYYSpeed() {
        View view = getLayoutInflater().inflate(R.layout.ypdialog, null);
        final TextView tvShow = (TextView) view.findViewById(R.id.tvShow);
        SeekBar seekBar = (SeekBar) view.findViewById(R.id.seekBar);
        // The dialog opens at the current position, for example 50 on first use.
        tvShow.setText(YYSpeedPosition + "");
        seekBar.setProgress(YYSpeedPosition);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The field follows the bar while dragging, so cancelling keeps the dragged value
                // as the start for the next open, while the label and the stored value stay
                // unchanged.
                YYSpeedPosition = progress;
                tvShow.setText(progress + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                .setTitle("自定义布局")
                .setView(view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvyyspeed.setText(YYSpeedPosition + "");
                        setShare(YYSpeedPosition + "", "speed");
                    }
                })
                .setNegativeButton("取消", null);
        dialog.show();
    }

    //存储
    private void setShare(String data, String key) {
        // A key other than speed or name writes nothing, though commit still runs.
        SharedPreferences sp = getSharedPreferences("xunfeiyuji", MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        if (key.equals("speed")) {
            et.putString("speed", data);
        } else if (key.equals("name")) {
            et.putString("name", data);
        }
        et.commit();
    }

    private void getShare() {
        SharedPreferences sp = getSharedPreferences("xunfeiyuji", MODE_PRIVATE);
        savedSpeed = sp.getString("speed", "");
        savedName = sp.getString("name", "");
    }

    @OnClick(R.id.YYName)
    public void onClickYYName() {
        // The list is rebuilt on every open so voices added through engine settings appear.
        // initName then moves the selection to the saved voice.
        getXunFeiYuJiMSG();
        initName();
        // name is null when parsing failed, and then no dialog appears; an empty voice list gives
        // an empty array and a dialog with no items.
        if (name != null) {
            new AlertDialog.Builder(this)
                    .setTitle("单选框")

                    .setSingleChoiceItems(name, YYNamePosition, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // This only records the choice; nothing is stored until confirm.
                            YYNamePosition = which;
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // With no voices listed there is nothing to choose.
                            if (YYNamePosition >= name.length)
                                return;
                            tvyyname.setText(name[YYNamePosition]);
                            // The label shows the nickname, but the engine name is stored.
                            // initName maps it back to a nickname on the next open or start.
                            savedName = nameList.get(YYNamePosition).getName();
                            setShare(savedName, "name");
                        }
                    })
                    .setNegativeButton("取消", null)
                    .setNeutralButton("添加发音", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //打开设置界面，但用户会在设置界面选择添加其他几种语音
                            SpeechUtility.getUtility().openEngineSettings("tts");
                        }
                    })
                    .show();
        }
    }

    /**
     * 解析本地发音、云端发音的名字昵称列表
     */
    private void getXunFeiYuJiMSG() {
        JSONArray jsonArry = null;
        // Clearing first means a failed parse leaves empty lists and a null name rather than the
        // previous result.
        nameList.clear();
        nameStringList.clear();
        name = null;
        try {
            String type = "tts";

            // Reads the engine's tts parameter as a JSON string, whose voices sit under
            // result.tts.
            String params = SpeechUtility.getUtility().getParameter(type);

            JSONObject json = new JSONObject(params);
            JSONObject jsonobj = json.getJSONObject("result");
            jsonArry = jsonobj.getJSONArray("tts");
            // The org.json array is turned back into text and parsed again with Gson, so each
            // element maps onto a XunFeiYuJi.
            JsonArray array = new JsonParser().parse(jsonArry.toString()).getAsJsonArray();
            Gson gson = new Gson();
            for (JsonElement jsonElement : array) {
                XunFeiYuJi xunFeiYuJi = gson.fromJson(jsonElement, XunFeiYuJi.class);
                nameList.add(xunFeiYuJi);
                nameStringList.add(xunFeiYuJi.getNickname());
            }
            name = nameStringList.toArray(new String[nameStringList.size()]);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
