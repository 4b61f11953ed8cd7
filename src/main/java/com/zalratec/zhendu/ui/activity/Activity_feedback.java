/*
 * Collects a suggestion with optional QQ and phone, sends them as query parameters of a GET
 * through HttpBiz, and handles the reply on the UI thread. buttonSuggest sends only when the
 * suggestion is non-empty and shows a progress dialog, which every callback path hides. An
 * accepted reply clears the form and shows a dialog whose button closes the activity; any failure
 * leaves the typed text in place and shows a toast.
 */
package com.zalratec.zhendu.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalratec.zhendu.R;
import com.zalratec.zhendu.base.BaseActivity;
import com.zalratec.zhendu.component.AppComponent;
import com.zalratec.zhendu.http.HttpBiz;
import com.zalratec.zhendu.http.HttpCallBackListener;
import com.zalratec.zhendu.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 建议与反馈
 */
public class Activity_feedback extends BaseActivity {
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Bind(R.id.editText1)
    EditText edSuggest;
    @Bind(R.id.editText2)
    EditText edQQ;
    @Bind(R.id.editText3)
    EditText edPhone;

    public static void startActivity(Context context){
        context.startActivity(new Intent(context,Activity_feedback.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_activity_feedback;
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setNavigationIcon(R.drawable.ab_back);
        mCommonToolbar.setTitle("建议与反馈");
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void configViews() {

    }

    @OnClick(R.id.button1)
    public void buttonSuggest(){
        final String suggest=edSuggest.getText().toString();
        String qq=edQQ.getText().toString();
        String phone=edPhone.getText().toString();
        // Only the suggestion is required; an empty QQ or phone is still sent, as an empty
        // parameter value.
        if(!suggest.equals("")){
            showDialog();
            // Each value goes through Uri.encode so spaces, Chinese text or "&" cannot split the
            // query; for example "a&b" is sent as "a%26b".
            HttpBiz httpBiz = new HttpBiz(this,
                    "http://203.0.113.10/zdreader/api?action=feedback&tel="+Uri.encode(phone)+"&appraise="+Uri.encode(suggest)+"&qq="+Uri.encode(qq)+"&opt=add",
                    "get",
                    new HttpCallBackListener() {
                        @Override
                        public void onSuccess(String result) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // Only a "result" of exactly "1" counts as accepted. If the key is
                                // missing or the reply is not JSON, JSONException counts as a failure.
                                String resultCode = jsonObject.getString("result");
                                if (resultCode.equals("1")) {
                                   showMyDialog();
                                } else{
                                    ToastUtils.showToast("建议或反馈失败！");
                                }
                                // Placed after both branches so the progress dialog closes whether
                                // the server accepted or refused the feedback.
                                hideDialog();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                hideDialog();
                                ToastUtils.showToast("建议或反馈失败！");
                            }
                        }
                        @Override
                        public void onError(String result) {
                            // Reached for a null body or the failure string from HttpBiz; both get
                            // the same network toast.
                            hideDialog();
                            ToastUtils.showToast("加载数据失败了，请检查网络...");
                        }
                    });
            // No arguments are needed because HttpBiz takes the URL and method from its
            // constructor and ignores the execute parameters.
            httpBiz.execute();
        }else{
            ToastUtils.showToast("请填写好建议类容哦");
        }
    }

    /**
     * Clears the three fields before the dialog appears, so the form is already empty behind it;
     * the positive button finishes the activity.
     */
    public void showMyDialog() {
        edSuggest.setText("");
        edQQ.setText("");
        edPhone.setText("");
        new AlertDialog.Builder(this)
                .setTitle("建议与反馈")
                .setMessage("你的建议我们已经收到，将会尽快处理！")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                }).show();
    }
}
