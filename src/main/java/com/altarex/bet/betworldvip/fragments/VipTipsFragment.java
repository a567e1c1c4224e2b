/*
 * Shows VIP betting tips fetched with a Volley GET, or hands MainLayout over to NoInternetFragment
 * when no network is reported. onCreateView chooses the branch. ViewVipTipsList binds a
 * VipTipsAdapter to an empty list, queues the request, and in the response callback turns the body
 * into VipTips rows before notifying the adapter. A failed request only logs and, while attached,
 * shows a toast. onDestroyView releases the request queue and the back-stack listener when they
 * were created.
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

public class VipTipsFragment extends Fragment implements FragmentManager.OnBackStackChangedListener {

    /**
     * The inflated layout, reused by ViewVipTipsList to look up its views.
     */
    View rootView;
    private ListView listView;
    private VipTipsAdapter adapter;
    FragmentManager fragmentManager;
    private String lastFragment;
    /**
     * The backing list the response callback fills; nothing shows until notifyDataSetChanged runs
     * after parsing.
     */
    ArrayList<VipTips> vipTipsArrayList;
    Fragment currentFragment;
    FragmentTransaction transaction;
    RequestQueue requestQueue;


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_vip_tips, container, false);

        // The online branch sets up the list and request; the offline branch only sets the fields
        // used for back-stack tracking.
        if (NetworkAvailability.isNetworkAvailable(getActivity())) {
            ViewVipTipsList();
        }
        else
        {

            // Assigning the manager before registering the listener keeps onBackStackChanged from
            // seeing it null.
            fragmentManager = getFragmentManager();
            fragmentManager.addOnBackStackChangedListener(this);

            currentFragment = new NoInternetFragment();
            transaction= fragmentManager.beginTransaction();
            transaction.replace(R.id.MainLayout, currentFragment);
            transaction.addToBackStack("NoInternetFragment");

            transaction.commit();
        }

        return rootView;
    }

    /**
     * Must run after rootView is inflated, since every view lookup goes through it.
     */
    private void ViewVipTipsList()
    {
        vipTipsArrayList = new ArrayList<>();

        listView = rootView.findViewById(R.id.vip_tips_list_view);

        TextView headerTitle = rootView.findViewById(R.id.headerTitle);
        headerTitle.setText("VIP Tips");

        // Bound before the request is sent, so the ListView starts empty and updates when the
        // callback notifies the adapter.
        adapter = new VipTipsAdapter(getActivity(), vipTipsArrayList);

        listView.setAdapter(adapter);

        Log.d("inTry3", "Entered 3");

        try {

            // One queue per view creation; onDestroyView stops it.
            requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());

            // The response and error listeners both run on the main thread, which lets them modify
            // the list and adapter directly.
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

                        Log.d("trimmedResponse", trimmedResponse);

                        Log.d("inTry12", "Entered");

                        JSONArray jsonArray = new JSONArray(trimmedResponse);

                        Log.d("inTry2", "Entered");

                        // Rows are built in array order, so the ListView keeps the order the
                        // server sent.
                        for (int i = 0; i < jsonArray.length(); i++) {

                            Log.d("f1", "E1");

                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            Log.d("f2", "E2");

                            String date_temp = "";

                            if (i > 0) {
                                // The value is read from the JSON array itself, so an earlier row
                                // already turned into "same" does not break the comparison.
                                date_temp = jsonArray.getJSONObject(i - 1).getString("MatchDate");
                            }

                            String id = jsonObject.getString("VipTipsId");
                            String vipTipsDate = jsonObject.getString("MatchDate");

                            // For example, MatchDate values A, A, B, B yield A, "same", B, "same";
                            // only the first row of each run keeps its date.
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

                            VipTips vipTips = new VipTips(id, vipTipsDate, vipTipsTime, vipTipsLeague, vipTipsHomeTeam, vipTipsAwayTeam, vipTipsBetOn, vipTipsOdd, vipTipsResult);

                            vipTipsArrayList.add(vipTips);


                        }
                    } catch (JSONException | StringIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }

                    // This is reached after a caught parse error as well, showing any rows added
                    // before the failure.
                    adapter.notifyDataSetChanged();

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    Log.d("VipTips", "onErrorResponse: " + error);

                    // getActivity returns null after detach, and a late error would otherwise
                    // reach Toast.makeText without a context.
                    if (isAdded()) {
                        Toast.makeText(getActivity(), "Please Check Your Internet Connection!", Toast.LENGTH_LONG).show();
                    }
                }
            });

            // Caching is off, so every request goes to the network.
            stringRequest.setShouldCache(false);
            requestQueue.add(stringRequest);


        } catch (Exception e) {
            e.printStackTrace();
            Log.d("Exception 1", e.toString());
        }

    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        // Both checks are needed because each field is set on only one branch of onCreateView.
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
        // The loop goes from the top of the stack down to index 0, so lastFragment ends as the
        // bottom entry's name. An empty stack skips the loop.
        for (int i = fragmentManager.getBackStackEntryCount() - 1; i >= 0; i--)
        {
            FragmentManager.BackStackEntry backStackEntry = fragmentManager.getBackStackEntryAt(i);
            lastFragment = backStackEntry.getName();
        }
    }
}
