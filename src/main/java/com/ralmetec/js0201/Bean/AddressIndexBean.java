package com.ralmetec.js0201.Bean;

import java.util.List;

// Address list (GetMallAddrList).
public class AddressIndexBean {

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

        private List<AddrListBean> AddrList;

        public List<AddrListBean> getAddrList() {
            return AddrList;
        }

        public void setAddrList(List<AddrListBean> AddrList) {
            this.AddrList = AddrList;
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
            private boolean IsDefault;

            public String getOID() {
                return OID;
            }

            public void setOID(String OID) {
                this.OID = OID;
            }

            public String getAccepterName() {
                return AccepterName;
            }

            public void setAccepterName(String AccepterName) {
                this.AccepterName = AccepterName;
            }

            public String getAccepterTel() {
                return AccepterTel;
            }

            public void setAccepterTel(String AccepterTel) {
                this.AccepterTel = AccepterTel;
            }

            public String getProvince() {
                return Province;
            }

            public void setProvince(String Province) {
                this.Province = Province;
            }

            public String getCity() {
                return City;
            }

            public void setCity(String City) {
                this.City = City;
            }

            public String getCounty() {
                return County;
            }

            public void setCounty(String County) {
                this.County = County;
            }

            public String getStreet() {
                return Street;
            }

            public void setStreet(String Street) {
                this.Street = Street;
            }

            public String getAddrInfo() {
                return AddrInfo;
            }

            public void setAddrInfo(String AddrInfo) {
                this.AddrInfo = AddrInfo;
            }

            public boolean isIsDefault() {
                return IsDefault;
            }

            public void setIsDefault(boolean IsDefault) {
                this.IsDefault = IsDefault;
            }
        }
    }
}
