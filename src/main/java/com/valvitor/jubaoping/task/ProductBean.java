/*
 * Holds one product's fields and parses products from JSON. parseProductList fills productList
 * from the "product_list" array, while parseProduct fills only the product field from a single
 * object. Both copy only the keys that are present and read the price from "oprice". Neither
 * method sets categoryId.
 */
package com.valvitor.jubaoping.task;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductBean implements Serializable {
	public ProductBean product;
	/**
	 * Holds ProductBean elements and stays null until parseProductList runs.
	 */
	public ArrayList productList = null;
	public String productId;
	public String productName;
	public String price;
	public String uploadFiles;
	public String content;
	public String stock;
	public String sales;
	public String categoryId;

	public void parseProductList(JSONObject json) {
		// The list is created before the key check, so a response without product_list gives an
		// empty list rather than null.
		productList = new ArrayList<ProductBean>();
		try {
			if (json.has("product_list")) {
				JSONArray data = json.getJSONArray("product_list");
				for (int i = 0; i < data.length(); ++i) {
					ProductBean product = new ProductBean();
					JSONObject jsonObject = (JSONObject) data.get(i);
					if (jsonObject.has("productid")) {
						product.productId = jsonObject.getString("productid");
					}
					if (jsonObject.has("productname")) {
						product.productName = jsonObject.getString("productname");
					}
					if (jsonObject.has("oprice")) {
						product.price = jsonObject.getString("oprice");
					}
					if (jsonObject.has("uploadfiles")) {
						product.uploadFiles = jsonObject.getString("uploadfiles").replace("\\/", "/");
					}
					if (jsonObject.has("content")) {
						product.content = jsonObject.getString("content");
					}
					if (jsonObject.has("stock")) {
						product.stock = jsonObject.getString("stock");
					}
					if (jsonObject.has("sales")) {
						product.sales = jsonObject.getString("sales");
					}
					// Overwritten on each pass, so after the loop product is the last element, or
					// unchanged if the array was empty.
					this.product = product;
					productList.add(product);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads productid, productname, oprice, uploadfiles and content only, so stock and sales stay
	 * null.
	 */
	public void parseProduct(JSONObject data) {
		ProductBean product = new ProductBean();
		try {
			if (data.has("productid")) {
				product.productId = data.getString("productid");
			}
			if (data.has("productname")) {
				product.productName = data.getString("productname");
			}
			if (data.has("oprice")) {
				product.price = data.getString("oprice");
			}
			if (data.has("uploadfiles")) {
				product.uploadFiles = data.getString("uploadfiles").replace("\\/", "/");
			}
			if (data.has("content")) {
				product.content = data.getString("content");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Assigned after the try, so if reading a key fails, product still keeps the fields read
		// before the failure.
		this.product = product;
	}
}
