/*
 * Maps one page of group-buy orders: TotalPageCount gives how many pages exist, and List holds
 * this page's entries. Each entry pairs the order's OID, PromotionOID, StatusName and OrderCash
 * with a nested goods object. That object holds the product's own OID, Name, ImgList and Price.
 */
package com.ralmetec.js0201.Bean;

import com.ralmetec.js0201.Base.BaseBean;

import java.util.List;

// Group-buy orders (GetAssembleList).
public class GetAssembleListBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        /**
         * This is 0 when the key is absent, as Gson leaves an unmatched int at its default.
         */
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
            private String PromotionOID;
            private String StatusName;
            private double OrderCash;
            /**
             * The key goods is lower-case, unlike the other fields, and Gson matches it exactly.
             * Its OID is the product's, not the order's.
             */
            private GoodsBean goods;

            public String getOID() {
                return OID;
            }

            public String getPromotionOID() {
                return PromotionOID;
            }

            public String getStatusName() {
                return StatusName;
            }

            public double getOrderCash() {
                return OrderCash;
            }

            public GoodsBean getGoods() {
                return goods;
            }

            public static class GoodsBean {

                private String OID;
                private String Name;
                private String ImgList;
                private double Price;

                public String getOID() {
                    return OID;
                }

                public String getName() {
                    return Name;
                }

                public String getImgList() {
                    return ImgList;
                }

                public double getPrice() {
                    return Price;
                }
            }
        }
    }
}
