/*
 * Holds a response envelope with the same success, error, timing and remote-address fields as the
 * other response beans, plus a DataBean payload with a name pair and three lists: coin balances,
 * per-coin setting records and bank account records. Each member is a plain stored field behind a
 * getter and setter that do no validation, copying or computation, so the limits and flags in the
 * nested records are only data for callers to apply. Unset numbers read as 0 or 0.0, flags read as
 * false, and object and list fields read as null.
 */
package com.ralmetec.js0201.Bean;

import java.util.List;

public class SubmitRemittanceBean {

    /**
     * Reads false until set, and nothing here ties it to ErrorCode, ErrorMsg or whether Data is
     * present.
     */
    private boolean IsSuccess;
    /**
     * Null until setData stores a DataBean, so callers reading ShowCoins, SetCoins or SysBank need
     * a null check here first.
     */
    private DataBean Data;
    private Object RedirectUrl;
    private String StartTime;
    private String EndTime;
    private int ErrorCode;
    private String ErrorMsg;
    private double Times;
    private String RemoteIp;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public Object getRedirectUrl() {
        return RedirectUrl;
    }

    public void setRedirectUrl(Object RedirectUrl) {
        this.RedirectUrl = RedirectUrl;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public double getTimes() {
        return Times;
    }

    public void setTimes(double Times) {
        this.Times = Times;
    }

    public String getRemoteIp() {
        return RemoteIp;
    }

    public void setRemoteIp(String RemoteIp) {
        this.RemoteIp = RemoteIp;
    }

    /**
     * This DataBean is its own static nested type, separate from the DataBean classes nested in
     * the other response beans, so editing its fields affects only this response.
     */
    public static class DataBean {

        private String Name;
        private String NiName;
        /**
         * Each of the three lists starts as null, not as an empty list. The getters return the
         * stored list itself, so changes made through a returned list are kept in this object.
         */
        private List<ShowCoinsBean> ShowCoins;
        private List<SetCoinsBean> SetCoins;
        private List<SysBankBean> SysBank;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getNiName() {
            return NiName;
        }

        public void setNiName(String NiName) {
            this.NiName = NiName;
        }

        public List<ShowCoinsBean> getShowCoins() {
            return ShowCoins;
        }

        public void setShowCoins(List<ShowCoinsBean> ShowCoins) {
            this.ShowCoins = ShowCoins;
        }

        public List<SetCoinsBean> getSetCoins() {
            return SetCoins;
        }

        public void setSetCoins(List<SetCoinsBean> SetCoins) {
            this.SetCoins = SetCoins;
        }

        public List<SysBankBean> getSysBank() {
            return SysBank;
        }

        public void setSysBank(List<SysBankBean> SysBank) {
            this.SysBank = SysBank;
        }

        /**
         * Coin balance record. CoinName, CoinOid and CoinKey are separate strings, and nothing
         * here keeps them matched to the SetCoins entries.
         */
        public static class ShowCoinsBean {

            private String CoinName;
            private String CoinOid;
            private String CoinKey;
            /**
             * Balance is a stored double with no lower bound, so zero or negative values pass
             * through unchanged.
             */
            private double Balance;

            public String getCoinName() {
                return CoinName;
            }

            public void setCoinName(String CoinName) {
                this.CoinName = CoinName;
            }

            public String getCoinOid() {
                return CoinOid;
            }

            public void setCoinOid(String CoinOid) {
                this.CoinOid = CoinOid;
            }

            public String getCoinKey() {
                return CoinKey;
            }

            public void setCoinKey(String CoinKey) {
                this.CoinKey = CoinKey;
            }

            public double getBalance() {
                return Balance;
            }

            public void setBalance(double Balance) {
                this.Balance = Balance;
            }
        }

        /**
         * Per-coin setting record whose numeric fields are only stored: no method here uses Rate,
         * Radix, Ratio, Frequency, Min or Max in a calculation.
         */
        public static class SetCoinsBean {

            private String CoinName;
            private String CoinOid;
            private String CoinKey;
            private double Rate;
            private double Radix;
            private int Frequency;
            private double Ratio;
            /**
             * Min and Max are not compared, so a record with Min 100 and Max 50 is held as is;
             * range checks belong to the caller.
             */
            private double Min;
            private double Max;
            /**
             * The field name Switch is legal because Java keywords are case-sensitive; the flag
             * reads false when unset.
             */
            private boolean Switch;
            private String Remark;
            /**
             * The four source and target fields are typed Object, so their values keep whatever
             * runtime type they were given and readers must check or cast them.
             */
            private Object SourceCoinName;
            private Object SourceCoin;
            private Object TargetCoinName;
            private Object TargetCoin;

            public String getCoinName() {
                return CoinName;
            }

            public void setCoinName(String CoinName) {
                this.CoinName = CoinName;
            }

            public String getCoinOid() {
                return CoinOid;
            }

            public void setCoinOid(String CoinOid) {
                this.CoinOid = CoinOid;
            }

            public String getCoinKey() {
                return CoinKey;
            }

            public void setCoinKey(String CoinKey) {
                this.CoinKey = CoinKey;
            }

            public double getRate() {
                return Rate;
            }

            public void setRate(double Rate) {
                this.Rate = Rate;
            }

            public double getRadix() {
                return Radix;
            }

            public void setRadix(double Radix) {
                this.Radix = Radix;
            }

            public int getFrequency() {
                return Frequency;
            }

            public void setFrequency(int Frequency) {
                this.Frequency = Frequency;
            }

            public double getRatio() {
                return Ratio;
            }

            public void setRatio(double Ratio) {
                this.Ratio = Ratio;
            }

            public double getMin() {
                return Min;
            }

            public void setMin(double Min) {
                this.Min = Min;
            }

            public double getMax() {
                return Max;
            }

            public void setMax(double Max) {
                this.Max = Max;
            }

            public boolean isSwitch() {
                return Switch;
            }

            public void setSwitch(boolean Switch) {
                this.Switch = Switch;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public Object getSourceCoinName() {
                return SourceCoinName;
            }

            public void setSourceCoinName(Object SourceCoinName) {
                this.SourceCoinName = SourceCoinName;
            }

            public Object getSourceCoin() {
                return SourceCoin;
            }

            public void setSourceCoin(Object SourceCoin) {
                this.SourceCoin = SourceCoin;
            }

            public Object getTargetCoinName() {
                return TargetCoinName;
            }

            public void setTargetCoinName(Object TargetCoinName) {
                this.TargetCoinName = TargetCoinName;
            }

            public Object getTargetCoin() {
                return TargetCoin;
            }

            public void setTargetCoin(Object TargetCoin) {
                this.TargetCoin = TargetCoin;
            }
        }

        /**
         * Bank account record in which every value is a string except the enabled flag.
         */
        public static class SysBankBean {

            /**
             * IsEnabed is spelled as it stands and the accessor names follow it, so renaming the
             * field alone leaves isIsEnabed and setIsEnabed unchanged.
             */
            private boolean IsEnabed;
            private String BankName;
            private String BankCode;
            /**
             * CardNumber is a String, so leading zeros and digit runs longer than a long can hold
             * are kept exactly.
             */
            private String CardNumber;
            private String CardName;
            private String SubBranchBank;
            private String Telphone;

            public boolean isIsEnabed() {
                return IsEnabed;
            }

            public void setIsEnabed(boolean IsEnabed) {
                this.IsEnabed = IsEnabed;
            }

            public String getBankName() {
                return BankName;
            }

            public void setBankName(String BankName) {
                this.BankName = BankName;
            }

            public String getBankCode() {
                return BankCode;
            }

            public void setBankCode(String BankCode) {
                this.BankCode = BankCode;
            }

            public String getCardNumber() {
                return CardNumber;
            }

            public void setCardNumber(String CardNumber) {
                this.CardNumber = CardNumber;
            }

            public String getCardName() {
                return CardName;
            }

            public void setCardName(String CardName) {
                this.CardName = CardName;
            }

            public String getSubBranchBank() {
                return SubBranchBank;
            }

            public void setSubBranchBank(String SubBranchBank) {
                this.SubBranchBank = SubBranchBank;
            }

            public String getTelphone() {
                return Telphone;
            }

            public void setTelphone(String Telphone) {
                this.Telphone = Telphone;
            }
        }
    }
}
