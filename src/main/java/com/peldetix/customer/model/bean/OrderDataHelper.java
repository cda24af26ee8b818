/*
 * Flattens order summaries into one mixed list for display. For each summary it groups the goods
 * items by their order code. For each code it then appends a GoodsOrderInfo header followed by
 * that code's items, and it ends with an OrderPayInfo carrying the summary's total, status and id.
 */
package com.peldetix.customer.model.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 订单列表数据处理类
 */
public class OrderDataHelper {

    public static List<Object> getDataAfterHandle(List<OrderSummary> dataSource) {
        List<Object> afterHandles = new ArrayList<>();
        for (OrderSummary orderSummary : dataSource) {
            OrderPayInfo orderPayInfo = new OrderPayInfo();
            orderPayInfo.setTotalAmount(orderSummary.getTotalPrice());
            orderPayInfo.setStatus(orderSummary.getStatus());
            orderPayInfo.setId(orderSummary.getId());

            List<OrderGoodsItem> orderDetailList = orderSummary.getOrderDetailList();
            // Both maps are keyed by order code. Each header is built from the first item seen for
            // its code, so the shop name and status of later items are ignored.
            Map<String, List<OrderGoodsItem>> orderGoodsMap = new HashMap<>();
            Map<String, GoodsOrderInfo> orderInfoMap = new HashMap<>();
            // 组装数据
            for (OrderGoodsItem orderGoodsItem : orderDetailList) {
                String orderCode = orderGoodsItem.getOrder().getOrderCode();
                // Each item is stamped with its summary id, which changes the input objects.
                orderGoodsItem.setOrderid(orderSummary.getId());
                List<OrderGoodsItem> goodsList = orderGoodsMap.get(orderCode);
                if (goodsList == null) {
                    goodsList = new ArrayList<>();
                    orderGoodsMap.put(orderCode, goodsList);
                }
                goodsList.add(orderGoodsItem);
                // 创建商品对应的商店信息
                GoodsOrderInfo orderInfo = orderInfoMap.get(orderCode);
                if (orderInfo == null) {
                    orderInfo = new GoodsOrderInfo();
                    orderInfo.setOrderCode(orderCode);
                    orderInfo.setShopName(orderGoodsItem.getOrder().getShopName());
                    orderInfo.setStatus(orderGoodsItem.getOrder().getStatus());
                    orderInfoMap.put(orderCode, orderInfo);
                }
            }
            // 打包数据
            Set<String> keySet = orderGoodsMap.keySet();
            // HashMap key order is unspecified, so shop groups may not follow the order of the
            // source items.
            for (String orderCode : keySet) {
                // 一个商店订单信息
                afterHandles.add(orderInfoMap.get(orderCode));
                // 所有该订单的商品信息
                afterHandles.addAll(orderGoodsMap.get(orderCode));
            }
            // 实付款
            afterHandles.add(orderPayInfo);
        }
        // An empty input returns an empty list.
        return afterHandles;
    }


}
