package com.ralmetec.js0201.Base;

// Response envelope the app reads; SaveHeadIcon answers with it alone. Gson ignores the other keys.
public class BaseBean {

    private boolean IsSuccess;
    private String ErrorMsg;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }
}
