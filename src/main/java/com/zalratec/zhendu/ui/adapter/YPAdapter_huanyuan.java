/*
 * RecyclerView adapter that shows each entry's name and host and reports a tap to the listener
 * with the view, position and entry. The list is held by reference, so changes to it appear only
 * after the owner calls a notify method.
 */
package com.zalratec.zhendu.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalratec.zhendu.R;
import com.zalratec.zhendu.bean.Bookhuanyuan;
import com.zalratec.zhendu.common.OnRvItemClickListener;

import java.util.List;

public class YPAdapter_huanyuan extends RecyclerView.Adapter<YPAdapter_huanyuan.ViewHolder> {
    private Context mContext;
    private List<Bookhuanyuan> mList;
    private OnRvItemClickListener<Bookhuanyuan> listener;

    public YPAdapter_huanyuan(Context context, List<Bookhuanyuan> list, OnRvItemClickListener<Bookhuanyuan> listener) {
        this.mContext = context;
        this.mList = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed
        // only for layout params.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_huanyuan, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Each bind replaces the row's click listener, so a reused row reports the item it now
        // shows.
        final Bookhuanyuan item = mList.get(position);
        holder.tvName.setText(item.name);
        holder.tvHost.setText(item.host);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, position, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Keeps the two text views, found once for each inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvHost;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvHost = (TextView) itemView.findViewById(R.id.tvHost);
        }
    }
}
