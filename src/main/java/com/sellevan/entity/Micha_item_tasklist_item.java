/*
 * Holds one task detail record of four text fields behind plain getters and setters; unlike
 * Micha_item_tasklist, it does not implement Serializable.
 */
package com.sellevan.entity;

public class Micha_item_tasklist_item {
	/**
	 * Each field starts null, and each setter stores whatever string is passed, null included.
	 */
	private String dayno;
	private String opt_description;
	private String score_show;
	private String taskid;
	
	public String getDayno() {
		return this.dayno;
	}

	public String getOpt_description() {
		return this.opt_description;
	}

	public String getScore_show() {
		return this.score_show;
	}

	public String getTaskid() {
		return this.taskid;
	}

	public void setDayno(String dayno) {
		this.dayno = dayno;
	}

	public void setOpt_description(String opt_description) {
		this.opt_description = opt_description;
	}

	public void setScore_show(String score_show) {
		this.score_show = score_show;
	}

	public void setTaskid(String taskid) {
		this.taskid = taskid;
	}
}
