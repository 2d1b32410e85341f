/*
 * Displays a fixed seven-row list of bank-card binding details, each row a title beside its value,
 * with the last row's value drawn in a highlight colour. initView binds the view and then calls
 * initAdapter. initAdapter sets a vertical layout manager, creates the adapter and fills it with
 * the hardcoded entries. convert colours each row by comparing its position with the data size, so
 * whichever entry comes last is the highlighted one.
 */
package com.norvevia.sellauction.ui.fragment;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevia.common.base.BaseFragment;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.ExamineBankCardEntity;
import com.norvevia.sellauction.presenter.fragment.ExamineBankCardBindingPresenter;
import com.norvevia.sellauction.view.fragment.IExamineBankCardBindingView;

import java.util.ArrayList;
import java.util.List;

public class ExamineBankCardBindingFragment extends BaseFragment<ExamineBankCardBindingPresenter, IExamineBankCardBindingView> implements IExamineBankCardBindingView {


    @BindView(R.id.rv_data)
    RecyclerView rvData;

    private BaseQuickAdapter<ExamineBankCardEntity, BaseViewHolder>  mAdapter;

    public static BaseFragment newInstance(int index) {
        BaseFragment fragment = new ExamineBankCardBindingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // Binding has to come before initAdapter, which uses rvData straight away.
        ButterKnife.bind(this, mRootView);
        bindUiStatus(6);
        initAdapter();
    }

    @Override
    protected void initData() {

    }


    private void initAdapter(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(layoutManager);
        mAdapter = new BaseQuickAdapter<ExamineBankCardEntity, BaseViewHolder>(R.layout.item_examine_bank_card_binding) {
            @Override
            protected void convert(BaseViewHolder holder, ExamineBankCardEntity entity) {
                // the last row (review status) is highlighted
                if(holder.getLayoutPosition() == mData.size()-1){
                    // With seven entries, positions 0 to 5 get the normal colour and position 6,
                    // the status row, gets the highlight.
                    holder.setTextColor(R.id.tv_value, ContextCompat.getColor(mContext,R.color.color_FF5B44));
                }else{
                    // The else branch is needed because row holders are recycled, and a holder
                    // that once showed the last row would otherwise keep the highlight when reused
                    // for another row.
                    holder.setTextColor(R.id.tv_value, ContextCompat.getColor(mContext,R.color.color_181818));
                }
                holder.setText(R.id.tv_title, entity.title);
                holder.setText(R.id.tv_value, entity.value);
            }
        };
        rvData.setAdapter(mAdapter);

        // Order matters here, because the status entry has to be added last to receive the
        // highlight from convert.
        List<ExamineBankCardEntity> list = new ArrayList<>();
        list.add(new ExamineBankCardEntity("姓名：", "张三"));
        list.add(new ExamineBankCardEntity("手机号：", "100 0000 0000"));
        list.add(new ExamineBankCardEntity("开户银行：", "中国银行"));
        list.add(new ExamineBankCardEntity("开户支行：", "望京支行"));
        list.add(new ExamineBankCardEntity("银行卡号：", "0000 0000 0000 0000 000"));
        list.add(new ExamineBankCardEntity("身份证号：", "0000 0000 0000 00000"));
        list.add(new ExamineBankCardEntity("审核状态：", "审核通过"));
        mAdapter.setNewData(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Gives BaseFragment the presenter type for this screen, paired with the view interface from
     * getViewClass.
     */
    @Override
    protected Class getPresenterClass() {
        return ExamineBankCardBindingPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IExamineBankCardBindingView.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_examine_bank_card_binding;
    }
}
