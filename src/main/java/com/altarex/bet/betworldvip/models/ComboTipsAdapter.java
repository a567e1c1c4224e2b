/*
 * Feeds a list view from an ArrayList of ComboTips, one row per element, each row built from the
 * combo_tips_list layout. The list widget calls getCount to size itself and calls getView for each
 * visible position. getView reuses a row passed back as convertView or inflates a new one, looks
 * up its sixteen text views, and copies the entry's strings into them. The date view is hidden
 * when the entry's MatchDate is exactly "same" and is otherwise shown with the date.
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

public class ComboTipsAdapter  extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater;
    /**
     * This is the caller's list itself, not a copy, so elements the caller adds or removes change
     * what getCount and getView return.
     */
    ArrayList<ComboTips> comboTipsArrayList;
    int transitionCount=1;

    public ComboTipsAdapter (Activity activity, ArrayList<ComboTips> comboTipsArrayList){
        this.activity = activity;
        this.comboTipsArrayList = comboTipsArrayList;
    }

    @Override
    public int getCount() {
        return comboTipsArrayList.size(); //  the total amount of items
    }

    @Override
    public Object getItem(int position) {
        return comboTipsArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, e.g. the element at index 4 gets id 4. An id
        // therefore names a slot rather than a particular ComboTips once the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // The inflater is fetched from the activity on the first getView call and reused on every
        // later call.
        if (inflater == null)
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null)
            convertView = inflater.inflate(R.layout.combo_tips_list, null);

        // A new holder is filled on each call and is used only inside this method, so all sixteen
        // lookups run every time a row is bound.
        ComboTipsAccountHolder holder = new ComboTipsAccountHolder();
        holder.MatchDate = convertView.findViewById(R.id.MatchDate);
        holder.ComboTitle = convertView.findViewById(R.id.ComboTitle);
        holder.MatchTimeOne = convertView.findViewById(R.id.MatchTimeOne);
        holder.CountryOne = convertView.findViewById(R.id.CountryOne);
        holder.HomeTeamOne = convertView.findViewById(R.id.HomeTeamOne);
        holder.AwayTeamOne = convertView.findViewById(R.id.AwayTeamOne);
        holder.ReportOne = convertView.findViewById(R.id.ReportOne);
        holder.RateOne = convertView.findViewById(R.id.RateOne);
        holder.ResultsOne = convertView.findViewById(R.id.ResultsOne);
        holder.MatchTimeTwo = convertView.findViewById(R.id.MatchTimeTwo);
        holder.CountryTwo = convertView.findViewById(R.id.CountryTwo);
        holder.HomeTeamTwo = convertView.findViewById(R.id.HomeTeamTwo);
        holder.AwayTeamTwo = convertView.findViewById(R.id.AwayTeamTwo);
        holder.ReportTwo = convertView.findViewById(R.id.ReportTwo);
        holder.RateTwo = convertView.findViewById(R.id.RateTwo);
        holder.ResultsTwo = convertView.findViewById(R.id.ResultsTwo);

        if (holder.MatchDate.equals(holder.MatchDate)) {
            // An exact, case-sensitive match on "same" sets the date to GONE, so it takes no space
            // in the row. The VISIBLE branch must reset visibility because a recycled convertView
            // may come from a row that was hidden. A null MatchDate throws a NullPointerException
            // here.
            if (comboTipsArrayList.get(position).getMatchDate().equals("same")) {
                holder.MatchDate.setVisibility(View.GONE);
            } else {
                holder.MatchDate.setVisibility(View.VISIBLE);
                holder.MatchDate.setText(comboTipsArrayList.get(position).getMatchDate());
            }
        }
        holder.ComboTitle.setText(comboTipsArrayList.get(position).getComboTitle());

        holder.MatchTimeOne.setText(comboTipsArrayList.get(position).getMatchTimeOne());
        holder.CountryOne.setText(comboTipsArrayList.get(position).getCountryOne());
        holder.HomeTeamOne.setText(comboTipsArrayList.get(position).getHomeTeamOne());
        holder.AwayTeamOne.setText(comboTipsArrayList.get(position).getAwayTeamOne());
        holder.ReportOne.setText(comboTipsArrayList.get(position).getReportOne());
        holder.RateOne.setText(comboTipsArrayList.get(position).getRateOne());
        holder.ResultsOne.setText(comboTipsArrayList.get(position).getResultsOne());

        holder.MatchTimeTwo.setText(comboTipsArrayList.get(position).getMatchTimeTwo());
        holder.CountryTwo.setText(comboTipsArrayList.get(position).getCountryTwo());
        holder.HomeTeamTwo.setText(comboTipsArrayList.get(position).getHomeTeamTwo());
        holder.AwayTeamTwo.setText(comboTipsArrayList.get(position).getAwayTeamTwo());
        holder.ReportTwo.setText(comboTipsArrayList.get(position).getReportTwo());
        holder.RateTwo.setText(comboTipsArrayList.get(position).getRateTwo());
        holder.ResultsTwo.setText(comboTipsArrayList.get(position).getResultsTwo());

        return convertView;
    }

    public static class ComboTipsAccountHolder {
        public TextView MatchDate, ComboTitle, MatchTimeOne, CountryOne, HomeTeamOne, AwayTeamOne, ReportOne, RateOne, ResultsOne, MatchTimeTwo, CountryTwo, HomeTeamTwo, AwayTeamTwo, ReportTwo, RateTwo, ResultsTwo;
    }
}
