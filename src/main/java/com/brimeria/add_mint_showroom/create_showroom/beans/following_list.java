/*
 * Holds one user entry as eight strings set once by the constructor, plus a selection flag that
 * starts false and changes only through setSelected. Every getter and setter passes values through
 * unchanged, so nulls are kept as given.
 */
package com.brimeria.add_mint_showroom.create_showroom.beans;

import java.io.Serializable;

public class following_list implements Serializable {

	String user_id,user_name,name,follow_status,refer_status,user_loacation,user_follow_status,user_thumb_image,followstatus;
	boolean isSelected;

	/**
	 * Arguments come in a different order from the field declaration: id, user name, name,
	 * thumbnail, location, follow status, refer status, user follow status. Callers must pass them
	 * in exactly this order.
	 */
	public following_list(String user_id,String user_name, String name,String user_thumb_image,String user_loacation,String follow_status, String refer_status, String user_follow_status) {
		this.user_name = user_name;
		this.user_id = user_id;
		this.name = name;
		this.follow_status = follow_status;
		this.refer_status = refer_status;
		this.user_loacation = user_loacation;
		this.user_follow_status = user_follow_status;
		this.user_thumb_image = user_thumb_image;

	}

	/**
	 * The flag is not a constructor argument, so a new entry reads false from getSelected until
	 * this is called.
	 */
	public void setSelected(boolean isselect){
		this.isSelected = isselect;
	}

	public boolean getSelected(){
		return isSelected;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getName() {
		return name;
	}

	/**
	 * Stores its argument as the value that getName returns.
	 */
	public void setName(String case_number) {
		this.name = case_number;
	}

	public String getRefer_status() {
		return refer_status;
	}

	public void setRefer_status(String refer_status) {
		this.refer_status = refer_status;
	}

	public String getUser_loacation() {
		return user_loacation;
	}

	public void setUser_loacation(String user_loacation) {
		this.user_loacation = user_loacation;
	}

	public String getUser_follow_status() {
		return user_follow_status;
	}

	public void setUser_follow_status(String user_follow_status) {
		this.user_follow_status = user_follow_status;
	}

	public String getUser_thumb_image() {
		return user_thumb_image;
	}

	public void setUser_thumb_image(String user_thumb_image) {
		this.user_thumb_image = user_thumb_image;
	}

	public String getFollow_status() {
		return follow_status;
	}

	public void setFollow_status(String follow_status) {
		this.follow_status = follow_status;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

}
