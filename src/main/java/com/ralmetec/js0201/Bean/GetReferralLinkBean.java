/*
 * Holds a reply carrying a referral link and a QR code URL, wrapped in the same status envelope as
 * the promotion beans but with RemoteIp typed as String. Setters store values as given, and
 * getters return them unchanged.
 */
package com.ralmetec.js0201.Bean;

public class GetReferralLinkBean {

    private boolean IsSuccess;
    private DataBean Data;
    private Object RedirectUrl;
    private String StartTime;
    private String EndTime;
    private int ErrorCode;
    private String ErrorMsg;
    private double Times;
    /**
     * Here RemoteIp is a String, so unlike the promotion beans it can be read without a cast.
     */
    private String RemoteIp;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    /**
     * Returns the held DataBean, or null before it is set.
     */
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
     * Holds two independent strings; no code here ties the QR URL to the link.
     */
    public static class DataBean {

        private String ReferralLink;
        /**
         * The field starts with a lowercase q, and its accessors are named getQRCodeUrl and
         * setQRCodeUrl.
         */
        private String qRCodeUrl;

        public String getQRCodeUrl() {
            return qRCodeUrl;
        }

        public void setQRCodeUrl(String qRCodeUrl) {
            this.qRCodeUrl = qRCodeUrl;
        }

        public String getReferralLink() {
            return ReferralLink;
        }

        public void setReferralLink(String ReferralLink) {
            this.ReferralLink = ReferralLink;
        }
    }
}
