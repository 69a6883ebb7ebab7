/*
 * Shows address entries in a RecyclerView, one row per entry of the list given to the constructor.
 * Each bind fills in the recipient, phone and joined address text and shows or hides the default
 * marker. It also wires the edit area to open AddAddressActivity with that entry's fields as
 * string extras. setDatas appends to the same list that getItemCount and onBindViewHolder read.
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

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder>{
    private Context context;
    /**
     * The constructor replaces this empty list with its argument, so the adapter works on the
     * caller's list itself, and a null argument fails at the first size call.
     */
    List<AddressIndexBean.DataBean.AddrListBean> mData = new ArrayList<>();


    public AddressListAdapter(Context context, List<AddressIndexBean.DataBean.AddrListBean> addrListBeans) {
        this.context = context;
        this.mData = addrListBeans;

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
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final AddressIndexBean.DataBean.AddrListBean listBean = mData.get(position);

        holder.tvSHR.setText(listBean.getAccepterName());
        holder.tvPHONE.setText(listBean.getAccepterTel());
        // The four parts are joined with no separator, and a null part shows as the text null.
        holder.tvADDRESS.setText(listBean.getProvince() + listBean.getCity() + listBean.getCounty() + listBean.getStreet());

        // Both branches are needed because holders are reused; without the GONE case, a row bound
        // earlier as the default would keep its marker.
        if (!listBean.isIsDefault()) {
            holder.tvMRDZ.setVisibility(View.GONE);
        }else {
            holder.tvMRDZ.setVisibility(View.VISIBLE);
        }

        // A new listener is set on every bind, so a reused holder carries the current row's entry
        // rather than the previous one.
        holder.llBJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All extras are strings: the OID is turned into text, and the default flag
                // becomes "1" or "0".
                context.startActivity(new Intent(context, AddAddressActivity.class)
                        .putExtra("oid", ""+listBean.getOID())
                        .putExtra("AccepterName", listBean.getAccepterName())
                        .putExtra("AccepterTel", listBean.getAccepterTel())
                        .putExtra("Street", listBean.getStreet())
                        .putExtra("Province", listBean.getProvince())
                        .putExtra("City", listBean.getCity())
                        .putExtra("County", listBean.getCounty())
                        .putExtra("IsDefault", (listBean.isIsDefault() ? "1" : "0"))
                );
            }
        });
    }
    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Appends rather than replaces, writing into the list shared with the caller, then redraws
     * every row.
     */
    public void setDatas(List list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind fills each annotated field from the view with the matching id when the
     * holder is created.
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


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
