/*
 * Feeds a list view from an ArrayList of SureTips, one row per element, each row built from the
 * sure_tips_list layout. getView reuses a row passed in as convertView or inflates a new one,
 * finds its eight text views, and copies each entry's strings into them. It hides the date view
 * when MatchDate is exactly "same".
 */
package com.altarex.bet.betworldvip.models;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.altarex.bet.betworldvip.R;

import java.util.ArrayList;

public class SureTipsAdapter  extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Holds the caller's list by reference, so changes the caller makes show up in later getCount
     * and getView calls.
     */
    ArrayList<SureTips> sureTipsArrayList;
    int transitionCount=1;

    public SureTipsAdapter (Activity activity, ArrayList<SureTips> sureTipsArrayList){
        this.activity = activity;
        this.sureTipsArrayList = sureTipsArrayList;
    }

    @Override
    public int getCount() {
        return sureTipsArrayList.size(); //  the total amount of items
    }

    @Override
    public Object getItem(int position) {
        return sureTipsArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id equals the position, e.g. index 5 gives id 5, so ids follow slots rather than
        // entries.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Fetched from the activity on the first getView call and reused afterwards.
        if (inflater == null)
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null)
            convertView = inflater.inflate(R.layout.sure_tips_list, null);

        // A new holder is filled on each call and is used only inside this method.
        SureTipsAccountHolder holder = new SureTipsAccountHolder();
        holder.MatchDate = convertView.findViewById(R.id.MatchDate);
        holder.MatchTime = convertView.findViewById(R.id.MatchTime);
        holder.Country = convertView.findViewById(R.id.Country);
        holder.HomeTeam = convertView.findViewById(R.id.HomeTeam);
        holder.AwayTeam = convertView.findViewById(R.id.AwayTeam);
        holder.Report = convertView.findViewById(R.id.Report);
        holder.Rate = convertView.findViewById(R.id.Rate);
        holder.Results = convertView.findViewById(R.id.Results);

        if (holder.MatchDate.equals(holder.MatchDate)) {
            // An exact, case-sensitive "same" sets the date view to GONE, so it takes no space.
            // The else branch must restore VISIBLE because a recycled row may have been hidden
            // before. A null MatchDate throws a NullPointerException at equals.
            if (sureTipsArrayList.get(position).getMatchDate().equals("same")) {
                holder.MatchDate.setVisibility(View.GONE);
            } else {
                holder.MatchDate.setVisibility(View.VISIBLE);
                holder.MatchDate.setText(sureTipsArrayList.get(position).getMatchDate());
            }
        }

        holder.MatchTime.setText(sureTipsArrayList.get(position).getMatchTime());
        holder.Country.setText(sureTipsArrayList.get(position).getCountry());
        holder.HomeTeam.setText(sureTipsArrayList.get(position).getHomeTeam());
        holder.AwayTeam.setText(sureTipsArrayList.get(position).getAwayTeam());
        holder.Report.setText(sureTipsArrayList.get(position).getReport());
        holder.Rate.setText(sureTipsArrayList.get(position).getRate());
        holder.Results.setText(sureTipsArrayList.get(position).getResults());

        return convertView;
    }

    public static class SureTipsAccountHolder {
        public TextView MatchDate, MatchTime, Country, HomeTeam, AwayTeam, Report, Rate, Results;
    }
}
