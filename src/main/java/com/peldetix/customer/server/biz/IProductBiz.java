/*
 * Merges sixteen single-request product interfaces into one type that ProductServer implements, so
 * callers hold one interface for details, images, instructions, categories, properties, SKU
 * lookups, cart edits, listing, search, ordering from the cart and payment-type switching. Each
 * extended interface contributes methods that ProductServer forwards, one helper apiece.
 */
package com.peldetix.customer.server.biz;

import com.peldetix.customer.server.IAddComboToShopCarServer;
import com.peldetix.customer.server.IAddProductToShopCarServer;
import com.peldetix.customer.server.IGlobalProductSearchServer;
import com.peldetix.customer.server.INewOrderForShopCarServer;
import com.peldetix.customer.server.IProductCategoriesServer;
import com.peldetix.customer.server.IProductDeleteShopCarServer;
import com.peldetix.customer.server.IProductDetailServer;
import com.peldetix.customer.server.IProductImagesServer;
import com.peldetix.customer.server.IProductInfoServer;
import com.peldetix.customer.server.IProductInstructionServer;
import com.peldetix.customer.server.IProductListServer;
import com.peldetix.customer.server.IProductPropertiesServer;
import com.peldetix.customer.server.IProductSKUCombosListServer;
import com.peldetix.customer.server.IProductSKUListServer;
import com.peldetix.customer.server.IProductShoppingCarServer;
import com.peldetix.customer.server.IProductSwitchPayTypeServer;

/**
 * A new product request needs its interface added to this list, plus a helper field, a constructor
 * line, a teardown block and a forwarding method in ProductServer.
 */
public interface IProductBiz extends IProductImagesServer,
                                     IProductInstructionServer,
                                     IProductInfoServer,
                                     IProductDetailServer,
                                     IProductShoppingCarServer,
                                     IProductCategoriesServer,
                                     IProductPropertiesServer,
                                     IProductSKUListServer,
                                     IProductSKUCombosListServer,
                                     IProductDeleteShopCarServer,
                                     IAddProductToShopCarServer,
                                     IAddComboToShopCarServer,
                                     IProductListServer,
                                     IGlobalProductSearchServer,
                                    INewOrderForShopCarServer,
                                    IProductSwitchPayTypeServer{
}
