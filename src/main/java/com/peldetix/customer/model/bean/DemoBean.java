/*
 * Holds a user's token, id, head image, nickname and a canRemove flag. equals and hashCode both
 * rest on usersId only, so beans with the same id count as one in hash-based collections. getTitle
 * and setTitle read and write the same nickname field.
 */
package com.peldetix.customer.model.bean;

public class DemoBean {

    public String token;
	public Long usersId;
	private ImageBean head;
	private String nickname;
	/**
	 * Defaults to true; only the (nickname, canRemove) constructor or setCanRemove change it.
	 */
	private boolean canRemove = true;

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof DemoBean)) {
			return false;
		}
		DemoBean other = (DemoBean) o;
		// Equality rests on usersId alone; beans built without an id are equal only to other
		// beans without an id.
		return usersId == null ? other.usersId == null : usersId.equals(other.usersId);
	}

	public ImageBean getHead() {
		return head;
	}

	public void setHead(ImageBean head) {
		this.head = head;
	}

	@Override
	public int hashCode() {
		// Matches equals: a null usersId hashes to 0, the same bucket for every bean without an
		// id.
		return usersId == null ? 0 : usersId.hashCode();
	}

	public Long getUsersId() {
		return usersId;
	}

	public void setUsersId(Long usersId) {
		this.usersId = usersId;
	}

	public DemoBean(ImageBean head, String nickname, Long usersId) {
		super();
		this.head = head;
		this.nickname = nickname;
		this.usersId = usersId;
	}

	public DemoBean() {
		super();
	}

	/**
	 * Leaves usersId null, so all beans built this way are equal to each other.
	 */
	public DemoBean(String nickname, boolean canRemove) {
		super();
		this.nickname = nickname;
		this.canRemove = canRemove;
	}

	public String getTitle() {
		return nickname;
	}

	public void setTitle(String nickname) {
		this.nickname = nickname;
	}

	public boolean isCanRemove() {
		return canRemove;
	}

	public void setCanRemove(boolean canRemove) {
		this.canRemove = canRemove;
	}

	@Override
	public String toString() {
		return "DemoBean [head=" + head + ",nickname=" + nickname + ",token=" + token + ",usersId=" + usersId + "]";
	}

}
