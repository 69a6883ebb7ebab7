/*
 * Holds one member profile inside the shared success/error envelope, as nested plain value objects
 * without logic. The envelope holds a DataBean, which holds one MemberBean, and MemberBean carries
 * profile strings, counters, balances, an AttachDataBean and a list of WalletListBeanX entries.
 * Every accessor stores or returns its field unchanged, so unset members keep Java defaults (null,
 * 0, 0.0, false) and no call order is needed. IsSignin is the one field with two accessor pairs.
 */
package com.ralmetec.js0201.Bean;

import java.util.List;

public class MemberVBean {

    private boolean IsSuccess;
    private DataBean Data;
    private String RedirectUrl;
    private String StartTime;
    private String EndTime;
    private int ErrorCode;
    private String ErrorMsg;
    private double Times;
    /**
     * A String here, as in GetRemittancesBean. The image and login beans declare RemoteIp as
     * Object.
     */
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

    public String getRedirectUrl() {
        return RedirectUrl;
    }

    public void setRedirectUrl(String RedirectUrl) {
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

    public static class DataBean {

        /**
         * Lowercase, unlike the surrounding PascalCase fields, so its accessors are getMember and
         * setMember. It is null until set.
         */
        private MemberBean member;

        public MemberBean getMember() {
            return member;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        /**
         * Flat member profile. Names, dates, bank and contact details are kept as the strings
         * received, with no parsing or format checks.
         */
        public static class MemberBean {

            private String Name;
            private String NiName;
            private String RoleName;
            private String GradeName;
            private String RecommendName;
            private String ParentName;
            /**
             * A raw int with no range check. It reads 0 when never set.
             */
            private int BDIndex;
            /**
             * Dates are strings, so comparing them with compareTo is lexical. For example, "9"
             * sorts after "10" unless all values share one fixed-width layout.
             */
            private String CreateDate;
            private String ActivateDate;
            private String BankName;
            private String SubBranchBank;
            private String CardName;
            private String CardNumber;
            private String Tel;
            private String PassportNum;
            private String Address;
            /**
             * Amounts are binary doubles and carry rounding. For example, 0.1 + 0.2 evaluates to
             * 0.30000000000000004.
             */
            private double AwardGold;
            private double WithdrawGold;
            private String HeadIcon;
            /**
             * These counters default to 0, so a profile whose counts were never set reads the same
             * as one with genuine zero counts.
             */
            private int DFKCount;
            private int DFHCount;
            private int DSHCount;
            /**
             * Backs two accessor pairs, isSignin/setSignin and isIsSignin/setIsSignin. Either
             * setter overwrites the same value that both readers return.
             */
            private boolean IsSignin;
            /**
             * Declared as a double although named a count, so it can hold a fraction. Casting with
             * (int) truncates it; for example, 2.7 becomes 2.
             */
            private double TeamOrderCount;
            private String City;
            /**
             * Holds a single WalletListBean object. The WalletList field below is instead a list
             * of WalletListBeanX, a different type.
             */
            private AttachDataBean AttachData;
            /**
             * Null until set. Callers iterating it need a null check first.
             */
            private List<WalletListBeanX> WalletList;

            /**
             * Shares the IsSignin field with isIsSignin. Calling setSignin(true) also makes
             * isIsSignin() return true.
             */
            public boolean isSignin() {
                return IsSignin;
            }

            public void setSignin(boolean IsSignin) {
                this.IsSignin = IsSignin;
            }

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

            public String getRoleName() {
                return RoleName;
            }

            public void setRoleName(String RoleName) {
                this.RoleName = RoleName;
            }

            public String getGradeName() {
                return GradeName;
            }

            public void setGradeName(String GradeName) {
                this.GradeName = GradeName;
            }

            public String getRecommendName() {
                return RecommendName;
            }

            public void setRecommendName(String RecommendName) {
                this.RecommendName = RecommendName;
            }

            public String getParentName() {
                return ParentName;
            }

            public void setParentName(String ParentName) {
                this.ParentName = ParentName;
            }

            public int getBDIndex() {
                return BDIndex;
            }

            public void setBDIndex(int BDIndex) {
                this.BDIndex = BDIndex;
            }

            public String getCreateDate() {
                return CreateDate;
            }

            public void setCreateDate(String CreateDate) {
                this.CreateDate = CreateDate;
            }

            public String getActivateDate() {
                return ActivateDate;
            }

            public void setActivateDate(String ActivateDate) {
                this.ActivateDate = ActivateDate;
            }

            public String getBankName() {
                return BankName;
            }

            public void setBankName(String BankName) {
                this.BankName = BankName;
            }

            public String getSubBranchBank() {
                return SubBranchBank;
            }

            public void setSubBranchBank(String SubBranchBank) {
                this.SubBranchBank = SubBranchBank;
            }

            public String getCardName() {
                return CardName;
            }

            public void setCardName(String CardName) {
                this.CardName = CardName;
            }

            public String getCardNumber() {
                return CardNumber;
            }

            public void setCardNumber(String CardNumber) {
                this.CardNumber = CardNumber;
            }

            public String getTel() {
                return Tel;
            }

            public void setTel(String Tel) {
                this.Tel = Tel;
            }

            public String getPassportNum() {
                return PassportNum;
            }

            public void setPassportNum(String PassportNum) {
                this.PassportNum = PassportNum;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public double getAwardGold() {
                return AwardGold;
            }

            public void setAwardGold(double AwardGold) {
                this.AwardGold = AwardGold;
            }

            public double getWithdrawGold() {
                return WithdrawGold;
            }

            public void setWithdrawGold(double WithdrawGold) {
                this.WithdrawGold = WithdrawGold;
            }

            public String getHeadIcon() {
                return HeadIcon;
            }

            public void setHeadIcon(String HeadIcon) {
                this.HeadIcon = HeadIcon;
            }

            public int getDFKCount() {
                return DFKCount;
            }

            public void setDFKCount(int DFKCount) {
                this.DFKCount = DFKCount;
            }

            public int getDFHCount() {
                return DFHCount;
            }

            public void setDFHCount(int DFHCount) {
                this.DFHCount = DFHCount;
            }

            public int getDSHCount() {
                return DSHCount;
            }

            public void setDSHCount(int DSHCount) {
                this.DSHCount = DSHCount;
            }

            /**
             * Same field as isSignin above, reached through the doubled-prefix bean name.
             */
            public boolean isIsSignin() {
                return IsSignin;
            }

            public void setIsSignin(boolean IsSignin) {
                this.IsSignin = IsSignin;
            }

            public double getTeamOrderCount() {
                return TeamOrderCount;
            }

            public void setTeamOrderCount(double TeamOrderCount) {
                this.TeamOrderCount = TeamOrderCount;
            }

            public String getCity() {
                return City;
            }

            public void setCity(String City) {
                this.City = City;
            }

            public AttachDataBean getAttachData() {
                return AttachData;
            }

            public void setAttachData(AttachDataBean AttachData) {
                this.AttachData = AttachData;
            }

            /**
             * Returns the stored list reference, not a copy. Changes made through it alter this
             * profile.
             */
            public List<WalletListBeanX> getWalletList() {
                return WalletList;
            }

            public void setWalletList(List<WalletListBeanX> WalletList) {
                this.WalletList = WalletList;
            }

            /**
             * Wraps one WalletListBean under the property name WalletList, the same name
             * MemberBean uses for its list of WalletListBeanX.
             */
            public static class AttachDataBean {
                private WalletListBean WalletList;

                public WalletListBean getWalletList() {
                    return WalletList;
                }

                public void setWalletList(WalletListBean WalletList) {
                    this.WalletList = WalletList;
                }

                public static class WalletListBean {
                }
            }

            /**
             * One wallet entry, a name plus a balance. Nothing enforces unique names, so
             * duplicates stay as separate list entries.
             */
            public static class WalletListBeanX {

                private String WalletName;
                /**
                 * A double with no sign or range check. Negative values are stored unchanged.
                 */
                private double Balance;

                public String getWalletName() {
                    return WalletName;
                }

                public void setWalletName(String WalletName) {
                    this.WalletName = WalletName;
                }

                public double getBalance() {
                    return Balance;
                }

                public void setBalance(double Balance) {
                    this.Balance = Balance;
                }
            }
        }
    }
}
