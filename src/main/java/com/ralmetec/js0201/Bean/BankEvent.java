package com.ralmetec.js0201.Bean;

// EventBus event posted after a payment: msg "good"/"bad", mType "pay".
public class BankEvent {

    private String msg;
    private String mType;

    public BankEvent(String msg, String mType) {
        this.msg = msg;
        this.mType = mType;
    }

    public String getMsg() {
        return msg;
    }

    public String getmType() {
        return mType;
    }
}
