/*
 * Mutable holder of a code, a message and one data object of summary figures: total, direct,
 * companion, yesterday's and this month's trade amounts and incomes as doubles, plus two int
 * counts. No figure is derived from another. Each getter returns only what was last set, so for
 * example allIncome is never checked against yesterdayIncome or monthIncome.
 */
package com.fenroren.imchlm.activity.bean;

/**
 * 收益汇总
 */
public class ShouYiBean {

  private String code;
  private String message;
  /**
   * Null until setData runs, so reading any figure through getData() needs a null check first.
   */
  private DataBean data;

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public DataBean getData() {
    return data;
  }

  public void setData(DataBean data) {
    this.data = data;
  }

  public static class DataBean {
    /**
     * Every amount is a double that defaults to 0.0 when unset, so an absent figure and a true
     * zero look the same. Doubles also round, so display code should format to a fixed number of
     * decimals.
     */
    private double allTradeAmount;
    private double directAllAmount;
    private double companionTradeAmount;
    /**
     * The two counts are int and hold whole numbers only, defaulting to 0.
     */
    private int countNewMerchantYesterday;
    private int countCompanionsYesterday;
    private double yesterdayTradeAmount;
    private double allIncome;
    private double yesterdayIncome;
    private double monthIncome;
    private double monthTradeAmount;
    /**
     * activateIncome and accountAllIncome are independent fields, and neither is summed from the
     * other figures here.
     */
    private double activateIncome;
    private double accountAllIncome;

    /**
     * The accessors are not in field order, but each getter and setter pair is matched by name and
     * touches only its own field.
     */
    public double getMonthTradeAmount() {
      return monthTradeAmount;
    }

    public void setMonthTradeAmount(double monthTradeAmount) {
      this.monthTradeAmount = monthTradeAmount;
    }

    public double getAccountAllIncome() {
      return accountAllIncome;
    }

    public void setAccountAllIncome(double accountAllIncome) {
      this.accountAllIncome = accountAllIncome;
    }

    public double getAllTradeAmount() {
      return allTradeAmount;
    }

    public void setAllTradeAmount(double allTradeAmount) {
      this.allTradeAmount = allTradeAmount;
    }

    public double getDirectAllAmount() {
      return directAllAmount;
    }

    public void setDirectAllAmount(double directAllAmount) {
      this.directAllAmount = directAllAmount;
    }

    public double getCompanionTradeAmount() {
      return companionTradeAmount;
    }

    public void setCompanionTradeAmount(double companionTradeAmount) {
      this.companionTradeAmount = companionTradeAmount;
    }

    public int getCountNewMerchantYesterday() {
      return countNewMerchantYesterday;
    }

    public void setCountNewMerchantYesterday(int countNewMerchantYesterday) {
      this.countNewMerchantYesterday = countNewMerchantYesterday;
    }

    public int getCountCompanionsYesterday() {
      return countCompanionsYesterday;
    }

    public void setCountCompanionsYesterday(int countCompanionsYesterday) {
      this.countCompanionsYesterday = countCompanionsYesterday;
    }

    public double getAllIncome() {
      return allIncome;
    }

    public void setAllIncome(double allIncome) {
      this.allIncome = allIncome;
    }

    public double getYesterdayIncome() {
      return yesterdayIncome;
    }

    public void setYesterdayIncome(double yesterdayIncome) {
      this.yesterdayIncome = yesterdayIncome;
    }

    public double getMonthIncome() {
      return monthIncome;
    }

    public void setMonthIncome(double monthIncome) {
      this.monthIncome = monthIncome;
    }

    public double getActivateIncome() {
      return activateIncome;
    }

    public void setActivateIncome(double activateIncome) {
      this.activateIncome = activateIncome;
    }

    public double getYesterdayTradeAmount() {
      return yesterdayTradeAmount;
    }

    public void setYesterdayTradeAmount(double yesterdayTradeAmount) {
      this.yesterdayTradeAmount = yesterdayTradeAmount;
    }
  }
}
