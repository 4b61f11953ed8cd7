/*
 * Opens the task detail activity for a tapped row, passing the task's id, name, score text, icon
 * URL and package name as extras.
 */
package com.sellevan.michajifen;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sellevan.entity.Micha_item_tasklist;

/** 任务列表项点击监听，打开任务详情 */
final class TaskItemClickListener implements AdapterView.OnItemClickListener {
	private Micha_Fragment_tasklist fragment;

	TaskItemClickListener(Micha_Fragment_tasklist fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		// Any row that isn't a task entry returns without starting anything.
		if (!(item instanceof Micha_item_tasklist)) {
			return; // 页脚
		}
		Micha_item_tasklist task = (Micha_item_tasklist) item;
		Intent intent = new Intent(fragment.getActivity(), Micha_Activity_tasklist_item.class);
		// The score text travels under the key integra and the id under adId.
		intent.putExtra("adId", task.getId());
		intent.putExtra("name", task.getName());
		intent.putExtra("integra", task.getScore_show());
		intent.putExtra("icon_url", task.getIcon_url());
		intent.putExtra("package_name", task.getPackage_name());
		fragment.startActivity(intent);
	}
}
