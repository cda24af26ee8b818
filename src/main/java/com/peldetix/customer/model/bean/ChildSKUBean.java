/*
 * Plain getter/setter holder for one SKU record: identifiers, name, barcode, image, price, sales
 * and inventory figures, shelf state and date fields. It has no logic of its own, and each getter
 * returns exactly what the matching setter stored.
 */
package com.peldetix.customer.model.bean;

public class ChildSKUBean {

	private String salesVolume;
	/**
	 * createAt is a String array, and the getter hands back the stored array itself, so changes
	 * made through it show in this bean.
	 */
	private String[] createAt;
	private ImageBean image;
	private String barCode;
	private String productID;
	private String name;
	private String prescription;
	/**
	 * salesVolume and inventory are strings while salesPrice is a double, so sales and stock
	 * counts need parsing before any arithmetic.
	 */
	private String inventory;
	private String brandID;
	private String dateStr;
	/**
	 * id, salesPrice and onShelf are primitives and read 0, 0.0 and false until set; the other
	 * fields read null.
	 */
	private int id;
	private double salesPrice;
	private boolean onShelf;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getBrandID() {
		return brandID;
	}

	public void setBrandID(String brandID) {
		this.brandID = brandID;
	}

	public String getProductID() {
		return productID;
	}

	public void setProductID(String productID) {
		this.productID = productID;
	}

	public String[] getCreateAt() {
		return createAt;
	}

	public void setCreateAt(String[] createAt) {
		this.createAt = createAt;
	}

	public String getBarCode() {
		return barCode;
	}

	public void setBarCode(String barCode) {
		this.barCode = barCode;
	}

	public ImageBean getImage() {
		return image;
	}

	public void setImage(ImageBean image) {
		this.image = image;
	}

	public String getSalesVolume() {
		return salesVolume;
	}

	public void setSalesVolume(String salesVolume) {
		this.salesVolume = salesVolume;
	}

	public double getSalesPrice() {
		return salesPrice;
	}

	public void setSalesPrice(double salesPrice) {
		this.salesPrice = salesPrice;
	}

	public String getInventory() {
		return inventory;
	}

	public void setInventory(String inventory) {
		this.inventory = inventory;
	}

	public boolean getOnShelf() {
		return onShelf;
	}

	public void setOnShelf(boolean onShelf) {
		this.onShelf = onShelf;
	}

	public String getPrescription() {
		return prescription;
	}

	public void setPrescription(String prescription) {
		this.prescription = prescription;
	}

	public String getDateStr() {
		return dateStr;
	}

	public void setDateStr(String dateStr) {
		this.dateStr = dateStr;
	}

}
