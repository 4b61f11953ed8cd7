/*
 * Adapter over an in-memory list: addAll appends items and notifies only the inserted range, and
 * each bound position is handed to the holder's setData. Creating view holders is left to the
 * subclass's OnCreateViewHolder.
 */
package com.zalratec.zhendu.view.recyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 列表数据适配器：每一项交给 BaseViewHolder.setData 绑定
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context mContext;
    /**
     * Within this class only addAll changes the list, so items are appended but never removed or
     * replaced here.
     */
    private final List<T> mObjects = new ArrayList<>();

    public RecyclerArrayAdapter(Context context) {
        mContext = context;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public void addAll(Collection<? extends T> collection) {
        int start = mObjects.size();
        mObjects.addAll(collection);
        // Notifying from the old size leaves existing rows in place: 10 items plus 5 new gives
        // start 10 and count 5.
        notifyItemRangeInserted(start, collection.size());
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return OnCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The holder has a raw type, so the holder's T must match the adapter's T or setData fails
        // at run time.
        holder.setData(getItem(position));
    }

    @Override
    public int getItemCount() {
        return mObjects.size();
    }
}
