/*
 * Binds each help post from a list response into one community list row: the author's avatar,
 * level label, title, comment count, and one of three status badges. RecyclerArrayAdapter asks
 * OnCreateViewHolder for a holder per row, and the holder's setData is called with each item to
 * fill it.
 */
package com.zalratec.zhendu.ui.easyadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.zalratec.zhendu.R;
import com.zalratec.zhendu.bean.BookHelpList;
import com.zalratec.zhendu.manager.SettingManager;
import com.zalratec.zhendu.utils.FormatUtils;
import com.zalratec.zhendu.view.recyclerview.adapter.BaseViewHolder;
import com.zalratec.zhendu.view.recyclerview.adapter.RecyclerArrayAdapter;

/**
 * Items are BookHelpList.HelpsBean entries; the context passed to the constructor is what setData
 * later uses as mContext to read string resources.
 */
public class BookHelpAdapter extends RecyclerArrayAdapter<BookHelpList.HelpsBean> {

    public BookHelpAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<BookHelpList.HelpsBean>(parent, R.layout.item_community_book_help_list) {
            @Override
            public void setData(final BookHelpList.HelpsBean item) {
                // When the settings say covers are off, no image is fetched and the bundled
                // default avatar is shown; otherwise the author's avatar path is appended to a
                // fixed host prefix and loaded as a circle, also passing the default avatar
                // resource.
                if (!SettingManager.getInstance().isNoneCover()) {
                    //头像
                    holder.setCircleImageUrl(R.id.ivBookCover, "http://statics.zhuishushenqi.com" + item.author.avatar, R.drawable.avatar_default);
                } else {
                    holder.setImageResource(R.id.ivBookCover, R.drawable.avatar_default);
                }
                // The author's level is formatted into the user-level string resource, and the
                // integer comment count becomes a String by concatenation with an empty string.
                holder.setText(R.id.tvBookType, String.format(mContext.getString(R.string.book_detail_user_lv), item.author.lv))
                        .setText(R.id.tvTitle, item.title)
                        .setText(R.id.tvHelpfulYes, item.commentCount + "");

                // The three states are mutually exclusive: "hot" shows only the hot badge,
                // "distillate" only the distillate badge, and any other value, including null,
                // which TextUtils.equals accepts, shows the time. Every branch sets all three
                // views because row views are recycled, so a badge left visible by an earlier item
                // would otherwise remain.
                if (TextUtils.equals(item.state, "hot")) {
                    holder.setVisible(R.id.tvHot, true);
                    holder.setVisible(R.id.tvTime, false);
                    holder.setVisible(R.id.tvDistillate, false);
                } else if (TextUtils.equals(item.state, "distillate")) {
                    holder.setVisible(R.id.tvDistillate, true);
                    holder.setVisible(R.id.tvHot, false);
                    holder.setVisible(R.id.tvTime, false);
                } else {
                    holder.setVisible(R.id.tvTime, true);
                    holder.setVisible(R.id.tvHot, false);
                    holder.setVisible(R.id.tvDistillate, false);
                    // The created date string is turned into a relative description only in this
                    // branch, since tvTime is hidden in the other two.
                    holder.setText(R.id.tvTime, FormatUtils.getDescriptionTimeFromDateString(item.created));
                }
            }
        };
    }
}
