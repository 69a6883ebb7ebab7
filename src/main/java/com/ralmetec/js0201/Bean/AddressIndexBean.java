/*
 * Maps the address-list answer: BaseBean's success flag and message, then Data.AddrList with one
 * AddrListBean per stored address. Each entry keeps the receiver's name and phone, the location
 * split into Province, City, County and Street, plus AddrInfo, and the OID that identifies it.
 * Fields are only readable here.
 */
package com.ralmetec.js0201.Bean;

import com.ralmetec.js0201.Base.BaseBean;

import java.util.List;

// Address list (GetMallAddrList).
public class AddressIndexBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        /**
         * The list is null, not empty, when the AddrList key is missing from the reply.
         */
        private List<AddrListBean> AddrList;

        public List<AddrListBean> getAddrList() {
            return AddrList;
        }

        public static class AddrListBean {

            private String OID;
            private String AccepterName;
            private String AccepterTel;
            private String Province;
            private String City;
            private String County;
            private String Street;
            private String AddrInfo;
            /**
             * Defaults to false when the key is missing, since Gson leaves an unmatched boolean at
             * its Java default.
             */
            private boolean IsDefault;

            public String getOID() {
                return OID;
            }

            public String getAccepterName() {
                return AccepterName;
            }

            public String getAccepterTel() {
                return AccepterTel;
            }

            public String getProvince() {
                return Province;
            }

            public String getCity() {
                return City;
            }

            public String getCounty() {
                return County;
            }

            public String getStreet() {
                return Street;
            }

            public String getAddrInfo() {
                return AddrInfo;
            }

            public boolean isIsDefault() {
                return IsDefault;
            }
        }
    }
}
