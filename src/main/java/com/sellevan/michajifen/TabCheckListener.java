/*
 * Maps the checked radio button to the activity's position, with radio1 giving 1 and anything else
 * giving 0, then swaps the activity's current fragment for the one getCurrentFragment returns.
 */
package com.sellevan.michajifen;

import android.widget.RadioGroup;

import com.sellevan.utils.Micha_MResource;

/** tab 切换监听 */
final class TabCheckListener implements RadioGroup.OnCheckedChangeListener {

	private Micha_Activity_jifenqiang activity;

	TabCheckListener(Micha_Activity_jifenqiang activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == Micha_MResource.getIdByName(activity, "id",
				"radio0"))
			activity.position = 0;
		else if (checkedId == Micha_MResource.getIdByName(
				activity, "id", "radio1"))
			activity.position = 1;
		else
			activity.position = 0;

		// position is assigned before this call, and the switch goes from activity.currentFragment
		// to the fragment fetched here.
		Micha_BaseFragment fragment = Micha_Activity_jifenqiang.getCurrentFragment(activity);

		Micha_Activity_jifenqiang.switchFragment(activity, activity.currentFragment, fragment);
	}
}
