package com.ralmetec.js0201.Bean;

import java.util.List;

// Mall orders (GetMallOrderList).
public class GetMallNewOrderListBean {

    private boolean IsSuccess;
    private DataBean Data;
    private Object RedirectUrl;
    private String StartTime;
    private String EndTime;
    private int ErrorCode;
    private String ErrorMsg;
    private double Times;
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

    public static class DataBean {

        private int TotalPageCount;
        private List<ListBean> List;

        public int getTotalPageCount() {
            return TotalPageCount;
        }

        public void setTotalPageCount(int TotalPageCount) {
            this.TotalPageCount = TotalPageCount;
        }

        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        public static class ListBean {

            private String OID;
            private int Status;
            private double OrderCash;
            private ExpressJsonBean ExpressJson;
            private List<GoodsJsonBean> GoodsJson;

            public String getOID() {
                return OID;
            }

            public void setOID(String OID) {
                this.OID = OID;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public double getOrderCash() {
                return OrderCash;
            }

            public void setOrderCash(double OrderCash) {
                this.OrderCash = OrderCash;
            }

            public ExpressJsonBean getExpressJson() {
                return ExpressJson;
            }

            public void setExpressJson(ExpressJsonBean ExpressJson) {
                this.ExpressJson = ExpressJson;
            }

            public List<GoodsJsonBean> getGoodsJson() {
                return GoodsJson;
            }

            public void setGoodsJson(List<GoodsJsonBean> GoodsJson) {
                this.GoodsJson = GoodsJson;
            }

            public static class ExpressJsonBean {

                private String LogisticsName;
                private String LogisticsCode;

                public String getLogisticsName() {
                    return LogisticsName;
                }

                public void setLogisticsName(String LogisticsName) {
                    this.LogisticsName = LogisticsName;
                }

                public String getLogisticsCode() {
                    return LogisticsCode;
                }

                public void setLogisticsCode(String LogisticsCode) {
                    this.LogisticsCode = LogisticsCode;
                }
            }

            public static class GoodsJsonBean {

                private int GoodsNumber;
                private String GuiGe;
                private double TotalPrice;
                private GoodsBean goods;

                public int getGoodsNumber() {
                    return GoodsNumber;
                }

                public void setGoodsNumber(int GoodsNumber) {
                    this.GoodsNumber = GoodsNumber;
                }

                public String getGuiGe() {
                    return GuiGe;
                }

                public void setGuiGe(String GuiGe) {
                    this.GuiGe = GuiGe;
                }

                public double getTotalPrice() {
                    return TotalPrice;
                }

                public void setTotalPrice(double TotalPrice) {
                    this.TotalPrice = TotalPrice;
                }

                public GoodsBean getGoods() {
                    return goods;
                }

                public void setGoods(GoodsBean goods) {
                    this.goods = goods;
                }

                public static class GoodsBean {

                    private String OID;
                    private String Name;
                    private String ImgList;

                    public String getOID() {
                        return OID;
                    }

                    public void setOID(String OID) {
                        this.OID = OID;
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
                }
            }
        }
    }
}
