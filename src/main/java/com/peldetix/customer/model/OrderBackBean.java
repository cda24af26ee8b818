/*
 * Empty class with no fields or methods; it carries no data.
 */
package com.peldetix.customer.model;

public class OrderBackBean {

}
