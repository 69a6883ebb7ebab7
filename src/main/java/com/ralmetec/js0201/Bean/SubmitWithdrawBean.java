/*
 * Holds a response envelope with a success flag, an error code and message, timing strings, a
 * remote address and a DataBean payload. The payload carries a name pair and two lists, coin
 * balances and per-coin setting records. These nested types have the same members as the matching
 * ones in SubmitRemittanceBean but are declared separately, so an instance of one cannot be
 * assigned to the other. Each accessor stores or returns its field as given, without checks,
 * copies or derived values; unset primitives read as 0, 0.0 or false, and object fields read as
 * null.
 */
package com.ralmetec.js0201.Bean;

import java.util.List;

public class SubmitWithdrawBean {

    /**
     * Reads false until set, and nothing here ties it to ErrorCode or ErrorMsg.
     */
    private boolean IsSuccess;
    /**
     * Null until set, so check it before reading the nested lists.
     */
    private DataBean Data;
    private Object RedirectUrl;
    private String StartTime;
    private String EndTime;
    private int ErrorCode;
    private String ErrorMsg;
    /**
     * Times is a double, so fractional values are kept; WjPhoneCodeDataBean declares the same
     * field as an int.
     */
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
     * This payload has no bank-account list, unlike the remittance payload, so code that moves
     * between the two responses cannot read SysBank from this one.
     */
    public static class DataBean {

        private String Name;
        private String NiName;
        /**
         * Both lists start as null rather than empty. getShowCoins and getSetCoins return the
         * stored lists themselves, so edits made through them change this object.
         */
        private List<ShowCoinsBean> ShowCoins;
        private List<SetCoinsBean> SetCoins;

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

        /**
         * Coin balance record with three separate identifying strings; nothing here keeps them
         * consistent with the SetCoins entries for the same coin.
         */
        public static class ShowCoinsBean {

            private String CoinName;
            private String CoinOid;
            private String CoinKey;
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
         * Setting record whose numbers are only stored: no method here applies Rate, Radix, Ratio
         * or Frequency to an amount.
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
             * Min and Max are not checked against each other or against any balance, so Min 100
             * with Max 50 is kept unchanged.
             */
            private double Min;
            private double Max;
            /**
             * Switch reads false when unset. The capitalised name is a legal identifier because
             * Java keywords are case-sensitive.
             */
            private boolean Switch;
            private String Remark;
            /**
             * These four fields are typed Object, so readers must check the runtime type before
             * casting.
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
    }
}
