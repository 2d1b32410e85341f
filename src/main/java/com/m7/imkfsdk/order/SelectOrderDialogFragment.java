/*
 * Dialog fragment for picking an order, built on a base class that is told its layout, presenter
 * class and view class. initView looks up the close icon, the content container and two lists in
 * the inflated layout. The orders list scrolls vertically. The menu items sit in a horizontally
 * scrolling grid.
 */
package com.m7.imkfsdk.order;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.m7.imkfsdk.R;
import com.norvevia.common.base.BaseDialogFragment;

public class SelectOrderDialogFragment extends BaseDialogFragment<SelectOrderDialogFragmentPresenter, ISelectOrderDialogFragmentView> implements ISelectOrderDialogFragmentView {

    private ImageView ivCloseDialog;
    private RelativeLayout rlOrderContent;
    private RecyclerView rvOrderList;
    private RecyclerView rvMenuItem;

    MenuItemAdapter menuItemAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_order;
    }

    @Override
    protected void initView() {
        // getView() is null until the fragment's view is created, so initView must run after
        // inflation.
        ivCloseDialog = (ImageView) getView().findViewById(R.id.iv_close_dialog);
        rlOrderContent = (RelativeLayout) getView().findViewById(R.id.rl_order_content);


        rvOrderList = (RecyclerView) getView().findViewById(R.id.rv_order_list);
        LinearLayoutManager orderLayoutManager = new LinearLayoutManager(getContext());
        orderLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rvOrderList.setLayoutManager(orderLayoutManager);


        rvMenuItem = (RecyclerView) getView().findViewById(R.id.rv_menu_item);
        // In a horizontal grid the span count sets rows, so 6 spans give six rows. Items fill a
        // column top to bottom, then start the next column.
        GridLayoutManager menuItemLayoutManager = new GridLayoutManager(getContext(), 6);
        menuItemLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        rvMenuItem.setLayoutManager(menuItemLayoutManager);
        menuItemAdapter = new MenuItemAdapter(getContext());

    }

    @Override
    protected Class<SelectOrderDialogFragmentPresenter> getPresenterClass() {
        return SelectOrderDialogFragmentPresenter.class;
    }

    @Override
    protected Class<ISelectOrderDialogFragmentView> getViewClass() {
        return ISelectOrderDialogFragmentView.class;
    }

    @Override
    protected void initData() {

    }

}
