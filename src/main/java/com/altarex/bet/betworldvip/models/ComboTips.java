/*
 * Holds one combo entry as seventeen strings: an id, a title, a shared MatchDate, and two parallel
 * groups of seven fields suffixed One and Two (time, country, home team, away team, report, rate,
 * results). ComboTipsAdapter reads it through the getters to fill one list row. That row shows
 * every field except the id, and it hides the date when MatchDate is exactly "same". No field is
 * checked or converted, so nulls and any other text pass straight through to the view.
 */
package com.altarex.bet.betworldvip.models;

public class ComboTips {
    /**
     * All fields are private and are reached only through the getters and setters below. The
     * declaration order here differs from the constructor's parameter order, so match fields by
     * name, not by position.
     */
    private String ComboTipsId, MatchDate, MatchTimeOne, CountryOne, HomeTeamOne, AwayTeamOne, ReportOne, RateOne, ResultsOne, MatchTimeTwo, CountryTwo, HomeTeamTwo, AwayTeamTwo, ReportTwo, RateTwo, ResultsTwo, ComboTitle;

    /**
     * Parameters are assigned one to one by name, and ComboTitle comes second, e.g. new
     * ComboTips(id, title, date, ...), then the seven One values, then the seven Two values.
     * Swapping two of these adjacent Strings still compiles, and the mistake shows up only as text
     * in the wrong view.
     */
    public ComboTips(String ComboTipsId, String ComboTitle, String MatchDate, String MatchTimeOne, String CountryOne, String HomeTeamOne, String AwayTeamOne, String ReportOne, String RateOne, String ResultsOne, String MatchTimeTwo, String CountryTwo, String HomeTeamTwo, String AwayTeamTwo, String ReportTwo, String RateTwo, String ResultsTwo) {
        this.ComboTipsId = ComboTipsId;
        this.ComboTitle = ComboTitle;
        this.MatchDate = MatchDate;
        this.MatchTimeOne = MatchTimeOne;
        this.CountryOne = CountryOne;
        this.HomeTeamOne = HomeTeamOne;
        this.AwayTeamOne = AwayTeamOne;
        this.ReportOne = ReportOne;
        this.RateOne = RateOne;
        this.ResultsOne = ResultsOne;
        this.MatchTimeTwo = MatchTimeTwo;
        this.CountryTwo = CountryTwo;
        this.HomeTeamTwo = HomeTeamTwo;
        this.AwayTeamTwo = AwayTeamTwo;
        this.ReportTwo = ReportTwo;
        this.RateTwo = RateTwo;
        this.ResultsTwo = ResultsTwo;
    }

    public String getComboTipsId() {
        return ComboTipsId;
    }

    public void setComboTipsId(String comboTipsId) {
        ComboTipsId = comboTipsId;
    }

    public String getMatchDate() {
        return MatchDate;
    }

    /**
     * Setting "same" makes ComboTipsAdapter hide this row's date view. Setting null makes its
     * getView throw a NullPointerException when it calls equals on the value.
     */
    public void setMatchDate(String matchDate) {
        MatchDate = matchDate;
    }

    public String getMatchTimeOne() {
        return MatchTimeOne;
    }

    public void setMatchTimeOne(String matchTimeOne) {
        MatchTimeOne = matchTimeOne;
    }

    public String getCountryOne() {
        return CountryOne;
    }

    public void setCountryOne(String countryOne) {
        CountryOne = countryOne;
    }

    public String getHomeTeamOne() {
        return HomeTeamOne;
    }

    public void setHomeTeamOne(String homeTeamOne) {
        HomeTeamOne = homeTeamOne;
    }

    public String getAwayTeamOne() {
        return AwayTeamOne;
    }

    public void setAwayTeamOne(String awayTeamOne) {
        AwayTeamOne = awayTeamOne;
    }

    public String getReportOne() {
        return ReportOne;
    }

    public void setReportOne(String reportOne) {
        ReportOne = reportOne;
    }

    public String getRateOne() {
        return RateOne;
    }

    public void setRateOne(String rateOne) {
        RateOne = rateOne;
    }

    public String getResultsOne() {
        return ResultsOne;
    }

    public void setResultsOne(String resultsOne) {
        ResultsOne = resultsOne;
    }

    public String getMatchTimeTwo() {
        return MatchTimeTwo;
    }

    public void setMatchTimeTwo(String matchTimeTwo) {
        MatchTimeTwo = matchTimeTwo;
    }

    public String getCountryTwo() {
        return CountryTwo;
    }

    public void setCountryTwo(String countryTwo) {
        CountryTwo = countryTwo;
    }

    public String getHomeTeamTwo() {
        return HomeTeamTwo;
    }

    public void setHomeTeamTwo(String homeTeamTwo) {
        HomeTeamTwo = homeTeamTwo;
    }

    public String getAwayTeamTwo() {
        return AwayTeamTwo;
    }

    public void setAwayTeamTwo(String awayTeamTwo) {
        AwayTeamTwo = awayTeamTwo;
    }

    public String getReportTwo() {
        return ReportTwo;
    }

    public void setReportTwo(String reportTwo) {
        ReportTwo = reportTwo;
    }

    public String getRateTwo() {
        return RateTwo;
    }

    public void setRateTwo(String rateTwo) {
        RateTwo = rateTwo;
    }

    public String getResultsTwo() {
        return ResultsTwo;
    }

    public void setResultsTwo(String resultsTwo) {
        ResultsTwo = resultsTwo;
    }

    public String getComboTitle() {
        return ComboTitle;
    }

    public void setComboTitle(String comboTitle) {
        ComboTitle = comboTitle;
    }
}
