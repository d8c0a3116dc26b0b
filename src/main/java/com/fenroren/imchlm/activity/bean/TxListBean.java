/*
 * Models one group of account records: vo carries a month string with income and cash totals, and
 * vos lists the single changes. Unlike the reply classes beside it, it has no code or message
 * fields. The totals in vo are stored values, not summed from vos here, so nothing keeps the two
 * in step.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

/**
 * 账户明细的一组：vo 为该月汇总，vos 为各条变动
 */
public class TxListBean {

    private VoBean vo;
    /**
     * The stored list itself, null when unset.
     */
    private List<VosBean> vos;

    public VoBean getVo() {
        return vo;
    }

    public void setVo(VoBean vo) {
        this.vo = vo;
    }

    public List<VosBean> getVos() {
        return vos;
    }

    public void setVos(List<VosBean> vos) {
        this.vos = vos;
    }

    /**
     * Summary for the group. incomeAmount and cashAmount are separate doubles that default to 0.0.
     */
    public static class VoBean {
        private String month;
        private double incomeAmount;
        private double cashAmount;

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public double getIncomeAmount() {
            return incomeAmount;
        }

        public void setIncomeAmount(double incomeAmount) {
            this.incomeAmount = incomeAmount;
        }

        public double getCashAmount() {
            return cashAmount;
        }

        public void setCashAmount(double cashAmount) {
            this.cashAmount = cashAmount;
        }
    }

    /**
     * One change. amount and changeAmount are two separate doubles and nothing here relates them,
     * so the reader chooses which one to show.
     */
    public static class VosBean {
        /**
         * recordCaseTime and createAt are two independent time strings. Neither is parsed or
         * checked against the other.
         */
        private String recordCaseTime;
        private String accountChangeTypeName;
        private double amount;
        /**
         * changeType is raw text, so any direction such as income versus cash is decided by
         * whoever reads it.
         */
        private String changeType;
        private double changeAmount;
        private String descript;
        private String createAt;

        public String getRecordCaseTime() {
            return recordCaseTime;
        }

        public void setRecordCaseTime(String recordCaseTime) {
            this.recordCaseTime = recordCaseTime;
        }

        public String getAccountChangeTypeName() {
            return accountChangeTypeName;
        }

        public void setAccountChangeTypeName(String accountChangeTypeName) {
            this.accountChangeTypeName = accountChangeTypeName;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getChangeType() {
            return changeType;
        }

        public void setChangeType(String changeType) {
            this.changeType = changeType;
        }

        public double getChangeAmount() {
            return changeAmount;
        }

        public void setChangeAmount(double changeAmount) {
            this.changeAmount = changeAmount;
        }

        public String getDescript() {
            return descript;
        }

        public void setDescript(String descript) {
            this.descript = descript;
        }

        public String getCreateAt() {
            return createAt;
        }

        public void setCreateAt(String createAt) {
            this.createAt = createAt;
        }
    }
}
