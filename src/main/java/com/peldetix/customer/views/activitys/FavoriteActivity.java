/*
 * Shows the user's favourites as two tabs, goods and articles, which share one content container.
 * initViews builds both fragments in order and hands them with the titles to SegmentTabLayout,
 * which swaps them into R.id.fl_content. It then selects the tab given by the "icon" Intent extra.
 * Both top-bar images and the back key close the screen.
 */
package com.peldetix.customer.views.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.peldetix.customer.R;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.views.fragments.FavArticlesFragment;
import com.peldetix.customer.views.fragments.FavGoodsFragment;
import com.flyco.tablayout.SegmentTabLayout;

import java.util.ArrayList;

public class FavoriteActivity extends AbsBaseActivity {

    @BindView(R.id.img_left)
    ImageView mBack;
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.img_right)
    ImageView mRight;

    @BindView(R.id.tl_nav)
    SegmentTabLayout mTab;
    /**
     * Titles pair with mFragments by position, so their order must match the add calls in
     * initViews.
     */
    private String[] mTitles = {"商品", "文章"};
    private ArrayList<Fragment> mFragments;

    /**
     * The Intent carries no "icon" extra, so a screen opened this way starts on tab 0.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, FavoriteActivity.class);

        return intent;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mFragments = new ArrayList<>();
        mTitle.setText("我的收藏");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Index of the tab shown first: 0 (goods) when the extra is absent, 1 for articles.
        int icon = getIntent().getIntExtra("icon",0);
        FavGoodsFragment frag1 = new FavGoodsFragment();
        FavArticlesFragment frag2 = new FavArticlesFragment();

        mFragments.add(frag1);
        mFragments.add(frag2);
        // The fragment list must be filled before this call, because each tab is tied to the
        // fragment at the same index.
        mTab.setTabData(mTitles, FavoriteActivity.this, R.id.fl_content, mFragments);
        mTab.setCurrentTab(icon);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_favorite;
    }
    @Override
    public void onBackPressed() {
        finish();
    }
}
