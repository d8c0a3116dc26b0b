/*
 * Mutable holder of a code, a message and one data object that pairs an int count with a list of
 * per-serial-number entries. Each entry carries type strings, an activation flag and timestamp, a
 * transaction amount, a policy flag, and nested merchant, companion and cash-back objects, the
 * last of which has no fields. Getters return the stored field, and setters store the given
 * reference, so lists and nested objects stay shared with whoever set them. Fields that are never
 * set keep Java defaults.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

public class ShuSnListBean {

  private String code;
  private String message;
  /**
   * Null until setData runs, so getData().getVos() throws NullPointerException on an unset bean.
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
     * Stored apart from vos and never compared with vos.size(), so the two can disagree. For
     * example, count could be 40 while vos holds 10 entries, so a loop bound must use vos.size()
     * to stay in range.
     */
    private int count;
    /**
     * Null when unset, so iteration needs a null check. The setter keeps the caller's list rather
     * than a copy.
     */
    private List<VosBean> vos;

    public int getCount() {
      return count;
    }

    public void setCount(int count) {
      this.count = count;
    }

    public List<VosBean> getVos() {
      return vos;
    }

    public void setVos(List<VosBean> vos) {
      this.vos = vos;
    }

    /**
     * One entry of vos. It has no equals or hashCode override, so entries with equal fields remain
     * distinct objects in sets and maps.
     */
    public static class VosBean {
      private String sn;
      private String typePos;
      private String typeApp;
      /**
       * A primitive flag that reads false when unset, so an entry missing the flag looks the same
       * as an unactivated one.
       */
      private boolean isActivate;
      /**
       * A long whose unit is not fixed by this class. It is 0 when unset, which java.util.Date or
       * Instant would read as the epoch instant.
       */
      private long activateTime;
      private MerchantBean merchant;
      private CompanionBean companion;
      private CashBackToWhoBean cashBackToWho;
      /**
       * This is int here, while PolicyBean keeps transactionAmount as a double. Copying from that
       * bean needs a cast that truncates; for example (int) 99.5 gives 99.
       */
      private int transactionAmount;
      private boolean hasPolicy;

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

      /**
       * Named by stacking is on the field name, so JavaBeans introspection reads it as the
       * property isActivate.
       */
      public boolean isIsActivate() {
        return isActivate;
      }

      public void setIsActivate(boolean isActivate) {
        this.isActivate = isActivate;
      }

      public long getActivateTime() {
        return activateTime;
      }

      public void setActivateTime(long activateTime) {
        this.activateTime = activateTime;
      }

      public MerchantBean getMerchant() {
        return merchant;
      }

      public void setMerchant(MerchantBean merchant) {
        this.merchant = merchant;
      }

      public CompanionBean getCompanion() {
        return companion;
      }

      public void setCompanion(CompanionBean companion) {
        this.companion = companion;
      }

      public CashBackToWhoBean getCashBackToWho() {
        return cashBackToWho;
      }

      public void setCashBackToWho(CashBackToWhoBean cashBackToWho) {
        this.cashBackToWho = cashBackToWho;
      }

      public int getTransactionAmount() {
        return transactionAmount;
      }

      public void setTransactionAmount(int transactionAmount) {
        this.transactionAmount = transactionAmount;
      }

      public boolean isHasPolicy() {
        return hasPolicy;
      }

      public void setHasPolicy(boolean hasPolicy) {
        this.hasPolicy = hasPolicy;
      }

      /**
       * Field for field the same as the merchant type nested in PolicyBean, but a separate class,
       * so values move between the two only by copying each field.
       */
      public static class MerchantBean {
        private int id;
        private String name;
        private String phone;
        private boolean isRegister;
        private boolean isActivated;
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

      /**
       * Mixes number types: allTradeAmount is a double but yesterDayTradeAmount is an int.
       * createAt is a String, while the enclosing entry's activateTime is a long.
       */
      public static class CompanionBean {
        private int id;
        private String name;
        private String phone;
        private String invitationCode;
        private String imageHeadPic;
        private String imageInvitationQrLogo;
        private InviterBean inviter;
        private String isRealNamed;
        /**
         * A String here, while NewMyBean keeps hasDevice as a Boolean, so comparing the two needs
         * a conversion on one side.
         */
        private String hasDevice;
        private String amplitude;
        private String incomeAmplitude;
        /**
         * These counts are int and read 0 when never set.
         */
        private int companionNum;
        private int merchantNum;
        private int deviceNum;
        private double allTradeAmount;
        private int yesterDayTradeAmount;
        private String caveat;
        private String infoSmartLevel;
        private String infoTraditionLevel;
        private String remark;
        private String createAt;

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

        public String getHasDevice() {
          return hasDevice;
        }

        public void setHasDevice(String hasDevice) {
          this.hasDevice = hasDevice;
        }

        public String getAmplitude() {
          return amplitude;
        }

        public void setAmplitude(String amplitude) {
          this.amplitude = amplitude;
        }

        public String getIncomeAmplitude() {
          return incomeAmplitude;
        }

        public void setIncomeAmplitude(String incomeAmplitude) {
          this.incomeAmplitude = incomeAmplitude;
        }

        public int getCompanionNum() {
          return companionNum;
        }

        public void setCompanionNum(int companionNum) {
          this.companionNum = companionNum;
        }

        public int getMerchantNum() {
          return merchantNum;
        }

        public void setMerchantNum(int merchantNum) {
          this.merchantNum = merchantNum;
        }

        public int getDeviceNum() {
          return deviceNum;
        }

        public void setDeviceNum(int deviceNum) {
          this.deviceNum = deviceNum;
        }

        /**
         * The only double amount in this type, so adding yesterDayTradeAmount to it promotes the
         * int to double.
         */
        public double getAllTradeAmount() {
          return allTradeAmount;
        }

        public void setAllTradeAmount(double allTradeAmount) {
          this.allTradeAmount = allTradeAmount;
        }

        public int getYesterDayTradeAmount() {
          return yesterDayTradeAmount;
        }

        public void setYesterDayTradeAmount(int yesterDayTradeAmount) {
          this.yesterDayTradeAmount = yesterDayTradeAmount;
        }

        public String getCaveat() {
          return caveat;
        }

        public void setCaveat(String caveat) {
          this.caveat = caveat;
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

        public String getRemark() {
          return remark;
        }

        public void setRemark(String remark) {
          this.remark = remark;
        }

        public String getCreateAt() {
          return createAt;
        }

        public void setCreateAt(String createAt) {
          this.createAt = createAt;
        }

        /**
         * Has no fields, so the inviter object holds no data, and getInviter returns only null or
         * an empty instance.
         */
        public static class InviterBean {
        }
      }

      /**
       * Has no fields, so cashBackToWho tells nothing beyond whether it is null.
       */
      public static class CashBackToWhoBean {
      }
    }
  }
}
