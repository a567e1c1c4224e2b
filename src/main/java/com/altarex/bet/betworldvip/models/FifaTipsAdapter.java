/*
 * Feeds a list view from an ArrayList of FifaTips, one row per element, each row built from the
 * fifa_tips_list layout. getView reuses a row passed in as convertView or inflates a new one,
 * finds its eight text views, and copies the entry's strings into them. It hides the date view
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

public class FifaTipsAdapter  extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Holds the caller's list by reference, so changes the caller makes show up in later getCount
     * and getView calls.
     */
    ArrayList<FifaTips> fifaTipsArrayList;

    public FifaTipsAdapter(Activity activity, ArrayList<FifaTips> fifaTipsArrayList){
        this.activity = activity;
        this.fifaTipsArrayList = fifaTipsArrayList;
    }

    @Override
    public int getCount() {
        return fifaTipsArrayList.size(); //  the total amount of items
    }

    @Override
    public Object getItem(int position) {
        return fifaTipsArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id equals the position, e.g. index 2 gives id 2, so ids follow slots rather than
        // entries.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Looked up from the activity once, on the first bound row, and reused afterwards.
        if (inflater == null)
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null)
            convertView = inflater.inflate(R.layout.fifa_tips_list, null);

        // A new holder is made on each call and is used only within this method.
        FifaTipsAccountHolder holder = new FifaTipsAccountHolder();
        holder.MatchDate = convertView.findViewById(R.id.MatchDate);
        holder.MatchTime = convertView.findViewById(R.id.MatchTime);
        holder.GroupName = convertView.findViewById(R.id.GroupName);
        holder.HomeTeam = convertView.findViewById(R.id.HomeTeam);
        holder.AwayTeam = convertView.findViewById(R.id.AwayTeam);
        holder.Report = convertView.findViewById(R.id.Report);
        holder.Rate = convertView.findViewById(R.id.Rate);
        holder.Results = convertView.findViewById(R.id.Results);

        if (holder.MatchDate.equals(holder.MatchDate)) {
            // GONE removes the date view from the layout. The else branch restores VISIBLE because
            // a recycled row may have been hidden for an earlier entry. A null date throws a
            // NullPointerException at equals.
            if (fifaTipsArrayList.get(position).getMatchDate().equals("same")) {
                holder.MatchDate.setVisibility(View.GONE);
            } else {
                holder.MatchDate.setVisibility(View.VISIBLE);
                holder.MatchDate.setText(fifaTipsArrayList.get(position).getMatchDate());
            }
        }

        holder.MatchTime.setText(fifaTipsArrayList.get(position).getMatchTime());
        holder.GroupName.setText(fifaTipsArrayList.get(position).getGroupName());
        holder.HomeTeam.setText(fifaTipsArrayList.get(position).getHomeTeam());
        holder.AwayTeam.setText(fifaTipsArrayList.get(position).getAwayTeam());
        holder.Report.setText(fifaTipsArrayList.get(position).getReport());
        holder.Rate.setText(fifaTipsArrayList.get(position).getRate());
        holder.Results.setText(fifaTipsArrayList.get(position).getResults());

        return convertView;
    }

    public static class FifaTipsAccountHolder {
        public TextView MatchDate, MatchTime, GroupName, HomeTeam, AwayTeam, Report, Rate, Results;
    }
}
