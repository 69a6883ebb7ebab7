package com.ralmetec.js0201.Bean;

import com.ralmetec.js0201.Base.BaseBean;

// Envelope-only response (SaveMallAddr / DelMallNewAddr).
public class AddressSaveBean extends BaseBean { }
