package com.ralmetec.js0201.Bean;

import java.util.List;

// Home category tiles (GetMallTypeList).
public class GetMallTypeListBean {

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

            private String MallType;
            private String MallTypeName;
            private String ImgUrl;

            public String getMallType() {
                return MallType;
            }

            public void setMallType(String MallType) {
                this.MallType = MallType;
            }

            public String getMallTypeName() {
                return MallTypeName;
            }

            public void setMallTypeName(String MallTypeName) {
                this.MallTypeName = MallTypeName;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }
        }
    }
}
