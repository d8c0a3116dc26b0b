/*
 * Mutable holder of a code string, a message string and a list of per-account records, each record
 * carrying profile strings, status flags, monthly and daily trade and income figures, and two
 * untyped lists. Nothing is computed. Every getter returns its field as last set, and every setter
 * stores the given reference without copying it, so a list passed to setData or setCompanions
 * stays shared with the caller. Fields that are never set keep Java defaults: null for references,
 * 0 or 0.0 for numbers and false for booleans. A reader therefore cannot tell a missing value from
 * a real zero or false.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

public class NewMyBean {
  /**
   * code and message are plain Strings, and nothing here checks them, so each caller decides which
   * values count as success.
   */
  private String code;
  private String message;
  /**
   * Unlike the single data object in the sibling beans, this is a list. It stays null until
   * setData runs, so callers must check for null before iterating.
   */
  private List<DataBean> data;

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

  public List<DataBean> getData() {
    return data;
  }

  public void setData(List<DataBean> data) {
    this.data = data;
  }

  /**
   * One record of the data list. It has no equals or hashCode override, so two records with equal
   * fields still compare unequal, and a Set treats them as distinct.
   */
  public static class DataBean {
    private int id;
    private String name;
    private String phone;
    /**
     * Boxed Boolean rather than boolean, so it can be null. Assigning getHasDevice() to a boolean
     * unboxes it and throws NullPointerException when the value is null.
     */
    private Boolean hasDevice;
    private String invitationCode;
    private String imageHeadPic;
    private String imageInvitationQrLogo;
    private InviterBean inviter;
    /**
     * Kept as a String even though the name reads like a flag, so checks need string equality and
     * must allow for null.
     */
    private String isRealNamed;
    /**
     * These primitive flags default to false, so an unset flag reads the same as an explicit
     * false.
     */
    private boolean isSilenced;
    private boolean isShenHed;
    private boolean isCanceled;
    /**
     * Amounts are doubles, so sums can carry binary rounding error; for example 0.1 + 0.2 gives
     * 0.30000000000000004. Round or format before display.
     */
    private double infoTradeAmountThisMonth;
    private double infoTradeAmountByDirectThisMonth;
    private double infoIncomeByDirectThisMonth;
    private double infoTradeAmountByExpandThisMonth;
    private double infoIncomeByExpandThisMonth;
    private double infoIncomeThisMonth;
    private double infoIncome;
    /**
     * Counts are int and read 0 when never set.
     */
    private int infoMerchantActivateThisMonth;
    private int infoCountNewCompanionsToday;
    private int infoCountCompanions;
    private int infoMerchantActivateByExpandYesterday;
    private int infoMerchantActivateByDirectYesterday;
    private int infoMerchantActivateByDirect;
    private String infoSmartLevel;
    private String infoTraditionLevel;
    /**
     * The wildcard element type lets callers read elements only as Object and add nothing but
     * null, so any use of the elements needs casts.
     */
    private List<?> companions;
    private List<?> merchants;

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

    public Boolean getHasDevice() {
      return hasDevice;
    }

    public void setHasDevice(Boolean hasDevice) {
      this.hasDevice = hasDevice;
    }

    public String getInvitationCode() {
      return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
      this.invitationCode = invitationCode;
    }

    public String getImageHeadPic() {
      return imageHeadPic;
    }

    public void setImageHeadPic(String imageHeadPic) {
      this.imageHeadPic = imageHeadPic;
    }

    public String getImageInvitationQrLogo() {
      return imageInvitationQrLogo;
    }

    public void setImageInvitationQrLogo(String imageInvitationQrLogo) {
      this.imageInvitationQrLogo = imageInvitationQrLogo;
    }

    public InviterBean getInviter() {
      return inviter;
    }

    public void setInviter(InviterBean inviter) {
      this.inviter = inviter;
    }

    public String getIsRealNamed() {
      return isRealNamed;
    }

    public void setIsRealNamed(String isRealNamed) {
      this.isRealNamed = isRealNamed;
    }

    /**
     * The getter stacks is onto a field name that already starts with is. JavaBeans introspection
     * maps isIsSilenced and setIsSilenced to a property named isSilenced, not silenced.
     */
    public boolean isIsSilenced() {
      return isSilenced;
    }

    public void setIsSilenced(boolean isSilenced) {
      this.isSilenced = isSilenced;
    }

    public boolean isIsShenHed() {
      return isShenHed;
    }

    public void setIsShenHed(boolean isShenHed) {
      this.isShenHed = isShenHed;
    }

    public boolean isIsCanceled() {
      return isCanceled;
    }

    public void setIsCanceled(boolean isCanceled) {
      this.isCanceled = isCanceled;
    }

    public double getInfoTradeAmountThisMonth() {
      return infoTradeAmountThisMonth;
    }

    public void setInfoTradeAmountThisMonth(double infoTradeAmountThisMonth) {
      this.infoTradeAmountThisMonth = infoTradeAmountThisMonth;
    }

    public double getInfoTradeAmountByDirectThisMonth() {
      return infoTradeAmountByDirectThisMonth;
    }

    public void setInfoTradeAmountByDirectThisMonth(double infoTradeAmountByDirectThisMonth) {
      this.infoTradeAmountByDirectThisMonth = infoTradeAmountByDirectThisMonth;
    }

    public double getInfoIncomeByDirectThisMonth() {
      return infoIncomeByDirectThisMonth;
    }

    public void setInfoIncomeByDirectThisMonth(double infoIncomeByDirectThisMonth) {
      this.infoIncomeByDirectThisMonth = infoIncomeByDirectThisMonth;
    }

    public double getInfoTradeAmountByExpandThisMonth() {
      return infoTradeAmountByExpandThisMonth;
    }

    public void setInfoTradeAmountByExpandThisMonth(double infoTradeAmountByExpandThisMonth) {
      this.infoTradeAmountByExpandThisMonth = infoTradeAmountByExpandThisMonth;
    }

    public double getInfoIncomeByExpandThisMonth() {
      return infoIncomeByExpandThisMonth;
    }

    public void setInfoIncomeByExpandThisMonth(double infoIncomeByExpandThisMonth) {
      this.infoIncomeByExpandThisMonth = infoIncomeByExpandThisMonth;
    }

    public double getInfoIncomeThisMonth() {
      return infoIncomeThisMonth;
    }

    public void setInfoIncomeThisMonth(double infoIncomeThisMonth) {
      this.infoIncomeThisMonth = infoIncomeThisMonth;
    }

    public double getInfoIncome() {
      return infoIncome;
    }

    public void setInfoIncome(double infoIncome) {
      this.infoIncome = infoIncome;
    }

    public int getInfoMerchantActivateThisMonth() {
      return infoMerchantActivateThisMonth;
    }

    public void setInfoMerchantActivateThisMonth(int infoMerchantActivateThisMonth) {
      this.infoMerchantActivateThisMonth = infoMerchantActivateThisMonth;
    }

    public int getInfoCountNewCompanionsToday() {
      return infoCountNewCompanionsToday;
    }

    public void setInfoCountNewCompanionsToday(int infoCountNewCompanionsToday) {
      this.infoCountNewCompanionsToday = infoCountNewCompanionsToday;
    }

    public int getInfoCountCompanions() {
      return infoCountCompanions;
    }

    public void setInfoCountCompanions(int infoCountCompanions) {
      this.infoCountCompanions = infoCountCompanions;
    }

    public int getInfoMerchantActivateByExpandYesterday() {
      return infoMerchantActivateByExpandYesterday;
    }

    public void setInfoMerchantActivateByExpandYesterday(int infoMerchantActivateByExpandYesterday) {
      this.infoMerchantActivateByExpandYesterday = infoMerchantActivateByExpandYesterday;
    }

    public int getInfoMerchantActivateByDirectYesterday() {
      return infoMerchantActivateByDirectYesterday;
    }

    public void setInfoMerchantActivateByDirectYesterday(int infoMerchantActivateByDirectYesterday) {
      this.infoMerchantActivateByDirectYesterday = infoMerchantActivateByDirectYesterday;
    }

    public int getInfoMerchantActivateByDirect() {
      return infoMerchantActivateByDirect;
    }

    public void setInfoMerchantActivateByDirect(int infoMerchantActivateByDirect) {
      this.infoMerchantActivateByDirect = infoMerchantActivateByDirect;
    }

    public String getInfoSmartLevel() {
      return infoSmartLevel;
    }

    public void setInfoSmartLevel(String infoSmartLevel) {
      this.infoSmartLevel = infoSmartLevel;
    }

    public String getInfoTraditionLevel() {
      return infoTraditionLevel;
    }

    public void setInfoTraditionLevel(String infoTraditionLevel) {
      this.infoTraditionLevel = infoTraditionLevel;
    }

    public List<?> getCompanions() {
      return companions;
    }

    public void setCompanions(List<?> companions) {
      this.companions = companions;
    }

    public List<?> getMerchants() {
      return merchants;
    }

    public void setMerchants(List<?> merchants) {
      this.merchants = merchants;
    }

    /**
     * Has no fields, so the inviter object carries no data, and getInviter can yield only null or
     * an empty instance.
     */
    public static class InviterBean {
    }
  }
}
