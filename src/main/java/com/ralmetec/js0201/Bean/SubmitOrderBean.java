/*
 * Holds a response envelope for an order step: a success flag, an error code and message, timing
 * and remote-address strings, and a nested DataBean payload. DataBean carries paging counters, a
 * total amount, a default address string and three lists of nested records: addresses, order lines
 * and coin choices. Each member is a plain field whose getter and setter return or store the value
 * as given, with no validation, copying or derived values, so any consistency between fields is up
 * to whoever fills the object. Unset primitives read as false, 0 or 0.0, and unset object fields
 * read as null.
 */
package com.ralmetec.js0201.Bean;

import java.util.List;

public class SubmitOrderBean {

    /**
     * The success flag is a primitive, so it reads false until set, and an object left unfilled
     * looks like a failed response rather than a missing one.
     */
    private boolean IsSuccess;
    /**
     * The payload is null until setData is called, so callers must check it before reading nested
     * paging or list values, even when IsSuccess is true, because nothing here ties the two
     * together.
     */
    private DataBean Data;
    /**
     * Typed as Object, so the stored value keeps its runtime type and readers must check or cast
     * it before use.
     */
    private Object RedirectUrl;
    /**
     * StartTime and EndTime are kept as strings with no parsing or format check, so comparing them
     * or computing a duration needs explicit parsing by the caller.
     */
    private String StartTime;
    private String EndTime;
    /**
     * ErrorCode reads 0 when never set, and nothing here relates its value to IsSuccess or
     * ErrorMsg.
     */
    private int ErrorCode;
    private String ErrorMsg;
    /**
     * Times is a double here, so fractional values are kept as given.
     */
    private double Times;
    private String RemoteIp;

    /**
     * The accessor name is built from the capitalised field name, which gives isIsSuccess;
     * renaming it changes the bean property name that introspection-based tools derive from
     * getters.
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

    /**
     * Stores the reference passed in, so later changes to that DataBean are seen through getData;
     * passing null clears the payload.
     */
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
     * Static nested class, so it can be created without an outer SubmitOrderBean instance and then
     * attached through setData.
     */
    public static class DataBean {

        /**
         * The six paging counters are independent stored ints and none is computed from another:
         * setting TotalItemCount to 25 and PageSize to 10 leaves TotalPageCount at whatever was
         * last set (0 if never), not 3.
         */
        private int CurrentPageIndex;
        private int PageSize;
        private int TotalPageCount;
        private int StartItemIndex;
        private int EndItemIndex;
        private int TotalItemCount;
        /**
         * DefaultAddr is a single string that is not linked to the AddrList entries or their
         * IsDefault flags, so updating one does not update the other.
         */
        private String DefaultAddr;
        /**
         * TotalMoney is stored as given and is not summed from the ListBean lines, so it can
         * differ from their TotalPrice values if the object is filled inconsistently.
         */
        private double TotalMoney;
        /**
         * Reads false when unset, and it is not checked against whether PayChooseCoinList has
         * entries.
         */
        private boolean IsPayChooseCoin;
        /**
         * All three list fields start as null, not as empty lists, so iterating them without a
         * null check throws NullPointerException when they were never set.
         */
        private List<AddrListBean> AddrList;
        /**
         * Java keeps type names and variable names apart, so this field named List does not stop
         * java.util.List from being used as a type in later declarations. Inside DataBean,
         * however, an expression such as List.of(...) would resolve to this field rather than to
         * the interface.
         */
        private List<ListBean> List;
        private List<PayChooseCoinListBean> PayChooseCoinList;

        public int getCurrentPageIndex() {
            return CurrentPageIndex;
        }

        public void setCurrentPageIndex(int CurrentPageIndex) {
            this.CurrentPageIndex = CurrentPageIndex;
        }

        public String getDefaultAddr() {
            return DefaultAddr;
        }

        public void setDefaultAddr(String DefaultAddr) {
            this.DefaultAddr = DefaultAddr;
        }

        public int getEndItemIndex() {
            return EndItemIndex;
        }

        public void setEndItemIndex(int EndItemIndex) {
            this.EndItemIndex = EndItemIndex;
        }

        public boolean isIsPayChooseCoin() {
            return IsPayChooseCoin;
        }

