/*
 * Holds one entry as nine strings (id, date, time, country, home team, away team, report, rate,
 * results) with no checking or conversion. A direct write to a field and a call to the matching
 * setter change the same value. VipTipsAdapter shows the two team strings joined in one view, plus
 * every other field except the id.
 */
package com.altarex.bet.betworldvip.models;

/**
 * One tip with a country. The fields are public.
 */
public class VipTips {

    public String VipTipsId, MatchDate, MatchTime, Country, HomeTeam, AwayTeam, Report, Rate, Results;

    /**
     * Arguments are taken in field order, from VipTipsId first to Results last.
     */
    public VipTips(String VipTipsId, String MatchDate, String MatchTime, String Country, String HomeTeam, String AwayTeam, String Report, String Rate, String Results) {
        this.VipTipsId = VipTipsId;
        this.MatchDate = MatchDate;
        this.MatchTime = MatchTime;
        this.Country = Country;
        this.HomeTeam = HomeTeam;
        this.AwayTeam = AwayTeam;
        this.Report = Report;
        this.Rate = Rate;
        this.Results = Results;
    }

    public String getVipTipsId() {
        return VipTipsId;
    }

    public void setVipTipsId(String vipTipsId) {
        VipTipsId = vipTipsId;
    }

    public String getMatchDate() {
        return MatchDate;
    }

    /**
     * Exactly "same" hides the date view in VipTipsAdapter. Null makes its getView throw a
     * NullPointerException.
     */
    public void setMatchDate(String matchDate) {
        MatchDate = matchDate;
    }

    public String getMatchTime() {
        return MatchTime;
    }

    public void setMatchTime(String matchTime) {
        MatchTime = matchTime;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getHomeTeam() {
        return HomeTeam;
    }

    /**
     * Shown joined with the away team, e.g. "A" and "B" display as "A - B". A null team appears as
     * the text "null" in that string.
     */
    public void setHomeTeam(String homeTeam) {
        HomeTeam = homeTeam;
    }

    public String getAwayTeam() {
        return AwayTeam;
    }

    public void setAwayTeam(String awayTeam) {
        AwayTeam = awayTeam;
    }

    public String getReport() {
        return Report;
    }

    public void setReport(String report) {
        Report = report;
    }

    public String getRate() {
        return Rate;
    }

    public void setRate(String rate) {
        Rate = rate;
    }

    public String getResults() {
        return Results;
    }

    public void setResults(String results) {
        Results = results;
    }
}
