/*
 * Holds a response envelope whose payload is a DataBean with an EnCode string and an ImageUrl
 * string, alongside the same success, error and timing fields used by the other beans, all stored
 * and returned unchanged.
 */
package com.ralmetec.js0201.Bean;

public class ImageCodeDataBean {

    private boolean IsSuccess;
    private DataBean Data;
    /**
     * Declared as Object, so callers must check the runtime type before using it as text.
     */
    private Object RedirectUrl;
    private String StartTime;
    private String EndTime;
    private int ErrorCode;
    private String ErrorMsg;
    /**
     * An int here, unlike the double Times in the other envelopes, so a fractional value cannot be
     * held. Assigning a double needs an explicit cast that truncates; for example, (int) 1.9 gives
     * 1.
     */
    private int Times;
    /**
     * Object, not String, so any value can be stored and must be cast to be used.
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

    public int getTimes() {
        return Times;
    }

    public void setTimes(int Times) {
        this.Times = Times;
    }

    public Object getRemoteIp() {
        return RemoteIp;
    }

    public void setRemoteIp(Object RemoteIp) {
        this.RemoteIp = RemoteIp;
    }

    /**
     * Static nested, so it can be created as new ImageCodeDataBean.DataBean() independently of an
     * envelope.
     */
    public static class DataBean {

        /**
         * Both strings are kept as given. Nothing here checks that ImageUrl is a well-formed URL
         * or that EnCode is non-empty.
         */
        private String EnCode;
        private String ImageUrl;

        public String getEnCode() {
            return EnCode;
        }

        public void setEnCode(String EnCode) {
            this.EnCode = EnCode;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }
    }
}
