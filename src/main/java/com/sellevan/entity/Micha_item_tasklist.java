/*
 * Holds one task-list entry as eight text properties with plain getters and setters. It implements
 * Serializable, so whole instances can be written through Java serialization, and its setters
 * store values exactly as given.
 */
package com.sellevan.entity;

import java.io.Serializable;

public class Micha_item_tasklist implements Serializable {
	
	/**
	 * All eight fields are Strings left null until set; even id and score_show are kept as text,
	 * with no parsing or validation.
	 */
	private String icon_url;//图标url
	private String id;
	private String is_needreg;
	private String name;
	private String opt_description;
	private String package_name;
	private String score_show;
	private String slogan;

	/**
	 * Getters return the stored reference directly, so a field that was never set yields null.
	 */
	public String getIcon_url() {
		return this.icon_url;
	}

	public String getId() {
		return this.id;
	}

	public String getIs_needreg() {
		return this.is_needreg;
	}

	public String getName() {
		return this.name;
	}

	public String getOpt_description() {
		return this.opt_description;
	}

	public String getPackage_name() {
		return this.package_name;
	}

	public String getScore_show() {
		return this.score_show;
	}

	public String getSlogan() {
		return this.slogan;
	}

	public void setIcon_url(String icon_url) {
		this.icon_url = icon_url;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIs_needreg(String is_needreg) {
		this.is_needreg = is_needreg;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOpt_description(String opt_description) {
		this.opt_description = opt_description;
	}

	public void setPackage_name(String package_name) {
		this.package_name = package_name;
	}

	public void setScore_show(String score_show) {
		this.score_show = score_show;
	}
	
	public void setSlogan(String slogan) {
		this.slogan = slogan;
	}
	
}
