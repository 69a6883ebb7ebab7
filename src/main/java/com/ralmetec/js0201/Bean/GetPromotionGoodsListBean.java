/*
 * Holds a paged list of promotional items as plain Java objects that are filled through setters
 * and read through getters. The outer envelope has the same status fields as
 * GetPromotionGoodsInfoBean. Its Data carries paging counters and a list of ListBean entries, and
 * each entry holds a goods record, a promotion string and nested pay entries. No method validates,
 * copies or computes anything. Every field stays at its Java default until its setter runs.
 */
package com.ralmetec.js0201.Bean;

import java.util.List;

/**
 * This is the outer envelope, with status, timing, error details and the Data page. None of its
 * fields are checked against each other.
 */
public class GetPromotionGoodsListBean {

    /**
     * IsSuccess defaults to false, so an unfilled instance reads as unsuccessful; its getter is
     * named isIsSuccess.
     */
    private boolean IsSuccess;
    private DataBean Data;
    /**
     * RedirectUrl and RemoteIp are typed Object, so a caller must check their runtime type before
     * using them.
     */
    private Object RedirectUrl;
    /**
     * Both time values stay as unparsed strings.
     */
    private String StartTime;
    private String EndTime;
    /**
     * ErrorCode defaults to 0, and ErrorMsg defaults to null.
     */
    private int ErrorCode;
    private String ErrorMsg;
    /**
     * Times is a double that defaults to 0.0.
     */
    private double Times;
    private Object RemoteIp;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    /**
     * Returns the held page or null, and every lookup of items starts from this result.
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

    public Object getRemoteIp() {
        return RemoteIp;
    }

    public void setRemoteIp(Object RemoteIp) {
        this.RemoteIp = RemoteIp;
    }

    /**
     * One page of results: six int counters plus the item list.
     */
    public static class DataBean {

        /**
         * The six counters are stored independently. No code here checks TotalPageCount against
         * TotalItemCount and PageSize, or the list size against PageSize, so values such as
         * PageSize 10, TotalItemCount 25 and TotalPageCount 1 are kept exactly as given.
         */
        private int CurrentPageIndex;
        private int EndItemIndex;
        private int PageSize;
        private int StartItemIndex;
        private int TotalItemCount;
        private int TotalPageCount;
        /**
         * A field named List can sit next to the java.util.List type because Java keeps type names
         * and variable names apart by context. Inside getList and setList, the bare word List
         * means this field.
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
         * Returns the stored list itself, not a copy, and null before setList runs. An empty list
         * and a null list are different states that a caller must tell apart.
         */
        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        /**
         * One list entry: a goods record paired with a PromotionOID string.
         */
        public static class ListBean {

            /**
             * This field starts in lowercase, but its accessors are still getGoods and setGoods.
             */
            private GoodsBean goods;
            private String PromotionOID;

            public GoodsBean getGoods() {
                return goods;
            }

            public void setGoods(GoodsBean goods) {
                this.goods = goods;
            }

            public String getPromotionOID() {
                return PromotionOID;
            }

            public void setPromotionOID(String PromotionOID) {
                this.PromotionOID = PromotionOID;
            }

            /**
             * This type has the same fields as GetPromotionGoodsInfoBean's GoodsBean but is a
             * separate Java class, so an instance of one cannot be assigned to the other without
             * copying field by field.
             */
            public static class GoodsBean {

                private String CreateTime;
                private String CreateUserOID;
                private String CreateUserName;
                private String ModifyTime;
                private String ModifyUserOID;
                private String ModifyUserName;
                /**
                 * IsDeleted defaults to false, and its getter is isIsDeleted.
                 */
                private boolean IsDeleted;
                /**
                 * Starts as null, so walking to the pay entries needs a null check at this step.
                 */
                private PayListBean PayList;
                /**
                 * The numeric ID and the string OID are two identifiers that no code here keeps
                 * consistent.
                 */
                private int ID;
                private String OID;
                private String TypeOID;
                private String Name;
                /**
                 * ImgList is a single String that is kept as one value, while imgShowUrl is held
                 * separately.
                 */
                private String ImgList;
                /**
                 * The money amounts are doubles stored as given, with no rounding here.
                 */
                private double Price;
                /**
                 * StockNumber, WarnStockNumber and FakeStockNumber are independent ints, and none
                 * of them limits the others.
                 */
                private int StockNumber;
                private String Status;
                /**
                 * SaleCount and Sort are plain ints with no range check; a negative value would be
                 * stored unchanged.
                 */
                private int SaleCount;
                private int Sort;
                private double Freight;
                private String MallType;
                /**
                 * VideoUrl is typed Object and needs a type check before use.
                 */
                private Object VideoUrl;
                private double AwardMoney;
                /**
                 * Starts in lowercase; the accessors capitalise it as getImgShowUrl and
                 * setImgShowUrl.
                 */
                private String imgShowUrl;
                private double Cost;
                private int WarnStockNumber;
                private int FakeStockNumber;
                private boolean IsAward;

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

