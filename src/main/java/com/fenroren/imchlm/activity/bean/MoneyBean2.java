/*
 * Holds a code, a message and a list of DataBean rows, one per device type. Each row has a display
 * name, the typeApp key and three credit trade amounts.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

/**
 * 按机器类型汇总的交易量：直营、盟友与合计
 */
public class MoneyBean2 {

    private String code;
    private String message;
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

    public static class DataBean {
        /**
         * typeAppName and typeApp are two separate strings for the same type; nothing here ties
         * them together.
         */
        private String typeAppName;
        private String typeApp;
        private double directCreditTradeAmount;
        private double companionCreditTradeAmount;
        /**
         * allCreditTradeAmount is stored, not computed from the other two, so nothing keeps it
         * equal to their sum. For example, direct 100.0 and companion 50.0 add up to 150.0, but
         * the total matches only if the stored value agrees.
         */
        private double allCreditTradeAmount;

        public String getTypeAppName() {
            return typeAppName;
        }

        public void setTypeAppName(String typeAppName) {
            this.typeAppName = typeAppName;
        }

        public String getTypeApp() {
            return typeApp;
        }

        public void setTypeApp(String typeApp) {
            this.typeApp = typeApp;
        }

        public double getDirectCreditTradeAmount() {
            return directCreditTradeAmount;
        }

        public void setDirectCreditTradeAmount(double directCreditTradeAmount) {
            this.directCreditTradeAmount = directCreditTradeAmount;
        }

        public double getCompanionCreditTradeAmount() {
            return companionCreditTradeAmount;
        }

        public void setCompanionCreditTradeAmount(double companionCreditTradeAmount) {
            this.companionCreditTradeAmount = companionCreditTradeAmount;
        }

        public double getAllCreditTradeAmount() {
            return allCreditTradeAmount;
        }

        public void setAllCreditTradeAmount(double allCreditTradeAmount) {
            this.allCreditTradeAmount = allCreditTradeAmount;
        }
    }
}
