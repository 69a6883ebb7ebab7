package com.ralmetec.js0201.Bean;

import java.util.List;

// Goods categories (GetGoodsType); check is a client-side selection flag.
public class GetGoodsTypeBean {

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

        private List<ListBean> List;

        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        public static class ListBean {

            private String OID;
            private String Name;
            private boolean check;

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

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