                /**
                 * Returns the held PayListBean instance, so changes made through it affect this
                 * record.
                 */
                public PayListBean getPayList() {
                    return PayList;
                }

                public void setPayList(PayListBean PayList) {
                    this.PayList = PayList;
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

                public String getTypeOID() {
                    return TypeOID;
                }

                public void setTypeOID(String TypeOID) {
                    this.TypeOID = TypeOID;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public String getImgList() {
                    return ImgList;
                }

                public void setImgList(String ImgList) {
                    this.ImgList = ImgList;
                }

                public double getPrice() {
                    return Price;
                }

                public void setPrice(double Price) {
                    this.Price = Price;
                }

                public int getStockNumber() {
                    return StockNumber;
                }

                public void setStockNumber(int StockNumber) {
                    this.StockNumber = StockNumber;
                }

                public String getStatus() {
                    return Status;
                }

                public void setStatus(String Status) {
                    this.Status = Status;
                }

                public int getSaleCount() {
                    return SaleCount;
                }

                public void setSaleCount(int SaleCount) {
                    this.SaleCount = SaleCount;
                }

                public int getSort() {
                    return Sort;
                }

                public void setSort(int Sort) {
                    this.Sort = Sort;
                }

                public double getFreight() {
                    return Freight;
                }

                public void setFreight(double Freight) {
                    this.Freight = Freight;
                }

                public String getMallType() {
                    return MallType;
                }

                public void setMallType(String MallType) {
                    this.MallType = MallType;
                }

                public Object getVideoUrl() {
                    return VideoUrl;
                }

                public void setVideoUrl(Object VideoUrl) {
                    this.VideoUrl = VideoUrl;
                }

                public double getAwardMoney() {
                    return AwardMoney;
                }

                public void setAwardMoney(double AwardMoney) {
                    this.AwardMoney = AwardMoney;
                }

                public String getImgShowUrl() {
                    return imgShowUrl;
                }

                public void setImgShowUrl(String imgShowUrl) {
                    this.imgShowUrl = imgShowUrl;
                }

                public double getCost() {
                    return Cost;
                }

                public void setCost(double Cost) {
                    this.Cost = Cost;
                }

                public int getWarnStockNumber() {
                    return WarnStockNumber;
                }

                public void setWarnStockNumber(int WarnStockNumber) {
                    this.WarnStockNumber = WarnStockNumber;
                }

                public int getFakeStockNumber() {
                    return FakeStockNumber;
                }

                public void setFakeStockNumber(int FakeStockNumber) {
                    this.FakeStockNumber = FakeStockNumber;
                }

                /**
                 * Like the other booleans here, IsAward defaults to false, and its getter gets the
                 * "is" prefix in front of the field name.
                 */
                public boolean isIsAward() {
                    return IsAward;
                }

                public void setIsAward(boolean IsAward) {
                    this.IsAward = IsAward;
                }

                /**
                 * Holds the IsPayChooseCoin flag and the list of pay entries, with no check
                 * between them.
                 */
                public static class PayListBean {

                    private boolean IsPayChooseCoin;
                    private List<PayModelListBean> PayModelList;

                    public boolean isIsPayChooseCoin() {
                        return IsPayChooseCoin;
                    }

                    public void setIsPayChooseCoin(boolean IsPayChooseCoin) {
                        this.IsPayChooseCoin = IsPayChooseCoin;
                    }

                    /**
                     * Returns the stored list itself, or null until it is set, so changes made
                     * through the result change this bean.
                     */
                    public List<PayModelListBean> getPayModelList() {
                        return PayModelList;
                    }

                    public void setPayModelList(List<PayModelListBean> PayModelList) {
                        this.PayModelList = PayModelList;
                    }

                    /**
                     * One pay entry: two strings plus the PayRatio and PayMoney doubles.
                     */
                    public static class PayModelListBean {

                        private String GoldOID;
                        private String GoldName;
                        /**
                         * The two doubles are never derived from each other. A PayRatio of 0.3
                         * with a PayMoney of 0 is kept exactly as set.
                         */
                        private double PayRatio;
                        private double PayMoney;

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

                        public double getPayRatio() {
                            return PayRatio;
                        }

                        public void setPayRatio(double PayRatio) {
                            this.PayRatio = PayRatio;
                        }

                        public double getPayMoney() {
                            return PayMoney;
                        }

                        public void setPayMoney(double PayMoney) {
                            this.PayMoney = PayMoney;
                        }
                    }
                }
            }
        }
    }
}
