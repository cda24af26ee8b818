/*
 * Serializable comment record made only of public fields: author details, text, star rating,
 * picture lists and follow-up comment fields. toString prints only the id, author and content
 * fields.
 */
package com.peldetix.customer.model;

import com.peldetix.customer.model.bean.ImageBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 评论
 */

public class CommentBean implements Serializable {

	public String id; // id
	public String usersId;
	public String nickname;
	public String head;
	public String createTime;
	public String content;
	public String num;
	public String commentsFb;

	/**
	 * stars is a primitive int, so it reads 0 when never set, while the String fields read null.
	 */
	public int stars;
	public String descp;
	public ArrayList<String> commentPicsList;
	public List<AdvertBean> imagesList;
	public List<ImageBean> list;
	public boolean hasMore;
	public String moreComments;
	public String moreCommentsDate;
	public String buyDate;
	public boolean hasFeedback;
	public String goodsName;
	public String goodsType;

	@Override
	public String toString() {
		return "CommentBean [id=" + id + ", usersId=" + usersId + ", nickname=" + nickname + ", createTime=" + createTime
				+ ", head=" + head + ", content=" + content + "]";
	}
}
