/*
 * Lists saved delivery addresses, showing the receiver name, phone, full address and a default
 * marker. Tapping the edit area opens the address editor, with the tapped entry's fields passed as
 * intent extras. The displayed list is the one given to the constructor, and setDatas extends it
 * in place.
 */
package com.ralmetec.js0201.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralmetec.js0201.Activity.AddAddressActivity;
import com.ralmetec.js0201.Bean.AddressIndexBean;
import com.ralmetec.js0201.R;

import java.util.ArrayList;
import java.util.List;

public class PTShopListAdapter extends RecyclerView.Adapter<PTShopListAdapter.ViewHolder> {
    List<AddressIndexBean.DataBean.AddrListBean> mData = new ArrayList<>();
    private Context context;

    public PTShopListAdapter(Context context, List<AddressIndexBean.DataBean.AddrListBean> mData) {
        this.context = context;
        this.mData = mData;
    }
    public List<AddressIndexBean.DataBean.AddrListBean> getDatas() {
        return mData;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_addresslist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The entry captured here is the one the edit listener sends, fixed at bind time.
        AddressIndexBean.DataBean.AddrListBean listBean = mData.get(position);
        holder.tvSHR.setText(listBean.getAccepterName());
        holder.tvPHONE.setText(listBean.getAccepterTel());
        // The full address is province, city, county and street joined with no separators.
        holder.tvADDRESS.setText(listBean.getProvince()+listBean.getCity()+listBean.getCounty()+listBean.getStreet());
        // The default marker shows only for the default address. Both branches set visibility so
        // that a reused holder does not keep a previous marker.
        if (!listBean.isIsDefault()){
            holder.tvMRDZ.setVisibility(View.GONE);
        }else {
            holder.tvMRDZ.setVisibility(View.VISIBLE);
        }
        holder.llBJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every extra is a string: the OID is converted by concatenation, and the default
                // flag is sent as "1" or "0".
                context.startActivity(new Intent(context, AddAddressActivity.class)
                        .putExtra("oid", ""+listBean.getOID())
                        .putExtra("AccepterName", listBean.getAccepterName())
                        .putExtra("AccepterTel", listBean.getAccepterTel())
                        .putExtra("Street", listBean.getStreet())
                        .putExtra("Province", listBean.getProvince())
                        .putExtra("City", listBean.getCity())
                        .putExtra("County", listBean.getCounty())
                        .putExtra("IsDefault", listBean.isIsDefault()?"1":"0"));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Adds to the list shared with the caller and refreshes all rows. Nothing is cleared first, so
     * passing entries that are already shown duplicates them.
     */
    public void setDatas(List list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Widgets for one address row, bound by id through ButterKnife.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_SHR)
        TextView tvSHR;
        @BindView(R.id.ll_BJ)
        LinearLayout llBJ;
        @BindView(R.id.tv_PHONE)
        TextView tvPHONE;
        @BindView(R.id.tv_MRDZ)
        TextView tvMRDZ;
        @BindView(R.id.tv_ADDRESS)
        TextView tvADDRESS;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
