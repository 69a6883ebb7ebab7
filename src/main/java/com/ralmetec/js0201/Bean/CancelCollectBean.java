package com.ralmetec.js0201.Bean;

import com.ralmetec.js0201.Base.BaseBean;

// Envelope-only response (AddBuyCar, OnlyBuy, CancelOrder, ConfirmGoods, EditBuyCarOrderNumber, SubmitSelBuyCarGoods).
public class CancelCollectBean extends BaseBean { }
