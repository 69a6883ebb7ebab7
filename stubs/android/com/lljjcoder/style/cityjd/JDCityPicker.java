// Stand-in for the JD-style city picker (com.lljjcoder, not served): a dialog with one list that
// shows the provinces, then the tapped province's cities, then the tapped city's districts, from
// the small region file /com/lljjcoder/regions.json. Back or a tap outside cancels.
package com.lljjcoder.style.cityjd;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class JDCityPicker {

    private Context context;
    private JDCityConfig config = new JDCityConfig();
    private OnCityItemClickListener listener;

    private JSONArray regions;
    private JSONObject province;
    private JSONObject city;

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(JDCityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        if (regions == null) {
            regions = loadRegions();
        }
        province = null;
        city = null;
        final Dialog dialog = new Dialog(context);
        final ListView listView = new ListView(context);
        dialog.setContentView(listView);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (province == null) {
                    province = regions.optJSONObject(position);
                    showLevel(dialog, listView, "请选择城市", province.optJSONArray("cities"));
                } else if (city == null) {
                    city = province.optJSONArray("cities").optJSONObject(position);
                    if (config.showType == JDCityConfig.ShowType.PRO_CITY) {
                        select(dialog, null);
                    } else {
                        showLevel(dialog, listView, "请选择区县", city.optJSONArray("districts"));
                    }
                } else {
                    // The beans built here carry only a name; the library's province, city and
                    // district beans also carry ids, which this stub never fills.
                    select(dialog, new DistrictBean(city.optJSONArray("districts").optString(position)));
                }
            }
        });
        showLevel(dialog, listView, "请选择省份", regions);
        dialog.show();
    }

    private void select(Dialog dialog, DistrictBean district) {
        dialog.dismiss();
        if (listener != null) {
            listener.onSelected(new ProvinceBean(province.optString("name")),
                    new CityBean(city.optString("name")), district);
        }
    }

    // Items are objects with a "name" or plain strings (districts).
    private void showLevel(Dialog dialog, ListView listView, String title, JSONArray items) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            names.add(item != null ? item.optString("name") : items.optString(i));
        }
        dialog.setTitle(title);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
    }

    private JSONArray loadRegions() {
        try (InputStream in = getClass().getResourceAsStream("/com/lljjcoder/regions.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("regions.json unreadable", e);
        }
    }
}
