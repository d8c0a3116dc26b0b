/*
 * Mutable holder of a code, a message and one data object with identifier and type strings, a
 * transaction amount, policy time and status strings, cash-back figures, a maximum amount, a
 * description and a nested merchant summary. Getters return the stored field, and setters store
 * the given reference with no checks or conversion. Fields that are never set keep Java defaults
 * of null, 0 or false.
 */
package com.fenroren.imchlm.activity.bean;

public class PolicyBean {

  private String code;
  private String message;
  /**
   * A single object, not a list. It is null until setData is called, so getData().getSn() throws
   * NullPointerException on an unset bean.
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
     * sn, typePos and typeApp are free strings, and no allowed set of values is enforced here.
     */
    private String sn;
    private String typePos;
    private String typeApp;
    private double transactionAmount;
    private MerchantBean merchant;
    /**
     * Times are kept as raw strings and never parsed here, so ordering the start and limit needs
     * parsing first. Plain string comparison orders them correctly only when both use the same
     * fixed-width format.
     */
    private String policyStartTime;
    private String policyLimitTime;
    private String policyStatus;
    /**
     * The cash-back fields are int while transactionAmount and maxAmount are double. Mixing them
     * promotes the int to double, and casting a double result back to int truncates; for example
     * (int) 12.9 gives 12.
     */
    private int highestCashBack;
    private int cashBack;
    private double maxAmount;
    private String policyDesc;

    public String getSn() {
      return sn;
    }

    public void setSn(String sn) {
      this.sn = sn;
    }

    public String getTypePos() {
      return typePos;
    }

    public void setTypePos(String typePos) {
      this.typePos = typePos;
    }

    public String getTypeApp() {
      return typeApp;
    }

    public void setTypeApp(String typeApp) {
      this.typeApp = typeApp;
    }

    public double getTransactionAmount() {
      return transactionAmount;
    }

    public void setTransactionAmount(double transactionAmount) {
      this.transactionAmount = transactionAmount;
    }

    public MerchantBean getMerchant() {
      return merchant;
    }

    public void setMerchant(MerchantBean merchant) {
      this.merchant = merchant;
    }

    public String getPolicyStartTime() {
      return policyStartTime;
    }

    public void setPolicyStartTime(String policyStartTime) {
      this.policyStartTime = policyStartTime;
    }

    public String getPolicyLimitTime() {
      return policyLimitTime;
    }

    public void setPolicyLimitTime(String policyLimitTime) {
      this.policyLimitTime = policyLimitTime;
    }

    public String getPolicyStatus() {
      return policyStatus;
    }

    public void setPolicyStatus(String policyStatus) {
      this.policyStatus = policyStatus;
    }

    public int getHighestCashBack() {
      return highestCashBack;
    }

    public void setHighestCashBack(int highestCashBack) {
      this.highestCashBack = highestCashBack;
    }

    public int getCashBack() {
      return cashBack;
    }

    public void setCashBack(int cashBack) {
      this.cashBack = cashBack;
    }

    public double getMaxAmount() {
      return maxAmount;
    }

    public void setMaxAmount(double maxAmount) {
      this.maxAmount = maxAmount;
    }

    public String getPolicyDesc() {
      return policyDesc;
    }

    public void setPolicyDesc(String policyDesc) {
      this.policyDesc = policyDesc;
    }

    /**
     * Has the same fields as the merchant type nested in ShuSnListBean but is a distinct class, so
     * an instance of one cannot be assigned to the other without copying each field.
     */
    public static class MerchantBean {
      private int id;
      private String name;
      private String phone;
      private boolean isRegister;
      private boolean isActivated;
      /**
       * These trade amounts are int, so they cannot hold fractional amounts, unlike the double
       * amounts of the enclosing type.
       */
      private int infoTradeAmountAll;
      private int yesterDayTradeAmount;
      private String amplitude;
      private String caveat;

      public int getId() {
        return id;
      }

      public void setId(int id) {
        this.id = id;
      }

      public String getName() {
        return name;
      }

      public void setName(String name) {
        this.name = name;
      }

      public String getPhone() {
        return phone;
      }

      public void setPhone(String phone) {
        this.phone = phone;
      }

      /**
       * Accessors for is-prefixed fields are named isIsRegister and isIsActivated. JavaBeans
       * introspection reads them as the properties isRegister and isActivated.
       */
      public boolean isIsRegister() {
        return isRegister;
      }

      public void setIsRegister(boolean isRegister) {
        this.isRegister = isRegister;
      }

      public boolean isIsActivated() {
        return isActivated;
      }

      public void setIsActivated(boolean isActivated) {
        this.isActivated = isActivated;
      }

      public int getInfoTradeAmountAll() {
        return infoTradeAmountAll;
      }

      public void setInfoTradeAmountAll(int infoTradeAmountAll) {
        this.infoTradeAmountAll = infoTradeAmountAll;
      }

      public int getYesterDayTradeAmount() {
        return yesterDayTradeAmount;
      }

      public void setYesterDayTradeAmount(int yesterDayTradeAmount) {
        this.yesterDayTradeAmount = yesterDayTradeAmount;
      }

      public String getAmplitude() {
        return amplitude;
      }

      public void setAmplitude(String amplitude) {
        this.amplitude = amplitude;
      }

      public String getCaveat() {
        return caveat;
      }

      public void setCaveat(String caveat) {
        this.caveat = caveat;
      }
    }
  }
}
