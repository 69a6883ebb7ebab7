/*
 * Holds a response envelope whose payload is a DataBean with a member name, member OID and token,
 * alongside the shared success, error and timing fields, with accessors that store and return
 * values unchanged.
 */
package com.ralmetec.js0201.Bean;

public class LoginDataBean {

    private boolean IsSuccess;
    private DataBean Data;
    /**
     * A String here, while GetRemittancesBean and the image beans declare RedirectUrl as Object.
     * Code moving values between these beans needs a cast or conversion.
     */
    private String RedirectUrl;
    private String StartTime;
    private String EndTime;
    private int ErrorCode;
    private String ErrorMsg;
    private double Times;
    /**
     * Object, not String, so any value type can be stored.
     */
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

    public String getRedirectUrl() {
        return RedirectUrl;
    }

    public void setRedirectUrl(String RedirectUrl) {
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

    /**
     * Static nested, so it can be built on its own as new LoginDataBean.DataBean().
     */
    public static class DataBean {

        /**
         * The three strings are independent. No setter checks that a name, OID or token is present
         * or matches the others.
         */
        private String MemberName;
        private String MemberOID;
        /**
         * Held as a plain String with no expiry or validity tracking. It keeps whatever value was
         * last set until the instance is discarded.
         */
        private String Token;

        public String getMemberName() {
            return MemberName;
        }

        public void setMemberName(String MemberName) {
            this.MemberName = MemberName;
        }

        public String getMemberOID() {
            return MemberOID;
        }

        public void setMemberOID(String MemberOID) {
            this.MemberOID = MemberOID;
        }

        public String getToken() {
            return Token;
        }

        public void setToken(String Token) {
            this.Token = Token;
        }
    }
}
