/*
 * Contact entry that sorts alphabetically by the pinyin of its name. Both constructors and
 * getFirstLetter turn the name into pyName through PinYinUtil, then take its first character as
 * firstLetter when it is an ASCII letter and '#' otherwise. compareTo recomputes the letters of
 * both entries before comparing, so a name changed later through setName is reflected in sorting.
 */
package com.peldetix.customer.model.bean;

import com.peldetix.customer.uitls.PinYinUtil;
import com.peldetix.customer.uitls.Tools;

import java.io.Serializable;

public class Hero implements Comparable<Hero>, Serializable {
	private static final long serialVersionUID = 876271272253042142L;
	private long id;
	private String name;
	private String mobile;
	private ImageBean portraitImage;
	private boolean disabled;
	public int state;
	public String token;
	/**
	 * firstLetter keeps the letter's case, so 'a' (97) and 'A' (65) form different groups, and
	 * lowercase letters sort after every uppercase letter.
	 */
	public char firstLetter;
	public String pyName;
	private boolean canRemove = true;
	private String groupName;

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public long getId() {
		return id;
	}

	public void setId(long usersId) {
		this.id = usersId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public ImageBean getPortraitImage() {
		return portraitImage;
	}

	public void setPortraitImage(ImageBean portraitImage) {
		this.portraitImage = portraitImage;
	}

	public boolean isDisabled() {
		return disabled;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	public Hero(long id, String name, String mobile, ImageBean portraitImage, boolean disabled) {
		super();
		this.id = id;
		this.name = name;
		this.mobile = mobile;
		this.portraitImage = portraitImage;
		this.disabled = disabled;
		// A name that Tools.isNull accepts gets '#' and leaves pyName null.
		if (Tools.isNull(name)) {
			firstLetter = '#';
		} else {
			pyName = PinYinUtil.covertHanziToPinyin(name);
			// For example, a pinyin of "zhang" gives 'z', while one starting with a digit, such as
			// "3d", gives '#'.
			char first = pyName.charAt(0);
			if (first >= 'a' && first <= 'z') {
				firstLetter = first;
			} else if (first >= 'A' && first <= 'Z') {
				firstLetter = first;
			} else {
				firstLetter = '#';
			}
		}
	}

	/**
	 * Same steps as the five-argument constructor, plus groupName.
	 */
	public Hero(long id, String name, String mobile, ImageBean portraitImage, boolean disabled, String groupName) {
		super();
		this.id = id;
		this.name = name;
		this.mobile = mobile;
		this.portraitImage = portraitImage;
		this.disabled = disabled;
		this.groupName = groupName;
		if (Tools.isNull(name)) {
			firstLetter = '#';
		} else {
			pyName = PinYinUtil.covertHanziToPinyin(name);
			char first = pyName.charAt(0);
			if (first >= 'a' && first <= 'z') {
				firstLetter = first;
			} else if (first >= 'A' && first <= 'Z') {
				firstLetter = first;
			} else {
				firstLetter = '#';
			}
		}
	}

	public String getName() {
		return name;
	}

	public String getPyName() {
		return pyName;
	}

	/**
	 * Recomputes pyName and firstLetter from the current name on every call, overwriting both
	 * fields, and returns the letter.
	 */
	public char getFirstLetter() {
		if (Tools.isNull(name)) {
			firstLetter = '#';
			return firstLetter;
		} else {
			pyName = PinYinUtil.covertHanziToPinyin(name);
			char first = pyName.charAt(0);
			if (first >= 'a' && first <= 'z') {
				firstLetter = first;
			} else if (first >= 'A' && first <= 'Z') {
				firstLetter = first;
			} else {
				firstLetter = '#';
			}
			return firstLetter;
		}
	}

	/**
	 * For example, first letters 'B' (66) and 'D' (68) give 66 - 68 = -2, so the B entry comes
	 * first; equal letters fall through to pyName.
	 */
	@Override
	public int compareTo(Hero another) {
		getFirstLetter();
		another.getFirstLetter();
		// '#' (35) sorts before every letter, since '#' - 'A' = 35 - 65 = -30. Pairs that both
		// fall on '#' compare pyName, and a null pyName (a name that Tools.isNull accepts) sorts
		// first.
		if (firstLetter != another.firstLetter) {
			return firstLetter - another.firstLetter;
		}
		if (pyName == null || another.pyName == null) {
			return pyName == null ? (another.pyName == null ? 0 : -1) : 1;
		}
		return pyName.compareTo(another.pyName);
	}

	public boolean isCanRemove() {
		return canRemove;
	}

	public void setCanRemove(boolean canRemove) {
		this.canRemove = canRemove;
	}

}
