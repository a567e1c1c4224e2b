/*
 * Shows a list of "Sure Tips" loaded with a Volley GET, or replaces itself with NoInternetFragment
 * when no network is reported. onCreateView picks the branch. ViewSureTipsList builds the adapter
 * over an empty list, sends the request, and in the response callback unescapes, trims and parses
 * the body into SureTips rows before refreshing the adapter. The response and error callbacks
 * share the fields set up before the request. onDestroyView stops the queue and removes the
 * back-stack listener, each only if it was created.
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
import com.altarex.bet.betworldvip.models.SureTips;
import com.altarex.bet.betworldvip.models.SureTipsAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SureTipsFragment extends Fragment implements FragmentManager.OnBackStackChangedListener
{
    /**
     * Kept so ViewSureTipsList can find the list and header views after onCreateView inflates the
     * layout.
     */
    View rootView;
    private ListView listView;
    private SureTipsAdapter adapter;
    FragmentManager fragmentManager;
    private String lastFragment;
    /**
     * The list given to SureTipsAdapter. The callback adds to it, then calls notifyDataSetChanged
     * so the ListView picks up the new rows.
     */
    ArrayList<SureTips> sureTipsList;

    Fragment currentFragment;
    FragmentTransaction transaction;
    /**
     * Null unless the online branch ran, hence the null check in onDestroyView.
     */
    RequestQueue requestQueue;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_sure_tips, container, false);

        // When this returns false, no request is made and the list is never populated.
        if (NetworkAvailability.isNetworkAvailable(getActivity())) {
            ViewSureTipsList();
        }
        else
        {
            fragmentManager = getFragmentManager();
            fragmentManager.addOnBackStackChangedListener(this);

            // This replaces the contents of MainLayout and is added to the back stack as
            // "NoInternetFragment", so Back undoes it.
            currentFragment = new NoInternetFragment();
            transaction= fragmentManager.beginTransaction();
            transaction.replace(R.id.MainLayout, currentFragment);
            transaction.addToBackStack("NoInternetFragment");

            transaction.commit();
        }

        return rootView;
    }

    private void ViewSureTipsList()
    {
        sureTipsList = new ArrayList<>();

        listView = rootView.findViewById(R.id.sure_tips_list_view);

        TextView headerTitle = rootView.findViewById(R.id.headerTitle);
        headerTitle.setText("Sure Tips");

        // The adapter is created before any data arrives, so the list starts empty and fills in
        // when the response is handled.
        adapter = new SureTipsAdapter(getActivity(), sureTipsList);

        listView.setAdapter(adapter);

        try {


            // The queue is built on the application context, so it does not keep a reference to
            // the activity.
            requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());

            StringRequest stringRequest = new StringRequest(Request.Method.GET, "http://api.example/AppAPI/getSureTips.php", new Response.Listener<String>() {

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

                        // Logged before parsing, so a body that fails to parse still shows up in
                        // the log.
                        Log.d("trimmedResponse", trimmedResponse);

                        JSONArray jsonArray = new JSONArray(trimmedResponse);

                        for (int i = 0; i < jsonArray.length(); i++) {


                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            String date_temp = "";

                            // Row 0 has no predecessor; each later row is compared with the raw
                            // MatchDate of the row before it in the array.
                            if (i > 0) {
                                date_temp = jsonArray.getJSONObject(i - 1).getString("MatchDate");
                            }

                            // getString throws JSONException for an absent key, which ends the
                            // loop with only the earlier rows kept.
                            String id = jsonObject.getString("SureTipsId");
                            String sureTipsDate = jsonObject.getString("MatchDate");

                            // For example, dates A, A, A, B become A, "same", "same", B, because
                            // the comparison uses the previous JSON value rather than the replaced
                            // string.
                            if (sureTipsDate.equals(date_temp)) {
                                sureTipsDate = "same";
                            }

                            String sureTipsTime = jsonObject.getString("MatchTime") + " GMT";
                            String sureTipsLeague = jsonObject.getString("Country");
                            String sureTipsHomeTeam = jsonObject.getString("HomeTeam");
                            String sureTipsAwayTeam = jsonObject.getString("AwayTeam");
                            String sureTipsBetOn = jsonObject.getString("Report");
                            String sureTipsOdd = jsonObject.getString("Rate");
                            String sureTipsResult = jsonObject.getString("Results");

                            SureTips stips = new SureTips(id, sureTipsDate, sureTipsTime, sureTipsLeague,
                                    sureTipsHomeTeam, sureTipsAwayTeam, sureTipsBetOn, sureTipsOdd, sureTipsResult);

                            sureTipsList.add(stips);


                        }
                    } catch (JSONException | StringIndexOutOfBoundsException e) {
                        // A parse failure is only logged; execution continues to the notify call
                        // below.
                        e.printStackTrace();
                    }
                    adapter.notifyDataSetChanged();

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    Log.d("SureTips", "onErrorResponse: " + error);

                    // Guards the toast, because getActivity is null once the fragment has been
                    // detached and the error may arrive after that.
                    if (isAdded()) {
                        Toast.makeText(getActivity(), "Please Check Your Internet Connection!", Toast.LENGTH_LONG).show();
                    }
                }
            });

            // Disables Volley's response cache, so reopening the view always refetches.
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

        // Stops the queue's dispatchers, so requests still waiting in it are not processed once
        // the view is gone.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        // Registered only on the offline branch, so the manager may be null here.
        if (fragmentManager != null) {
            fragmentManager.removeOnBackStackChangedListener(this);
        }
    }

    @Override
    public void onBackStackChanged()
    {
        // The loop counts down to index 0 and overwrites lastFragment each pass, leaving it with
        // the bottom entry's name.
        for (int i = fragmentManager.getBackStackEntryCount() - 1; i >= 0; i--)
        {
            FragmentManager.BackStackEntry backStackEntry = fragmentManager.getBackStackEntryAt(i);
            lastFragment = backStackEntry.getName();
        }
    }
}
