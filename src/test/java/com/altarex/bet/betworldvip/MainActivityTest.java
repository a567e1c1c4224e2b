/*
 * Runs MainActivity under Robolectric against a local HTTP server that serves tables read from a
 * JSON test data file, and checks each menu screen's header and row contents. Each test starts the
 * server first, with tables it may have edited, and then the activity, so the first screen's
 * request reaches the server. choose and filledList idle the main looper until a list has rows.
 * Failure tests edit the tables, cut the network, or answer the app by hand on a raw socket, then
 * check for a toast, an empty list or a NoInternetFragment.
 */
package com.altarex.bet.betworldvip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.altarex.bet.betworldvip.fragments.NoInternetFragment;

import java.net.ServerSocket;
import java.net.Socket;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tipsapi.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Every test calls start, which sets this; stopServer would fail on a null server otherwise.
     */
    private ApiServer server;
    private Activity activity;

    @After
    public void stopServer() {
        server.stop();
    }

    /** Serves the test data, as the test has changed it, and starts the app on it. */
    private void start(JSONObject tables) throws Exception {
        // TipsApi.start points http.proxyHost/Port at the server, and must run before the activity
        // is built, because setup already creates the VIP screen and sends its request.
        server = TipsApi.start(tables);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Reads the file anew on each call, so one test's edits never reach another.
     */
    private static JSONObject tables() throws Exception {
        return TipsApi.read("src/test/resources/tips.json");
    }

    /**
     * filledList waits up to about five seconds for the list to have a row, so use this only where
     * rows are expected.
     */
    private ListView choose(int menuItem, int listId) throws InterruptedException {
        shadowOf(activity).clickMenuItem(menuItem);
        return TipsApi.filledList(activity, listId);
    }

    private String header() {
        return ((TextView) activity.findViewById(R.id.headerTitle)).getText().toString();
    }

    /**
     * Passes no view to reuse, so each call asks the adapter for a new row.
     */
    private static TextView cell(ListView list, int position, int id) {
        return list.getAdapter().getView(position, null, list).findViewById(id);
    }

    private static String text(ListView list, int position, int id) {
        return cell(list, position, id).getText().toString();
    }

    @Test
    public void firstScreenListsVipTipsAndHidesARepeatedDate() throws Exception {
        start(tables());
        // The VIP list is the first screen, loaded without any menu click.
        ListView list = TipsApi.filledList(activity, R.id.vip_tips_list_view);

        assertEquals("VIP Tips", header());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("2018-06-15", text(list, 0, R.id.MatchDate));
        assertEquals("12:00 GMT", text(list, 0, R.id.MatchTime));
        assertEquals("Egypt - Uruguay", text(list, 0, R.id.Teams));
        // Expects the second row's date cell hidden, the repeated-date case the test name refers
        // to.
        assertEquals(View.GONE, cell(list, 1, R.id.MatchDate).getVisibility());
    }

    @Test
    public void sureTipsMenuListsSureTips() throws Exception {
        start(tables());
        ListView list = choose(R.id.sure_tips, R.id.sure_tips_list_view);

        assertEquals("Sure Tips", header());
        assertEquals("Spain", text(list, 1, R.id.Country));
        assertEquals("Sevilla", text(list, 1, R.id.HomeTeam));
        assertEquals("Real Madrid", text(list, 1, R.id.AwayTeam));
        assertEquals(View.GONE, cell(list, 1, R.id.MatchDate).getVisibility());
    }

    @Test
    public void oldTipsMenuListsVipTipsUnderItsOwnHeader() throws Exception {
        start(tables());
        // The old tips screen uses the VIP list's view id, as SCREENS in AppLauncher also records.
        ListView list = choose(R.id.old_tips, R.id.vip_tips_list_view);

        assertEquals("Old Betting Tips", header());
        assertEquals("Portugal - Spain", text(list, 1, R.id.Teams));
        assertEquals("3-3", text(list, 1, R.id.Results));
    }

    @Test
    public void worldCupMenuListsFifaTipsByGroup() throws Exception {
        start(tables());
        ListView list = choose(R.id.world_cup, R.id.world_cup_list_view);

        assertEquals("FIFA 2018", header());
        assertEquals("Group D", text(list, 1, R.id.GroupName));
        assertEquals("13:00 GMT", text(list, 1, R.id.MatchTime));
    }

    @Test
    public void comboTipsMenuListsBothMatchesOfACombo() throws Exception {
        start(tables());
        ListView list = choose(R.id.combo_tips, R.id.combo_tips_list_view);

        assertEquals("Combo Tips", header());
        assertEquals("Double 2.6", text(list, 0, R.id.ComboTitle));
        assertEquals("14:00 GMT", text(list, 0, R.id.MatchTimeOne));
        assertEquals("Chelsea", text(list, 0, R.id.HomeTeamOne));
        assertEquals("16:15 GMT", text(list, 0, R.id.MatchTimeTwo));
        assertEquals("Hannover", text(list, 0, R.id.AwayTeamTwo));
        assertEquals(View.GONE, cell(list, 1, R.id.MatchDate).getVisibility());
    }

    @Test
    public void offlineScreenGivesWayToNoInternetFragment() throws Exception {
        start(tables());
        // Cleared after start, so the first screen loads normally and only the next screen sees no
        // network.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shadowOf(activity).clickMenuItem(R.id.sure_tips);
        // The NoInternetFragment replace is only committed during onCreateView, so the looper must
        // be idled until it takes effect.
        TipsApi.idleUntil(() -> activity.getFragmentManager().findFragmentById(R.id.MainLayout) instanceof NoInternetFragment);

        assertTrue(activity.getFragmentManager().findFragmentById(R.id.MainLayout) instanceof NoInternetFragment);
    }

    @Test
    public void serverErrorShowsAToast() throws Exception {
        JSONObject tables = tables();
        // Without this table the server answers the sure tips path with 404, which Volley delivers
        // as an error.
        tables.remove("SureTips");
        start(tables);
        shadowOf(activity).clickMenuItem(R.id.sure_tips);
        TipsApi.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Please Check Your Internet Connection!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowMissingAFieldEndsTheListWithoutACrash() throws Exception {
        JSONObject tables = tables();
        // Row 1 now lacks Rate, so parsing stops there and only row 0 is expected.
        tables.getJSONArray("VipTips").getJSONObject(1).remove("Rate");
        start(tables);
        ListView list = TipsApi.filledList(activity, R.id.vip_tips_list_view);

        assertEquals(1, list.getAdapter().getCount());
        assertEquals("1.70", text(list, 0, R.id.Rate));
    }

    @Test
    public void tooShortAnswerLeavesEachListEmptyWithoutACrash() throws Exception {
        start(tables());
        // Lets the first screen's request be served before the proxy port moves to the
        // hand-answered socket.
        TipsApi.filledList(activity, R.id.vip_tips_list_view);
        try (ServerSocket api = TipsApi.answeredByHand()) {
            for (int[] screen : AppLauncher.SCREENS) {
                shadowOf(activity).clickMenuItem(screen[0]);
                // Runs the pending replace so the new fragment's onCreateView sends its request
                // before accept blocks.
                shadowOf(Looper.getMainLooper()).idle();
                try (Socket call = api.accept()) {
                    // A two-character body is too short for the trimming, so each list must stay
                    // empty.
                    TipsApi.answer(call, "200 OK", "[]");
                }
                // Read directly, since filledList would wait its full five seconds on a list that
                // stays empty.
                assertEquals(0, ((ListView) activity.findViewById(screen[1])).getAdapter().getCount());
            }
        }
    }

    @Test
    public void failureAfterTheScreenIsLeftShowsNoToastAndNoCrash() throws Exception {
        start(tables());
        TipsApi.filledList(activity, R.id.vip_tips_list_view);
        FragmentManager fragments = activity.getFragmentManager();
        try (ServerSocket api = TipsApi.answeredByHand()) {
            for (int[] screen : AppLauncher.SCREENS) {
                shadowOf(activity).clickMenuItem(screen[0]);
                shadowOf(Looper.getMainLooper()).idle();
                try (Socket call = api.accept()) {
                    // Removes the screen while its request is still open, so the 404 answer
                    // arrives for a fragment that is no longer added.
                    fragments.beginTransaction().remove(fragments.findFragmentById(R.id.MainLayout)).commit();
                    fragments.executePendingTransactions();
                    TipsApi.answer(call, "404 Not Found", "");
                }
            }
        }
        // Checked once for the whole loop: none of the five failures may have shown a toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
