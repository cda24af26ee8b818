/*
 * Groups shared constants: a log tag, an image limit, request codes for the two photo sources, an
 * HTML head and foot that wrap a fragment for a web view, chat item type and status codes, and
 * module and sub-module names. The head and foot only form a valid page when used as a pair around
 * the content, and the chat codes take values from 1 to 5, so the type and status values never
 * overlap.
 */
package com.peldetix.customer;

/**
 * 常量信息
 */
public class Constants {

    public final static String TAG = "customer";
    //----SDK Info----
    public final static String RONG_SERVICE_ID = "YOUR_RONG_SERVICE_ID";
    /**
     * The image count cap of five used by picture selection.
     */
    public final static int MAX_IMAGES = 5;

    // request code
    public static final int PHOTO_REQUEST_CAMERA = 0; // 从Camera获取图片
    /**
     * The camera and gallery codes (0 and 1) must stay distinct, so a result handler can tell
     * which source returned.
     */
    public static final int PHOTO_REQUEST_GALLERY = 1; // 从相册中选择
    public static final String client_id = "YOUR_CLIENT_ID";
    /**
     * Opens html, head, style, body and an unclosed wrapper div, so anything placed after it must
     * be followed by WEBVIEW_FOOT. The styles hide horizontal overflow, force paragraph and span
     * text to 18px, and scale wrapper images down to the wrapper width while keeping their aspect
     * ratio.
     */
    public final static String WEBVIEW_HEAD = "<html><head>" + "<style type='text/css'>"
            + "body{overflow-x:hidden;margin:0;padding:0;background:#fff;color:#000;font-size:18px;"
            + "font-family:Arial,'microsoft yahei',Verdana}img{margin:0;padding:0;border:0;vertical-align:top}"
            + ".wrapper{box-sizing:border-box;padding:10px;width:100%}"
            + "p{color:#666;line-height:1.6em}"
            + ".wrapper img{width:auto!important;height:auto!important;max-width:100%}"
            + "p,span,p span{font-size:18px!important}" + "</style>" + "</head><body>"
            + "<div class='wrapper'>";
    /**
     * Closes exactly the div, body and html left open by WEBVIEW_HEAD; a page is built as head +
     * fragment + foot.
     */
    public final static String WEBVIEW_FOOT = "</div></body></html>";
    /**
     * 聊天消息类型 左侧
     */
    public static final int CHAT_ITEM_TYPE_LEFT = 1;
    /**
     * 聊天消息类型 右侧
     */
    public static final int CHAT_ITEM_TYPE_RIGHT = 2;
    /**
     * 聊天消息状态 正在发送
     */
    public static final int CHAT_ITEM_SENDING = 3;
    /**
     * 聊天消息状态 发送错误
     */
    public static final int CHAT_ITEM_SEND_ERROR = 4;
    /**
     * 聊天消息状态 发送成功
     */
    public static final int CHAT_ITEM_SEND_SUCCESS = 5;

    /**
     * Top-level module keys held as plain strings; SUB_Module below lists the finer-grained
     * operation names inside them.
     */
    public static class ModuleType {
        public static final String EVENT = "event";

        public static final String PRODUCT = "product";

        public static final String ORDER = "order";

        public static final String USER = "user";

        public static final String INFO = "info";

        public static final String ADDRESS = "address";

        public static final String USER_INFO = "user_info";

        public static final String LOGIN = "login";

        public static final String REGIST = "regist";

        public static final String RONG = "rong";


        /**
         * A constant's name() is its text exactly as written, lower case with underscores, so
         * renaming one changes any string derived from it, and inserting one in the middle shifts
         * the ordinal() of every constant after it.
         */
        public enum SUB_Module {

            notice,                 //活动
            banner,                 //首页轮播图
            product_advertisement,  //商品广告
            home_wealth,            //商品财富
            notice_info,            //资讯通知
            health_banner,          //疾病banner
            health_topic,           //疾病专题
            health_artical,         //疾病文章
            knowledge_topic,        //健康百科
            health_sections,        //健康档案

