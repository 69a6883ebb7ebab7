/*
 * Holds the result of an order request as nested mutable data. A response wrapper with a success
 * flag, error fields and timing strings holds a Data object, which holds one order and a list of
 * coin balances. The order holds delivery details, amounts, a status code with its name, an
 * express block, a payment-options block and a list of goods lines; each goods line wraps a full
 * goods record that has its own payment-options block. No class computes, validates or
 * cross-checks any value: each getter returns what its setter last stored, and unset fields keep
 * their Java defaults. Reaching the goods therefore goes through
 * getData().getOrder().getGoodsJson().get(i).getGoods(), with a null check needed at each step.
 */
package com.ralmetec.js0201.Bean;

import java.util.List;

public class PayOrderBean {

    /**
     * Starts false, so an instance that was never filled reads as a failed result.
     */
    private boolean IsSuccess;
    private DataBean Data;
    /**
     * Typed Object, so any value is accepted, and callers must test its runtime type before
     * casting.
     */
    private Object RedirectUrl;
    private String StartTime;
    private String EndTime;
    /**
     * Defaults to 0 and is not linked to IsSuccess in this class; the two fields are set and read
     * independently.
     */
    private int ErrorCode;
    private String ErrorMsg;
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
     * Returns null until setData is called, so getData().getOrder() needs a check on the first
     * call.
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
     * Static nested holder, so it can be created without an outer PayOrderBean and attached
     * through setData.
     */
    public static class DataBean {

        private OrderBean Order;
        /**
         * The coin balances sit in a separate list beside the order, not inside it. The list is
         * held by reference, so changes made through it show in every holder of that list.
         */
        private List<MCoinsBean> MCoins;

        public OrderBean getOrder() {
            return Order;
        }

        public void setOrder(OrderBean Order) {
            this.Order = Order;
        }

        public List<MCoinsBean> getMCoins() {
            return MCoins;
        }

        public void setMCoins(List<MCoinsBean> MCoins) {
            this.MCoins = MCoins;
        }

        /**
         * One coin entry with two strings, an untyped key and a double balance. The balance
         * defaults to 0.0 and has no bound, so a negative value is stored as given.
         */
        public static class MCoinsBean {

            private String CoinName;
            private String CoinOid;
            /**
             * Typed Object, so a caller must check its type before using it as a string or a
             * number.
             */
            private Object CoinKey;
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

            public Object getCoinKey() {
                return CoinKey;
            }

