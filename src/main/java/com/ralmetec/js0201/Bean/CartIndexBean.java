/*
 * Maps the cart answer into Data.List, one ListBean per cart line with its ids, display fields,
 * quantity and unit price. Only two fields can be written: GoodsNumber, so a line's quantity can
 * be changed on the parsed object, and check.
 */
package com.ralmetec.js0201.Bean;

import com.ralmetec.js0201.Base.BaseBean;

import java.util.List;

// Shopping cart (GetBuyCarGoodsList); check is a client-side selection flag.
public class CartIndexBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private List<ListBean> List;

        public List<ListBean> getList() {
            return List;
        }

        public static class ListBean {

            private String CarOID;
            private String GoodsOID;
            private String GoodsName;
            private String ImgList;
            private String GuiGe;
            private int GoodsNumber;
            private double GoodsPrice;
            /**
             * Gson never fills this from the reply, so every freshly parsed line starts as false.
             * Fetching the cart again therefore yields new objects with no line selected.
             */
            private boolean check;

            public String getCarOID() {
                return CarOID;
            }

            public String getGoodsOID() {
                return GoodsOID;
            }

            public String getGoodsName() {
                return GoodsName;
            }

            public String getImgList() {
                return ImgList;
            }

            public String getGuiGe() {
                return GuiGe;
            }

            public int getGoodsNumber() {
                return GoodsNumber;
            }

            /**
             * This changes only the local object and sends nothing to the server.
             */
            public void setGoodsNumber(int GoodsNumber) {
                this.GoodsNumber = GoodsNumber;
            }

            public double getGoodsPrice() {
                return GoodsPrice;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
