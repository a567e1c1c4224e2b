/*
 * Holds one entry as nine strings: an id, date, time, group name, home team, away team, report,
 * rate and results, with no checking or conversion. The fields are public and also wrapped by
 * getters and setters, so tip.Rate = "x" and setRate("x") change the same value. FifaTipsAdapter
 * shows every field except the id.
 */
package com.altarex.bet.betworldvip.models;

public class FifaTips {
    public String FifaTipsId, MatchDate, MatchTime, GroupName, HomeTeam, AwayTeam, Report, Rate, Results;

    /**
     * Arguments are taken in field order, from FifaTipsId first to Results last.
     */
    public FifaTips(String FifaTipsId, String MatchDate, String MatchTime, String GroupName, String HomeTeam, String AwayTeam, String Report, String Rate, String Results) {
        this.FifaTipsId = FifaTipsId;
        this.MatchDate = MatchDate;
        this.MatchTime = MatchTime;
        this.GroupName = GroupName;
        this.HomeTeam = HomeTeam;
        this.AwayTeam = AwayTeam;
        this.Report = Report;
        this.Rate = Rate;
        this.Results = Results;
    }

    public String getFifaTipsId() {
        return FifaTipsId;
    }

    public void setFifaTipsId(String fifaTipsId) {
        FifaTipsId = fifaTipsId;
    }

    public String getMatchDate() {
        return MatchDate;
    }

    /**
     * A value of exactly "same" makes FifaTipsAdapter hide this row's date view. Null makes its
     * getView throw a NullPointerException.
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

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public String getHomeTeam() {
        return HomeTeam;
    }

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