            public void setCoinKey(Object CoinKey) {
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
         * Order record. Its amount fields are independent doubles and no total is computed from
         * them: for example, OrderCash 100.0, DiscountMoney 10.0 and Freight 5.0 stay as three
         * separate values, and any payable sum is left to the caller.
         */
        public static class OrderBean {

            private String OID;
            private String OrderCode;
            private String AccepterName;
            private String AccepterTel;
            private String AddrInfo;
            /**
             * Order-level freight. GoodsBean has its own Freight field, and this class neither
             * sums nor compares the two.
             */
            private double Freight;
            private String CreateTime;
            /**
             * ExpressJson and PayList hold nested objects rather than strings, and both are null
             * until they are set.
             */
            private ExpressJsonBean ExpressJson;
            private PayListBean PayList;
            /**
             * Status is an int code and StatusName is its text. They are set separately and
             * nothing keeps them in step, so updating one leaves the other unchanged.
             */
            private int Status;
            private String StatusName;
            private double OrderCash;
            private double DiscountMoney;
            /**
             * Goods lines for the order. The field is null until set, and an empty list is stored
             * as empty rather than being replaced.
             */
            private List<GoodsJsonBean> GoodsJson;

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

            public String getAddrInfo() {
                return AddrInfo;
            }

            public void setAddrInfo(String AddrInfo) {
                this.AddrInfo = AddrInfo;
            }

            public double getOrderCash() {
                return OrderCash;
            }

            public void setOrderCash(double OrderCash) {
                this.OrderCash = OrderCash;
            }

            public double getDiscountMoney() {
                return DiscountMoney;
            }

            public void setDiscountMoney(double DiscountMoney) {
                this.DiscountMoney = DiscountMoney;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public String getStatusName() {
                return StatusName;
            }

            public void setStatusName(String StatusName) {
                this.StatusName = StatusName;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public ExpressJsonBean getExpressJson() {
                return ExpressJson;
            }

            public void setExpressJson(ExpressJsonBean ExpressJson) {
                this.ExpressJson = ExpressJson;
            }

            public PayListBean getPayList() {
                return PayList;
            }

            public void setPayList(PayListBean PayList) {
                this.PayList = PayList;
            }

            public double getFreight() {
                return Freight;
            }

            public void setFreight(double Freight) {
                this.Freight = Freight;
            }

            public List<GoodsJsonBean> getGoodsJson() {
                return GoodsJson;
            }

            public void setGoodsJson(List<GoodsJsonBean> GoodsJson) {
                this.GoodsJson = GoodsJson;
            }

            /**
             * Both logistics fields are typed Object, so they accept any value, including null,
             * and need a type check before use.
             */
            public static class ExpressJsonBean {

                private Object LogisticsName;
                private Object LogisticsCode;

                public Object getLogisticsName() {
                    return LogisticsName;
                }

                public void setLogisticsName(Object LogisticsName) {
                    this.LogisticsName = LogisticsName;
                }

                public Object getLogisticsCode() {
                    return LogisticsCode;
                }

                public void setLogisticsCode(Object LogisticsCode) {
                    this.LogisticsCode = LogisticsCode;
                }
            }

            /**
             * Order-level payment options. Unlike PayListBeanX below, its PayModelList is a typed
             * List of PayModelListBean, so items can be read without casting.
             */
            public static class PayListBean {

                /**
                 * Defaults to false when it is never set.
                 */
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
                 * One payment option. PayRatio and PayMoney are separate doubles, and neither is
                 * derived from the other or from the order amounts: a ratio of 0.5 beside a
                 * PayMoney of 30.0 is kept exactly as set, even when OrderCash is 100.0.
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

            /**
             * One line of the order: a quantity, the goods record, a spec string, a gift flag and
             * a line total. TotalPrice is stored, not computed, so a GoodsNumber of 3 and a goods
             * Price of 20.0 do not by themselves make TotalPrice 60.0.
             */
            public static class GoodsJsonBean {

                private int GoodsNumber;
                /**
                 * This is the only field in the class whose name starts with a lower-case letter;
                 * its accessors are still getGoods and setGoods.
                 */
                private GoodsBean goods;
                private String GuiGe;
                private boolean IsGift;
                private double TotalPrice;

                public int getGoodsNumber() {
                    return GoodsNumber;
                }

                public void setGoodsNumber(int GoodsNumber) {
                    this.GoodsNumber = GoodsNumber;
                }

                public GoodsBean getGoods() {
                    return goods;
                }

                public void setGoods(GoodsBean goods) {
                    this.goods = goods;
                }

                public String getGuiGe() {
                    return GuiGe;
                }

                public void setGuiGe(String GuiGe) {
                    this.GuiGe = GuiGe;
                }

                public boolean isIsGift() {
                    return IsGift;
                }

                public void setIsGift(boolean IsGift) {
                    this.IsGift = IsGift;
                }

                public double getTotalPrice() {
                    return TotalPrice;
                }

                public void setTotalPrice(double TotalPrice) {
                    this.TotalPrice = TotalPrice;
                }

                /**
                 * Full goods record nested inside the line, carrying audit strings, catalogue
                 * fields, stock counts and money fields. Like the other holders, it only stores
                 * values.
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
                     * Uses PayListBeanX, not the order-level PayListBean. The two types share
                     * field names but type PayModelList differently.
                     */
                    private PayListBeanX PayList;
                    private int ID;
                    private String OID;
                    private String TypeOID;
                    private String Name;
                    /**
                     * ImgList is a single String, and this class does not split it into separate
                     * items.
                     */
                    private String ImgList;
                    private double Price;
                    /**
                     * StockNumber, WarnStockNumber and FakeStockNumber are three independent ints
                     * that are never compared here, so StockNumber can fall below WarnStockNumber
                     * with no effect in this class.
                     */
                    private int StockNumber;
                    /**
                     * Status here is a String, while the order's Status is an int, so the two
                     * cannot be compared directly.
                     */
                    private String Status;
                    private int SaleCount;
                    private int Sort;
                    private double Freight;
                    private String MallType;
                    private String VideoUrl;
                    private double AwardMoney;
                    /**
                     * Lower-case field name, unlike the fields around it; its accessors are
                     * getImgShowUrl and setImgShowUrl.
                     */
                    private String imgShowUrl;
                    private double Cost;
                    private int WarnStockNumber;
                    private int FakeStockNumber;
                    /**
                     * Defaults to false. AwardMoney is stored separately and is not tied to this
                     * flag.
                     */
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

                    public PayListBeanX getPayList() {
                        return PayList;
                    }

                    public void setPayList(PayListBeanX PayList) {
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
                     * Goods-level payment block. PayModelList is typed Object, so reading it as a
                     * list needs an instanceof check and a cast, and a value set here may be of
                     * any type, including null.
                     */
                    public static class PayListBeanX {

                        private boolean IsPayChooseCoin;
                        private Object PayModelList;

                        public boolean isIsPayChooseCoin() {
                            return IsPayChooseCoin;
                        }

                        public void setIsPayChooseCoin(boolean IsPayChooseCoin) {
                            this.IsPayChooseCoin = IsPayChooseCoin;
                        }

                        public Object getPayModelList() {
                            return PayModelList;
                        }

                        public void setPayModelList(Object PayModelList) {
                            this.PayModelList = PayModelList;
                        }
                    }
                }
            }
        }
    }
}
