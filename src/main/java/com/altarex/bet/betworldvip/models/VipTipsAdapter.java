/*
 * Feeds a list view from an ArrayList of VipTips, one row per element, each row built from the
 * vip_tips_list layout. getView reuses a row passed in as convertView or inflates a new one, finds
 * its seven text views, and fills them from the entry. The home and away teams share one view, and
 * the date view is hidden when MatchDate is exactly "same".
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

public class VipTipsAdapter  extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Holds the caller's list by reference, so the caller's changes reach later getCount and
     * getView calls.
     */
    ArrayList<VipTips> vipTipsArrayList;

    public VipTipsAdapter(Activity activity, ArrayList<VipTips> vipTipsArrayList){
        this.activity = activity;
        this.vipTipsArrayList = vipTipsArrayList;
    }

    @Override
    public int getCount() {
        return vipTipsArrayList.size(); //  the total amount of items
    }

    @Override
    public Object getItem(int position) {
        return vipTipsArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id equals the position, e.g. index 0 gives id 0, so ids follow slots rather than
        // entries.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Fetched from the activity on the first getView call and reused afterwards.
        if (inflater == null)
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null)
            convertView = inflater.inflate(R.layout.vip_tips_list, null);

        VipAccountHolder holder = new VipAccountHolder();
        holder.MatchDate = convertView.findViewById(R.id.MatchDate);
        holder.MatchTime = convertView.findViewById(R.id.MatchTime);
        holder.Country = convertView.findViewById(R.id.Country);
        holder.Teams = convertView.findViewById(R.id.Teams);
        holder.Report = convertView.findViewById(R.id.Report);
        holder.Rate = convertView.findViewById(R.id.Rate);
        holder.Results = convertView.findViewById(R.id.Results);

        if (holder.MatchDate.equals(holder.MatchDate)) {
            // Exactly "same" sets the date view to GONE. The else branch restores VISIBLE because
            // a recycled row may have been hidden for an earlier entry. A null MatchDate throws a
            // NullPointerException here.
            if (vipTipsArrayList.get(position).getMatchDate().equals("same")) {
                holder.MatchDate.setVisibility(View.GONE);
            } else {
                holder.MatchDate.setVisibility(View.VISIBLE);
                holder.MatchDate.setText(vipTipsArrayList.get(position).getMatchDate());
            }
        }

        holder.MatchTime.setText(vipTipsArrayList.get(position).getMatchTime());
        holder.Country.setText(vipTipsArrayList.get(position).getCountry());
        // HomeTeam "A" and AwayTeam "B" give "A - B". A null team is concatenated as the text
        // "null" rather than throwing.
        holder.Teams.setText(vipTipsArrayList.get(position).getHomeTeam() + " - " + vipTipsArrayList.get(position).getAwayTeam());
        holder.Report.setText(vipTipsArrayList.get(position).getReport());
        holder.Rate.setText(vipTipsArrayList.get(position).getRate());
        holder.Results.setText(vipTipsArrayList.get(position).getResults());

        return convertView;
    }

    public static class VipAccountHolder {
        public TextView MatchDate, MatchTime, Country, Teams, Report, Rate, Results;
    }
}
