/*
 * Holds the reply to an order save. It has the same wrapper fields as the other response holders
 * (success flag, error code and message, timing strings, remote address) around a Data object that
 * carries one order identifier string. No method does more than store or return a field, and unset
 * fields keep their Java defaults, so getData() returns null and IsSuccess is false until they are
 * set.
 */
package com.ralmetec.js0201.Bean;

public class SaveOrderBean {

    private boolean IsSuccess;
    private DataBean Data;
    /**
     * Typed Object, so callers must check its runtime type before casting.
     */
    private Object RedirectUrl;
    private String StartTime;
    private String EndTime;
    private int ErrorCode;
    private String ErrorMsg;
    private double Times;
    private String RemoteIp;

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

    public String getRemoteIp() {
        return RemoteIp;
    }

    public void setRemoteIp(String RemoteIp) {
        this.RemoteIp = RemoteIp;
    }

    /**
     * Static nested type, so it can be built on its own and passed to setData. OrderOID is its
     * only field and is null until it is set.
     */
    public static class DataBean {

        private String OrderOID;

        public String getOrderOID() {
            return OrderOID;
        }

        public void setOrderOID(String OrderOID) {
            this.OrderOID = OrderOID;
        }
    }
}
