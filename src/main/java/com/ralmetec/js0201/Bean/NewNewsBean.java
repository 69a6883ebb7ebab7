/*
 * Holds one paged news-list result as plain mutable data. An outer response carries a success
 * flag, an error code and message, timing strings, a remote address and a Data page. The page
 * carries six paging integers and a list of item records, and each item carries audit strings,
 * flags, counters and text fields. No method computes or checks anything: each getter returns what
 * the matching setter last stored, and an unset field keeps its Java default (false, 0, 0.0 or
 * null). Reading items needs a null check at each level, because getData() and getList() return
 * null until something sets them.
 */
package com.ralmetec.js0201.Bean;

public class NewNewsBean {

    /**
     * Starts false, so an object that was created but never filled reads as unsuccessful.
     */
    private boolean IsSuccess;
    private DataBean Data;
    /**
     * Declared as Object rather than String, so it accepts a value of any type, and callers must
     * check its runtime type before casting.
     */
    private Object RedirectUrl;
    private String StartTime;
    private String EndTime;
    /**
     * Starts at 0, and nothing in the class ties its value to IsSuccess, so the two fields must be
     * read separately.
     */
    private int ErrorCode;
    private String ErrorMsg;
    /**
     * Stored as a plain double; this class attaches no unit or range to it.
     */
    private double Times;
    private String RemoteIp;

    /**
     * The name repeats the Is prefix because the boolean is prefix is placed in front of the field
     * name IsSuccess.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    /**
     * Returns null until setData is called, so callers must check the result before calling
     * getPageSize or getList on it.
     */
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
     * Static nested type, so it can be created with new NewNewsBean.DataBean() without an outer
     * instance and then attached through setData.
     */
    public static class DataBean {

        /**
         * The six paging integers are independent, and none is derived from another. For example,
         * setting PageSize to 10 and TotalItemCount to 25 leaves TotalPageCount at 0 until it is
         * set itself; it does not become 3.
         */
        private int CurrentPageIndex;
        private int EndItemIndex;
        private int PageSize;
        private int StartItemIndex;
        private int TotalItemCount;
        private int TotalPageCount;
        /**
         * java.util.List is written out in full because the file has no imports. The list is kept
         * by reference, so edits made through the list passed to setList are seen through getList,
         * and the reverse.
         */
        private java.util.List<ListBean> List;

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

        public java.util.List<ListBean> getList() {
            return List;
        }

        public void setList(java.util.List<ListBean> List) {
            this.List = List;
        }

        /**
         * One item record. Like its parents it has only fields and accessors, and it is static, so
         * it can be built on its own and added to the list.
         */
        public static class ListBean {

            private String CreateTime;
            private String CreateUserOID;
            private String CreateUserName;
            private String ModifyTime;
            private String ModifyUserOID;
            private String ModifyUserName;
            /**
             * Starts false; the class does not filter items by this flag, so a list may hold
             * records that are marked deleted.
             */
            private boolean IsDeleted;
            private int ID;
            private String OID;
            private String Title;
            private String Summary;
            /**
             * CoverUrl and JsonContent are typed Object, unlike the String fields around them, so
             * they accept any value and need a type check before use.
             */
            private Object CoverUrl;
            private String Description;
            private Object JsonContent;
            /**
             * Stored only; the list is not sorted by this value here, so items stay in the order
             * they were placed in the list.
             */
            private int SortOrder;
            private String NewsType;
            private boolean IsAudit;
            private String Author;
            /**
             * ClickedCount and PraiseCount are plain ints with no bounds check, so a negative
             * value or any value up to Integer.MAX_VALUE is stored unchanged.
             */
            private int ClickedCount;
            private int PraiseCount;
            private String Tag;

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

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getSummary() {
                return Summary;
            }

            public void setSummary(String Summary) {
                this.Summary = Summary;
            }

            public Object getCoverUrl() {
                return CoverUrl;
            }

            public void setCoverUrl(Object CoverUrl) {
                this.CoverUrl = CoverUrl;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public Object getJsonContent() {
                return JsonContent;
            }

            public void setJsonContent(Object JsonContent) {
                this.JsonContent = JsonContent;
            }

            public int getSortOrder() {
                return SortOrder;
            }

            public void setSortOrder(int SortOrder) {
                this.SortOrder = SortOrder;
            }

            public String getNewsType() {
                return NewsType;
            }

            public void setNewsType(String NewsType) {
                this.NewsType = NewsType;
            }

            public boolean isIsAudit() {
                return IsAudit;
            }

            public void setIsAudit(boolean IsAudit) {
                this.IsAudit = IsAudit;
            }

            public String getAuthor() {
                return Author;
            }

            public void setAuthor(String Author) {
                this.Author = Author;
            }

            public int getClickedCount() {
                return ClickedCount;
            }

            public void setClickedCount(int ClickedCount) {
                this.ClickedCount = ClickedCount;
            }

            public int getPraiseCount() {
                return PraiseCount;
            }

            public void setPraiseCount(int PraiseCount) {
                this.PraiseCount = PraiseCount;
            }

            public String getTag() {
                return Tag;
            }

            public void setTag(String Tag) {
                this.Tag = Tag;
            }
        }
    }
}
