/*
 * Tests the nearby-pharmacy map screen. Each test opens ShopMapActivity with lists of combo ids
 * and SKU ids in its extras, then feeds it one GPS fix through the shadow LocationManager. It then
 * checks the marker rows drawn in the map view, their info windows, the list dialog and the
 * intents for the route page. setUp grants both location permissions and enables the GPS provider
 * before openAt launches the screen, so the screen can ask for a location and receive the
 * simulated fix.
 */
package com.peldetix.customer.map;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.navi.AmapRouteActivity;
import com.peldetix.customer.R;
import com.peldetix.customer.TestSupport;
import com.peldetix.customer.views.activitys.ShopMapActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The nearby-pharmacy map, opened with the extras the cart's "查看药店" gives, and a location fix. */
@RunWith(RobolectricTestRunner.class)
public class ShopMapTest {
    /**
     * The application, kept from setUp and used for permissions, the location service and reading
     * started activities.
     */
    private Application app;

    @Before
    public void setUp() {
        // Starts a fresh server for the screen's requests. The state is not needed here, so the
        // return value is dropped.
        TestSupport.server();
        app = RuntimeEnvironment.getApplication();
        // Both fine and coarse location are granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The GPS provider is turned on so the simulated fix below comes from an enabled provider.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the map for the cart's items and gives the map one location fix. */
    private ShopMapActivity openAt(double lat, double lng, String[] comboIds, String[] ids) {
        Intent intent = new Intent(app, ShopMapActivity.class);
        Bundle bundle = new Bundle();
        // "comboIds" holds combo ids and "ids" holds SKU ids. Both are put as string array lists,
        // and either may be empty.
        bundle.putStringArrayList("comboIds", new ArrayList<>(Arrays.asList(comboIds)));
        bundle.putStringArrayList("ids", new ArrayList<>(Arrays.asList(ids)));
        intent.putExtras(bundle);
        ShopMapActivity map = TestSupport.launch(ShopMapActivity.class, intent);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // The time is set to now so the fix counts as a current one.
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Idling delivers the fix and runs the search it starts.
        idle();
        return map;
    }

    /** The MapView stand-in's marker rows: each a marker (the snippet) above its info window. */
    private static ViewGroup markers(ShopMapActivity map) {
        // Inside the map view, the first child's second child holds one row per marker. In each
        // row, child 0 is the marker's text and child 1 its info window.
        return (ViewGroup) ((ViewGroup) ((ViewGroup) map.findViewById(R.id.map)).getChildAt(0)).getChildAt(1);
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static <T extends View> T find(View v, Class<T> type) {
        // Depth-first; returns the first view of the type in child order, or null when there is
        // none.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private Intent nextRoutePage() {
        // Reads the next started activity and fails unless it is the route page. The intent is
        // returned so its end point can be checked.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AmapRouteActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void fixMarksStockingPharmaciesAndInfoWindowOrListOpensTheRoutePage() {
        // The fix is near two pharmacies that stock SKU "11". Rows come nearest first.
        ShopMapActivity map = openAt(30.280, 120.137, new String[0], new String[]{"11"});
        final ViewGroup rows = markers(map);
        TestSupport.waitFor(() -> rows.getChildCount() == 2);
        ViewGroup nearest = (ViewGroup) rows.getChildAt(0);
        assertEquals("康宁药店(学院路店)", text(nearest.getChildAt(0)));
        assertEquals("仁心大药房(文一路店)", text(((ViewGroup) rows.getChildAt(1)).getChildAt(0)));

        // Tapping a marker shows its info window, whose text starts with the go-here label
        // followed by a bracket.
        nearest.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, nearest.getChildAt(1).getVisibility());
        assertTrue(text(nearest.getChildAt(1)).startsWith("到这去("));
        nearest.getChildAt(1).performClick();
        // The route's end extra starts with the pharmacy's name followed by its latitude.
        assertTrue(nextRoutePage().getStringExtra(AmapRouteActivity.EXTRA_END).startsWith("康宁药店(学院路店) (30.279"));

        // The more button opens a dialog whose RecyclerView lists one row per pharmacy. Each row
        // shows the product, SKU and stock, and its go button also opens the route page.
        map.findViewById(R.id.btn_forMore).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        final RecyclerView list = find(dialog.getWindow().getDecorView(), RecyclerView.class);
        TestSupport.waitFor(() -> list.getChildCount() == 2);
        View row = list.getChildAt(1);
        assertEquals("仁心大药房(文一路店)", text(row.findViewById(R.id.shop_name)));
        assertEquals("感冒清热颗粒", text(row.findViewById(R.id.product_name)));
        assertEquals("10袋/盒", text(row.findViewById(R.id.sku_name)));
        assertEquals("库存(30)", text(row.findViewById(R.id.sku_inventory)));
        row.findViewById(R.id.tv_go).performClick();
        assertTrue(nextRoutePage().getStringExtra(AmapRouteActivity.EXTRA_END).startsWith("仁心大药房(文一路店)"));
    }

    @Test
    public void noStockingPharmacyNearbyShowsTheToast() {
        // Only pharmacy 1 stocks the combo's SKUs, and it is about 4 km from this fix.
        ShopMapActivity map = openAt(30.250, 120.130, new String[]{"202"}, new String[]{"11"});
        TestSupport.waitFor(() -> "周围不存在有相关药品的药店".equals(TestSupport.lastToast()));
        // No pharmacy within range means no marker rows at all.
        assertEquals(0, markers(map).getChildCount());
    }
}
