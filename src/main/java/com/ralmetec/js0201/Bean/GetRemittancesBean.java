/*
 * Holds one page of remittance records inside a success/error envelope, as nested plain value
 * objects with no logic of their own. Data nests from the outside in: the envelope holds one
 * DataBean, which holds paging figures and a list of ListBean rows, and each row wraps one
 * RemittanceBean plus display names. Every field is private and is reached only through its
 * get/set pair, which store and return values unchanged, so no call order is needed. Unset fields
 * keep the Java defaults of false, 0, 0.0 or null.
 */
package com.ralmetec.js0201.Bean;

import java.util.List;

public class GetRemittancesBean {

    /**
     * The property is named IsSuccess, so the bean-style boolean reader becomes isIsSuccess. A new
     * instance reports false until setIsSuccess(true) is called, so "not set" and "failed" look
     * the same.
     */
    private boolean IsSuccess;
    /**
     * Stays null until setData is called. A chain such as getData().getList() throws
     * NullPointerException on an envelope whose Data was never set.
     */
    private DataBean Data;
    /**
     * Declared as Object, so any value can be stored here. Readers must check the runtime type
     * before casting.
     */
    private Object RedirectUrl;
    private String StartTime;
    private String EndTime;
    /**
     * Stored exactly as given. Nothing here ties ErrorCode or ErrorMsg to IsSuccess, so an
     * envelope can report success and still carry an error message, or the reverse.
     */
    private int ErrorCode;
    private String ErrorMsg;
    /**
     * A double here. ImageCodeDataBean declares its Times as an int.
     */
    private double Times;
    /**
     * A String in this bean, while the image and login beans declare RemoteIp as Object.
     */
    private String RemoteIp;

    /**
     * Returns the raw field with no fallback. Callers cannot tell an explicit false from a value
     * that was never set.
     */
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
     * Static nested class, so it can be built on its own as new GetRemittancesBean.DataBean()
     * without an enclosing envelope.
     */
    public static class DataBean {

        /**
         * The page and item counters below are independent ints. No setter checks them against
         * each other or against the size of List, so they agree only if whatever fills them makes
         * them agree.
         */
        private int CurrentPageIndex;
        private int EndItemIndex;
        private int PageSize;
        private int StartItemIndex;
        /**
         * Totals are binary doubles and carry the usual rounding. For example, 0.1 + 0.2 evaluates
         * to 0.30000000000000004, so exact equality checks on sums built from these values can
         * fail.
         */
        private double SumGetGold;
        private double SumGold;
        private int TotalItemCount;
        private int TotalPageCount;
        /**
         * The field is named List, the same as the imported type. In type positions,
         * java.util.List still resolves to the interface.
         */
        private List<ListBean> List;

        public int getCurrentPageIndex() {
            return CurrentPageIndex;
        }

        public void setCurrentPageIndex(int CurrentPageIndex) {
            this.CurrentPageIndex = CurrentPageIndex;
        }

        public int getEndItemIndex() {
            return EndItemIndex;
        }

