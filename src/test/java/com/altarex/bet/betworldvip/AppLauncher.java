package com.altarex.bet.betworldvip;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tipsapi.ApiServer;

/**
 * The start command: mvn -q test -Dtest=AppLauncher [-Dtips.data=FILE]. Starts the tips API
 * stand-in with the data file (default stubs/tips.json), starts MainActivity under Robolectric,
 * chooses each item of its menu and prints the screen: its header, then a line per row.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    /**
     * Each pair is a menu item and the list it fills. Old tips reuses vip_tips_list_view.
     * MainActivityTest walks this same table.
     */
    static final int[][] SCREENS = {
            {R.id.vip_tips, R.id.vip_tips_list_view},
            {R.id.sure_tips, R.id.sure_tips_list_view},
            {R.id.old_tips, R.id.vip_tips_list_view},
            {R.id.world_cup, R.id.world_cup_list_view},
            {R.id.combo_tips, R.id.combo_tips_list_view}};

    @Test
    public void start() throws Exception {
        // The server and proxy settings must exist before setup, because the first VIP screen
        // sends its request during setup.
        ApiServer server = TipsApi.start(TipsApi.read(System.getProperty("tips.data", "stubs/tips.json")));
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int[] screen : SCREENS) {
            shadowOf(activity).clickMenuItem(screen[0]);
            // Waits until at least one row appears. An empty table returns only after about five
            // seconds.
            ListView list = TipsApi.filledList(activity, screen[1]);
            System.out.println("== " + ((TextView) activity.findViewById(R.id.headerTitle)).getText());
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // A null convertView makes the adapter build a fresh row for this position.
                ViewGroup row = (ViewGroup) list.getAdapter().getView(i, null, list);
                StringBuilder line = new StringBuilder();
                for (int j = 0; j < row.getChildCount(); j++) {
                    // Hidden cells, such as a repeated date, are left out. Every visible child is
                    // cast to TextView.
                    if (row.getChildAt(j).getVisibility() == View.VISIBLE) {
                        line.append(" | ").append(((TextView) row.getChildAt(j)).getText());
                    }
                }
                // Drops the leading " | ". A row with no visible cell would make this throw.
                System.out.println(line.substring(3));
            }
        }
        server.stop();
    }
}
