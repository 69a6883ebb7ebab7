/*
 * Maps the category list to Data.List, with each entry holding an OID and a Name. check is the one
 * writable field and is never filled from the reply, so every parsed entry starts unselected.
 */
package com.ralmetec.js0201.Bean;

import com.ralmetec.js0201.Base.BaseBean;

import java.util.List;

// Goods categories (GetGoodsType); check is a client-side selection flag.
public class GetGoodsTypeBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        /**
         * The list is null, not empty, when the List key is missing.
         */
        private List<ListBean> List;

        public List<ListBean> getList() {
            return List;
        }

        public static class ListBean {

            private String OID;
            private String Name;
            private boolean check;

            public String getOID() {
                return OID;
            }

            public String getName() {
                return Name;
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
