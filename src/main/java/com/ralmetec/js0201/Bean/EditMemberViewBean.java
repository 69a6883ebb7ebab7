package com.ralmetec.js0201.Bean;

import java.util.List;

// Member bank and identity details (EditMemberView).
public class EditMemberViewBean {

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

        private MemberBean member;

        public MemberBean getMember() {
            return member;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        public static class MemberBean {

            private String BankName;
            private String SubBranchBank;
            private String CardNumber;
            private String CardName;
            private String IdentityCard;
            private AttachDataBean AttachData;

            public String getBankName() {
                return BankName;
            }

            public void setBankName(String BankName) {
                this.BankName = BankName;
            }

            public String getSubBranchBank() {
                return SubBranchBank;
            }

            public void setSubBranchBank(String SubBranchBank) {
                this.SubBranchBank = SubBranchBank;
            }

            public String getCardNumber() {
                return CardNumber;
            }

            public void setCardNumber(String CardNumber) {
                this.CardNumber = CardNumber;
            }

            public String getCardName() {
                return CardName;
            }

            public void setCardName(String CardName) {
                this.CardName = CardName;
            }

            public String getIdentityCard() {
                return IdentityCard;
            }

            public void setIdentityCard(String IdentityCard) {
                this.IdentityCard = IdentityCard;
            }

            public AttachDataBean getAttachData() {
                return AttachData;
            }

            public void setAttachData(AttachDataBean AttachData) {
                this.AttachData = AttachData;
            }

            public static class AttachDataBean {

                private List<BankNameBean> BankName;

                public List<BankNameBean> getBankName() {
                    return BankName;
                }

                public void setBankName(List<BankNameBean> BankName) {
                    this.BankName = BankName;
                }

                public static class BankNameBean {

                    private String Text;

                    public String getText() {
                        return Text;
                    }

                    public void setText(String Text) {
                        this.Text = Text;
                    }
                }
            }
        }
    }
}
