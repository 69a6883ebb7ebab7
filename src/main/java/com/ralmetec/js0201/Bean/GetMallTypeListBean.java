/*
 * Maps the home category tiles to Data.List, with each entry holding a MallType code, its
 * MallTypeName and an ImgUrl, all as strings.
 */
package com.ralmetec.js0201.Bean;

import com.ralmetec.js0201.Base.BaseBean;

import java.util.List;

// Home category tiles (GetMallTypeList).
public class GetMallTypeListBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        /**
         * The list is null, not empty, when the List key is missing from the reply.
         */
        private List<ListBean> List;

        public List<ListBean> getList() {
            return List;
        }

        public static class ListBean {

            private String MallType;
            private String MallTypeName;
            private String ImgUrl;

            public String getMallType() {
                return MallType;
            }

            public String getMallTypeName() {
                return MallTypeName;
            }

            public String getImgUrl() {
                return ImgUrl;
            }
        }
    }
}
