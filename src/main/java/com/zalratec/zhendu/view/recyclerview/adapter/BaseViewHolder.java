/*
 * Base RecyclerView holder that inflates its layout, leaves binding to setData, and offers
 * chainable setters that reach child views by id. Lookups are cached in a SparseArray per holder,
 * so each id is searched once per item view and reused on every rebind. setCircleImageUrl loads
 * through Picasso with CircleTransform, which crops the centre square and paints it as a circle.
 */
package com.zalratec.zhendu.view.recyclerview.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

/**
 * 列表项：从布局生成视图，setData 绑定一项数据；holder 提供按 id 设置子视图的方法
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * Simply this, so subclasses can write holder.setText(...).setVisible(...) chains.
     */
    protected final BaseViewHolder<T> holder = this;
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(ViewGroup parent, int layoutRes) {
        // attachToRoot is false because RecyclerView attaches the item view itself; the parent is
        // passed only so the layout params resolve.
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    public abstract void setData(T data);

    @SuppressWarnings("unchecked")
    private <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            // On a cache miss itemView is searched once and the result is stored whether or not a
            // view was found.
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked: asking for the wrong view type for an id shows up as
        // ClassCastException at the caller's assignment.
        return (V) view;
    }

    public BaseViewHolder<T> setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BaseViewHolder<T> setImageResource(int viewId, int imgResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imgResId);
        return this;
    }

    public BaseViewHolder<T> setCircleImageUrl(int viewId, String url, int placeholderResId) {
        ImageView view = getView(viewId);
        Picasso.with(itemView.getContext()).load(url).placeholder(placeholderResId)
                .transform(new CircleTransform()).into(view);
        return this;
    }

    public BaseViewHolder<T> setVisible(int viewId, boolean visible) {
        // Hidden views use GONE, so they take no layout space.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    private static class CircleTransform implements Transformation {
        @Override
        public Bitmap transform(Bitmap source) {
            // Crops the centre square: a 200x120 image gives size 120, cut starting at x = (200 -
            // 120) / 2 = 40.
            int size = Math.min(source.getWidth(), source.getHeight());
            Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2,
                    (source.getHeight() - size) / 2, size, size);
            if (square != source) {
                // Picasso expects a transform to recycle the source when it returns a different
                // bitmap; when createBitmap hands back the same instance because the image was
                // already square, it must stay alive.
                source.recycle();
            }
            Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(square, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            // Radius size/2 centred in the square, so the circle touches all four edges; the CLAMP
            // shader maps the square's pixels one to one.
            new Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint);
            // The square was needed only as the shader source, so it is freed once the circle is
            // drawn.
            square.recycle();
            return result;
        }

        @Override
        public String key() {
            // A constant key is enough because the transform takes no parameters.
            return "circle";
        }
    }
}