        public void setEndItemIndex(int EndItemIndex) {
            this.EndItemIndex = EndItemIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public int getStartItemIndex() {
            return StartItemIndex;
        }

        public void setStartItemIndex(int StartItemIndex) {
            this.StartItemIndex = StartItemIndex;
        }

        public double getSumGetGold() {
            return SumGetGold;
        }

        public void setSumGetGold(double SumGetGold) {
            this.SumGetGold = SumGetGold;
        }

        public double getSumGold() {
            return SumGold;
        }

        public void setSumGold(double SumGold) {
            this.SumGold = SumGold;
        }

        public int getTotalItemCount() {
            return TotalItemCount;
        }

        public void setTotalItemCount(int TotalItemCount) {
            this.TotalItemCount = TotalItemCount;
        }

        public int getTotalPageCount() {
            return TotalPageCount;
        }

        public void setTotalPageCount(int TotalPageCount) {
            this.TotalPageCount = TotalPageCount;
        }

        /**
         * Returns the stored reference itself, not a copy. Adding to or removing from the returned
         * list changes this bean, and a list that was never set comes back as null, not as an
         * empty list.
         */
        public java.util.List<ListBean> getList() {
            return List;
        }

        /**
         * Keeps the caller's list object. Later changes the caller makes to that list show through
         * getList.
         */
        public void setList(java.util.List<ListBean> List) {
            this.List = List;
        }

        /**
         * One row of the page: the remittance record plus separate name strings set alongside it.
         */
        public static class ListBean {

            /**
             * Null until set. Code that reads getRemittance().getGold() on a row without a record
             * throws NullPointerException.
             */
            private RemittanceBean Remittance;
            private String GoldName;
            private String UserName;
            private String UserNiName;
            /**
             * StatusName is free text and is set independently of RemittanceBean.Status, so the
             * two are in step only if the source sets both consistently.
             */
            private String StatusName;

            public RemittanceBean getRemittance() {
                return Remittance;
            }

            public void setRemittance(RemittanceBean Remittance) {
                this.Remittance = Remittance;
            }

            public String getGoldName() {
                return GoldName;
            }

            public void setGoldName(String GoldName) {
                this.GoldName = GoldName;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public String getUserNiName() {
                return UserNiName;
            }

            public void setUserNiName(String UserNiName) {
                this.UserNiName = UserNiName;
            }

            public String getStatusName() {
                return StatusName;
            }

            public void setStatusName(String StatusName) {
                this.StatusName = StatusName;
            }

            /**
             * Flat record of one remittance. Identifiers, timestamps and names are kept as the
             * strings received, with no parsing or format checks.
             */
            public static class RemittanceBean {

                /**
                 * Times are plain strings, so sorting them with String.compareTo is character by
                 * character. For example, "9" sorts after "10" unless every value has the same
                 * fixed-width layout.
                 */
                private String CreateTime;
                private String CreateUserOID;
                private String CreateUserName;
                private String ModifyTime;
                private String ModifyUserOID;
                private String ModifyUserName;
                /**
                 * The boolean flags default to false. A record whose flags were never set reads as
                 * not deleted, not auto and not auditing.
                 */
                private boolean IsDeleted;
                private int ID;
                private String OID;
                private String OrderCode;
                private String MemberOID;
                private String GoldOID;
                /**
                 * GetGold and Gold are separate doubles. The bean computes no relation between
                 * them.
                 */
                private double GetGold;
                private double Gold;
                private String Voucher;
                private boolean IsAuto;
                private String ThirdParty;
                private String Note;
                private String RefuseReason;
                /**
                 * A raw int with no range check. Any int, including negatives, is accepted and
                 * returned unchanged.
                 */
                private int Status;
                private boolean IsAuditing;
                private String RemitDate;
                private String BankName;

                public String getCreateTime() {
                    return CreateTime;
                }

                public void setCreateTime(String CreateTime) {
                    this.CreateTime = CreateTime;
                }

                public String getCreateUserOID() {
                    return CreateUserOID;
                }

                public void setCreateUserOID(String CreateUserOID) {
                    this.CreateUserOID = CreateUserOID;
                }

                public String getCreateUserName() {
                    return CreateUserName;
                }

                public void setCreateUserName(String CreateUserName) {
                    this.CreateUserName = CreateUserName;
                }

                public String getModifyTime() {
                    return ModifyTime;
                }

                public void setModifyTime(String ModifyTime) {
                    this.ModifyTime = ModifyTime;
                }

                public String getModifyUserOID() {
                    return ModifyUserOID;
                }

                public void setModifyUserOID(String ModifyUserOID) {
                    this.ModifyUserOID = ModifyUserOID;
                }

                public String getModifyUserName() {
                    return ModifyUserName;
                }

                public void setModifyUserName(String ModifyUserName) {
                    this.ModifyUserName = ModifyUserName;
                }

                /**
                 * The field itself is named IsDeleted, so the bean-style accessor doubles the
                 * prefix.
                 */
                public boolean isIsDeleted() {
                    return IsDeleted;
                }

                public void setIsDeleted(boolean IsDeleted) {
                    this.IsDeleted = IsDeleted;
                }

                public int getID() {
                    return ID;
                }

                public void setID(int ID) {
                    this.ID = ID;
                }

                public String getOID() {
                    return OID;
                }

                public void setOID(String OID) {
                    this.OID = OID;
                }

                public String getOrderCode() {
                    return OrderCode;
                }

                public void setOrderCode(String OrderCode) {
                    this.OrderCode = OrderCode;
                }

                public String getMemberOID() {
                    return MemberOID;
                }

                public void setMemberOID(String MemberOID) {
                    this.MemberOID = MemberOID;
                }

                public String getGoldOID() {
                    return GoldOID;
                }

                public void setGoldOID(String GoldOID) {
                    this.GoldOID = GoldOID;
                }

                /**
                 * Because the property name GetGold already starts with Get, its getter becomes
                 * getGetGold. The getGold method below reads the other field, Gold, so the two are
                 * easy to confuse.
                 */
                public double getGetGold() {
                    return GetGold;
                }

                public void setGetGold(double GetGold) {
                    this.GetGold = GetGold;
                }

                public double getGold() {
                    return Gold;
                }

                public void setGold(double Gold) {
                    this.Gold = Gold;
                }

                public String getVoucher() {
                    return Voucher;
                }

                public void setVoucher(String Voucher) {
                    this.Voucher = Voucher;
                }

                public boolean isIsAuto() {
                    return IsAuto;
                }

                public void setIsAuto(boolean IsAuto) {
                    this.IsAuto = IsAuto;
                }

                public String getThirdParty() {
                    return ThirdParty;
                }

                public void setThirdParty(String ThirdParty) {
                    this.ThirdParty = ThirdParty;
                }

                public String getNote() {
                    return Note;
                }

                public void setNote(String Note) {
                    this.Note = Note;
                }

                public String getRefuseReason() {
                    return RefuseReason;
                }

                public void setRefuseReason(String RefuseReason) {
                    this.RefuseReason = RefuseReason;
                }

                /**
                 * Returns 0 for a record whose status was never set. That is indistinguishable
                 * from a status explicitly set to 0.
                 */
                public int getStatus() {
                    return Status;
                }

                public void setStatus(int Status) {
                    this.Status = Status;
                }

                public boolean isIsAuditing() {
                    return IsAuditing;
                }

                public void setIsAuditing(boolean IsAuditing) {
                    this.IsAuditing = IsAuditing;
                }

                public String getRemitDate() {
                    return RemitDate;
                }

                public void setRemitDate(String RemitDate) {
                    this.RemitDate = RemitDate;
                }

                public String getBankName() {
                    return BankName;
                }

                public void setBankName(String BankName) {
                    this.BankName = BankName;
                }
            }
        }
    }
}
