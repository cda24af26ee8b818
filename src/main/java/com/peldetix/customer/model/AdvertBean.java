/*
 * Serializable holder for one advert entry. It carries a product id, a title, an image path and an
 * optional type, filled through the public fields or one of the constructors.
 */
package com.peldetix.customer.model;

import java.io.Serializable;

public class AdvertBean implements Serializable {

	private static final long serialVersionUID = 5557590223532891584L;
	public String productId;
	public String title;
	public String path;
	public String type;

	public AdvertBean() {
	}

	public AdvertBean(String id, String title, String imageUrl) {
		this.productId = id;
		this.title = title;
		path = imageUrl;
	}

	public AdvertBean(String id, String title, String imageUrl, String type) {
		this.productId = id;
		this.title = title;
		this.path = imageUrl;
		this.type = type;
	}

	@Override
	public String toString() {
		// type is left out of this text.
		return "AdvertBean [productId=" + productId + ",title=" + title + ",path=" + path + "]";
	}

}
