/*
 * Models one page of a goods listing as a tree of plain mutable objects. An outer status envelope
 * holds a Data level with paging counters and a List of entries. Each entry carries a goods
 * record, type name, payment list, description and an untyped specification list. The nested
 * classes repeat GetGoodsInfoBean's shapes field for field yet are distinct types, so an entry
 * here cannot be passed where a GetGoodsInfoBean type is expected. Every accessor reads or writes
 * one field directly, with no validation, copying or computed values.
 */
package com.ralmetec.js0201.Bean;

import java.util.List;

/**
 * Its envelope fields match GetGoodsInfoBean's one for one, and only the type of Data differs.
 * There is no common supertype through which both could share handling code.
 */
public class GetGoodsListBean {

    /**
     * Being primitive, it reads false until set, so an untouched instance looks like a failed
     * call.
     */
    private boolean IsSuccess;
    private DataBean Data;
    /**
     * Typed Object, so whatever was stored comes back as Object and needs an instanceof check or a
     * cast.
     */
    private Object RedirectUrl;
    private String StartTime;
    /**
     * Kept as a plain String like StartTime. Neither is parsed, so format and order are unchecked.
     */
    private String EndTime;
    /**
     * ErrorCode and ErrorMsg are set independently. A nonzero code with a null message, or a
     * message with code 0, is accepted.
     */
    private int ErrorCode;
    private String ErrorMsg;
    private double Times;
    /**
     * Also typed Object, with the same check-before-use rule as RedirectUrl.
     */
    private Object RemoteIp;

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

    public Object getRemoteIp() {
        return RemoteIp;
    }

    public void setRemoteIp(Object RemoteIp) {
        this.RemoteIp = RemoteIp;
    }

    /**
     * Holds the paging counters and the page's entries. Every counter is a plain int set on its
     * own, so none is derived from the others. For example, with TotalItemCount 45 and PageSize
     * 10, TotalPageCount is not computed as 5; it stays whatever was set, or 0.
     */
    public static class DataBean {

        /**
         * This class fixes no index base (0 or 1) and no rule for whether the end index is
         * inclusive. StartItemIndex, EndItemIndex and the size of List can disagree without any
         * error.
         */
        private int EndItemIndex;
        private int PageSize;
        private int StartItemIndex;
        private int TotalItemCount;
        private int TotalPageCount;
        /**
         * Reads 0 when unset, so a CurrentPageIndex of 0 can mean either a real page 0 or a
         * missing value.
         */
        private int CurrentPageIndex;
        /**
         * The field is named List and typed java.util.List; Java keeps type and variable names
         * apart, so both uses compile. Inside DataBean, though, a bare List used in an expression
         * refers to this field.
         */
        private List<ListBean> List;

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

        public int getCurrentPageIndex() {
            return CurrentPageIndex;
        }

        public void setCurrentPageIndex(int CurrentPageIndex) {
            this.CurrentPageIndex = CurrentPageIndex;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this page's data. It is
         * null until setList is called.
         */
        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        /**
         * One entry of the page. It mirrors GetGoodsInfoBean's GoodsInfoBean except that
         * SpecificationMode is an untyped wildcard list here.
         */
        public static class ListBean {

            /**
             * Starts lowercase unlike its siblings. Renaming it to match would change the name
             * that any field-based mapper looks for.
             */
            private GoodsBean goods;
            private String TypeName;
            private PayModelListBeanXX PayModelList;
            private String Description;
            /**
             * A wildcard list, so elements come out as Object and the compiler rejects adding
             * anything but null through the getter. Callers must cast each element, and must use
             * setSpecificationMode to replace the whole list.
             */
            private List<?> SpecificationMode;

            public GoodsBean getGoods() {
                return goods;
            }

            public void setGoods(GoodsBean goods) {
                this.goods = goods;
            }

            public String getTypeName() {
                return TypeName;
            }

            public void setTypeName(String TypeName) {
                this.TypeName = TypeName;
            }

            public PayModelListBeanXX getPayModelList() {
                return PayModelList;
            }

            public void setPayModelList(PayModelListBeanXX PayModelList) {
                this.PayModelList = PayModelList;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public List<?> getSpecificationMode() {
                return SpecificationMode;
            }

            public void setSpecificationMode(List<?> SpecificationMode) {
                this.SpecificationMode = SpecificationMode;
            }

            /**
             * Declares the same fields as GetGoodsInfoBean's GoodsBean again as a separate class.
             * Its primitive fields read 0, 0.0 or false when unset.
             */
            public static class GoodsBean {

                private String CreateTime;
                private String CreateUserOID;
                private String CreateUserName;
                private String ModifyTime;
                private String ModifyUserOID;
                private String ModifyUserName;
                private boolean IsDeleted;
                /**
                 * Payment list of the goods record, separate from the entry's PayModelList field.
                 * Each entry in either holds the same four fields, but under different classes.
                 */
                private PayListBean PayList;
                private int ID;
                private String OID;
                private String TypeOID;
                private String Name;
                /**
                 * Holds the image list as one String; no splitting is done here.
                 */
                private String ImgList;
                /**
                 * Price, Freight, AwardMoney and Cost are doubles. For example, 0.1 + 0.2 gives
                 * 0.30000000000000004, so exact comparisons of sums can fail.
                 */
                private double Price;
                /**
                 * No bound keeps StockNumber, WarnStockNumber or FakeStockNumber non-negative or
                 * in any relation to each other.
                 */
                private int StockNumber;
                private String Status;
                private int SaleCount;
                private int Sort;
                private double Freight;
                private String MallType;
                private String VideoUrl;
                private double AwardMoney;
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

                public String getVideoUrl() {
                    return VideoUrl;
                }

                public void setVideoUrl(String VideoUrl) {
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

                public boolean isIsAward() {
                    return IsAward;
                }

                public void setIsAward(boolean IsAward) {
                    this.IsAward = IsAward;
                }

                /**
                 * Holds a flag and a list reference, both stored exactly as given; the list starts
                 * null.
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

                    public List<PayModelListBean> getPayModelList() {
                        return PayModelList;
                    }

                    public void setPayModelList(List<PayModelListBean> PayModelList) {
                        this.PayModelList = PayModelList;
                    }

                    /**
                     * PayRatio and PayMoney are set independently; nothing here multiplies or
                     * checks one against the other.
                     */
                    public static class PayModelListBean {

                        private String GoldOID;
                        private String GoldName;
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

            /**
             * Has the same fields as PayListBean but is its own class, so values must be copied
             * field by field between the two.
             */
            public static class PayModelListBeanXX {

                private boolean IsPayChooseCoin;
                private List<PayModelListBeanX> PayModelList;

                public boolean isIsPayChooseCoin() {
                    return IsPayChooseCoin;
                }

                public void setIsPayChooseCoin(boolean IsPayChooseCoin) {
                    this.IsPayChooseCoin = IsPayChooseCoin;
                }

                public List<PayModelListBeanX> getPayModelList() {
                    return PayModelList;
                }

                public void setPayModelList(List<PayModelListBeanX> PayModelList) {
                    this.PayModelList = PayModelList;
                }

                /**
                 * Has the same four fields as PayModelListBean, with no shared supertype beyond
                 * Object, so one cannot stand in for the other.
                 */
                public static class PayModelListBeanX {

                    private String GoldOID;
                    private String GoldName;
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
