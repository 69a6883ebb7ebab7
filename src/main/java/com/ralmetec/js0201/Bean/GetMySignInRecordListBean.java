/*
 * Maps one page of sign-in records: TotalPageCount for paging and a List whose entries hold only
 * CreateTime and CreateUserName. Both are kept as raw strings, with no date parsing.
 */
package com.ralmetec.js0201.Bean;

import com.ralmetec.js0201.Base.BaseBean;

import java.util.List;

// Sign-in records (GetMySignInRecordList).
public class GetMySignInRecordListBean extends BaseBean {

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

            private String CreateTime;
            private String CreateUserName;

            public String getCreateTime() {
                return CreateTime;
            }

            public String getCreateUserName() {
                return CreateUserName;
            }
        }
    }
}
