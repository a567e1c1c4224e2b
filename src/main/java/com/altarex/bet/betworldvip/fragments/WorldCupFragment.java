/*
 * Shows World Cup tips from a Volley GET, or replaces MainLayout with NoInternetFragment when no
 * network is reported. onCreateView picks the branch. ViewWorldCupList attaches a FifaTipsAdapter
 * to an empty list and queues the request; the response callback unescapes, trims and parses the
 * body into FifaTips rows and then notifies the adapter. These rows carry GroupName where the
 * other tip lists carry Country. onDestroyView releases the queue and the back-stack listener only
 * if they were created.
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
import com.altarex.bet.betworldvip.models.FifaTips;
import com.altarex.bet.betworldvip.models.FifaTipsAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorldCupFragment extends Fragment implements FragmentManager.OnBackStackChangedListener
{

    /**
     * Set in onCreateView and read by ViewWorldCupList for every view lookup.
     */
    View rootView;
    private ListView listView;
    private FifaTipsAdapter adapter;
    FragmentManager fragmentManager;
    private String lastFragment;
    /**
     * Filled only inside the response callback; the adapter sees new rows after
     * notifyDataSetChanged.
     */
    ArrayList<FifaTips> fifaTipsArrayList;
    Fragment currentFragment;
    FragmentTransaction transaction;
    /**
     * Stays null on the offline branch, so onDestroyView tests it before stopping it.
     */
    RequestQueue requestQueue;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_world_cup, container, false);

        // No request is sent when this is false, and the inflated list stays empty.
        if (NetworkAvailability.isNetworkAvailable(getActivity())) {
            ViewWorldCupList();
        }
        else
        {
            fragmentManager = getFragmentManager();
            fragmentManager.addOnBackStackChangedListener(this);

            currentFragment = new NoInternetFragment();
            transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.MainLayout, currentFragment);
            // On the back stack under this name, so Back pops NoInternetFragment and restores
            // MainLayout's previous contents.
            transaction.addToBackStack("NoInternetFragment");

            transaction.commit();
        }

        return rootView;
    }

    private void ViewWorldCupList()
    {
        fifaTipsArrayList = new ArrayList<>();

        listView = rootView.findViewById(R.id.world_cup_list_view);

        TextView headerTitle = rootView.findViewById(R.id.headerTitle);
        headerTitle.setText("FIFA 2018");

        // Bound to the still-empty list, so the first layout pass draws no rows.
        adapter = new FifaTipsAdapter(getActivity(), fifaTipsArrayList);

        listView.setAdapter(adapter);

        try {
            // A new queue is made per view creation, tied to the application context rather than
            // the activity.
            requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());

            StringRequest stringRequest = new StringRequest(Request.Method.GET, "http://api.example/AppAPI/getFifaTips.php", new Response.Listener<String>() {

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


                        JSONArray jsonArray = new JSONArray(trimmedResponse);


                        for (int i = 0; i < jsonArray.length(); i++) {


                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            String date_temp = "";

                            if (i > 0) {
                                date_temp = jsonArray.getJSONObject(i - 1).getString("MatchDate");
                            }

                            // Each getString here throws JSONException on an absent key, which
                            // ends the loop and keeps only the rows built so far.
                            String id = jsonObject.getString("FifaTipsId");
                            String fifaTipsDate = jsonObject.getString("MatchDate");

                            // Compared with the raw MatchDate of the previous array entry, so
                            // dates A, A, A become A, "same", "same".
                            if (fifaTipsDate.equals(date_temp)) {
                                fifaTipsDate = "same";
                            }

                            String fifaTipsTime = jsonObject.getString("MatchTime") + " GMT";
                            // This list stores the group name in the slot the other tip lists use
                            // for the country.
                            String fifaTipsGroup = jsonObject.getString("GroupName");
                            String fifaTipsHomeTeam = jsonObject.getString("HomeTeam");
                            String fifaTipsAwayTeam = jsonObject.getString("AwayTeam");
                            String fifaTipsBetOn = jsonObject.getString("Report");
                            String fifaTipsOdd = jsonObject.getString("Rate");
                            String fifaTipsResult = jsonObject.getString("Results");

                            FifaTips ftips = new FifaTips(id, fifaTipsDate, fifaTipsTime, fifaTipsGroup,
                                            fifaTipsHomeTeam, fifaTipsAwayTeam, fifaTipsBetOn, fifaTipsOdd, fifaTipsResult);

                            fifaTipsArrayList.add(ftips);


                        }
                    } catch (JSONException | StringIndexOutOfBoundsException e) {
                        // Only the stack trace is printed; flow continues to the notify call.
                        e.printStackTrace();
                    }
                    // Called whether or not parsing finished, so a partial result is still shown.
                    adapter.notifyDataSetChanged();

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    Log.d("WorldCupList", "onErrorResponse: " + error);

                    // Skips the toast once the fragment is detached, since getActivity then
                    // returns null.
                    if (isAdded()) {
                        Toast.makeText(getActivity(), "Please Check Your Internet Connection!", Toast.LENGTH_LONG).show();
                    }
                }
            });

            // Without caching, reopening the view always issues a fresh network request.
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
        // Set only on the offline branch, hence the null check before removing the listener.
        if (fragmentManager != null) {
            fragmentManager.removeOnBackStackChangedListener(this);
        }
    }

    @Override
    public void onBackStackChanged()
    {
        // Counting down to index 0 leaves lastFragment holding the bottom entry's name after each
        // back-stack change.
        for (int i = fragmentManager.getBackStackEntryCount() - 1; i >= 0; i--)
        {
            FragmentManager.BackStackEntry backStackEntry = fragmentManager.getBackStackEntryAt(i);
            lastFragment = backStackEntry.getName();
        }
    }
}
