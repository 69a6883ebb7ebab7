package com.ralmetec.js0201.Bean;

import com.ralmetec.js0201.Base.BaseBean;

// Envelope-only response (password changes, SubmitTransfers, SubmitRemittance, UsedJHCode, SignIn).
public class EditMemberLoginPwdBean extends BaseBean { }
