/*
 * The city names come from the select_city string array and are sorted once by pinyin into
 * mCities. mShown, the filtered list the adapter shows, is changed in place whenever the search
 * text changes. The scroll header and the side bar both map a city to its index letter through
 * letterOf. Choosing a city by list row, history chip or located-city label always ends in pick,
 * which records the city in the stored history before returning it. locate fills the located-city
 * label from a background thread.
 */
package com.peldetix.customer.views.activitys;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.peldetix.customer.R;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.uitls.DensityUtil;
import com.peldetix.customer.uitls.PinYinUtil;
import com.peldetix.customer.uitls.SearchHistoryUtils;
import com.peldetix.customer.views.view.EditTextWithDel;
import com.peldetix.customer.views.view.SideBar;
import com.peldetix.customer.views.widgets.FlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 选择城市: the cities sorted by pinyin with a letter index, a search box, the located city and
 * the cities picked before. A picked city goes back to the caller as the "city" extra.
 */
public class SelectCityActivity extends AbsBaseActivity {
    /**
     * Name under which SearchHistoryUtils stores the picks. Each entry is keyed by its pick time
     * and holds the city name.
     */
    private static final String HISTORY = "xty_cityHistory";

    /**
     * These fields are filled by ButterKnife binding, so they must not be private or the binding
     * class cannot assign them.
     */
    @BindView(R.id.empty_history)
    TextView emptyHistory;
    @BindView(R.id.fl_history)
    FlowLayout fl_history;
    @BindView(R.id.ll_search_history)
    LinearLayout ll_search_history;
    @BindView(R.id.local_city_name)
    TextView localCity;
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.img_left)
    ImageView mBack;
    @BindView(R.id.et_search)
    EditTextWithDel mEtCityName;
    @BindView(R.id.sidrbar)
    SideBar sideBar;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.country_lvcountry)
    ListView sortListView;

    /** All cities, sorted by pinyin; the list shows those matching the search text. */
    private final List<String> mCities = new ArrayList<>();
    /**
     * Same list object the adapter was built with, so filter clears and refills it instead of
     * replacing it. A new list would leave the adapter showing the old one.
     */
    private final List<String> mShown = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("选择城市");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCities.addAll(Arrays.asList(getResources().getStringArray(R.array.select_city)));
        // The pinyin of both names is computed on every comparison, so sorting converts each name
        // several times.
        Collections.sort(mCities, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return PinYinUtil.covertHanziToPinyin(a).compareTo(PinYinUtil.covertHanziToPinyin(b));
            }
        });
        mShown.addAll(mCities);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mShown);
        sortListView.setAdapter(mAdapter);
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mShown because the adapter shows that list, not mCities.
                pick(mShown.get(position));
            }
        });
        // The header above the list shows the letter of the first visible city.
        sortListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // first is 0 while the size is 0 when a search matches nothing, so the header is
                // cleared then.
                mTvTitle.setText(first < mShown.size() ? letterOf(mShown.get(first)) : "");
            }
        });
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Jumps to the first shown city whose letter equals s. If no shown city has that
                // letter, the list stays where it is.
                for (int i = 0; i < mShown.size(); i++) {
                    if (letterOf(mShown.get(i)).equals(s)) {
                        sortListView.setSelection(i);
                        return;
                    }
                }
            }
        });
        mEtCityName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed so spaces alone do not hide every city. Empty text matches every city,
                // because contains("") is always true, which restores the full list.
                filter(s.toString().trim());
            }
        });
        localCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a label equal to one of the listed cities can be picked. The "定位中"
                // placeholder, or a locality written differently from the array entry, does
                // nothing when tapped.
                if (mCities.contains(localCity.getText().toString())) {
                    pick(localCity.getText().toString());
                }
            }
        });
        // The history is drawn first. locate returns right after starting its thread, so the label
        // shows "定位中" until the lookup ends.
        showHistory();
        locate();
    }

    /**
     * Clearing empties the stored entries and redraws, which hides the history block because no
     * keys are left. Refresh starts a new location lookup.
     */
    void doClick(View view) {
        switch (view.getId()) {
            case R.id.empty_history:
                SearchHistoryUtils.clear(this, HISTORY);
                showHistory();
                break;
            case R.id.ib_refresh:
                locate();
                break;
        }
    }

    /** Matches the city name or its pinyin (e.g. "hang" finds 杭州市). */
    private void filter(String text) {
        mShown.clear();
        // Uppercased with Locale.ROOT so the result does not depend on the device language. The
        // name match uses the text as typed, so Chinese input matches through contains and Latin
        // input through the pinyin prefix.
        String key = text.toUpperCase(Locale.ROOT);
        for (String city : mCities) {
            if (city.contains(text) || PinYinUtil.covertHanziToPinyin(city).startsWith(key)) {
                mShown.add(city);
            }
        }
        // The adapter is notified after the shared list has been refilled.
        mAdapter.notifyDataSetChanged();
    }

    private static String letterOf(String city) {
        String py = PinYinUtil.covertHanziToPinyin(city);
        // Empty pinyin, or a first character outside A to Z after uppercasing, falls into the "#"
        // group. For example, pinyin starting with "h" gives "H", and one starting with a digit
        // gives "#".
        char c = py.isEmpty() ? '#' : Character.toUpperCase(py.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    private void pick(String city) {
        // Each city is kept once in the history, under the time it was last picked.
        Map<String, ?> history = SearchHistoryUtils.getAll(this, HISTORY);
        for (Map.Entry<String, ?> entry : history.entrySet()) {
            // Every entry holding this city is removed, not only the first, so duplicates left
            // from earlier picks go too.
            if (city.equals(entry.getValue())) {
                SearchHistoryUtils.remove(this, HISTORY, entry.getKey());
            }
        }
        // The key is the pick time as 14 fixed-width digits, so later picks sort after earlier
        // ones, and showHistory relies on that order.
        SearchHistoryUtils.put(this, HISTORY, new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()), city);
        // The history is written before finish, and the caller receives the city in the "city"
        // extra with RESULT_OK.
        setResult(RESULT_OK, new Intent().putExtra("city", city));
        finish();
    }

    /** The picked cities as chips, newest first; the block is hidden while there are none. */
    private void showHistory() {
        // Cleared first so that calling this again, as after clearing the history, does not add
        // chips twice.
        fl_history.removeAllViews();
        Map<String, ?> history = SearchHistoryUtils.getAll(this, HISTORY);
        List<String> keys = new ArrayList<>(history.keySet());
        // Reverse string order of the fixed-width time keys puts the latest pick first.
        Collections.sort(keys, Collections.<String>reverseOrder());
        ll_search_history.setVisibility(keys.isEmpty() ? View.GONE : View.VISIBLE);
        // 8dp converted to pixels, used as the right and bottom gap of every chip.
        int px = DensityUtil.dip2px(this, 8);
        for (String key : keys) {
            // String.valueOf turns whatever type the stored value has into the chip text.
            final String city = String.valueOf(history.get(key));
            TextView tv = new TextView(this);
            tv.setText(city);
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundResource(R.drawable.his_tv);
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, px, px);
            tv.setLayoutParams(lp);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pick(city);
                }
            });
            fl_history.addView(tv);
        }
    }

    /** The city of the last known position, looked up off the main thread; "定位中" until then. */
    private void locate() {
        localCity.setText("定位中");
        final LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // The Geocoder lookup can block, so the work runs on a plain thread and only the label
        // update goes back to the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only enabled providers are tried, in the order LocationManager lists them.
                    // The first one with a cached position that resolves to a locality sets the
                    // label and ends the thread through return. If none does, the label keeps
                    // "定位中".
                    for (String provider : manager.getProviders(true)) {
                        Location location = manager.getLastKnownLocation(provider);
                        // A provider without a cached position is skipped; no new position is
                        // requested.
                        if (location == null) continue;
                        // Asks for at most one address, and the code reads only the locality of
                        // that first result.
                        List<Address> found = new Geocoder(SelectCityActivity.this, Locale.getDefault())
                                .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                        if (found != null && !found.isEmpty() && found.get(0).getLocality() != null) {
                            final String city = found.get(0).getLocality();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    localCity.setText(city);
                                }
                            });
                            return;
                        }
                    }
                } catch (Exception e) {
                    // No permission or no geocoder: the label keeps "定位中".
                }
            }
        }).start();
    }
}
