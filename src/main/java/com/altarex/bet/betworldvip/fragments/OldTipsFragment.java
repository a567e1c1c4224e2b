/*
 * Shows a list of past betting tips fetched over HTTP, or swaps in NoInternetFragment when the
 * device reports no network. onCreateView inflates the layout and then either calls
 * ViewVipTipsList or commits that replacement. ViewVipTipsList hands an empty list to a
 * VipTipsAdapter, and a Volley GET fills that list in its response callback and then refreshes the
 * adapter. The request uses the same endpoint and VipTips model as VipTipsFragment, under its own
 * layout and header. onDestroyView undoes whichever of the two branches ran.
 */
package com.altarex.bet.betworldvip.fragments;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.altarex.bet.betworldvip.R;
import com.altarex.bet.betworldvip.connectivity.NetworkAvailability;
import com.altarex.bet.betworldvip.models.VipTips;
import com.altarex.bet.betworldvip.models.VipTipsAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OldTipsFragment extends Fragment implements FragmentManager.OnBackStackChangedListener
{

    View rootView;
    private ListView listView;
    private VipTipsAdapter adapter;
    FragmentManager fragmentManager;
    private String lastFragment;
    /**
     * Rows are appended here in the response callback and appear in the ListView only after
     * notifyDataSetChanged is called.
     */
    ArrayList<VipTips> vipTipsArrayList;
    Fragment currentFragment;
    FragmentTransaction transaction;
    /**
     * Assigned only on the online branch, so it stays null when NoInternetFragment was shown;
     * onDestroyView checks for that.
     */
    RequestQueue requestQueue;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_old_tips, container, false);

        if (NetworkAvailability.isNetworkAvailable(getActivity())) {
            ViewVipTipsList();
        }
        else
        {
            // The manager is assigned before the listener is registered, so onBackStackChanged
            // never sees it null; on the online branch neither is set.
            fragmentManager = getFragmentManager();
            fragmentManager.addOnBackStackChangedListener(this);

            currentFragment = new NoInternetFragment();
            transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.MainLayout, currentFragment);
            // Putting the replacement on the back stack under this name lets Back pop it and
            // restore what MainLayout held before.
            transaction.addToBackStack("NoInternetFragment");

            transaction.commit();
        }

        return rootView;
    }

    private void ViewVipTipsList()
    {
        vipTipsArrayList = new ArrayList<>();

        listView = rootView.findViewById(R.id.vip_tips_list_view);

        TextView headerTitle = rootView.findViewById(R.id.headerTitle);
        headerTitle.setText("Old Betting Tips");

        adapter = new VipTipsAdapter(getActivity(), vipTipsArrayList);

        listView.setAdapter(adapter);

        try {
            // A new queue is built for each view creation, on the application context rather than
            // the activity.
            requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());

            // Volley delivers both callbacks on the main thread, so they touch the list and
            // adapter directly.
            StringRequest stringRequest = new StringRequest(Request.Method.GET, "http://api.example/AppAPI/getVipTips.php", new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {

                    // Drops the backslash of each escape pair, so escapes inside the JSON string
                    // values keep theirs.
                    String trimmedResponse = response.replaceAll("\\\\(.)", "$1");

                    try {

                        // Drops the first character and the last two. A body shorter than three
                        // characters makes substring throw, which the catch below treats as a
                        // failed parse.
                        trimmedResponse = trimmedResponse.substring(1, trimmedResponse.length()-2);


                        JSONArray jsonArray = new JSONArray(trimmedResponse);


                        for (int i = 0; i < jsonArray.length(); i++) {


                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            String date_temp = "";

                            if (i > 0) {
                                date_temp = jsonArray.getJSONObject(i - 1).getString("MatchDate");
                            }

                            // A missing key makes getString throw JSONException, which ends the
                            // loop; rows added before that stay in the list.
                            String id = jsonObject.getString("VipTipsId");
                            String vipTipsDate = jsonObject.getString("MatchDate");

                            // The previous date is read from the JSON array, not from the possibly
                            // replaced local. For example, dates A, A, B give A, "same", B, and a
                            // run A, A, A marks both later rows "same".
                            if (vipTipsDate.equals(date_temp)) {
                                vipTipsDate = "same";
                            }

                            String vipTipsTime = jsonObject.getString("MatchTime") + " GMT";
                            String vipTipsLeague = jsonObject.getString("Country");
                            String vipTipsHomeTeam = jsonObject.getString("HomeTeam");
                            String vipTipsAwayTeam = jsonObject.getString("AwayTeam");
                            String vipTipsBetOn = jsonObject.getString("Report");
                            String vipTipsOdd = jsonObject.getString("Rate");
                            String vipTipsResult = jsonObject.getString("Results");

                            VipTips vipTips = new VipTips(id ,vipTipsDate, vipTipsTime, vipTipsLeague, vipTipsHomeTeam, vipTipsAwayTeam, vipTipsBetOn, vipTipsOdd, vipTipsResult);

                            vipTipsArrayList.add(vipTips);


                        }
                    } catch (JSONException | StringIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                    // This runs after a parse failure too, so the list shows whatever rows were
                    // added before it, possibly none.
                    adapter.notifyDataSetChanged();

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    Log.d("VipTips", "onErrorResponse: " + error);

                    // The error can arrive after the fragment is detached, when getActivity
                    // returns null, so the toast needs an attached fragment.
                    if (isAdded()) {
                        Toast.makeText(getActivity(), "Please Check Your Internet Connection!", Toast.LENGTH_LONG).show();
                    }
                }
            });

            // With caching off, every view creation fetches from the network.
            stringRequest.setShouldCache(false);
            requestQueue.add(stringRequest);
        }
        catch(Exception e){
            e.printStackTrace();
            Log.d("Exception 1", e.toString());
        }


    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        if (requestQueue != null) {
            requestQueue.stop();
        }
        if (fragmentManager != null) {
            fragmentManager.removeOnBackStackChangedListener(this);
        }
    }

    @Override
    public void onBackStackChanged()
    {
        // The loop walks from the top entry down to index 0, overwriting lastFragment each time,
        // so it ends with the bottom entry's name. An empty stack leaves the old value.
        for (int i = fragmentManager.getBackStackEntryCount() - 1; i >= 0; i--)
        {
            FragmentManager.BackStackEntry backStackEntry = fragmentManager.getBackStackEntryAt(i);
            lastFragment = backStackEntry.getName();
        }
    }
}
