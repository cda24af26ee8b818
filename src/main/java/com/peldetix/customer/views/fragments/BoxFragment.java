/*
 * Shows the user's two carts in one RecyclerView and drives checkout from the rows the user
 * selects. The offline pickup cart uses state 2 and the online mail-order cart uses state 1.
 * requestData clears every list and sends one request per cart. dataCallBack turns each reply into
 * StockInfo rows through parserJsonData, and once both replies are in (tracked by onlineFlag and
 * offlineFlag) it fills the adapter with offline rows followed by online rows. The adapter posts
 * selection messages to mHandler, which keeps mSelectList to one cart at a time, sets isPayOffLine
 * and the buy-button text, and calls calculate to refresh the totals. The buy button then either
 * requests an offline QR code, encoded on a worker thread and shown through the handler, or opens
 * the order screen with strings built by createOrderParams.
 */
package com.peldetix.customer.views.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.adapter.StockAdapter;
import com.peldetix.customer.base.AbsBaseFragment;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.ComboBean;
import com.peldetix.customer.model.ComboUnitBean;
import com.peldetix.customer.model.SkuBean;
import com.peldetix.customer.model.bean.ShopCarBean;
import com.peldetix.customer.model.entity.StockEntity;
import com.peldetix.customer.server.biz.ProductServer;
import com.peldetix.customer.server.impl.GenaralQRCodeImpl;
import com.peldetix.customer.server.impl.UpdateShopCartServerImpl;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.uitls.ScanUtil;
import com.peldetix.customer.uitls.SharedUtils;
import com.peldetix.customer.uitls.ToastUtil;
import com.peldetix.customer.uitls.Tools;
import com.peldetix.customer.views.activitys.BuildOrderActivity;
import com.peldetix.customer.views.activitys.MainActivity;
import com.peldetix.customer.views.activitys.ProductInfoActivity;
import com.peldetix.customer.views.activitys.ShopMapActivity;
import com.peldetix.customer.views.widgets.WrapContentLinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description：我的药箱
 */

