/*
 * Holds the reply for a single promotional item as plain Java objects that callers fill through
 * setters and read through getters. The top-level object keeps status fields and a Data payload.
 * The payload nests DataBean, GoodsInfoBean, GoodsBean, PayListBean and PayModelListBean, in that
 * order. Nothing here checks, converts or links values: each setter stores its argument as given,
 * and each getter returns the stored value or reference. Until a setter runs, every field keeps
 * the Java default: false, 0, 0.0 or null.
 */
package com.ralmetec.js0201.Bean;

import java.util.List;

/**
 * This is the outer envelope: a success flag, an error code and message, two time strings, a
 * numeric Times value, two Object-typed extras, and the Data payload. No code here ties IsSuccess
 * to ErrorCode or ErrorMsg, so a caller has to read each one separately.
 */
public class GetPromotionGoodsInfoBean {

    /**
     * IsSuccess defaults to false, so an instance that was never filled reads as unsuccessful.
     */
    private boolean IsSuccess;
    private DataBean Data;
    /**
     * RedirectUrl is typed Object, so a caller must check its runtime type before using it as
     * anything more specific.
     */
    private Object RedirectUrl;
    /**
     * The start and end times are kept as raw strings with no parsing, so their format is whatever
     * the setter received.
     */
    private String StartTime;
    private String EndTime;
    /**
     * ErrorCode defaults to 0 when it is never set.
     */
    private int ErrorCode;
    private String ErrorMsg;
    private double Times;
    /**
     * RemoteIp is an Object here, while GetReferralLinkBean types the same-named field as String.
     */
    private Object RemoteIp;

    /**
     * The boolean getter is named by putting "is" in front of the field name IsSuccess, which
     * gives isIsSuccess. Renaming the field or this method changes the public name that callers
     * use.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    /**
     * Returns the stored payload itself, or null before setData runs. Every deeper lookup goes
     * through this result, so each step of a chain such as getData().getGoodsInfo().getGoods() can
     * be null.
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
     * The payload holds only one link, GoodsInfo, which starts as null.
     */
    public static class DataBean {

        private GoodsInfoBean GoodsInfo;

        public GoodsInfoBean getGoodsInfo() {
            return GoodsInfo;
        }

        public void setGoodsInfo(GoodsInfoBean GoodsInfo) {
            this.GoodsInfo = GoodsInfo;
        }

        /**
         * Pairs the goods record with a PromotionOID string. Nothing here ties the two together
         * beyond holding them in the same object.
         */
        public static class GoodsInfoBean {

            /**
             * Unlike its siblings, this field name starts in lowercase, but its accessors are
             * still named getGoods and setGoods.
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
             * A flat item record: creation and modification strings, the ID int and OID string,
             * name, images, money amounts, stock and sale counters, status strings and flags, plus
             * the nested PayList.
             */
            public static class GoodsBean {

                private String CreateTime;
                private String CreateUserOID;
                private String CreateUserName;
                private String ModifyTime;
                private String ModifyUserOID;
                private String ModifyUserName;
                /**
                 * IsDeleted defaults to false, and its getter follows the same isIsX pattern as
                 * isIsSuccess.
                 */
                private boolean IsDeleted;
                /**
                 * Starts as null, so callers that walk to the pay entries need to check it first.
                 */
                private PayListBean PayList;
                /**
                 * ID is an int and OID is a String; no code here keeps the two in step.
                 */
                private int ID;
                private String OID;
                private String TypeOID;
                private String Name;
                /**
                 * ImgList is one String, not a collection, and nothing here splits it.
                 */
                private String ImgList;
                /**
                 * Price, Freight, AwardMoney and Cost are doubles stored exactly as given, with no
                 * rounding and no totals worked out from them.
                 */
                private double Price;
                /**
                 * StockNumber, WarnStockNumber and FakeStockNumber are separate ints. No code here
                 * compares them, so for example a StockNumber of 3 with a WarnStockNumber of 10 is
                 * stored without complaint.
                 */
                private int StockNumber;
                private String Status;
                private int SaleCount;
                private int Sort;
                private double Freight;
                private String MallType;
                /**
                 * VideoUrl is typed Object, like RedirectUrl, so its runtime type has to be
                 * checked before use.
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
                 * Returns the same PayListBean instance that is held here, so changes made through
                 * it show up in this goods record.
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

                public boolean isIsAward() {
                    return IsAward;
                }

                public void setIsAward(boolean IsAward) {
                    this.IsAward = IsAward;
                }

                /**
                 * Holds a single IsPayChooseCoin flag and a list of pay entries; neither one is
                 * checked against the other.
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
                     * Returns the stored list itself, not a copy, and null until it is set. Adding
                     * to or removing from the returned list changes this bean.
                     */
                    public List<PayModelListBean> getPayModelList() {
                        return PayModelList;
                    }

                    public void setPayModelList(List<PayModelListBean> PayModelList) {
                        this.PayModelList = PayModelList;
                    }

                    /**
                     * A single pay entry: GoldOID and GoldName strings with PayRatio and PayMoney
                     * doubles.
                     */
                    public static class PayModelListBean {

                        private String GoldOID;
                        private String GoldName;
                        /**
                         * The two doubles are independent. Setting PayRatio to 0.5 leaves PayMoney
                         * at whatever it held before, because nothing here derives one from the
                         * other.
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
