/*
 * Maps one page of mall orders: TotalPageCount and a List of orders. Each order holds an OID, a
 * numeric Status, OrderCash, one ExpressJson shipping record and a GoodsJson list of goods lines.
 * Each line holds its quantity, GuiGe text and TotalPrice, plus a nested goods object with the
 * product's OID, Name and ImgList.
 */
package com.ralmetec.js0201.Bean;

import com.ralmetec.js0201.Base.BaseBean;

import java.util.List;

// Mall orders (GetMallOrderList).
public class GetMallNewOrderListBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private int TotalPageCount;
        private List<ListBean> List;

        public int getTotalPageCount() {
            return TotalPageCount;
        }

        public List<ListBean> getList() {
            return List;
        }

        public static class ListBean {

            private String OID;
            private int Status;
            private double OrderCash;
            /**
             * This is a single object, not a list, so each order carries at most one shipping
             * record; it is null when the key is absent.
             */
            private ExpressJsonBean ExpressJson;
            private List<GoodsJsonBean> GoodsJson;

            public String getOID() {
                return OID;
            }

            public int getStatus() {
                return Status;
            }

            /**
             * This changes only the local object; the server is not told.
             */
            public void setStatus(int Status) {
                this.Status = Status;
            }

            public double getOrderCash() {
                return OrderCash;
            }

            public ExpressJsonBean getExpressJson() {
                return ExpressJson;
            }

            public List<GoodsJsonBean> getGoodsJson() {
                return GoodsJson;
            }

            public static class ExpressJsonBean {

                private String LogisticsName;
                private String LogisticsCode;

                public String getLogisticsName() {
                    return LogisticsName;
                }

                public String getLogisticsCode() {
                    return LogisticsCode;
                }
            }

            public static class GoodsJsonBean {

                private int GoodsNumber;
                private String GuiGe;
                /**
                 * TotalPrice belongs to one goods line and OrderCash to the whole order, and this
                 * class never derives one from the other.
                 */
                private double TotalPrice;
                /**
                 * The key goods is lower-case while GoodsJson is capitalised, and Gson matches
                 * each key exactly.
                 */
                private GoodsBean goods;

                public int getGoodsNumber() {
                    return GoodsNumber;
                }

                public String getGuiGe() {
                    return GuiGe;
                }

                public double getTotalPrice() {
                    return TotalPrice;
                }

                public GoodsBean getGoods() {
                    return goods;
                }

                public static class GoodsBean {

                    private String OID;
                    private String Name;
                    private String ImgList;

                    public String getOID() {
                        return OID;
                    }

                    public String getName() {
                        return Name;
                    }

                    public String getImgList() {
                        return ImgList;
                    }
                }
            }
        }
    }
}
