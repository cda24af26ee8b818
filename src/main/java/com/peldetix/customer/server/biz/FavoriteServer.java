/*
 * Bundles nine request helpers behind IFavoriteBiz so a caller holds one object for the favorite,
 * topic-favorite and count requests. The constructor builds every helper with the same view
 * callback and lifecycle transformer, each public method forwards its arguments unchanged to one
 * helper, and unsubcrible tears them all down. The order of calls is fixed: call the request
 * methods only before unsubcrible, because it sets every helper field to null.
 */
package com.peldetix.customer.server.biz;

import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.impl.AddFavoriteServerImpl;
import com.peldetix.customer.server.impl.AddTopicFavoriteServerImpl;
import com.peldetix.customer.server.impl.CancelFavoriteServerImpl;
import com.peldetix.customer.server.impl.CancelTopicFavoriteServerImpl;
import com.peldetix.customer.server.impl.GetFavoriteCountImpl;
import com.peldetix.customer.server.impl.GetFavoriteListImpl;
import com.peldetix.customer.server.impl.GetOrderCountImpl;
import com.peldetix.customer.server.impl.GetPJCountImpl;
import com.peldetix.customer.server.impl.GetTopicsFavoriteListImpl;
import com.trello.rxlifecycle.LifecycleTransformer;

public class FavoriteServer extends BaseBizServer implements IFavoriteBiz {
    private AddFavoriteServerImpl addFavoriteServer;
    private CancelFavoriteServerImpl cancelFavoriteServer;
    private GetFavoriteListImpl getFavoriteListServer;
    private AddTopicFavoriteServerImpl addTopicFavoriteServer;
    private CancelTopicFavoriteServerImpl cancelTopicFavoriteServer;
    private GetTopicsFavoriteListImpl getTopicsListServer;
    private GetOrderCountImpl getOrderCountServer;
    private GetFavoriteCountImpl getFavoriteCountServer;
    private GetPJCountImpl getPJCountServer;

    /**
     * All nine helpers get the same iView and l, so they share one view callback and one lifecycle
     * transformer.
     */
    public FavoriteServer(IViewCallBack iView, LifecycleTransformer l) {
        addFavoriteServer = new AddFavoriteServerImpl(iView, l);
        cancelFavoriteServer=new CancelFavoriteServerImpl(iView,l);
        getFavoriteListServer=new GetFavoriteListImpl(iView,l);
        addTopicFavoriteServer=new AddTopicFavoriteServerImpl(iView,l);
        cancelTopicFavoriteServer=new CancelTopicFavoriteServerImpl(iView,l);
        getTopicsListServer=new GetTopicsFavoriteListImpl(iView,l);
        getOrderCountServer=new GetOrderCountImpl(iView,l);
        getFavoriteCountServer=new GetFavoriteCountImpl(iView,l);
        getPJCountServer=new GetPJCountImpl(iView,l);
    }

    @Override
    public void addFavorite(String userId) {
        addFavoriteServer.addFavorite(userId);
    }

    @Override
    public void getFavoriteList(String drop, String take) {
        getFavoriteListServer.getFavoriteList(drop, take);
    }

    @Override
    public void cancelFavorite(String userId) {
        cancelFavoriteServer.cancelFavorite(userId);
    }

    @Override
    public void getOrderCount() {
        getOrderCountServer.getOrderCount();
    }

    @Override
    public void getFavoriteCount() {
        getFavoriteCountServer.getFavoriteCount();
    }

    @Override
    public void getTopicFavoriteList(String drop, String take) {
        getTopicsListServer.getTopicFavoriteList(drop, take);
    }

    @Override
    public void cancelTopicFavorite(String groupID) {
        cancelTopicFavoriteServer.cancelTopicFavorite(groupID);
    }

    @Override
    public void addTopicFavorite(String groupID) {
        addTopicFavoriteServer.addTopicFavorite(groupID);
    }

    @Override
    public void getPJCount() {
        getPJCountServer.getPJCount();
    }

    @Override
    public void unsubcrible() {
        if (addFavoriteServer != null) {
            addFavoriteServer.unsubcrible();
            addFavoriteServer=null;
        }
        if (getFavoriteListServer!=null){
            getFavoriteListServer.unsubcrible();
            getFavoriteListServer=null;
        }
        if (cancelFavoriteServer!=null){
            cancelFavoriteServer.unsubcrible();
            cancelFavoriteServer=null;
        }
        if (addTopicFavoriteServer!=null){
            addTopicFavoriteServer.unsubcrible();
            addTopicFavoriteServer=null;
        }
        if (cancelTopicFavoriteServer!=null){
            cancelTopicFavoriteServer.unsubcrible();
            cancelTopicFavoriteServer=null;
        }
        if (getTopicsListServer!=null){
            getTopicsListServer.unsubcrible();
            getTopicsListServer=null;
        }
        if (getOrderCountServer!=null){
            getOrderCountServer.unsubcrible();
            getOrderCountServer=null;
        }
        if (getFavoriteCountServer!=null){
            getFavoriteCountServer.unsubcrible();
            getFavoriteCountServer=null;
        }
        if (getPJCountServer!=null){
            getPJCountServer.unsubcrible();
            getPJCountServer=null;
        }
    }
}
