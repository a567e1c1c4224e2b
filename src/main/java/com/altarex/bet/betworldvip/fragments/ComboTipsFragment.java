/*
 * Shows combo tips, each pairing two matches, in a list filled from a network request. When a
 * network is reported, ViewComboTipsList wires an adapter to an empty list and sends a GET through
 * a Volley queue. On the answer it strips escapes and outer characters from the body, parses a
 * JSON array and appends one ComboTips per row before notifying the adapter. When no network is
 * reported, it instead puts a NoInternetFragment into MainLayout on the back stack and listens for
 * back stack changes. onDestroyView stops the queue and removes the listener, whichever branch set
 * them up.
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
import com.altarex.bet.betworldvip.models.ComboTips;
import com.altarex.bet.betworldvip.models.ComboTipsAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the combo tips endpoint into a list headed "Combo Tips", or replaces itself with
 * NoInternetFragment when no network is reported.
 */
public class ComboTipsFragment extends Fragment implements FragmentManager.OnBackStackChangedListener
{
    View rootView;
    private ListView listView;
    private ComboTipsAdapter adapter;
    /**
     * Set only in the offline branch; a non-null value is what tells onDestroyView that a listener
     * must be removed.
     */
    FragmentManager fragmentManager;
    private String lastFragment;
    /**
     * The same list object is handed to the adapter, so rows appended in onResponse appear once
     * the adapter is notified.
     */
    ArrayList<ComboTips> comboTipsList;

    Fragment currentFragment;
    FragmentTransaction transaction;
    /**
     * Stays null when the offline branch ran; onDestroyView checks for that.
     */
    RequestQueue requestQueue;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_combo_tips, container, false);

        if (NetworkAvailability.isNetworkAvailable(getActivity())) {
            ViewComboTipsList();
        }
        else
        {
            fragmentManager = getFragmentManager();
            fragmentManager.addOnBackStackChangedListener(this);

            currentFragment = new NoInternetFragment();
            transaction= fragmentManager.beginTransaction();
            transaction.replace(R.id.MainLayout, currentFragment);
            // Popping this entry with Back restores this fragment, which runs onCreateView again
            // and rechecks the network.
            transaction.addToBackStack("NoInternetFragment");

            transaction.commit();
        }

        // The inflated view is still returned in the offline branch, because the replace only runs
        // later, when the transaction is executed.
        return rootView;
    }

    private void ViewComboTipsList()
    {
        comboTipsList = new ArrayList<>();

        listView = rootView.findViewById(R.id.combo_tips_list_view);

        TextView headerTitle = rootView.findViewById(R.id.headerTitle);
        headerTitle.setText("Combo Tips");

        adapter = new ComboTipsAdapter(getActivity(), comboTipsList);

        listView.setAdapter(adapter);

        try {


            // A new queue for each view, on the application context; onDestroyView stops it.
            requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());

            StringRequest stringRequest = new StringRequest(Request.Method.GET, "http://api.example/AppAPI/getComboTips.php", new Response.Listener<String>() {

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

                        // Example: a body of "[{\"A\":\"x\"}]" followed by a newline loses its
                        // backslashes above, then its opening quote and its closing quote plus
                        // newline here, leaving [{"A":"x"}] to parse.
                        Log.d("trimmedResponse", trimmedResponse);

                        JSONArray jsonArray = new JSONArray(trimmedResponse);

                        for (int i = 0; i < jsonArray.length(); i++) {


                            // getJSONObject throws JSONException for an element that is not an
                            // object, which ends the loop like any other parse failure.
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            String date_temp = "";

                            // date_temp stays empty for row 0, so the first row keeps its own date
                            // unless that date is itself empty.
                            if (i > 0) {
                                // Compares with the previous row's raw MatchDate, not its replaced
                                // value, so dates A, A, A come out as A, same, same.
                                date_temp = jsonArray.getJSONObject(i - 1).getString("MatchDate");
                            }

                            // getString throws when a key is missing, so the rows before the bad
                            // one stay in the list and it and the rest are dropped.
                            String id = jsonObject.getString("ComboTipsId");
                            String comboTitle = jsonObject.getString("ComboTitle");
                            String comboTipsDate = jsonObject.getString("MatchDate");

                            if (comboTipsDate.equals(date_temp)) {
                                comboTipsDate = "same";
                            }

                            // Times are shown with " GMT" appended, so 14:00 becomes 14:00 GMT.
                            String matchTimeOne = jsonObject.getString("MatchTimeOne") + " GMT";
                            String countryOne = jsonObject.getString("CountryOne");
                            String homeTeamOne = jsonObject.getString("HomeTeamOne");
                            String awayTeamOne = jsonObject.getString("AwayTeamOne");
                            String reportOne = jsonObject.getString("ReportOne");
                            String rateOne = jsonObject.getString("RateOne");
                            String resultsOne = jsonObject.getString("ResultsOne");

                            String matchTimeTwo = jsonObject.getString("MatchTimeTwo") + " GMT";
                            String countryTwo = jsonObject.getString("CountryTwo");
                            String homeTeamTwo = jsonObject.getString("HomeTeamTwo");
                            String awayTeamTwo = jsonObject.getString("AwayTeamTwo");
                            String reportTwo = jsonObject.getString("ReportTwo");
                            String rateTwo = jsonObject.getString("RateTwo");
                            String resultsTwo = jsonObject.getString("ResultsTwo");

                            ComboTips ctips = new ComboTips(id, comboTitle, comboTipsDate,
                                    matchTimeOne, countryOne, homeTeamOne, awayTeamOne, reportOne, rateOne, resultsOne,
                                    matchTimeTwo, countryTwo, homeTeamTwo, awayTeamTwo, reportTwo, rateTwo, resultsTwo);

                            comboTipsList.add(ctips);


                        }
                    } catch (JSONException | StringIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                    // Runs after success and after a caught failure alike, so any rows added
                    // before a failure still show.
                    adapter.notifyDataSetChanged();

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    Log.d("ComboTips", "onErrorResponse: " + error);

                    // isAdded is false once the fragment has been removed, so a late failure shows
                    // no toast and does not use the activity while detached.
                    if (isAdded()) {
                        Toast.makeText(getActivity(), "Please Check Your Internet Connection!", Toast.LENGTH_LONG).show();
                    }
                }
            });

            // With caching off, each load goes to the network rather than to Volley's cache.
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

        // Stops the queue's dispatch threads for this view's requests.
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
        for (int i = fragmentManager.getBackStackEntryCount() - 1; i >= 0; i--)
        {
            FragmentManager.BackStackEntry backStackEntry = fragmentManager.getBackStackEntryAt(i);
            lastFragment = backStackEntry.getName();
        }
    }
}