            /**
             * The ordering entries start here, after the home-content group above.
             */
            new_order_buy,          //立即购买
            new_order_shopcar,      //购物车
            submit,                 //提交订单
            genaral_qrcode,         //通用二维码
            save_invoice,           //保存发票
            get_invoice,            //查询发票
            coupon_as_item,         //查询抵价券


            /**
             * Order handling: listing, comments, payment, cancel, receipt and details.
             */
            order_list,             //订单列表
            first_comment,          //一级评价
            second_comment,         //二级评价
            pay,                    //订单支付
            uncomment,              //待评价
            commented,              //已评价
            my_commented,           //我的评价
            cancel_order,           //取消订单
            confirm_receive,        //确认收货
            order_details,          //订单详情


            /**
             * Product data, shopping cart and search entries.
             */
            info,                   //商品信息
            images,                 //商品图片
            detail,                 //商品介绍
            instruction,            //产品说明
            properties,             //产品属性
            sku,                    //商品属性
            combos,                 //商品组合
            categories,             //商品分类
            list_shopcar_online,    //购物车商品列表线上
            list_shopcar_offline,   //购物车商品列表线下
            add_product,            //添加到购物车
            del_product,            //删除购物车
            switch_pay_type,        //切换线上线下
            add_combot,             //添加搭配
            del_combot,             //删除搭配
            list_product,           //商品列表
            search_global_prodcut,  //商品全局搜索
            comments,               //产品评价


            /**
             * Shop and offline exchange entries.
             */
            shop,                   //门店
            get_shop,               //查询门店
            offline_exchange,       //兑换物品


            /**
             * User account entries: profile update, registration and verification codes.
             */
            update_item,            //个人信息修改接口
            regist,                 //注册
            vcode,                  //验证码
            bind_vcode,             //绑定手机验证码

            login,                  //登录
            login_token,
            other_login,
            bind_other_login,

            wechat,
            sina,
            qq,

            /**
             * The three region levels, from province through city to district.
             */
            provinces,
            city,
            districts,

            name_change,            //修改名字
            head,

            portrait_change,        //修改头像

            psw_change,             //修改密码
            psw_change_yzm,         //发送修改密码短信验证码

            phone_change,           //修改手机号
            phone_change_yzm,       //发送修改手机号短信验证码

            /**
             * Points and coupon entries.
             */
            integration,            //积分
            coupon_available_list,  //查询优惠券接口
            coupon_count,           //抵价券和积分统计
            session,                //发起会话控制
            integration_log,        //查询积分日志
            coupon_from_doctor,     //医生开具的抵价券列表
            coupon_of_ticket,

            /**
             * Footprint, favourites and counts, followed by the friend and friend-group entries.
             */
            foot_print,             //足迹
            clear_print,            //清空足迹
            add_favorite,           //添加商品收藏
            add_topic_favorite,     //添加专题收藏
            cancel_favorite,        //取消商品收藏
            cancel_topic_favorite,  //取消收藏
            list_good_favorite,     //商品收藏列表
            list_topic_favorite,    //专题收藏列表
            favorite_count,         //商品收藏数量
            order_count,            //个人订单类型监测
            pj_count,               //药品、医疗器械待评价监测
            friend_list,            //好友列表
            refresh,                //更新好友列表

            add_friend,             //添加好友
            accept,                 //处理好友信息
            search_friend,          //查找好友
            wait_accept,            //待处理好友
            friend_single,          //查询单独好友
            doctor_info,
            friend_delete,          //删除好友
            friends_by_group,       //根据组名获取好友
            create_group,           //创建分组
            create_group_friends,   //创建分组与好友
            update_friend_group,    //更新好友分组
            group_delete,           //删除分组
            group_add_friend,
            group_add_friends,
            group_delete_friend,
            group_delete_friends,
            check_groups,

            add_create,
            add_update,
            add_default,
            add_delete,
            add,
            add_get_default,
            adds,

            /**
             * Version check entry, the last one with an existing comment.
             */
            apk_version,            //升级接口
            /**
             * The last constant, written without a trailing comma, so any new constant goes after
             * it with a comma added here.
             */
            add_zzs
        }

    }

}
