/*
 * Binds and releases the two view fields of Activity_huanyuan: bind finds each required view by
 * its layout id in the given source, casts it and stores it on the target, and unbind sets both
 * fields back to null.
 */
package com.zalratec.zhendu.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalratec.zhendu.R;

public class Activity_huanyuan$$ViewBinder<T extends Activity_huanyuan> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.showF, "field 'tvF'");
        target.tvF = finder.castView(view, R.id.showF, "field 'tvF'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.tvF = null;
    }
}
