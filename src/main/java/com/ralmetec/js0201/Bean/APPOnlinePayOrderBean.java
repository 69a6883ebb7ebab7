/*
 * Gson maps the payment-start answer into this class: the BaseBean envelope plus Data, whose two
 * members each feed one payment path. Field names match the JSON keys exactly, including case, so
 * renaming a field stops it from being filled.
 */
package com.ralmetec.js0201.Bean;

import com.ralmetec.js0201.Base.BaseBean;

// Pay answer of APPOnlinePayOrder, AppCreateAssemble and APPJoinAssemble:
// call_pay_json feeds the WeChat PayReq, PostForm is the Alipay order string.
public class APPOnlinePayOrderBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private CallPayJsonBean call_pay_json;
        private String PostForm;

        public CallPayJsonBean getCall_pay_json() {
            return call_pay_json;
        }

        public String getPostForm() {
            return PostForm;
        }

        /**
         * Only the five keys below are kept from call_pay_json; Gson drops any others.
         */
        public static class CallPayJsonBean {

            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            private String timestamp;

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }
        }
    }
}
