/*
 * Bundles seventeen request helpers behind IProductBiz so a screen holds one object for product
 * details, media, SKU lookups, cart edits, listing, search, cart checkout, comments and
 * payment-type switching. The constructor creates every helper with the same view callback and
 * lifecycle transformer, and each request method forwards its arguments unchanged to one helper.
 * unsubcrible releases the helpers and nulls the fields, so the request methods may be called only
 * before it and never after. The helpers share no state here apart from the callback and
 * transformer they are given.
 */
package com.peldetix.customer.server.biz;

import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.impl.AddComboToShoppingCarServerImpl;
import com.peldetix.customer.server.impl.AddProductToShoppingCarServerImpl;
import com.peldetix.customer.server.impl.GlobalProductServerImpl;
import com.peldetix.customer.server.impl.NewOrderForShopCarForShopCarServerImpl;
import com.peldetix.customer.server.impl.ProductCategoriesServerImpl;
import com.peldetix.customer.server.impl.ProductCommentsServerImpl;
import com.peldetix.customer.server.impl.ProductDeleteShopCarServerImpl;
import com.peldetix.customer.server.impl.ProductDetailServerImpl;
import com.peldetix.customer.server.impl.ProductImagesServerImpl;
import com.peldetix.customer.server.impl.ProductInfoServerImpl;
import com.peldetix.customer.server.impl.ProductInstructionServerImpl;
import com.peldetix.customer.server.impl.ProductListServerImpl;
import com.peldetix.customer.server.impl.ProductPropertiesServerImpl;
import com.peldetix.customer.server.impl.ProductSKUCombosListServerImpl;
import com.peldetix.customer.server.impl.ProductSKUListServerImpl;
import com.peldetix.customer.server.impl.ProductShoppingCarServerImpl;
import com.peldetix.customer.server.impl.ProductSwitchPayTypeImpl;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.util.List;

public class ProductServer extends BaseBizServer implements IProductBiz {

    private ProductDetailServerImpl productDetailServer;
    private ProductInfoServerImpl productInfoServer;
    private ProductImagesServerImpl productImagesServer;
    private ProductInstructionServerImpl productInstructServer;
    private ProductShoppingCarServerImpl productShoppingCarServer;
    private ProductCategoriesServerImpl productCategoriesServer;
    private ProductPropertiesServerImpl productPropertiesServer;
    private ProductSKUListServerImpl productSKUListServer;
    private ProductSKUCombosListServerImpl productSKUCombosListServer;
    private ProductDeleteShopCarServerImpl productDeleteShopCarServer;
    private AddProductToShoppingCarServerImpl addProductToShoppingCarServer;
    private AddComboToShoppingCarServerImpl addComboToShoppingCarServer;
    private ProductListServerImpl productListServer;
    private GlobalProductServerImpl globalProductServer;
    private ProductCommentsServerImpl productCommentServer;
    private NewOrderForShopCarForShopCarServerImpl newOrderForShopCarForShopCarServer;
    private ProductSwitchPayTypeImpl switchPayTypeServer;

    /**
     * All seventeen helpers are created eagerly and share iView and l; a new helper must be added
     * both here and in unsubcrible, or its own unsubcrible is never called.
     */
    public ProductServer(IViewCallBack iView, LifecycleTransformer l) {
        productDetailServer = new ProductDetailServerImpl(iView, l);
        productInfoServer = new ProductInfoServerImpl(iView, l);
        productImagesServer = new ProductImagesServerImpl(iView, l);
        productInstructServer = new ProductInstructionServerImpl(iView, l);
        productShoppingCarServer = new ProductShoppingCarServerImpl(iView, l);
        productCategoriesServer = new ProductCategoriesServerImpl(iView, l);
        productPropertiesServer = new ProductPropertiesServerImpl(iView, l);
        productSKUListServer = new ProductSKUListServerImpl(iView, l);
        productSKUCombosListServer = new ProductSKUCombosListServerImpl(iView, l);
        productDeleteShopCarServer = new ProductDeleteShopCarServerImpl(iView, l);
        addProductToShoppingCarServer = new AddProductToShoppingCarServerImpl(iView, l);
        addComboToShoppingCarServer = new AddComboToShoppingCarServerImpl(iView, l);
        productListServer = new ProductListServerImpl(iView, l);
        globalProductServer = new GlobalProductServerImpl(iView, l);
        productCommentServer = new ProductCommentsServerImpl(iView, l);
        newOrderForShopCarForShopCarServer = new NewOrderForShopCarForShopCarServerImpl(iView, l);
        switchPayTypeServer = new ProductSwitchPayTypeImpl(iView, l);
    }

