/*
 * Runs a keyword product search screen: the keyword, the sort code and the paging pair drop/take
 * are kept in fields and passed to GetProductListImpl, whose answer comes back through
 * dataCallBack or showError. The refresh layout's pull and load-more events, the sort tabs, the
 * search button and the history chips each reset or advance those fields and then send the same
 * request. list_option records whether the pending answer replaces the list (1) or is appended to
 * it (2), so it is set before each request. Past keywords are stored under time-stamp keys and
 * shown newest first whenever the search box gains focus.
 */
package com.peldetix.customer.views.activitys;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.adapter.KeyWordSearchAdapter;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.bean.ProductBean;
import com.peldetix.customer.model.bean.ProductListBean;
import com.peldetix.customer.model.bean.RespBean;
import com.peldetix.customer.server.impl.GetProductListImpl;
import com.peldetix.customer.server.parser.GeneralParser;
import com.peldetix.customer.uitls.DensityUtil;
import com.peldetix.customer.uitls.SearchHistoryUtils;
import com.peldetix.customer.views.widgets.FlowLayout;
import com.peldetix.customer.views.widgets.WrapContentLinearLayoutManager;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 关键字搜索
 */
public class KeySearchActivity extends AbsBaseActivity implements IViewCallBack{
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_key_search)
    EditText et_key_search;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.empty_history)
    TextView emptyHistory;
    @BindView(R.id.fl_history)
    FlowLayout fl_history;
    @BindView(R.id.ll_search_history)
    LinearLayout ll_search_history;
    @BindView(R.id.pull_lv_keyword_search)
    RecyclerView pull_lv_keyword_search;

    @BindView(R.id.li_not_product)
    RelativeLayout li_not_product;
    @BindView(R.id.refresh)
    EasyRefreshLayout easyRefreshLayout;
    private List<ProductBean> productList = new ArrayList<>();

    @BindView(R.id.iv_price)
    ImageView iv_price;

    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.view_price)
    View view_price;

    @BindView(R.id.iv_sales)
    ImageView iv_sales;

    @BindView(R.id.llayout_sales)
    LinearLayout llayout_sales;

    @BindView(R.id.view_sales)
    View view_sales;

    @BindView(R.id.iv_popular)
    ImageView iv_popular;

    @BindView(R.id.llayout_popular)
    LinearLayout llayout_popular;

    @BindView(R.id.view_popular)
    View view_popular;

    /**
     * Tap state of each sort tab: 0 untouched, 2 after the ascending icon is shown, 1 after the
     * descending icon is shown. Each tab keeps its own state while another tab is chosen, so price
     * set to 2, then sales tapped, then price tapped again gives 1 and sort "1".
     */
    private int iPrice = 0;
    private int iSales = 0;
    private int iPopular = 0;
    private String brandId = "";
    private String sort = "0";//0价格升序  1价格降序 2销量升序  3销量降序 4热门升序 5热门降序
    //历史搜索的文字
    private List<TextView> tvs = new ArrayList<>();
    private KeyWordSearchAdapter keyWordSearchAdapter;
    private GetProductListImpl getProductList;
    /**
     * drop is the offset and take the count passed as the first two request arguments; load-more
     * adds take to drop, and every other request resets them to 0 and 10.
     */
    private int drop = 0;
    private int take = 10;
    /**
     * count is the total that load-more compares against. Once count minus the current drop is
     * zero or less, no further page is requested.
     */
    private int count = 0;
    /**
     * 1 means the next answer replaces the list and stops the pull-refresh spinner; 2 means it is
     * appended and stops the load-more footer.
     */
    private int list_option = 1;
    /**
     * Keyword sent with every request; it stays empty until a search or a chip tap, so the first
     * load in initViews runs with an empty keyword.
     */
    private String medicine = "";

    /**
     * Largest number of history chips shown, however many entries are stored.
     */
    private static final int HISTORY_MAX = 20;

    @Override
    protected void initViews(Bundle savedInstanceState) {

        keyWordSearchAdapter = new KeyWordSearchAdapter(this,productList);
        getProductList = new GetProductListImpl(this,bindToLifecycle());
        // The first page is requested at once, with the empty keyword and sort "0".
        getProductList.getProductList(drop,take,null,null,medicine,sort);
        pull_lv_keyword_search.setHasFixedSize(true);
        pull_lv_keyword_search.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        pull_lv_keyword_search.setAdapter(keyWordSearchAdapter);

        tvs = new LinkedList<>();

        // Registered before the requestFocus call below, so that call already fires it and the
        // history panel shows when the screen opens; each later regain of focus reloads the stored
        // history.
        et_key_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus){
                    //加载历史搜索记录
                    Map<String, String> historys = ((Map<String, String>)SearchHistoryUtils.getAll(KeySearchActivity.this,"xty_searchHistory"));
                    ll_search_history.setVisibility(View.VISIBLE);
                    showSearchHistory(ll_search_history,historys,fl_history);
                }

            }
        });
        //让键盘自动弹出
        et_key_search.requestFocus();
        if (et_key_search.getText().toString() == null){
            li_not_product.setVisibility(View.GONE);
        }

        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {

            @Override
            public void onLoadMore() {

                list_option = 2;
                // With count 25, the first load-more moves drop from 0 to 10 and take becomes 15,
                // fetching all the rest in one request; the next one moves drop to 25 and take to
                // 0, so only the toast shows and the footer is closed.
                drop = drop + take;
                take = count - drop;
                if (take<=0){
                    Toast.makeText(KeySearchActivity.this,"没有更多数据了",Toast.LENGTH_SHORT).show();
                    easyRefreshLayout.loadMoreComplete();
                }else{
                    getProductList.getProductList(drop,take,null,null,medicine,sort);
                }
            }

            @Override
            public void onRefreshing() {

                // Pull-to-refresh restarts at the first page with the current keyword and sort.
                list_option = 1;
                drop = 0;
                take = 10;
                getProductList.getProductList(drop,take,null,null,medicine,sort);
            }
        });

        easyRefreshLayout.setLoadMoreModel(LoadModel.COMMON_MODEL);

    }
    /**
     *功能：获取并显示历史搜索
     */
    private void showSearchHistory(LinearLayout ll, Map<String, String> hisAll, FlowLayout fl) {
        //获取自定Map里所有key值
        fl.removeAllViews();
        // Keys are the yyyyMMddHHmmss stamps written by saveSearchHistory; as fixed-width digit
        // strings, their string order is also their time order.
        Object[] keys = hisAll.keySet().toArray();
        // 排序 会按时间 从小到大 升序排列
        Arrays.sort(keys);
        int keyLeng = keys.length;
        int hisLeng = keyLeng;
        if (hisLeng > HISTORY_MAX) hisLeng = HISTORY_MAX;
        ll.setVisibility(0 == keyLeng ? View.GONE : View.VISIBLE);
        // Walks the sorted keys from the end, so with 25 keys it shows keys[24] down to keys[5],
        // the 20 newest; with none, the panel was hidden above and the loop does nothing.
        for (int i = 1; i <= hisLeng; i++) {
            TextView tv = new TextView(this);
            //keys[keyLeng-i] 保证最新搜索历史排在最前面
            final String history = hisAll.get(keys[keyLeng - i]).trim();
            tv.setBackgroundResource(R.drawable.his_tv);
            tv.setGravity(Gravity.CENTER);
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // An 8dp right and bottom margin, converted to pixels, keeps neighbouring chips apart
            // in the flow layout.
            int px = DensityUtil.dip2px(this, 8);
            lp.setMargins(0, 0, px, px);
            tv.setText(history);
            tv.setLayoutParams(lp);
            tvs.add(tv);
            // A chip runs its keyword as a fresh search: it refills the box, saves the keyword
            // again so it becomes the newest entry, and requests the first page.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    et_key_search.setText(history);
                    medicine = history;
                    saveSearchHistory(history);
                    drop = 0;
                    take = 10;
                    list_option = 1;
                    getProductList.getProductList(drop,take,null,null,medicine,sort);
                }
            });
            fl.addView(tv);
        }
    }
    /**
     *功能：保存历史搜索
     */
    private void saveSearchHistory(String keyWords) {
        // The save time, to the second, becomes the key and the keyword the value.
        SimpleDateFormat mFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Map<String, String> historys = ((Map<String, String>)SearchHistoryUtils.getAll(this,"xty_searchHistory"));
        // Any stored entry with the same keyword is removed first, so each keyword is listed once,
        // under its latest time.
        for( Map.Entry<String, String> entry : historys.entrySet()){
            //相同关键词覆盖
            if (keyWords.equals(entry.getValue())){
                SearchHistoryUtils.remove(this,"xty_searchHistory",entry.getKey());
            }
        }

        SearchHistoryUtils.put(this,"xty_searchHistory",mFormat.format(new Date())+"",keyWords);
    }
    /**
     * A sort tap searches the current keyword again from the first page, in the new order.
     */
    private void searchSorted() {
        // Paging restarts at 0 and 10 because the order changed, so earlier offsets no longer
        // match the list.
        drop = 0;
        take = 10;
        list_option = 1;
        getProductList.getProductList(drop,take,null,null,medicine,sort);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_key_search;
    }

    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {

        GeneralParser<RespBean<ProductListBean>> parser = new GeneralParser<>();
        // Only a list_product answer whose text contains "success" is parsed; any other callback
        // is ignored here.
        if (subModule.equals(Constants.ModuleType.SUB_Module.list_product)
                && result.contains("success")) {

            RespBean<ProductListBean> respBean = parser.parser(result,new TypeToken<RespBean<ProductListBean>>() {
            }.getType(),this);
            // For load-more the old items are copied before productList is cleared, so the new
            // page is appended to them; for a first page the list starts empty and the answer
            // replaces the old items.
            List<ProductBean> merged = list_option == 2 ? new ArrayList<>(productList) : new ArrayList<ProductBean>();
            productList.clear();
            ProductListBean productListBean = respBean.getSuccess();
            merged.addAll(productListBean.getList());
            productList = merged;
            // count comes from every answer and is what onLoadMore measures the next offset
            // against.
            count = productListBean.getCount();

            // An empty result shows the no-product view and leaves the adapter as it was; a
            // non-empty one hides that view and hands the merged list to the adapter.
            if (list_option==1){
                if (productList.size() != 0){
                    li_not_product.setVisibility(View.GONE);
                    keyWordSearchAdapter.update(productList);
                }else{
                    li_not_product.setVisibility(View.VISIBLE);
                }
                easyRefreshLayout.refreshComplete();

            }else if (list_option==2){

                if (productList.size() != 0){
                    li_not_product.setVisibility(View.GONE);
                    keyWordSearchAdapter.update(productList);
                }else{
                    li_not_product.setVisibility(View.VISIBLE);
                }
                easyRefreshLayout.loadMoreComplete();
            }

        }
    }

    @Override
    public void showError(String error) {

        checkALogin(error);
        // list_option tells which indicator the failed request started, so only that one is
        // stopped.
        if (list_option == 2) {
            easyRefreshLayout.loadMoreComplete();
        } else {
            easyRefreshLayout.refreshComplete();
        }
    }

    @OnClick({R.id.ll_price,R.id.llayout_sales,R.id.llayout_popular,R.id.iv_back,
            R.id.iv_search,R.id.empty_history,R.id.ll_search_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Moving focus to the window decor takes it off the search box, so a later tap on the
            // box fires the focus listener and shows the history again.
            case R.id.iv_search:
                ll_search_history.setVisibility(View.GONE);
                medicine = et_key_search.getText().toString().trim();
                //收起键盘

                getWindow().getDecorView().requestFocus();
                saveSearchHistory(medicine);
                view.requestFocus();
                drop = 0;
                take = 10;
                list_option = 1;
                getProductList.getProductList(drop,take,null,null,medicine,sort);
                break;
                //清除历史搜索
            case R.id.empty_history:
                // Clears both the stored history and the chips on screen; the panel's visibility
                // is left as it is until the box next gains focus.
                SearchHistoryUtils.clear(this,"xty_searchHistory");
                fl_history.removeAllViews();
                break;
            //按价格排序
            case R.id.ll_price:

                // State 0 or 1 switches to ascending (2, sort "0") and 2 switches to descending
                // (1, sort "1"); the other two tabs get the neutral icon and colours but keep
                // their own counters.
                if (iPrice == 0 || iPrice == 1){
                    iv_price.setBackgroundResource(R.mipmap.search_esc_);
                    iPrice = 2;
                }else if (iPrice == 2){
                    iv_price.setBackgroundResource(R.mipmap.search_desc);
                    iPrice = 1;
                }

                iv_sales.setBackgroundResource(R.mipmap.search_none);
                iv_popular.setBackgroundResource(R.mipmap.search_none);
                view_price.setBackgroundResource(R.color.search_bottom);
                view_sales.setBackgroundResource(R.color.search_bottom2);
                view_popular.setBackgroundResource(R.color.search_bottom2);

                ll_price.setBackgroundResource(R.color.search_bg);
                llayout_sales.setBackgroundResource(R.color.white);
                llayout_popular.setBackgroundResource(R.color.white);

                if (iPrice == 1){
                    sort = "1";
                }else{
                    sort = "0";
                }
                searchSorted();
                break;

            case R.id.llayout_sales:

                // Same cycle as price: 0 or 1 becomes 2 with sort "2", 2 becomes 1 with sort "3".
                if (iSales ==0 || iSales ==1){
                    iv_sales.setBackgroundResource(R.mipmap.search_esc_);
                    iSales = 2;
                }else if (iSales ==2){
                    iv_sales.setBackgroundResource(R.mipmap.search_desc);
                    iSales = 1;
                }

                iv_price.setBackgroundResource(R.mipmap.search_none);
                iv_popular.setBackgroundResource(R.mipmap.search_none);
                view_price.setBackgroundResource(R.color.search_bottom2);
                view_sales.setBackgroundResource(R.color.search_bottom);
                view_popular.setBackgroundResource(R.color.search_bottom2);

                ll_price.setBackgroundResource(R.color.white);
                llayout_sales.setBackgroundResource(R.color.search_bg);
                llayout_popular.setBackgroundResource(R.color.white);

                if (iSales == 1){
                    sort = "3";
                }else{
                    sort = "2";
                }
                searchSorted();
                break;

            case R.id.llayout_popular:

                // Same cycle again: 0 or 1 becomes 2 with sort "4", 2 becomes 1 with sort "5".
                if (iPopular ==0 || iPopular ==1){
                    iv_popular.setBackgroundResource(R.mipmap.search_esc_);
                    iPopular = 2;
                }else if (iPopular ==2){
                    iv_popular.setBackgroundResource(R.mipmap.search_desc);
                    iPopular = 1;
                }

                iv_price.setBackgroundResource(R.mipmap.search_none);
                iv_sales.setBackgroundResource(R.mipmap.search_none);
                view_price.setBackgroundResource(R.color.search_bottom2);
                view_sales.setBackgroundResource(R.color.search_bottom2);
                view_popular.setBackgroundResource(R.color.search_bottom);

                ll_price.setBackgroundResource(R.color.white);
                llayout_sales.setBackgroundResource(R.color.white);
                llayout_popular.setBackgroundResource(R.color.search_bg);


                if (iPopular == 1){
                    sort = "5";
                }else{
                    sort = "4";
                }
                searchSorted();
                break;
        }
    }
}
