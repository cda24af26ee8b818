/*
 * Hosts five tab fragments in one container and switches them through a RadioGroup. Checking a
 * button runs showTab, whether the check comes from the user, from setTab, from a Handler message
 * or from the launching intent. showTab hides the visible fragment and shows the chosen one,
 * creating it on first use. mFragments and mCurrent are the state these methods share. Fragments
 * are tagged "tab0" to "tab4", so any the FragmentManager restores are found again instead of
 * being added twice.
 */
package com.peldetix.customer.views.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.peldetix.customer.R;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.views.fragments.BoxFragment;
import com.peldetix.customer.views.fragments.CustomerFragment;
import com.peldetix.customer.views.fragments.HomeFragment;
import com.peldetix.customer.views.fragments.MallFragment;
import com.peldetix.customer.views.fragments.MineFragment;

/**
 * The tab screen. Tabs: 0 home, 1 doctor-patient contacts, 2 mall, 3 medicine box (cart),
 * 4 mine. Tabs switch by hiding and showing their fragments. Handler message N selects tab N;
 * the "from" extra ("mall" or "product") selects the mall or the box.
 */
public class MainActivity extends AbsBaseActivity {

    /**
     * Each constant is an index into TAB_IDS, mFragments and createTab, so all three must keep the
     * same order.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_CUSTOMER = 1;
    public static final int TAB_MALL = 2;
    public static final int TAB_BOX = 3;
    public static final int TAB_MINE = 4;

    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_customer, R.id.tab_mall, R.id.tab_box, R.id.tab_mine};

    private final Fragment[] mFragments = new Fragment[TAB_IDS.length];
    private RadioGroup mTabs;
    /**
     * Stays -1 until the first showTab; showTab treats -1 as the cue to hide every restored
     * fragment.
     */
    private int mCurrent = -1;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A what value outside 0..4 is dropped by setTab's range check.
            setTab(msg.what);
        }
    };

    public Handler getHandler() {
        return mHandler;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTabs = (RadioGroup) findViewById(R.id.rg_tab);
        // Registered before the setTab call below so that the initial check reaches showTab. A
        // checked id not in TAB_IDS matches no index and changes nothing.
        mTabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < TAB_IDS.length; i++) {
                    if (TAB_IDS[i] == checkedId) {
                        showTab(i);
                    }
                }
            }
        });
        // Picks up fragments recreated from saved state under their tags; the slot stays null for
        // any tab never opened.
        for (int i = 0; i < TAB_IDS.length; i++) {
            mFragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
        }
        setTab(TAB_HOME);
        // Runs after the home tab is set, so an intent extra overrides the default. For example,
        // from="product" checks tab 3, and showTab then hides home and shows the box.
        selectFrom(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls see the newest extras rather than the launch
        // intent.
        setIntent(intent);
        selectFrom(intent);
    }

    /**
     * Checks in priority order: "product" beats "mall" or from_web, which beat unlogin. With none
     * of them set, the current tab stays.
     */
    private void selectFrom(Intent intent) {
        String from = intent.getStringExtra("from");
        if ("product".equals(from)) {
            setTab(TAB_BOX);
        } else if ("mall".equals(from) || intent.getBooleanExtra("from_web", false)) {
            setTab(TAB_MALL);
        } else if (intent.getBooleanExtra("unlogin", false)) {
            setTab(TAB_HOME);
        }
    }

    public void setTab(int index) {
        // Only checks the button; the RadioGroup listener does the switch. An index such as 7 or
        // -1 is ignored without error.
        if (index >= 0 && index < TAB_IDS.length) {
            ((RadioButton) findViewById(TAB_IDS[index])).setChecked(true);
        }
    }

    public int getCurrentTab() {
        // Returns -1 before any tab has been shown.
        return mCurrent;
    }

    private void showTab(int index) {
        // Without this return, rechecking the shown tab would hide and show the same fragment.
        if (index == mCurrent) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // On later switches only the previous tab can be visible. On the first call, restored
        // fragments may all be visible, so every one except the target is hidden.
        if (mCurrent >= 0) {
            transaction.hide(mFragments[mCurrent]);
        } else {
            for (Fragment fragment : mFragments) {
                if (fragment != null && fragment != mFragments[index]) {
                    transaction.hide(fragment);
                }
            }
        }
        if (mFragments[index] == null) {
            // Only indexes matched from TAB_IDS reach this line, so createTab's null default is
            // not hit from here.
            mFragments[index] = createTab(index);
            // Added hidden and then shown, so a tab's onHiddenChanged(false) runs on its first
            // visit as on every later one.
            getSupportFragmentManager().beginTransaction().add(R.id.main_content, mFragments[index], "tab" + index)
                    .hide(mFragments[index]).commitNowAllowingStateLoss();
        }
        transaction.show(mFragments[index]);
        // Allowing state loss keeps a switch made after onSaveInstanceState from throwing. The
        // show is applied asynchronously, after the synchronous add above.
        transaction.commitAllowingStateLoss();
        mCurrent = index;
    }

    /**
     * Returns null for any index outside 0..4.
     */
    private Fragment createTab(int index) {
        switch (index) {
            case TAB_HOME:
                return new HomeFragment();
            case TAB_CUSTOMER:
                return new CustomerFragment();
            case TAB_MALL:
                return new MallFragment();
            case TAB_BOX:
                return new BoxFragment();
            case TAB_MINE:
                return new MineFragment();
            default:
                return null;
        }
    }
}
