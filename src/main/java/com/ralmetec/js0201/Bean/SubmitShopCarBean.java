/*
 * Holds a goods id and a count, both as strings; Count is not parsed, so callers must convert it
 * and handle null or non-numeric text.
 */
package com.ralmetec.js0201.Bean;

public class SubmitShopCarBean {

    private String GoodsOID;
    private String Count;

    public String getGoodsOID() {
        return GoodsOID;
    }

    public void setGoodsOID(String GoodsOID) {
        this.GoodsOID = GoodsOID;
    }

    public String getCount() {
        return Count;
    }

    public void setCount(String Count) {
        this.Count = Count;
    }
}
