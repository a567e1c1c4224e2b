/*
 * Holds one entry as nine private strings: an id, date, time, country, home team, away team,
 * report, rate and results, reachable only through the getters and setters. Nothing is checked or
 * converted, so nulls and any other text pass through unchanged. SureTipsAdapter shows every field
 * except the id.
 */
package com.altarex.bet.betworldvip.models;

public class SureTips {
    private String SureTipsId, MatchDate, MatchTime, Country, HomeTeam, AwayTeam, Report, Rate, Results;

    /**
     * Arguments are taken in field order, from SureTipsId through Results. Since all are Strings,
     * swapping two of them compiles without complaint.
     */
    public SureTips(String SureTipsId, String MatchDate, String MatchTime, String Country, String HomeTeam, String AwayTeam, String Report, String Rate, String Results) {
        this.SureTipsId = SureTipsId;
        this.MatchDate = MatchDate;
        this.MatchTime = MatchTime;
        this.Country = Country;
        this.HomeTeam = HomeTeam;
        this.AwayTeam = AwayTeam;
        this.Report = Report;
        this.Rate = Rate;
        this.Results = Results;
    }

    public String getSureTipsId() {
        return SureTipsId;
    }

    public void setSureTipsId(String sureTipsId) {
        SureTipsId = sureTipsId;
    }

    public String getMatchDate() {
        return MatchDate;
    }

    /**
     * Exactly "same" makes SureTipsAdapter hide the row's date view. Null makes its getView throw
     * a NullPointerException.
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
