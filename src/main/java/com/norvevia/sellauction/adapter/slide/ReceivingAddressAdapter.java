/*
 * Fills one RecyclerView row per shipping address with the contact name, a masked phone, province,
 * city, region and street joined into one line, and a default marker. Each row action reports the
 * position captured when the row was bound. setNewData and addData change the backing list without
 * calling any notify method, so the view shows the new rows only after the caller notifies the
 * adapter.
 */
package com.norvevia.sellauction.adapter.slide;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.AddressListEntity;
import com.norvevia.sellauction.utils.StringUtils;

import java.util.List;

/**
 * Binds each saved address to a row with delete, edit and set-default actions; all go through one
 * listener.
 */
public class ReceivingAddressAdapter extends BaseRecyclerViewAdapter<AddressListEntity.DataDTO> {

    private OnDeleteClickLister mDeleteClickListener;

    public ReceivingAddressAdapter(Context context, List<AddressListEntity.DataDTO> dataDTOList) {
        super(context, dataDTOList, R.layout.item_receiving_address);
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, AddressListEntity.DataDTO dataDTO, int position) {
        // 用户名
        TextView tvUserName = (TextView) holder.getView(R.id.tv_user_name);
        tvUserName.setText(dataDTO.username);
        // 联系方式
        TextView tvUserPhone = (TextView) holder.getView(R.id.tv_user_phone);
        // The masked form from StringUtils.turn2Star is only displayed; the phone value on the
        // entity is left as it is.
        tvUserPhone.setText(StringUtils.turn2Star(dataDTO.phone));
        // 用户详细地址
        TextView tvUserAddress = (TextView) holder.getView(R.id.tv_user_address);
        // The four parts are joined with no separator, and Java concatenation renders a null part
        // as the text "null".
        tvUserAddress.setText(dataDTO.province+dataDTO.city+dataDTO.region+dataDTO.address);

        // The delete icon and the delete row container both call onDeleteClick with the same
        // position, so either target starts the same delete.
        ImageView ivDelete = (ImageView) holder.getView(R.id.iv_address_delete);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDeleteClickListener != null) {
                    mDeleteClickListener.onDeleteClick(v, position);
                }
            }
        });

        LinearLayout llDelete = (LinearLayout) holder.getView(R.id.ll_address_delete);
        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDeleteClickListener != null) {
                    mDeleteClickListener.onDeleteClick(v, position);
                }
            }
        });

        // 默认地址标记；点"设为默认"把这条设为默认
        TextView tvDefault = (TextView) holder.getView(R.id.tv_default_address);
        // Type 1 marks the default address; any other value shows the set-default prompt instead.
        tvDefault.setText(dataDTO.type == 1 ? "默认地址" : "设为默认");
        tvDefault.setOnClickListener(v -> {
            // A tap on the row that is already the default (type 1) is ignored, so onDefaultClick
            // fires only for non-default rows.
            if (mDeleteClickListener != null && dataDTO.type != 1) {
                mDeleteClickListener.onDefaultClick(v, position);
            }
        });

        TextView editAddress = (TextView) holder.getView(R.id.tv_edit_address);
        editAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDeleteClickListener != null) {
                    mDeleteClickListener.onEditClick(v, position);
                }
            }
        });

    }

    public void setOnDeleteClickListener(OnDeleteClickLister listener) {
        this.mDeleteClickListener = listener;
    }

    /**
     * There is no bounds check; a position outside mData throws from the list's get.
     */
    public AddressListEntity.DataDTO getItem(int position) {
        return mData.get(position);
    }

    public void setNewData(List<AddressListEntity.DataDTO> data) {
        // Stores the caller's list reference, so later changes the caller makes to that list show
        // through here.
        mData = data;
    }

    public void addData(List<AddressListEntity.DataDTO> data) {
        // Appends in place, so mData must be non-null and mutable, which depends on the list the
        // constructor or setNewData supplied.
        mData.addAll(data);
    }

    /**
     * Each method receives the tapped view and the position bound to that row.
     */
    public interface OnDeleteClickLister {
        void onDeleteClick(View view, int position);

        void onEditClick(View view, int position);

        void onDefaultClick(View view, int position);
    }
}
