/*
 * Shows the task list in pages of 15 rows, with a footer for stepping between pages. initView
 * registers TasklistActionReceiver and starts a background list request. When an action.tasklist
 * broadcast delivers a list, screenList drops tasks whose package is recorded in the package
 * preferences, and getList hands the remaining list to MichaService and splits it into pages.
 * showPage then puts one page into a new adapter. pages, pageIndex and pageText are shared with
 * the page button listeners, and the receiver resets pageIndex to 0 before pages is rebuilt.
 */
package com.sellevan.michajifen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sellevan.adapter.MichaAdapter_tasklist;
import com.sellevan.biz.Micha_jifenqiang_tasklist_biz;
import com.sellevan.entity.Micha_item_tasklist;
import com.sellevan.utils.Micha_MResource;
import com.sellevan.utils.Micha_getPackageName;
import com.sellevan.utils.Micha_setAssetsPic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 积分墙任务列表
 */
public class Micha_Fragment_tasklist extends Micha_BaseFragment {
	private View view;
	
	private RelativeLayout emptyLayout;

	private ListView listView;

	private MichaAdapter_tasklist adapter;

	private TextView pageCountText;

	TextView pageText;

	/**
	 * List of page lists, each holding up to 15 tasks, indexed by pageIndex.
	 */
	List pages;
	
	/**
	 * pageIndex is zero-based, while the footer label shows it plus one.
	 */
	int pageCount, pageIndex = 0;

	private SharedPreferences sharedPreferences;

	@Override
	protected View initView() {

		view = View.inflate(getActivity(),
				Micha_MResource.getIdByName(getActivity(), "layout", "micha_fragment_tasklist"), null);
		sharedPreferences = new Micha_getPackageName(getActivity()).getSharedPreferences();
		
		IntentFilter filter = new IntentFilter();
		filter.addAction("action.tasklist");
		filter.addAction("action.uptasksignlist");
		// Registered on the host activity rather than the fragment; onDestroy unregisters it from
		// that same activity.
		getActivity().registerReceiver(taskReceiver, filter);
		
		listView = (ListView) view.findViewById(Micha_MResource.getIdByName(getActivity(), "id", "listView1"));
		
		emptyLayout = (RelativeLayout) view.findViewById(Micha_MResource.getIdByName(getActivity(), "id", "RelativeLayout_meiyoushuju"));
		
		View footerView = getActivity().getLayoutInflater().inflate(Micha_MResource.getIdByName(getActivity(), "layout", "listview_item_footerview"), null);
		pageText = (TextView) footerView.findViewById(Micha_MResource.getIdByName(getActivity(), "id", "textView4"));
		pageCountText = (TextView) footerView.findViewById(Micha_MResource.getIdByName(getActivity(), "id", "textView5"));
		
		Button prevPage = (Button) footerView.findViewById(Micha_MResource.getIdByName(getActivity(), "id", "button4"));
		Micha_setAssetsPic.setAssetsRelativeLayout(
				(RelativeLayout) footerView.findViewById(Micha_MResource.getIdByName(getActivity(), "id", "pageback")),
				"pageback", getActivity());
		prevPage.setOnClickListener(new PrevPageClickListener(this));

		Button nextPage = (Button) footerView.findViewById(Micha_MResource.getIdByName(getActivity(), "id", "button3"));
		nextPage.setOnClickListener(new NextPageClickListener(this));

		// The footer is added before any adapter is set, which older ListView versions require for
		// footers.
		listView.addFooterView(footerView);
		
		loadTaskList();
		
		return view;
	}

	final void loadTaskList() {

		try {
			
			// Reads the device id and app id from preferences and starts the list request on the
			// shared thread pool; only an exception thrown while doing so shows the 网络请求失败 toast.
			SharedPreferences sharedPreferences = getActivity().getSharedPreferences("phonecharacteristic", Context.MODE_PRIVATE);
			String deviceId = sharedPreferences.getString("deviceid", "");
			SharedPreferences sharedPreferences2 = getActivity().getSharedPreferences("micha_BaseData", Context.MODE_PRIVATE);
			String appid = sharedPreferences2.getString("appid", "");
			new Micha_jifenqiang_tasklist_biz(getActivity(), appid, deviceId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			
		} catch (Exception e) {
			Toast.makeText(getActivity(), "网络请求失败", Toast.LENGTH_SHORT).show();
		}
		
	}
	
	public void startService(List list) {
		Intent intent = new Intent(getActivity(), MichaService.class);
		// The cast needs a Serializable list; screenList passes an ArrayList, which is one.
		intent.putExtra("list", (Serializable) list);
		getActivity().startService(intent);
	}
	
	public void getList(List taskList) {
		
		startService(taskList);
		
		List lists = new ArrayList();

		// Example: 32 tasks give ceil(32/15.0) = 3 pages of 15, 15 and 2, and 0 tasks give 0
		// pages; dividing by 15.0 keeps the fraction so ceil can round up.
		pageCount = (int) Math.ceil(taskList.size() / 15.0);

		for (int i = 0; i < pageCount; i++) {
			List list = new ArrayList();
			int start = i * 15;// 计算页面初始值
			// Only the last page can be short, so it copies up to the end of the list instead of
			// exactly 15 items.
			if (i == pageCount - 1) { // 判断是否最后一页
				for (int j = start; j < taskList.size(); j++) {
					list.add(taskList.get(j));
				}
			} else {
				for (int z = start; z < start + 15; z++) {
					list.add(taskList.get(z));
				}
			}
			lists.add(list);
		}
		
		pages = lists;
		
		if (pages.size() == 0) {
			emptyLayout.setVisibility(View.VISIBLE);
		}else {
			// 页面赋值
			List firstList = (List) pages.get(0);
			showPage(firstList);
		}

		// 页数赋值
		pageText.setText("第" + 1 + "页");
		pageCountText.setText("共" + pageCount + "页");
	}

	final void showPage(List list) {
		// Hiding the empty layout here clears the empty state after a later non-empty load.
		emptyLayout.setVisibility(View.GONE);
		if (adapter != null) {
			// The old adapter's thread is stopped before the adapter is replaced, so it no longer
			// runs against the list view.
			adapter.stopThread();
		}
		adapter = new MichaAdapter_tasklist(getActivity(), list, listView);
		listView.setAdapter(adapter);
		// A new TaskItemClickListener is attached on every page change.
		listView.setOnItemClickListener(new TaskItemClickListener(this));
	}

	private BroadcastReceiver taskReceiver = new TasklistActionReceiver(this);
	
	@Override
	public void onDestroy() {
		if (taskReceiver != null) {
			getActivity().unregisterReceiver(taskReceiver);
		}
		if (adapter != null) {
			adapter.stopThread();
		}
		super.onDestroy();
	}
	
	public void screenList(List taskList) {
		// Works on a copy, so the caller's list is left unchanged. A task is removed only when the
		// stored value under its package name equals the package name itself, and tasks with no
		// stored value stay. After a removal, i is decremented so the element that shifted into
		// slot i is checked next.
		List list = new ArrayList();
		list.addAll(taskList);
		for (int i = 0; i < list.size(); i++) {
			Micha_item_tasklist micha_item_tasklist = (Micha_item_tasklist) list.get(i);
			String package_name = micha_item_tasklist.getPackage_name();
			String installed = sharedPreferences.getString(package_name, "");
			if (installed.equals("")) {
				continue;
			}
			if (installed.equals(package_name)) {
				list.remove(i);
				i--;
			}
		}
		getList(list);
	}
	
}