    @Override
    public void unsubcrible() {
        if (productDetailServer != null) {
            productDetailServer.unsubcrible();
            productDetailServer = null;
        }
        if (productInfoServer != null) {
            productInfoServer.unsubcrible();
            productInfoServer = null;
        }
        if (productImagesServer != null) {
            productImagesServer.unsubcrible();
            productImagesServer = null;
        }
        if (productInstructServer != null) {
            productInstructServer.unsubcrible();
            productInstructServer = null;
        }
        if (productShoppingCarServer != null) {
            productShoppingCarServer.unsubcrible();
            productShoppingCarServer = null;
        }
        if (productCategoriesServer != null) {
            productCategoriesServer.unsubcrible();
            productCategoriesServer = null;
        }
        if (productPropertiesServer != null) {
            productPropertiesServer.unsubcrible();
            productPropertiesServer = null;
        }
        if (productSKUListServer != null) {
            productSKUListServer.unsubcrible();
            productSKUListServer = null;
        }
        if (productSKUCombosListServer != null) {
            productSKUCombosListServer.unsubcrible();
            productSKUCombosListServer = null;
        }
        if (productDeleteShopCarServer != null) {
            productDeleteShopCarServer.unsubcrible();
            productDeleteShopCarServer = null;
        }
        if (addProductToShoppingCarServer != null) {
            addProductToShoppingCarServer.unsubcrible();
            addProductToShoppingCarServer = null;
        }
        if (addComboToShoppingCarServer != null) {
            addComboToShoppingCarServer.unsubcrible();
            addComboToShoppingCarServer = null;
        }
        if (productListServer != null) {
            productListServer.unsubcrible();
            productListServer = null;
        }
        if (globalProductServer != null) {
            globalProductServer.unsubcrible();
            globalProductServer = null;
        }
        if (newOrderForShopCarForShopCarServer != null) {
            newOrderForShopCarForShopCarServer.unsubcrible();
            newOrderForShopCarForShopCarServer = null;
        }
        if (productCommentServer != null) {
            productCommentServer.unsubcrible();
            productCommentServer = null;
        }
        if (switchPayTypeServer!=null){
            switchPayTypeServer.unsubcrible();
            switchPayTypeServer=null;
        }
    }

    @Override
    public void getProductDetail(String productID) {
        productDetailServer.getProductDetail(productID);
    }

    @Override
    public void getImages(String productID) {
        productImagesServer.getImages(productID);
    }

    @Override
    public void getInstruction(String productID) {
        productInstructServer.getInstruction(productID);
    }

    @Override
    public void getProductInfo(String productID) {
        productInfoServer.getProductInfo(productID);
    }

    @Override
    public void getProductShoppingCar(String page) {
        productShoppingCarServer.getProductShoppingCar(page);
    }

    @Override
    public void getProductCategories(String productID) {
        productCategoriesServer.getProductCategories(productID);
    }

    @Override
    public void getProductProperties(String productID) {
        productPropertiesServer.getProductProperties(productID);
    }

    @Override
    public void getSKUById(String productID) {
        productSKUListServer.getSKUById(productID);
    }

    @Override
    public void getSKUCombosById(String productID, String optionIDs) {
        productSKUCombosListServer.getSKUCombosById(productID, optionIDs);
    }

    @Override
    public void deleteShopCarList(List<Long> id) {
        productDeleteShopCarServer.deleteShopCarList(id);
    }

    @Override
    public void addProductToShopCar(String productID, String quantity) {
        addProductToShoppingCarServer.addProductToShopCar(productID, quantity);
    }

    @Override
    public void addComboToShopCar(String id, String quantity) {
        addComboToShoppingCarServer.addComboToShopCar(id, quantity);

    }

    @Override
    public void getProductList(String brand, String category, String text, String drop, String take) {
        productListServer.getProductList(brand, category, text, drop, take);
    }

    @Override
    public void search(String query, String drop, String take) {
        globalProductServer.search(query, drop, take);
    }

    @Override
    public void newOrderForShopCar(String shoppingCartItemIDs) {
        newOrderForShopCarForShopCarServer.newOrderForShopCar(shoppingCartItemIDs);
    }

    public void getProductComments(String productId, String drop, String take){
        productCommentServer.productComments(productId,drop,take);
    }

    @Override
    public void switchPayType(List<Long> ids, String paymentTerm) {
        switchPayTypeServer.switchPayType(ids, paymentTerm);
    }
}