public class BoxFragment extends AbsBaseFragment implements IViewCallBack, StockAdapter.ModifyCountInterface {
    @BindView(R.id.img_left)
    ImageView ivLeft;
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.tvRight)
    TextView mRight;
    @BindView(R.id.rv_box)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_num)
    TextView mNum;
    @BindView(R.id.tv_price)
    TextView mPrice;
    @BindView(R.id.rl_opt_normal)
    RelativeLayout mOptNormal;
    @BindView(R.id.rl_opt_remove)
    RelativeLayout mOptRemove;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easyRefreshLayout;
    /**
     * True while the offline pickup cart is the one being selected. It decides which rows
     * calculate sums, and whether the buy button requests a QR code or opens the order screen.
     */
    private boolean isPayOffLine;
    /**
     * The adapter's data list is what the handler, calculate, selectOnline and selectOffline all
     * walk over. It starts as mDatas and is refilled from the two cart lists each time both
     * replies have arrived.
     */
    private StockAdapter mAdapter;
    private ProductServer mProductServer;

    /**
     * Online cart rows: a type-1 section header first, then type-2 sku rows and type-3 combo rows
     * with state 1. When the cart is empty, a type-4 placeholder follows the header instead.
     */
    private List<StockEntity.StockInfo> mOnlineList = new ArrayList<>();
    /**
     * Offline cart rows, built the same way with state 2. The "查看药店" action takes the sku and
     * combo goods ids it sends to the map screen from this list.
     */
    private List<StockEntity.StockInfo> mOfflineList = new ArrayList<>();
    /**
     * Rows chosen for checkout or deletion. The handler keeps it to rows of one state, and it is
     * emptied on every reload, cart switch and successful deletion.
     */
    private List<StockEntity.StockInfo> mSelectList = new ArrayList<StockEntity.StockInfo>();
    private PinnedHeaderItemDecoration mHeaderItemDecoration;
    /**
     * Backing list handed to the adapter when it is constructed in init.
     */
    private List<StockEntity.StockInfo> mDatas = new ArrayList<>();
    /**
     * Set to 1 after the online reply is processed and reset to -1 by requestData. The offline
     * branch checks it, and the online branch checks offlineFlag, so the adapter is filled only by
     * whichever reply comes last.
     */
    private int onlineFlag = -1;
    private int offlineFlag = -1;
    /**
     * True in normal mode. changeListMode flips it to swap the bottom bar between the buy layout
     * and the remove layout.
     */
    private boolean editOptFlag = true;
    //获取完成后重置
    private double totalPrice;
    /**
     * Total number of units in the selection, the sum of row quantities rather than a row count.
     */
    private int totalNum;
    /**
     * Cart id sent to the order screen. It is copied from online_shopcartId or offline_shopcartId
     * when the handler switches carts, and stays 0 until a switch happens.
     */
    private long shopcartId = 0;
    /**
     * Each pass of the reply loop overwrites this, so it ends up holding the id of the last row in
     * the online reply. offline_shopcartId works the same way for the offline reply.
     */
    private long online_shopcartId = 0;
    private long offline_shopcartId = 0;
    private GenaralQRCodeImpl genaralQRCodeImpl;
    /**
     * 加载二维码
     */
    private static final int LOAD_CODE = 101;
    /**
     * 切换线上支付
     */
    private static final int SW_ONLINE = 400;
    /**
     * 切换线下支付
     */
    private static final int SW_OFFLINE = 500;
    /**
     * 取消选中线上商品
     */
    private static final int CLICK_ONLINE_ITEM = 401;
    /**
     * 取消选中线下商品
     */
    private static final int CLICK_OFFLINE_ITEM = 501;
    /**
     * 选中单个商品
     */
    private static final int ADD_OFFLINE_ITEM = 600;
    /**
     * 取消选中单个商品
     */
    private static final int REMOVE_OFFLINE_ITEM = 700;
    /**
     * Read once from shared storage in finishCreateView.
     */
    private boolean isLogin;
    private UpdateShopCartServerImpl updateShopCartServer;
    /**
     * Lets the first onResume pass without reloading. Later resumes reload only when the fragment
     * is visible and isHiden still equals the value lastState saved in onStop.
     */
    private boolean isFirst = true;
    private boolean isHiden;
    private boolean lastState;
    /**
     * Host activity, cached in finishCreateView. It serves as the Toast context and receives the
     * back-arrow message.
     */
    private MainActivity main;
    /**
     * The adapter, through setUiHandler, and the QR encoding thread both post here. All selection
     * and total updates therefore run on the thread that created this handler.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // obj is the bitmap built by the worker thread started in dataCallBack's QR
                // branch.
                case LOAD_CODE:
                    Bitmap bitmap = (Bitmap) msg.obj;
                    ScanUtil.showScan(bitmap, getContext());
                    break;
                // A cart switch first points shopcartId at that cart's id. selectOnline or
                // selectOffline then rebuilds the selection as every row of that cart, and totals
                // are recomputed.
                case SW_ONLINE:
                    shopcartId = online_shopcartId;
                    selectOnline();
                    calculate();
                    break;
                case SW_OFFLINE:
                    shopcartId = offline_shopcartId;
                    selectOffline();
                    calculate();
                    break;
                // Unchecks every online row but empties the whole selection, offline rows
                // included, before recomputing. CLICK_OFFLINE_ITEM does the same for state-2 rows.
                case CLICK_ONLINE_ITEM:
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        if (mAdapter.getData().get(i).state == 1) {
                            mAdapter.getData().get(i).check = false;
                        }
                    }
                    mSelectList.clear();
                    mAdapter.notifyDataSetChanged();
                    calculate();
                    break;
                case CLICK_OFFLINE_ITEM:
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        if (mAdapter.getData().get(i).state == 2) {
                            mAdapter.getData().get(i).check = false;
                        }
                    }
                    mSelectList.clear();
                    mAdapter.notifyDataSetChanged();
                    calculate();
                    break;
                // Adding a row enforces a single-cart selection. Choosing an online row unchecks
                // the pickup header and every offline row and drops offline rows from mSelectList;
                // choosing an offline row does the reverse for online rows.
                case ADD_OFFLINE_ITEM:
                    if (msg.obj != null) {
                        StockEntity.StockInfo info = (StockEntity.StockInfo) msg.obj;
                        // State 1 means online. For example, with two offline rows selected,
                        // tapping an online row leaves mSelectList holding just that row, switches
                        // isPayOffLine to false and relabels the button "去结算".
                        if (info.state == 1) {
                            isPayOffLine = false;
                            tvBuy.setText("去结算");
                            for (StockEntity.StockInfo stockInfo : mAdapter.getData()) {
                                if (stockInfo.getItemType() == 1) {
                                    if (stockInfo.title.equals("1号购物车(药店取药)")) {
                                        stockInfo.check = false;
                                    }
                                }
                                if (stockInfo.state == 2) {
                                    stockInfo.check = false;
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                            // An explicit Iterator lets rows be removed during the walk without a
                            // ConcurrentModificationException.
                            Iterator iterator = mSelectList.iterator();
                            while (iterator.hasNext()) {
                                StockEntity.StockInfo stock = (StockEntity.StockInfo) iterator.next();
                                if (stock.state == 2) {
                                    iterator.remove();
                                }
                            }

                        } else {
                            isPayOffLine = true;
                            tvBuy.setText("药店取货");
                            for (StockEntity.StockInfo stockInfo : mAdapter.getData()) {
                                if (stockInfo.getItemType() == 1) {
                                    if (stockInfo.title.equals("2号购物车(邮购)")) {
                                        stockInfo.check = false;
                                    }
                                }
                                if (stockInfo.state == 1) {
                                    stockInfo.check = false;
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                            Iterator iterator = mSelectList.iterator();
                            while (iterator.hasNext()) {
                                StockEntity.StockInfo stock = (StockEntity.StockInfo) iterator.next();
                                if (stock.state == 1) {
                                    iterator.remove();
                                }
                            }
                        }
                        // The chosen row is appended only after the other cart's rows have been
                        // dropped, then totals are recomputed.
                        mSelectList.add((StockEntity.StockInfo) msg.obj);
                        calculate();
                    }
                    break;
                case REMOVE_OFFLINE_ITEM:
                    if (msg.obj != null) {
                        // Removes the first element equal to the row passed in msg.obj.
                        // isPayOffLine and the other selected rows stay as they are.
                        mSelectList.remove((StockEntity.StockInfo) msg.obj);
                        calculate();
                    }
                    break;
            }

        }
    };

    /**
     * 切换到线上购物车
     */
    private void selectOnline() {
        // The online header, the one titled "2号购物车(邮购)", is checked and every other header
        // unchecked. Each state-1 item row is checked and added to the fresh selection, other item
        // rows are unchecked, and type-4 placeholders are left untouched.
        mSelectList.clear();
        tvBuy.setText("去结算");
        isPayOffLine = false;
        for (StockEntity.StockInfo stockInfo : mAdapter.getData()) {
            if (stockInfo.getItemType() == 1) {
                if (stockInfo.title.equals("2号购物车(邮购)")) {
                    stockInfo.check = true;
                } else {
                    stockInfo.check = false;
                }
            } else if (stockInfo.getItemType() != 4) {
                if (stockInfo.state == 1) {
                    stockInfo.check = true;
                    mSelectList.add(stockInfo);
                } else {
                    stockInfo.check = false;
                }
            }
        }
        mAdapter.notifyDataSetChanged();

    }

    /**
     * 切换到线下购物车
     */
    private void selectOffline() {
        // Mirror of selectOnline for the pickup cart. Setting isPayOffLine makes calculate sum
        // offline rows and makes the buy button request a QR code.
        mSelectList.clear();
        tvBuy.setText("药店取货");
        isPayOffLine = true;
        for (StockEntity.StockInfo stockInfo : mAdapter.getData()) {
            if (stockInfo.getItemType() == 1) {
                if (stockInfo.title.equals("1号购物车(药店取药)")) {
                    stockInfo.check = true;
                } else {
                    stockInfo.check = false;
                }

            } else if (stockInfo.getItemType() != 4) {
                if (stockInfo.state == 2) {
                    stockInfo.check = true;
                    mSelectList.add(stockInfo);

                } else {
                    stockInfo.check = false;
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_box;
    }

    /**
     * Empty. Loading happens through pull-to-refresh, onHiddenChanged, onResume, and the replies
     * to deletion and cart switching, each of which calls requestData.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void finishCreateView(Bundle state) {
        // Sets up the top bar with the edit toggle and no back arrow.
        mTitle.setText("我的药箱");
        mRight.setText("编辑");
        ivLeft.setVisibility(View.GONE);
        mRight.setVisibility(View.VISIBLE);
        isLogin = SharedUtils.getInstance().getLoginFlag();
        // All three server objects take this fragment as their callback, so their replies arrive
        // in dataCallBack or showError. Each is also given bindToLifecycle().
        genaralQRCodeImpl = new GenaralQRCodeImpl(this, bindToLifecycle());
        updateShopCartServer = new UpdateShopCartServerImpl(this, bindToLifecycle());
        mProductServer = new ProductServer(this, bindToLifecycle());
        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {

            }

            @Override
            public void onRefreshing() {
                requestData();
            }
        });
        // Load-more is turned off, so onLoadMore stays empty and only pull-to-refresh calls
        // requestData.
        easyRefreshLayout.setLoadMoreModel(LoadModel.NONE);
        main = (MainActivity) getActivity();
        init();

    }

    /**
     * 网络请求获取数据
     */
    private void requestData() {
        // Everything is reset before the requests go out. The flags return to -1 so the adapter is
        // not filled until both new replies arrive, and the totals show ￥0.00 and a count of zero.
        mAdapter.getData().clear();
        mDatas.clear();
        mOnlineList.clear();
        mOfflineList.clear();
        mSelectList.clear();
        mAdapter.notifyDataSetChanged();
        onlineFlag = -1;
        offlineFlag = -1;
        totalPrice = 0;
        totalNum = 0;
        mPrice.setText("￥" + String.format("%.2f", totalPrice));
        mNum.setText("共" + totalNum + "件商品");
        //分别获取线上和线下的数据
        mProductServer.getProductShoppingCar("online");
        mProductServer.getProductShoppingCar("offline");
    }

    private void init() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        OnHeaderClickAdapter clickAdapter = new OnHeaderClickAdapter() {
            @Override
            public void onHeaderClick(View view, int id, int position) {
                switch (id) {
                }
            }
        };
        // Builder(1) pins adapter item type 1, the cart section headers, while scrolling. Clicks
        // on the fl and checkbox ids inside the pinned copy are let through, and clickAdapter
        // ignores every id.
        mHeaderItemDecoration = new PinnedHeaderItemDecoration.Builder(1)
                .setDividerId(R.drawable.recycler_divider).enableDivider(true)
                .setClickIds(R.id.fl, R.id.checkbox).disableHeaderClick(false)
                .setHeaderClickListener(clickAdapter).create();
        mRecyclerView.addItemDecoration(mHeaderItemDecoration);
        mAdapter = new StockAdapter(mDatas, this);
        mRecyclerView.setAdapter(mAdapter);
        // Handles child clicks, including those on the pinned header copy. A tapped CheckBox is
        // toggled and the row's check flag follows it. If the pinned header's position is at or
        // past this row's adapter position, the pinned checkbox with the same id is set too, so
        // both copies agree.
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view instanceof CheckBox) {
                    ((CheckBox) view).setChecked(!((CheckBox) view).isChecked());
                    mAdapter.getData().get(position).check = ((CheckBox) view).isChecked();
                    if (mHeaderItemDecoration.getPinnedHeaderView() != null && mHeaderItemDecoration.getPinnedHeaderPosition() >= mAdapter.getHeaderLayoutCount() + position) {
                        ((CheckBox) mHeaderItemDecoration.getPinnedHeaderView().findViewById(view.getId())).setChecked(((CheckBox) view).isChecked());
                    }
                }
            }
        });
        // The header view shifts every adapter position by the header count, so the decoration is
        // given that offset to line its pinned positions up with the data.
        mAdapter.addHeaderView(LayoutInflater.from(getContext()).inflate(R.layout.item_header_box, mRecyclerView, false));
        mHeaderItemDecoration.setDataPositionOffset(mAdapter.getHeaderLayoutCount());
        View view = getLayoutInflater().inflate(R.layout.layout_empty_box, null);
        mAdapter.setEmptyView(view);
        // Hands the adapter this handler; the selection messages it sends are processed in
        // handleMessage.
        mAdapter.setUiHandler(mHandler);
        mAdapter.openLoadAnimation();
        // The action is chosen by the tapped TextView's text. The row comes from the view tag, and
        // ids holds its numeric cart-row id, or nothing when the row or its id is null.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, int position) {
                final StockEntity.StockInfo stockInfo = (StockEntity.StockInfo) view.getTag();
                TextView textView = (TextView) view;
                String optStr = textView.getText().toString();
                List<Long> ids = new ArrayList<>();
                if (stockInfo != null && stockInfo.id != null) {
                    ids.add(Long.valueOf(stockInfo.id));
                }
                // Sends goods ids from every offline row, checked or not. Rows with non-null units
                // count as combos, and rows with a non-null id otherwise count as skus. When both
                // lists stay empty, for instance only the header and placeholder, a toast shows
                // instead.
                if (optStr.equals("查看药店")) {
                    if (mOfflineList != null && mOfflineList.size() > 0) {
                        ArrayList<String> skuIds = new ArrayList<String>();
                        ArrayList<String> comboIds = new ArrayList<String>();
                        Intent intent = new Intent(getContext(), ShopMapActivity.class);
                        Bundle bundle = new Bundle();
                        Gson gson = new Gson();
                        for (StockEntity.StockInfo info : mOfflineList) {
                            if (info.units != null) {
                                comboIds.add(info.goodId);
                            } else {
                                if (info.id != null) {
                                    skuIds.add(info.goodId);
                                }
                            }
                        }
                        if (comboIds.size() == 0 && skuIds.size() == 0) {
                            ToastUtil.showMessage("请选择相关线下药品");
                        } else {
                            bundle.putStringArrayList("comboIds", comboIds);
                            bundle.putStringArrayList("ids", skuIds);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    } else {
                        ToastUtil.showMessage("请选择产品");
                    }

                } else if (optStr.equals("去商城采购")) {
                    ((MainActivity) getActivity()).setTab(2);
                } else if (optStr.equals("去二号购物车中添加")) {

                } else if (optStr.equals("去药店")) {

                    // "去药店" moves the row to the offline cart and any other unmatched text moves
                    // it online. A successful switch_pay_type reply then reloads both carts.
                    mProductServer.switchPayType(ids, "offline");
                } else {
                    mProductServer.switchPayType(ids, "online");
                }
            }
        });


        // Opens product details only for real item rows, those with a non-null id, that are still
        // on shelf. The product id is handed over through shared storage, not the intent.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StockEntity.StockInfo bean = (StockEntity.StockInfo) adapter.getItem(position);
                if (bean.id != null && bean.onShelf) {
                    SharedUtils.getInstance().setProductID(bean.productID);
                    startActivity(ProductInfoActivity.newIntent(getActivity()));
                }
            }
        });
    }

    /**
     * Builds a query-style string from the selection, first removing every row whose state is not
     * 1, so only online rows reach the order screen. With isOrderParams true it yields
     * "ids[0]=a&ids[1]=b". Otherwise each row adds type (sku when price is set, else combo), goods
     * id, quantity and cart-row id under items[index].
     */
    private String createOrderParams(boolean isOrderParams) {
        StringBuffer params = new StringBuffer();
        // Removing a row shifts the next one into index l, so l is decremented to examine that
        // index again.
        for (int l = 0; l < mSelectList.size(); l++) {
            if (mSelectList.get(l).state != 1) {
                mSelectList.remove(l);
                l--;
            }
        }
        // n counts the null-id rows skipped so far, so index stays compact. For example, rows
        // [null, a, b] get indices 0 and 1, giving "ids[0]=a&ids[1]=b".
        int n = 0;
        for (int i = 0; i < mSelectList.size(); i++) {
            if (mSelectList.get(i).id == null) {
                n++;
                continue;
            }
            int index = i - n > 0 ? i - n : 0;
            StockEntity.StockInfo bean = mSelectList.get(i);
            if (isOrderParams) {
                params.append("ids[" + index + "]=").append(bean.id);
            } else {
                params.append("items[" + index + "].type=").append(bean.price != null ? "sku" : "combo").append("&");
                params.append("items[" + index + "].id=").append(bean.goodId).append("&");
                params.append("items[" + index + "].quantity=").append(bean.num).append("&");
                params.append("items[" + index + "].shoppingCartID=").append(bean.id);
            }
            // Each appended row is followed by "&" unless it sits at the last position of
            // mSelectList.
            if (i < mSelectList.size() - 1) {
                params.append("&");
            }
        }
        NiceLog.d("拼接的params:" + params);
        return params.toString();
    }

    /**
     * Bound by ButterKnife to the back arrow, the remove button, the buy button and the right-hand
     * title text.
     */
    @OnClick({R.id.img_left, R.id.tv_remove, R.id.tv_buy, R.id.tvRight})
    void click(View view) {

        switch (view.getId()) {
            case R.id.img_left:
                if (main != null) {
                    // Sends an empty message with what 0 to the host activity's handler.
                    main.getHandler().sendEmptyMessage(0);
                }
                break;
            case R.id.tv_buy:
                if (mSelectList.size() == 0) {
                    Toast.makeText(main, "请选择商品", Toast.LENGTH_SHORT).show();
                } else {
                    // Offline checkout puts every selected row id into the request as ids[i]. The
                    // reply comes back in the order branch of dataCallBack and becomes a QR image.
                    if (isPayOffLine) {
                        Map<String, String> params = new HashMap<>();
                        for (int i = 0; i < mSelectList.size(); i++) {
                            params.put("ids[" + i + "]", mSelectList.get(i).id);
                        }
                        //获取线下二维码支付
                        genaralQRCodeImpl.genaralQRCode(params);

                    } else {
                        // Java evaluates arguments left to right, so createOrderParams(false) runs
                        // first and already drops non-online rows; both strings therefore describe
                        // the same rows. The selection is emptied afterwards, but the rows' check
                        // flags are left as they were.
                        startActivity(BuildOrderActivity.newIntent(getContext(), createOrderParams(false), createOrderParams(true))
                                .putExtra("from", "box").putExtra("shopcar_id", shopcartId));
                        mSelectList.clear();
                    }
                }
                break;
            case R.id.tv_remove:
                deleteProducts();
                break;
            case R.id.tvRight:
                changeListMode();
                break;
        }
    }

    /**
     * 删除选中的购物车产品们
     */
    private void deleteProducts() {
        // Deletes by cart-row id, parsing each id with Long.valueOf, so a non-numeric id throws
        // NumberFormatException. A success reply reloads both carts.
        List<Long> ids = new ArrayList<>();
        if (mSelectList.size() == 0) {
            Toast.makeText(main, "请选择商品", Toast.LENGTH_SHORT).show();
        } else {
            for (StockEntity.StockInfo item : mSelectList) {
                ids.add(Long.valueOf(item.id));
            }
            mProductServer.deleteShopCarList(ids);
        }
    }

    /**
     * 切换不同状态时显示
     */
    private void changeListMode() {
        // Toggles between normal and edit mode. The adapter's edit flag and the two bottom layouts
        // change together, and the right-hand text shows the action that leads back.
        if (editOptFlag) {
            editOptFlag = false;
            mRight.setText("完成");
            mAdapter.setEditMode(true);
            mOptNormal.setVisibility(View.GONE);
            mOptRemove.setVisibility(View.VISIBLE);
        } else {
            editOptFlag = true;
            mRight.setText("编辑");
            mAdapter.setEditMode(false);
            mOptNormal.setVisibility(View.VISIBLE);
            mOptRemove.setVisibility(View.GONE);
        }
    }

    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        // Routes replies by module and subModule. Every product reply ends by stopping the refresh
        // spinner; order replies only handle the QR code.
        if (module.equals("product")) {
            if (subModule == Constants.ModuleType.SUB_Module.list_shopcar_online) {
                NiceLog.d("[online shopcar]" + result);
                // parserJsonData returns an empty list rather than null on failure. An empty cart
                // therefore gets its header plus a type-4 placeholder, and the loop below adds
                // nothing.
                List<ShopCarBean> list = parserJsonData(result);
                mOnlineList.add(new StockEntity.StockInfo(1, "2号购物车(邮购)"));
                if (list == null || list.size() == 0) {
                    mOnlineList.add(new StockEntity.StockInfo(4, "线上购物车"));
                }
                for (ShopCarBean sp : list) {
                    SkuBean skuBean = sp.getSku();
                    online_shopcartId = Long.valueOf(sp.getId());
                    if (skuBean != null) {
                        // The sale price goes through double and back to a string, so "12" is
                        // stored as "12.0". Offline rows keep the server's string as it is.
                        double salePrice = Double.valueOf(skuBean.getSalesPrice());
                        StockEntity.StockInfo info = new StockEntity.StockInfo(2);
                        info.id = sp.getId();
                        info.goodId = skuBean.getId();
                        info.check = false;
                        info.state = 1;
                        info.name = skuBean.getName();
                        info.num = sp.getQuantity();
                        info.price = String.valueOf(salePrice);
                        info.cover = skuBean.getImage();
                        info.type = skuBean.isPrescription();
                        info.typeStr = skuBean.isPrescription() ? "处方药" : "非处方药";
                        info.payType = "online";
                        info.onShelf = skuBean.isOnShelf();
                        info.productID = skuBean.getProductID();
                        info.specs = skuBean.getSpecs();
                        mOnlineList.add(info);
                    } else {
                        ComboBean comboBean = sp.getCombo();
                        // Combo rows keep price null; calculate and createOrderParams use that to
                        // tell them apart from sku rows.
                        StockEntity.StockInfo info = new StockEntity.StockInfo(3);
                        // The combo price is the sum of each unit's comboPrice times its
                        // quantity, and the old price the same with the units' sku sale prices:
                        // one unit of 3 at 22 gives 66.
                        double combo_total_price = 0.0;
                        double sku_total_price = 0.0;
                        for (ComboUnitBean cb : comboBean.getUnits()) {
                            combo_total_price += Double.valueOf(cb.getComboPrice()) * Integer.valueOf(cb.getQuantity());
                            sku_total_price += Double.valueOf(cb.getSku().getSalesPrice()) * Integer.valueOf(cb.getQuantity());
                        }
                        info.id = sp.getId();
                        info.goodId = comboBean.getId();
                        info.state = 1;
                        info.comboPrice = combo_total_price;
                        info.oldPrice = sku_total_price;
                        info.title = comboBean.getName();
                        info.check = false;
                        info.num = sp.getQuantity();
                        info.units = comboBean.getUnits();
                        info.type = comboBean.isPrescription();
                        info.typeStr = comboBean.isPrescription() ? "处方药" : "非处方药";
                        info.payType = "online";
                        info.onShelf = comboBean.isOnShelf();
                        info.productID = comboBean.getProductID();
                        mOnlineList.add(info);
                    }
                }

                // If the offline reply is already in, this online reply is the second, so the
                // adapter is refilled with offline rows followed by online rows. When it arrives
                // first, it only stores its rows and raises its flag.
                if (offlineFlag > 0) {
                    mAdapter.getData().clear();
                    mAdapter.getData().addAll(mOfflineList);
                    mAdapter.getData().addAll(mOnlineList);
                    mAdapter.notifyDataSetChanged();
                }
                onlineFlag = 1;
            } else if (subModule == Constants.ModuleType.SUB_Module.list_shopcar_offline) {
                NiceLog.d("[offline shopcar]" + result);
                List<ShopCarBean> list = parserJsonData(result);
                mOfflineList.add(new StockEntity.StockInfo(1, "1号购物车(药店取药)"));
                if (list == null || list.size() == 0) {
                    mOfflineList.add(new StockEntity.StockInfo(4, "线下购物车"));
                }

                // Builds rows exactly like the online branch, except for state 2, payType
                // "offline" and the sale price kept as the server's raw string.
                for (ShopCarBean sp : list) {
                    offline_shopcartId = Long.valueOf(sp.getId());
                    if (sp.getSku() != null) {
                        StockEntity.StockInfo info = new StockEntity.StockInfo(2);
                        info.id = sp.getId();
                        info.goodId = sp.getSku().getId();
                        info.check = false;
                        info.state = 2;
                        info.name = sp.getSku().getName();
                        info.num = sp.getQuantity();
                        info.price = sp.getSku().getSalesPrice();
                        info.cover = sp.getSku().getImage();
                        info.type = sp.getSku().isPrescription();
                        info.typeStr = sp.getSku().isPrescription() ? "处方药" : "非处方药";
                        info.payType = "offline";
                        info.onShelf = sp.getSku().isOnShelf();
                        info.productID = sp.getSku().getProductID();
                        info.specs = sp.getSku().getSpecs();
                        mOfflineList.add(info);
                    } else {
                        ComboBean comboBean = sp.getCombo();
                        StockEntity.StockInfo info = new StockEntity.StockInfo(3);
                        double combo_total_price = 0.0;
                        double sku_total_price = 0.0;
                        for (ComboUnitBean comboUnitBean : comboBean.getUnits()) {
                            combo_total_price += Double.valueOf(comboUnitBean.getComboPrice()) * Integer.valueOf(comboUnitBean.getQuantity());
                            sku_total_price += Double.valueOf(comboUnitBean.getSku().getSalesPrice()) * Integer.valueOf(comboUnitBean.getQuantity());
                        }
                        info.comboPrice = combo_total_price;
                        info.oldPrice = sku_total_price;
                        info.id = sp.getId();
                        info.goodId = comboBean.getId();
                        info.state = 2;
                        info.title = comboBean.getName();
                        info.check = false;
                        info.num = sp.getQuantity();
                        info.units = comboBean.getUnits();
                        info.type = comboBean.isPrescription();
                        info.typeStr = comboBean.isPrescription() ? "处方药" : "非处方药";
                        info.payType = "offline";
                        info.onShelf = comboBean.isOnShelf();
                        info.productID = comboBean.getProductID();
                        mOfflineList.add(info);
                    }
                }
                // Same join as the online branch: only the second of the two replies fills the
                // adapter, always with offline rows first.
                if (onlineFlag > 0) {
                    mAdapter.getData().clear();
                    mAdapter.getData().addAll(mOfflineList);
                    mAdapter.getData().addAll(mOnlineList);
                    mAdapter.notifyDataSetChanged();
                }
                offlineFlag = 1;
            } else if (subModule == Constants.ModuleType.SUB_Module.del_product) {
                NiceLog.d("[del_product]" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Any reply that has a "success" key counts as a successful deletion and
                    // reloads both carts. requestData has already emptied the selection, so the
                    // clear that follows changes nothing further.
                    if (jsonObject.has("success")) {
                        requestData();
                        mSelectList.clear();
                    } else {
                        NiceLog.e("delete product error");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    NiceLog.e("delete error,msg:" + e.getMessage());
                }
            } else if (subModule.equals(Constants.ModuleType.SUB_Module.update_item)) {
                NiceLog.d("[update_item]" + result);
                // Totals are recomputed from the rows' current num values. Nothing here changes
                // num itself.
                if (result.contains("success")) {
                    calculate();
                }
            } else if (subModule.equals(Constants.ModuleType.SUB_Module.switch_pay_type)) {
                NiceLog.d("[switch_pay_type]" + result);
                if (result.contains("success")) {
                    requestData();
                }
            }
            // Runs after every product reply, including both cart replies, so the spinner stops as
            // soon as the first one arrives.
            easyRefreshLayout.refreshComplete();
        } else if (module.equals("order")) {
            if (subModule.equals(Constants.ModuleType.SUB_Module.genaral_qrcode)) {
                NiceLog.d("[genaral_qrcode]" + result);
                // The QR payload is the JSON object {"key":"shoppingList","value":token}, where
                // token is the reply's "success" value. It is encoded at 150dp converted to pixels
                // on a new thread, and the bitmap returns through mHandler as LOAD_CODE for
                // display.
                if (result.contains("success")) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String token = jsonObject.getString("success");
                        JSONObject obj = new JSONObject();
                        obj.put("key", "shoppingList");
                        obj.put("value", token);
                        final String json = obj.toString();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(json, Tools.dip2px(getContext(), 150));
                                Message msg = new Message();
                                msg.what = LOAD_CODE;
                                msg.obj = bitmap;
                                mHandler.sendMessage(msg);
                            }
                        }).start();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }
        }
    }

    /**
     * 解析json数据，整合数据
     */
    private List<ShopCarBean> parserJsonData(String jsonStr) {
        // Converts the cart reply's "success" array into ShopCarBeans. createAt arrays are joined
        // with "-", so [1,2,3] becomes "1-2-3", and spec values are joined with ";". Only the
        // top-level parse can throw JSONException here; that case is logged and returns an empty
        // list, as does a reply without "success".
        List<ShopCarBean> list = new ArrayList<>();
        JSONObject jsonResult;
        JSONArray jsonArray;
        try {
            jsonResult = new JSONObject(jsonStr);
            if (jsonResult.has("success")) {
                jsonArray = jsonResult.optJSONArray("success");
                for (int i = 0; i < jsonArray.length(); i++) {
                    ShopCarBean shopCarBean = new ShopCarBean();
                    JSONObject itemJson = jsonArray.optJSONObject(i);
                    shopCarBean.setQuantity(itemJson.optString("quantity"));
                    shopCarBean.setType(itemJson.optString("itemType"));
                    shopCarBean.setId(itemJson.optString("id"));
                    shopCarBean.setUserID(itemJson.optString("userID"));
                    JSONArray timeArray = itemJson.optJSONArray("createAt");
                    StringBuilder times = new StringBuilder();
                    for (int j = 0; j < timeArray.length(); j++) {
                        times.append(timeArray.optString(j));
                        if (j < timeArray.length() - 1) {
                            times.append("-");
                        }
                    }
                    shopCarBean.setCreateAt(times.toString());
                    String itemType = itemJson.optString("itemType");
                    // Any itemType other than "sku" is read as a combo.
                    if (itemType.equals("sku")) {
                        shopCarBean.setCombo(null);
                        SkuBean skuBean = new SkuBean();
                        JSONObject skuJson = itemJson.optJSONObject("item");
                        skuBean.setOnShelf(skuJson.optBoolean("onShelf"));
                        skuBean.setBarCode(skuJson.optString("barCode"));
                        skuBean.setName(skuJson.optString("name"));
                        skuBean.setId(skuJson.optString("id"));
                        skuBean.setBrandID(skuJson.optString("brandID"));
                        skuBean.setProductID(skuJson.optString("productID"));
                        skuBean.setSalesVolume(skuJson.optString("salesVolume"));
                        skuBean.setSalesPrice(skuJson.optString("salesPrice"));
                        skuBean.setPrescription(skuJson.optBoolean("prescription"));
                        skuBean.setOnShelf(skuJson.optBoolean("onShelf"));
                        skuBean.setInventory(skuJson.optString("inventory"));
                        StringBuilder sb = new StringBuilder();
                        JSONArray createAtArray = skuJson.optJSONArray("createAt");
                        for (int l = 0; l < createAtArray.length(); l++) {
                            sb.append(createAtArray.optString(l));
                            if (l < createAtArray.length() - 1) {
                                sb.append("-");
                            }
                        }
                        skuBean.setCreateAt(sb.toString());
                        StringBuilder spec = new StringBuilder();
                        JSONArray specsArray = skuJson.optJSONArray("specs");
                        for (int j = 0; j < specsArray.length(); j++) {
                            spec.append(specsArray.optJSONObject(j).optString("value"));
                            if (j < specsArray.length() - 1) {
                                spec.append(";");
                            }
                        }
                        skuBean.setSpecs(spec.toString());
                        JSONObject imageJson = skuJson.optJSONObject("image");
                        // A sku image is stored as id "." ext, while combo unit images below get a
                        // fixed address prefix.
                        String imageStr = imageJson.optString("id") + "." + imageJson.optString("ext");
                        skuBean.setImage(imageStr);
                        shopCarBean.setSku(skuBean);
                    } else {
                        shopCarBean.setSku(null);
                        ComboBean comboBean = new ComboBean();
                        JSONObject comboJson = itemJson.optJSONObject("item");
                        comboBean.setBrandID(comboJson.optString("brandID"));
                        comboBean.setId(comboJson.optString("id"));
                        comboBean.setPrescription(comboJson.optBoolean("prescription"));
                        comboBean.setSalesVolume(comboJson.optString("salesVolume"));
                        comboBean.setOnShelf(comboJson.optBoolean("onShelf"));
                        comboBean.setName(comboJson.optString("name"));
                        comboBean.setProductID(comboJson.optString("productID"));
                        List<ComboUnitBean> comboUnitBeans = new ArrayList<>();
                        // Combo units come from the item's "skus" array. Each unit object carries
                        // both the combo fields (comboID, comboPrice, quantity) and the sku's own
                        // fields.
                        JSONArray unitsArray = comboJson.optJSONArray("skus");
                        for (int k = 0; k < unitsArray.length(); k++) {
                            ComboUnitBean unitBean = new ComboUnitBean();
                            JSONObject unitJson = unitsArray.optJSONObject(k);
                            unitBean.setProductSKUComboID(unitJson.optString("comboID"));
                            unitBean.setComboPrice(unitJson.optString("comboPrice"));
                            unitBean.setQuantity(unitJson.optString("quantity"));
                            SkuBean skuBean = new SkuBean();
                            skuBean.setOnShelf(unitJson.optBoolean("onShelf"));
                            skuBean.setBarCode(unitJson.optString("barCode"));
                            skuBean.setName(unitJson.optString("name"));
                            skuBean.setId(unitJson.optString("id"));
                            skuBean.setBrandID(unitJson.optString("brandID"));
                            skuBean.setProductID(unitJson.optString("productID"));
                            skuBean.setSalesVolume(unitJson.optString("salesVolume"));
                            skuBean.setSalesPrice(unitJson.optString("salesPrice"));
                            skuBean.setInventory(unitJson.optString("inventory"));
                            skuBean.setPrescription(unitJson.optBoolean("prescription"));
                            skuBean.setOnShelf(unitJson.optBoolean("onShelf"));
                            StringBuilder sb = new StringBuilder();
                            JSONArray createAtArray = unitJson.optJSONArray("createAt");
                            for (int l = 0; l < createAtArray.length(); l++) {
                                sb.append(createAtArray.optString(l));
                                if (l < createAtArray.length() - 1) {
                                    sb.append("-");
                                }
                            }
                            skuBean.setCreateAt(sb.toString());
                            StringBuilder spec = new StringBuilder();
                            JSONArray specsArray = unitJson.optJSONArray("specs");
                            for (int j = 0; j < specsArray.length(); j++) {
                                spec.append(specsArray.optJSONObject(j).optString("value"));
                                if (j < specsArray.length() - 1) {
                                    spec.append(";");
                                }
                            }
                            skuBean.setSpecs(spec.toString());
                            JSONObject imageJson = unitJson.optJSONObject("image");
                            String imageStr = "http://v1.pharmacy-files.example/file/public/" + imageJson.optString("id") + "." + imageJson.optString("ext");
                            skuBean.setImage(imageStr);
                            unitBean.setSku(skuBean);
                            comboUnitBeans.add(unitBean);
                        }
                        comboBean.setUnits(comboUnitBeans);
                        shopCarBean.setCombo(comboBean);
                    }
                    list.add(shopCarBean);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            NiceLog.e("json parser error ! msg:" + e.getMessage());
        }
        return list;
    }

    @Override
    public void showError(String error) {
        // The bound view may be null when the error arrives, hence the check. The QR request
        // reports from an OkHttp thread, so the spinner is stopped on the view's own thread.
        final EasyRefreshLayout layout = easyRefreshLayout;
        if (layout != null) {
            layout.post(new Runnable() {
                @Override
                public void run() {
                    layout.refreshComplete();
                }
            });
        }
        checkLogin(error);
        NiceLog.e("[showError]" + error);
    }

    @Override
    public void doUpdatePrice(String id, String num, String price, boolean isAdd) {
        //更改购物车产品数量
        updateShopCartServer.updateShopItem(id, num);
    }

    /**
     * 计算价格
     */
    private void calculate() {
        // Both totals restart at zero. Only item rows (types other than 1 and 4) of the current
        // mode's payType with check set are counted, with sku rows using price and combos
        // comboPrice, each times num. For example, a sku at "12.0" times "2" plus a combo at 30
        // times "1" shows ￥54.00 and 3 items.
        totalNum = 0;
        totalPrice = 0.0;
        for (StockEntity.StockInfo stockInfo : mAdapter.getData()) {
            if (isPayOffLine) {
                if (stockInfo.getItemType() != 1 && stockInfo.getItemType() != 4
                        && stockInfo.payType.equals("offline")) {
                    if (stockInfo.check) {
                        if (stockInfo.price != null) {
                            totalPrice += Double.valueOf(stockInfo.price) * Integer.valueOf(stockInfo.num);
                        } else {
                            totalPrice += Double.valueOf(stockInfo.comboPrice) * Integer.valueOf(stockInfo.num);
                        }
                        totalNum += Integer.valueOf(stockInfo.num);
                    }
                }
            } else {
                if (stockInfo.getItemType() != 1 && stockInfo.getItemType() != 4
                        && stockInfo.payType.equals("online")) {
                    if (stockInfo.getItemType() != 1 && stockInfo.check) {
                        if (stockInfo.price != null) {
                            totalPrice += Double.valueOf(stockInfo.price) * Integer.valueOf(stockInfo.num);
                        } else {
                            totalPrice += Double.valueOf(stockInfo.comboPrice) * Integer.valueOf(stockInfo.num);
                        }
                        totalNum += Integer.valueOf(stockInfo.num);
                    }
                }

            }
        }
        mPrice.setText("￥" + String.format("%.2f", totalPrice));
        mNum.setText("共" + totalNum + "件商品");

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Reloads both carts every time the fragment becomes visible again, and records the hidden
        // state for onStop and onResume.
        super.onHiddenChanged(hidden);
        isHiden = hidden;
        if (!hidden) {
            requestData();
        }

    }

    @Override
    public void onStop() {
        // Snapshots the hidden state so onResume can tell whether it changed while the fragment
        // was stopped.
        super.onStop();
        lastState = isHiden;
    }

    @Override
    public void onResume() {
        // Skips the first resume. After that, it reloads only when the fragment is visible and its
        // hidden state is unchanged since onStop, since a change would already have reloaded
        // through onHiddenChanged.
        super.onResume();
        if (isFirst) {
            isFirst = false;
        } else {
            if (isHiden == lastState && !isHiden) {
                requestData();
            }
        }
    }
}
