/*
 * Models one goods item as a tree of plain mutable objects. An outer status envelope holds Data,
 * which wraps GoodsInfo. GoodsInfo in turn carries the goods record, a type name, a payment list,
 * a description and a list of specifications. Every getter returns its field and every setter
 * stores its argument as given, with no checks, copies or derived values, so the tree shows
 * exactly what was last set. The levels are static nested classes, so each can be created with new
 * and a qualified name, without an outer instance.
 */
package com.ralmetec.js0201.Bean;

import java.util.List;

/**
 * The status fields sit beside Data and are set independently. Nothing here ties IsSuccess,
 * ErrorCode and Data together, so Data may be null whichever way IsSuccess reads.
 */
public class GetGoodsInfoBean {

    /**
     * Being primitive, it reads false until set. The getter isIsSuccess follows the JavaBeans
     * is-prefix rule for booleans, so the bean property it exposes is named isSuccess.
     */
    private boolean IsSuccess;
    private DataBean Data;
    /**
     * Typed Object, so the getter returns whatever was stored as a plain Object. Callers need an
     * instanceof check or a cast before treating it as a String or anything else.
     */
    private Object RedirectUrl;
    /**
     * StartTime and EndTime are kept as the raw strings passed to the setters. Neither is parsed,
     * so no format or ordering check happens and an EndTime earlier than StartTime is accepted.
     */
    private String StartTime;
    private String EndTime;
    /**
     * Reads 0 when never set, so this class alone cannot tell an explicit 0 from a missing code.
     */
    private int ErrorCode;
    private String ErrorMsg;
    /**
     * Stored as a double with no unit or range attached in this class.
     */
    private double Times;
    /**
     * Also typed Object, so the same instanceof-before-use rule as RedirectUrl applies.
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
     * Its only content is the GoodsInfo reference, which stays null until setGoodsInfo is called.
     * An instance can be built as new GetGoodsInfoBean.DataBean().
     */
    public static class DataBean {

        private GoodsInfoBean GoodsInfo;

        public GoodsInfoBean getGoodsInfo() {
            return GoodsInfo;
        }

        public void setGoodsInfo(GoodsInfoBean GoodsInfo) {
            this.GoodsInfo = GoodsInfo;
        }

        public static class GoodsInfoBean {

            /**
             * Starts lowercase while its siblings start uppercase. Anything that maps by field
             * name relies on that exact spelling, so renaming it to match the others would change
             * the key it expects.
             */
            private GoodsBean goods;
            private String TypeName;
            /**
             * Shares its name with PayList's PayModelList inside GoodsBean but has a different
             * type, a PayModelListBeanXX whose entries are PayModelListBeanX. Values cannot be
             * assigned between the two; they must be copied field by field.
             */
            private PayModelListBeanXX PayModelList;
            private String Description;
            /**
             * The getter returns this stored list itself, not a copy, so adding to or clearing it
             * through the getter changes this bean. The field is null until a list is set.
             */
            private List<SpecificationModeBean> SpecificationMode;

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

            public List<SpecificationModeBean> getSpecificationMode() {
                return SpecificationMode;
            }

            public void setSpecificationMode(List<SpecificationModeBean> SpecificationMode) {
                this.SpecificationMode = SpecificationMode;
            }

            /**
             * Flat record of one goods item. Every numeric and boolean field is primitive, so
             * values never set read as 0, 0.0 or false rather than null.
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
                 * Belongs to the goods record itself and is separate from GoodsInfoBean's own
                 * PayModelList. Each entry in either carries the same four fields, but under
                 * different class names.
                 */
                private PayListBean PayList;
                private int ID;
                private String OID;
                private String TypeOID;
                private String Name;
                /**
                 * A single String, not a collection; no splitting or parsing of it happens here.
                 */
                private String ImgList;
                /**
                 * Price, Freight, AwardMoney and Cost are doubles, so they hold binary
                 * approximations. For example, 0.1 + 0.2 evaluates to 0.30000000000000004, which
                 * matters wherever these values are summed or compared for equality.
                 */
                private double Price;
                /**
                 * StockNumber, WarnStockNumber and FakeStockNumber are independent ints. No check
                 * keeps any of them non-negative or in any order relative to the others.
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
                 * Pairs a boolean flag with a list of payment entries. The list reference is
                 * stored and returned unchanged and starts out null.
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
                     * One entry with an id string, a name and two doubles. PayRatio and PayMoney
                     * are set independently, so nothing here computes one from the other.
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
             * Its fields match PayListBean's, but it is a separate class, so a PayListBean cannot
             * be assigned where this type is expected.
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
                 * Has the same four fields as PayModelListBean, but the two share no supertype
                 * other than Object. Code handling both needs two overloads or a copy step.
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

            /**
             * Forms a two-level list. Each SpecificationModeBean has a Name and a list of
             * ListGuiGeBean entries, each of which holds only a Name string.
             */
            public static class SpecificationModeBean {

                private String Name;
                /**
                 * Typed Object, so its runtime type is whatever was set and callers must check it
                 * before use.
                 */
                private Object GoodsTypeOID;
                private List<ListGuiGeBean> ListGuiGe;

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public Object getGoodsTypeOID() {
                    return GoodsTypeOID;
                }

                public void setGoodsTypeOID(Object GoodsTypeOID) {
                    this.GoodsTypeOID = GoodsTypeOID;
                }

                public List<ListGuiGeBean> getListGuiGe() {
                    return ListGuiGe;
                }

                public void setListGuiGe(List<ListGuiGeBean> ListGuiGe) {
                    this.ListGuiGe = ListGuiGe;
                }

                /**
                 * Innermost level of the tree; it holds one Name and nothing else.
                 */
                public static class ListGuiGeBean {

                    private String Name;

                    public String getName() {
                        return Name;
                    }

                    public void setName(String Name) {
                        this.Name = Name;
                    }
                }
            }
        }
    }
}