        public void setIsPayChooseCoin(boolean IsPayChooseCoin) {
            this.IsPayChooseCoin = IsPayChooseCoin;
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

        public double getTotalMoney() {
            return TotalMoney;
        }

        public void setTotalMoney(double TotalMoney) {
            this.TotalMoney = TotalMoney;
        }

        public int getTotalPageCount() {
            return TotalPageCount;
        }

        public void setTotalPageCount(int TotalPageCount) {
            this.TotalPageCount = TotalPageCount;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through the result changes
         * this DataBean's contents.
         */
        public List<AddrListBean> getAddrList() {
            return AddrList;
        }

        public void setAddrList(List<AddrListBean> AddrList) {
            this.AddrList = AddrList;
        }

        public List<ListBean> getList() {
            return List;
        }

        /**
         * The parameter named List shadows the field inside this setter, which is why the
         * assignment needs this.List.
         */
        public void setList(List<ListBean> List) {
            this.List = List;
        }

        public List<PayChooseCoinListBean> getPayChooseCoinList() {
            return PayChooseCoinList;
        }

        public void setPayChooseCoinList(List<PayChooseCoinListBean> PayChooseCoinList) {
            this.PayChooseCoinList = PayChooseCoinList;
        }

        /**
         * One address record. The audit fields (create and modify times, user ids and names) are
         * plain strings with no format checks.
         */
        public static class AddrListBean {

            private String CreateTime;
            private String CreateUserOID;
            private String CreateUserName;
            private String ModifyTime;
            private String ModifyUserOID;
            private String ModifyUserName;
            /**
             * IsDeleted is only a stored flag, and nothing here filters deleted entries out of
             * AddrList, so callers that list addresses must skip them themselves.
             */
            private boolean IsDeleted;
            /**
             * ID is an int while OID and MemberOID are strings; these are separate fields and none
             * is derived from another.
             */
            private int ID;
            private String OID;
            private String MemberOID;
            private String AccepterName;
            private String AccepterTel;
            private String Province;
            private String City;
            private String County;
            private String Street;
            /**
             * AddrInfo is stored separately from Province, City, County and Street, and no method
             * here joins those parts into it.
             */
            private String AddrInfo;
            /**
             * Several entries may have IsDefault set at once, because nothing here enforces a
             * single default.
             */
            private boolean IsDefault;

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

            public String getMemberOID() {
                return MemberOID;
            }

            public void setMemberOID(String MemberOID) {
                this.MemberOID = MemberOID;
            }

            public String getAccepterName() {
                return AccepterName;
            }

            public void setAccepterName(String AccepterName) {
                this.AccepterName = AccepterName;
            }

            public String getAccepterTel() {
                return AccepterTel;
            }

            public void setAccepterTel(String AccepterTel) {
                this.AccepterTel = AccepterTel;
            }

            public String getProvince() {
                return Province;
            }

            public void setProvince(String Province) {
                this.Province = Province;
            }

            public String getCity() {
                return City;
            }

            public void setCity(String City) {
                this.City = City;
            }

            public String getCounty() {
                return County;
            }

            public void setCounty(String County) {
                this.County = County;
            }

            public String getStreet() {
                return Street;
            }

            public void setStreet(String Street) {
                this.Street = Street;
            }

            public String getAddrInfo() {
                return AddrInfo;
            }

            public void setAddrInfo(String AddrInfo) {
                this.AddrInfo = AddrInfo;
            }

            public boolean isIsDefault() {
                return IsDefault;
            }

            public void setIsDefault(boolean IsDefault) {
                this.IsDefault = IsDefault;
            }
        }

        /**
         * One order line. The money values are doubles and the quantity is an int, and each is
         * stored exactly as set.
         */
        public static class ListBean {

            private String CarOID;
            private String GoodsOID;
            private String GoodsName;
            private String Description;
            /**
             * ImgList is one String, not a collection, so any splitting into separate images is
             * left to the reader.
             */
            private String ImgList;
            private String Status;
            private String GuiGe;
            private int GoodsNumber;
            /**
             * TotalPrice is not computed here. With GoodsPrice 5.0, GoodsNumber 3, Discount 0 and
             * Freight 0, getTotalPrice still returns whatever was set (0.0 if never), not 15.0.
             */
            private double TotalPrice;
            private double GoodsPrice;
            private double Discount;
            private double Freight;
            /**
             * GoodsGiftJson is held as raw text and is not parsed, so callers must decode it
             * themselves and handle null.
             */
            private String GoodsGiftJson;

            public String getCarOID() {
                return CarOID;
            }

            public void setCarOID(String CarOID) {
                this.CarOID = CarOID;
            }

            public String getGoodsOID() {
                return GoodsOID;
            }

            public void setGoodsOID(String GoodsOID) {
                this.GoodsOID = GoodsOID;
            }

            public String getGoodsName() {
                return GoodsName;
            }

            public void setGoodsName(String GoodsName) {
                this.GoodsName = GoodsName;
            }

            public double getGoodsPrice() {
                return GoodsPrice;
            }

            public void setGoodsPrice(double GoodsPrice) {
                this.GoodsPrice = GoodsPrice;
            }

            public double getDiscount() {
                return Discount;
            }

            public void setDiscount(double Discount) {
                this.Discount = Discount;
            }

            public int getGoodsNumber() {
                return GoodsNumber;
            }

            public void setGoodsNumber(int GoodsNumber) {
                this.GoodsNumber = GoodsNumber;
            }

            public double getTotalPrice() {
                return TotalPrice;
            }

            public void setTotalPrice(double TotalPrice) {
                this.TotalPrice = TotalPrice;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public String getImgList() {
                return ImgList;
            }

            public void setImgList(String ImgList) {
                this.ImgList = ImgList;
            }

            public String getStatus() {
                return Status;
            }

            public void setStatus(String Status) {
                this.Status = Status;
            }

            public String getGuiGe() {
                return GuiGe;
            }

            public void setGuiGe(String GuiGe) {
                this.GuiGe = GuiGe;
            }

            public double getFreight() {
                return Freight;
            }

            public void setFreight(double Freight) {
                this.Freight = Freight;
            }

            public String getGoodsGiftJson() {
                return GoodsGiftJson;
            }

            public void setGoodsGiftJson(String GoodsGiftJson) {
                this.GoodsGiftJson = GoodsGiftJson;
            }
        }

        /**
         * One coin entry of PayChooseCoinList. No ordering is enforced and GoldOID values need not
         * be unique.
         */
        public static class PayChooseCoinListBean {

            private String GoldOID;
            private String GoldName;
            /**
             * Proportion is a plain double with no range check, so 0, negative values and values
             * above 1 are all stored as given.
             */
            private double Proportion;

            public String getGoldOID() {
                return GoldOID;
            }

            public void setGoldOID(String GoldOID) {
                this.GoldOID = GoldOID;
            }

            public String getGoldName() {
                return GoldName;
            }

            public void setGoldName(String GoldName) {
                this.GoldName = GoldName;
            }

            public double getProportion() {
                return Proportion;
            }

            public void setProportion(double Proportion) {
                this.Proportion = Proportion;
            }
        }
    }
}
