package com.ralmetec.js0201.Bean;

import com.ralmetec.js0201.Base.BaseBean;

// Envelope-only response (EditBuyCarNumber / RemoveGoods).
public class CartDelBean extends BaseBean { }
