/*
 * Binds a list of task entries to the rows of a ListView. Each row shows an icon loaded through
 * the image loader, a name, a slogan and an optional marker image. Layout and view ids are looked
 * up by resource name at runtime, and a recycled row reuses the views it already found through a
 * holder stored as its tag. stopThread forwards a stop request to the same loader that getView
 * feeds.
 */
package com.sellevan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sellevan.entity.Micha_item_tasklist;
import com.sellevan.utils.Micha_ImageLoader;
import com.sellevan.utils.Micha_MResource;
import com.sellevan.utils.Micha_setAssetsPic;

import java.util.List;

public class MichaAdapter_tasklist extends BaseAdapter {
	private List items;
	private Context context;
	private Micha_ImageLoader imageLoader;

	public MichaAdapter_tasklist(Context context, List items, ListView listView) {
		super();
		this.context = context;
		this.items = items;
		// The loader is built once per adapter from the ListView and the fixed values 80 and 80,
		// and every row's icon request goes through it.
		imageLoader = new Micha_ImageLoader(context, listView, 80, 80);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder holder;
		if (view == null) {
			// Inflation and the four findViewById lookups happen only when no recycled view is
			// offered; later calls for that view read the holder back from its tag.
			view = View.inflate(context, Micha_MResource.getIdByName(context,"layout", "item_micha_tasklist"), null);
			holder = new ViewHolder();
			holder.iconView = (ImageView) view.findViewById(Micha_MResource.getIdByName(context,"id", "imageView1"));
			holder.needRegisterView = (ImageView) view.findViewById(Micha_MResource.getIdByName(context,"id", "imageView2"));
			holder.nameView = (TextView) view.findViewById(Micha_MResource.getIdByName(context,"id", "textView1"));
			holder.sloganView = (TextView) view.findViewById(Micha_MResource.getIdByName(context,"id", "textView3"));
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// Because rows are recycled, the marker is reset before the entry's own flag decides its
		// visibility below.
		holder.needRegisterView.setVisibility(View.GONE);
		
		// Each element of items must be a Micha_item_tasklist, or this cast throws.
		Micha_item_tasklist t = (Micha_item_tasklist) items.get(position);
		String name = t.getName();
		String slogan = t.getSlogan();
		String imgUrl = t.getIcon_url();
		
		// A value of "0" hides the marker, and any other value shows it with the asset image named
		// needregister. The flag must be non-null, because equals is called on it.
		if (t.getIs_needreg().equals("0")) {
			holder.needRegisterView.setVisibility(View.GONE);
		}else {
			holder.needRegisterView.setVisibility(View.VISIBLE);
			Micha_setAssetsPic.setAssetsImageView(holder.needRegisterView, "needregister", context);
		}
		
		holder.nameView.setText(name);
		holder.sloganView.setText(slogan);
		// The row position is passed with the URL so the loader can relate the request to this row
		// of the ListView.
		imageLoader.displayImage(imgUrl, holder.iconView,position);
		return view;
	}

	public void stopThread() {
		imageLoader.stopThread();
	}

}
