/*
 * Lets the user pick one reason for removing the real-name identity record, then moves on to the
 * submission screen with it. A fixed list of four reasons sits in a BaseQuickAdapter, and each row
 * holds its own select flag. Tapping a row makes it the only selected one and rebinds the list.
 * The selected row may expand a complaint link, or a free-text box whose text is written back into
 * that row's reason. The throttled submit button reads whichever row is selected and passes its
 * title and reason through ARouter.
 */
package com.norvevia.sellauction.ui.mine.accountsecurity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.CancellationReasonEntity;
import com.norvevia.sellauction.presenter.mine.accountsecurity.UntieIdCardPresenter;
import com.norvevia.sellauction.utils.SpannableStringUtils;
import com.norvevia.sellauction.view.mine.accountsecurity.IUntieIdCardView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/ui/mine/accountsecurity/UntieIdCardActivity")
public class UntieIdCardActivity extends BaseActivity<UntieIdCardPresenter, IUntieIdCardView> implements IUntieIdCardView{
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private BaseQuickAdapter<CancellationReasonEntity, BaseViewHolder> mAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_untie_id_card);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.str_untie_id_card));
        bindUiStatus(6);
        initAdapter();
        // throttleFirst keeps the first tap in each one-second window and drops the rest, so a
        // double press cannot open the submission screen twice. The subscription is added to the
        // activity's disposables.
        this.addDisposable(RxView.clicks(tvSubmit)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Falls back to a fresh entity when no row is selected. After any row tap
                    // exactly one row is selected, so the loop stops on that row.
                    CancellationReasonEntity entity = new CancellationReasonEntity();
                    List<CancellationReasonEntity> entityList = mAdapter.getData();
                    for (int i = 0; i < entityList.size(); i++) {
                        CancellationReasonEntity reasonEntity = entityList.get(i);
                        if (reasonEntity.select) {
                            entity = reasonEntity;
                            break;
                        }
                    }
                    // For the type 3 row, reason holds the text typed into its box. For other rows
                    // it is whatever the list was built with.
                    ARouter.getInstance().build("/ui/mine/accountsecurity/SubmitCancellationActivity")
                            .withString("title", entity.title)
                            .withString("reason", entity.reason)
                            .navigation();
                }));

    }
    
    private void initAdapter() {
      mAdapter = new BaseQuickAdapter<CancellationReasonEntity, BaseViewHolder>(R.layout.item_cancellation_reason) {
          @Override
          protected void convert(BaseViewHolder holder, CancellationReasonEntity item) {
              holder.setText(R.id.tv_reason, item.title);
              if (item.select) {
                  holder.setBackgroundRes(R.id.iv_reason_select, R.drawable.icon_reason_select);
              } else {
                  holder.setBackgroundRes(R.id.iv_reason_select, R.drawable.icon_reason_select_un);
              }
              holder.setGone(R.id.ll_reason_text, false);
              holder.setGone(R.id.ll_reason_input, false);
              // type 1 shows the complaint entry, type 3 shows the free-text reason input
              if (item.itemType == 1 && item.select) {
                  TextView textView = holder.getView(R.id.tv_complaint_entry);
                  // Lets the text handle touches on link spans. The highlighted part is only
                  // coloured here; taps reach the list through the child click ids registered
                  // below.
                  textView.setMovementMethod(LinkMovementMethod.getInstance());
                  textView.setText(SpannableStringUtils.getBuilder("您可以通过 ")
                          .append("自助申诉入口")
                          .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_EEC790))
                          .append(" 来解绑非本人实名信息，申请成功后可继续绑定本人信息").create());
                  holder.setGone(R.id.ll_reason_text, true);
                  // Taps on the panel or its text go to onItemChildClick, which opens the message
                  // screen.
                  holder.addOnClickListener(R.id.ll_reason_text, R.id.tv_complaint_entry);
              } else if (item.itemType == 3 && item.select) {
                  holder.setGone(R.id.ll_reason_input, true);
                  EditText editText = holder.getView(R.id.et_input_message);
                  Object oldWatcher = editText.getTag(R.id.et_input_message);
                  if (oldWatcher instanceof TextWatcher) {
                      editText.removeTextChangedListener((TextWatcher) oldWatcher);
                  }
                  TextWatcher watcher = new TextWatcher() {
                      @Override
                      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                      }

                      @Override
                      public void onTextChanged(CharSequence s, int start, int before, int count) {

                      }

                      @Override
                      public void afterTextChanged(Editable s) {
                          // Stores the typed text on the item itself, so the submit handler reads
                          // it from mAdapter.getData() without touching the view.
                          item.reason = s.toString();
                      }
                  };
                  editText.addTextChangedListener(watcher);
                  editText.setTag(R.id.et_input_message, watcher);
              }
          }
      };
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
      linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
      rvData.setLayoutManager(linearLayoutManager);
      rvData.setAdapter(mAdapter);
      // Four fixed reasons; rows with itemType 1 and 3 expand a panel when selected.
      List<CancellationReasonEntity> entityList = new ArrayList<>();
      entityList.add(new CancellationReasonEntity("注销万物皆拍账号之前先注销实名信息", "", true, 0));
      entityList.add(new CancellationReasonEntity("实名信息不是我本人", "", false, 1));
      entityList.add(new CancellationReasonEntity("我的身份证号发生变更", "", false, 2));
      entityList.add(new CancellationReasonEntity("其他原因+原因明细", "", false, 3));
      mAdapter.setNewData(entityList);
      mAdapter.notifyDataSetChanged();
      mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
              // Single selection: the tapped position becomes true and every other row false. For
              // example, tapping position 2 clears row 0, then the full rebind redraws the icons
              // and panels.
              List<CancellationReasonEntity> list = mAdapter.getData();
              for (int i = 0; i < list.size(); i++) {
                  CancellationReasonEntity entity = list.get(i);
                  if (i == position) {
                      entity.select = true;
                  } else {
                      entity.select = false;
                  }
              }
              mAdapter.notifyDataSetChanged();
          }
      });
      mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
          @Override
          public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
              // Both registered child ids lead to the same screen, whatever the position.
              ARouter.getInstance().build("/message/MessageNotificationActivity")
                      .navigation();
          }
      });
    }

    @Override
    protected Class getPresenterClass() {
        return UntieIdCardPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IUntieIdCardView.class;
    }
}
