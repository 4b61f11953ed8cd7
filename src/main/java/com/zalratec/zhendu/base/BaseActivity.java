/*
 * Base activity that fixes the setup order for subclasses. onCreate sets the layout from
 * getLayoutId, initialises AppUtils, binds views with ButterKnife, calls setupActivityComponent,
 * finds the common toolbar, lets the subclass configure it, makes it the action bar, then runs
 * initDatas and configViews. The home item finishes the activity. A shared progress dialog can be
 * shown and hidden; onDestroy dismisses it and releases the binding.
 */
package com.zalratec.zhendu.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.zalratec.zhendu.R;
import com.zalratec.zhendu.component.AppComponent;
import com.zalratec.zhendu.utils.AppUtils;

public abstract class BaseActivity extends AppCompatActivity {
    protected Toolbar mCommonToolbar;
    protected Context mContext;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind and findViewById, which both search it.
        setContentView(getLayoutId());
        AppUtils.init(this);
        ButterKnife.bind(this);
        mContext = this;
        // No component implementation exists (no Dagger processor runs), so none is passed.
        setupActivityComponent(null);
        mCommonToolbar = (Toolbar) findViewById(R.id.common_toolbar);
        // Before setSupportActionBar, or the activity label replaces the title.
        initToolBar();
        setSupportActionBar(mCommonToolbar);
        initDatas();
        configViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's navigation icon arrives as the home item.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public abstract int getLayoutId();

    protected abstract void setupActivityComponent(AppComponent appComponent);

    public abstract void initToolBar();

    public abstract void initDatas();

    public abstract void configViews();

    public void showDialog() {
        // Created once and reused, so repeated calls show the same dialog.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setMessage("正在加载...");
        }
        dialog.show();
    }

    public void hideDialog() {
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed so it does not outlive the activity's window.
        hideDialog();
        ButterKnife.unbind(this);
    }
}
