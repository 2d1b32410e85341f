/*
 * Lists payment choices with a selection tick, a logo and a title, and greys out unavailable
 * entries and hides their tick. The get methods build lists for the adapter, and each entry
 * carries a numeric type id. setSelect marks entries by that id and refreshes all rows, and
 * getSelect reads back the first selected entry.
 */
package com.norvevia.sellauction.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.SelectPayMethodEntity;
import com.norvevia.sellauction.utils.BigDecimalUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectPayMethodAdapter extends BaseQuickAdapter<SelectPayMethodEntity, BaseViewHolder> {

    public SelectPayMethodAdapter() {
        super(R.layout.item_select_pay_method);
    }


    @Override
    protected void convert(BaseViewHolder helper, SelectPayMethodEntity item) {

        if (item.isSelect) {
            helper.setImageResource(R.id.iv_pay_select, R.drawable.icon_pay_select);
        } else {
            helper.setImageResource(R.id.iv_pay_select, R.drawable.icon_pay_select_un);
        }

        if (item.available) {
            // setVisible hides the tick as INVISIBLE, so it still takes its space and the titles
            // stay aligned across rows.
            helper.setVisible(R.id.iv_pay_select, true);
            helper.setTextColor(R.id.tv_pay_title, ContextCompat.getColor(mContext, R.color.color_434343));
        } else {
            helper.setVisible(R.id.iv_pay_select, false);
            helper.setTextColor(R.id.tv_pay_title, ContextCompat.getColor(mContext, R.color.color_BCBCBC));
        }

        helper.setText(R.id.tv_pay_title, item.title);
        helper.setImageResource(R.id.iv_pay_logo, item.imgPath);
    }

    /**
     * Recharge lists WeChat first with type id 5, then Alipay with type id 4.
     */
    public List<SelectPayMethodEntity> getRecharge() {
        List<SelectPayMethodEntity> list = new ArrayList<>();
        list.add(new SelectPayMethodEntity("微信", true, true, 5, R.drawable.icon_pay_we_chat));
        list.add(new SelectPayMethodEntity("支付宝", false, true, 4, R.drawable.icon_pay_alipay));
        return list;
    }

    public List<SelectPayMethodEntity> getPay(String balance, String totalPrice) {
        List<SelectPayMethodEntity> list = new ArrayList<>();
        if (!TextUtils.isEmpty(balance)) {
            // An empty or null balance yields an empty list. Otherwise the list holds one entry of
            // type 7 whose title embeds the balance, so "100" becomes 余额（￥100）, and whose third
            // argument comes from BigDecimalUtils.compare(balance, totalPrice).
            list.add(new SelectPayMethodEntity("余额（￥" + balance + "）", true, BigDecimalUtils.compare(balance, totalPrice), 7, R.drawable.icon_pay_balance));
        }
        return list;
    }

    public List<SelectPayMethodEntity> getPayNew(String balance, String totalPrice) {
        List<SelectPayMethodEntity> list = new ArrayList<>();
        // WeChat is type 1 and Alipay type 2 here, not the 5 and 4 used by getRecharge, so ids
        // from the two lists must not be mixed.
        list.add(new SelectPayMethodEntity("微信", true, true, 1, R.drawable.icon_pay_we_chat));
        list.add(new SelectPayMethodEntity("支付宝", false, true, 2, R.drawable.icon_pay_alipay));
        return list;
    }

    /**
     * Every entry whose type equals TypeId is selected and all others are cleared. An id with no
     * match leaves nothing selected, and duplicate ids all become selected.
     */
    public void setSelect(int TypeId) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).type == TypeId) {
                mData.get(i).isSelect = true;
            } else {
                mData.get(i).isSelect = false;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the first selected entry in list order, or null when none is selected.
     */
    public SelectPayMethodEntity getSelect() {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelect) {
                return mData.get(i);
            }
        }
        return null;
    }
}
