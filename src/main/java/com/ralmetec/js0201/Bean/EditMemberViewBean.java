/*
 * Maps the member-details answer through Data.member to one MemberBean holding bank, branch, card
 * number, card-holder name and ID number as strings. AttachData travels with that member and
 * carries a list of BankNameBean entries, each with only a Text value. The key member is
 * lower-case while its fields are capitalised, and Gson matches each exactly.
 */
package com.ralmetec.js0201.Bean;

import com.ralmetec.js0201.Base.BaseBean;

import java.util.List;

// Member bank and identity details (EditMemberView).
public class EditMemberViewBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private MemberBean member;

        public MemberBean getMember() {
            return member;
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

            public String getSubBranchBank() {
                return SubBranchBank;
            }

            public String getCardNumber() {
                return CardNumber;
            }

            public String getCardName() {
                return CardName;
            }

            public String getIdentityCard() {
                return IdentityCard;
            }

            public AttachDataBean getAttachData() {
                return AttachData;
            }

            public static class AttachDataBean {

                /**
                 * This list shares its name with the member's String BankName, but the two sit in
                 * different classes, so they do not clash.
                 */
                private List<BankNameBean> BankName;

                public List<BankNameBean> getBankName() {
                    return BankName;
                }

                public static class BankNameBean {

                    private String Text;

                    public String getText() {
                        return Text;
                    }
                }
            }
        }
    }
}
