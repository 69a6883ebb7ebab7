// Stand-in for the JD-style city picker (com.lljjcoder, not served): what the picker reports.
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

public interface OnCityItemClickListener {

    // district is null when the config shows province and city only.
    void onSelected(ProvinceBean province, CityBean city, DistrictBean district);

    void onCancel();
}
