/*
 * Runs the feedback screen, where the user picks one of three types, writes up to 500 characters,
 * attaches up to three images and confirms a phone number. Images come from the camera or the
 * album after a permission check. Each one is compressed on an IO thread and then uploaded through
 * the presenter, and the success callback places the uploaded path in the image grid. The submit
 * click collects the type title, the text, the image paths and the phone into a map for the
 * presenter. A successful submit closes the screen.
 */
package com.norvevia.sellauction.ui.mine.setting;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.common.constant.ConstantValues;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.adapter.FeedbackTypeAdapter;
import com.norvevia.sellauction.adapter.FeedbackTypeEntity;
import com.norvevia.sellauction.adapter.SelectImgAdapter;
import com.norvevia.sellauction.entity.SelectImgEntity;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.presenter.mine.FeedbackPresenter;
import com.norvevia.sellauction.ui.dialog.CommonDialogs;
import com.norvevia.sellauction.ui.dialog.CustomDialog;
import com.norvevia.sellauction.utils.PermissionUtils;
import com.norvevia.sellauction.utils.ValidatorString;
import com.norvevia.sellauction.view.mine.IFeedbackView;
import com.norvevia.sellauction.widget.luban.Luban;
import com.norvevia.sellauction.widget.photo.ChoiceImageCallBack;
import com.norvevia.sellauction.widget.photo.ChoiceImageUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Function：意见反馈
 */
@Route(path = "/ui/mine/setting/FeedbackActivity")
public class FeedbackActivity extends BaseActivity<FeedbackPresenter, IFeedbackView> implements IFeedbackView {
    /**
     * The annotated fields are filled by ButterKnife.bind in initViews and are null before that
     * call.
     */
    @BindView(R.id.rv_type_data)
    RecyclerView rvTypeData;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_select_img)
    RecyclerView rvSelectImg;
    @BindView(R.id.tv_words_number)
    TextView tvWordsNumber;
    @BindView(R.id.et_input_phone)
    TextView etInputPhone;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_bottom_btn)
    LinearLayout llBottomBtn;

    /**
     * Holds the three feedback types, and its selected item supplies the type title sent on
     * submit.
     */
    private FeedbackTypeAdapter mFeedbackTypeAdapter;

    private SelectImgAdapter mImgAdapter;

    /**
     * Holds the image cells: up to three uploaded images, plus one trailing placeholder entry with
     * no imgPath while fewer than three exist.
     */
    private List<SelectImgEntity> mSelectImgs;

    /**
     * Starts camera and album picks and later turns the onActivityResult data into an image path.
     */
    private ChoiceImageUtil choiceImageUtil;

    @Override
    protected void initViews() {
        // The content view is set before binding so that ButterKnife can find every annotated view
        // in it.
        setAbContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.str_feedback));
        bindUiStatus(6);
        choiceImageUtil = new ChoiceImageUtil(this);
        // Prefills the phone field from the stored user's authMobile, and the user can still edit
        // it before submitting.
        etInputPhone.setText(UserInfoManager.getUser().authMobile);
        initTypeAdapter();
        inputWordsNumber();
        initSelectImg();
        loadBaseData();
        //提交反馈
        addDisposable(RxView.clicks(tvSubmit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // The click stream uses throttleFirst, which passes the first click and
                    // ignores further clicks for one second, so a double tap sends one request.
                    // The type defaults to the first entry, because initTypeAdapter preselects it.
                    String feedbackType = mFeedbackTypeAdapter.getSelectItem().title;
                    String feedbackContent = etContent.getText().toString().trim();
                    // Content shorter than three characters after trimming is rejected. For
                    // example, a two-character entry with trailing spaces trims to length 2, shows
                    // the toast and submits nothing.
                    if (TextUtils.isEmpty(feedbackContent) || feedbackContent.length() < 3) {
                        toast("请输入反馈内容");
                        return;
                    }
                    List<String> imgList = new ArrayList<>();
                    // The placeholder entry has an empty imgPath and is skipped, so imgList holds
                    // from zero to three uploaded paths.
                    for (SelectImgEntity selectImgEntity : mImgAdapter.getData()) {
                        if (!TextUtils.isEmpty(selectImgEntity.imgPath)) {
                            imgList.add(selectImgEntity.imgPath);
                        }
                    }
                    String feedbackPhone = etInputPhone.getText().toString().trim();
                    if (TextUtils.isEmpty(feedbackPhone)) {
                        toast("请输入手机号码");
                        return;
                    }
                    // Emptiness is checked first, so an empty field gets its own message before
                    // the format check runs.
                    if (!ValidatorString.isMobile(feedbackPhone)) {
                        toast("手机号码有误");
                        return;
                    }
                    // The img key carries the List of paths itself, not a joined string.
                    Map<String, Object> params = new HashMap<>();
                    params.put("img", imgList);
                    params.put("mobile", feedbackPhone);
                    params.put("contents", feedbackContent);
                    params.put("type", feedbackType);
                    mPresenter.feedback(params);
                }));
    }

    @Override
    public void loadBaseData() {
        // Called once from initViews, after the adapters and listeners have been set up.
        mPresenter.getQiniutoken();
    }

    @Override
    protected Class<FeedbackPresenter> getPresenterClass() {
        return FeedbackPresenter.class;
    }

    @Override
    protected Class<IFeedbackView> getViewClass() {
        return IFeedbackView.class;
    }

    private void initTypeAdapter() {
        // Three columns place the three feedback types in one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTypeData.setLayoutManager(gridLayoutManager);
        mFeedbackTypeAdapter = new FeedbackTypeAdapter();
        rvTypeData.setAdapter(mFeedbackTypeAdapter);
        List<FeedbackTypeEntity> data = new ArrayList<>();
        data.add(new FeedbackTypeEntity(0, "功能异常"));
        data.add(new FeedbackTypeEntity(1, "优化建议"));
        data.add(new FeedbackTypeEntity(2, "其他反馈"));
        // The first type starts selected, so getSelectItem has a value at submit even if the user
        // never taps a type.
        data.get(0).isSelect = true;
        mFeedbackTypeAdapter.setNewData(data);
        mFeedbackTypeAdapter.notifyDataSetChanged();
        mFeedbackTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Tapping a cell hands its position to the adapter as the new selection.
                mFeedbackTypeAdapter.setSelectItem(position);
            }
        });
    }

    private void inputWordsNumber() {
        //文本字数
        tvWordsNumber.setText("0/500");
        // The counter shows the current length out of 500. For example, it reads 12/500 after 12
        // characters.
        etContent.addTextChangedListener(new TextWatcher() {

            // Set in onTextChanged to the changed text, then read in afterTextChanged to test the
            // limit.
            private CharSequence wordNum;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum = s;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int num = s.length();
                tvWordsNumber.setText(num + "/500");
                selectionStart = etContent.getSelectionStart();
                selectionEnd = etContent.getSelectionEnd();
                // When a keystroke pushes the length past 500, the character just before the
                // cursor is removed. With the cursor at 501 after typing the 501st character,
                // delete(500, 501) drops that character, the text is written back and a toast
                // reports the limit.
                if (wordNum.length() > 500) {
                    s.delete(selectionStart - 1,
                            selectionEnd);
                    int tempSelection = selectionEnd;
                    etContent.setText(s);
                    etContent.setSelection(tempSelection);
                    toast("最多输入500字");
                }
            }
        });

    }

    private void initSelectImg() {
        // Three columns match the three-image limit.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSelectImg.setLayoutManager(gridLayoutManager);
        mImgAdapter = new SelectImgAdapter();
        rvSelectImg.setAdapter(mImgAdapter);
        mSelectImgs = new ArrayList<>();
        // This first entry has no imgPath and serves as the add-image cell that opens the picker.
        mSelectImgs.add(new SelectImgEntity());
        mImgAdapter.setNewData(mSelectImgs);
        mImgAdapter.notifyDataSetChanged();
        // Only taps on the ll_select_img child react. Any other child click falls to default and
        // does nothing.
        mImgAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_select_img:
                    // Once three images are chosen the last entry is an image, not the placeholder
                    // cell.
                    if (!TextUtils.isEmpty(mSelectImgs.get(mSelectImgs.size() - 1).imgPath)) {
                        toast("最多三张图片");
                        return;
                    }
                    showChooseImgDialog();
                    break;
                default:
                    break;
            }
        });
    }

    private void showChooseImgDialog() {
        // The choice is matched by position in the choose_picture array: index 0 starts the camera
        // flow and index 1 the album flow.
        String[] items = getResources().getStringArray(R.array.choose_picture);
        CommonDialogs.showListDialog(this, items, s -> {
            if (items[0].equals(s)) {
                applyPermission();
            } else if (items[1].equals(s)) {
                applyWRPermission();
            }
        });
    }

    private void applyPermission() {
        // In the camera flow, a granted permission starts the capture at once. One refusal case
        // shows the settings dialog; the other requests needPermission with code 1, which
        // onRequestPermissionsResult routes back to the camera.
        PermissionUtils.checkMorePermissions(this, needPermission, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                initDir();
                choiceImageUtil.ChoiceFromCamara(false);
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                showReqPermissionsDialog();
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                PermissionUtils.requestMorePermissions(FeedbackActivity.this, needPermission, 1);
            }
        });
    }

    private void applyWRPermission() {
        // Mirrors applyPermission for the album, using needPermissions and request code 2.
        PermissionUtils.checkMorePermissions(this, needPermissions, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                initDir();
                choiceImageUtil.ChoiceFromAlbum(false);
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                showReqPermissionsDialog();
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                PermissionUtils.requestMorePermissions(FeedbackActivity.this, needPermissions, 2);
            }
        });
    }

    /**
     * 提示用户前往设置开启权限
     */
    void showReqPermissionsDialog() {
        // The confirm button opens the app settings screen through PermissionUtils.toAppSetting
        // and then dismisses the dialog; cancel only dismisses it.
        new CustomDialog.Builder(this)
                .setTitle("权限申请")
                .setMessage(getResources().getString(R.string.need_write_tips))
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("确定", (dialog, which) -> {
                    PermissionUtils.toAppSetting(this);
                    dialog.dismiss();
                }).create().show();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 belongs to the camera request and code 2 to the album request. Any other code
        // only reaches the super call.
        if (requestCode == 1) {
            PermissionUtils.onRequestMorePermissionsResult(this, needPermission, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    initDir();
                    choiceImageUtil.ChoiceFromCamara(false);
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    showReqPermissionsDialog();
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    PermissionUtils.requestMorePermissions(FeedbackActivity.this, needPermission, 1);
                }
            });
        } else if (requestCode == 2) {
            PermissionUtils.onRequestMorePermissionsResult(this, needPermissions, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    initDir();
                    choiceImageUtil.ChoiceFromAlbum(false);
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    showReqPermissionsDialog();
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    PermissionUtils.requestMorePermissions(FeedbackActivity.this, needPermissions, 2);
                }
            });
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call runs first. choiceImageUtil then turns the result into a path and reports
        // it through onChoiceImage.
        super.onActivityResult(requestCode, resultCode, data);
        choiceImageUtil.onActivityResult(requestCode, resultCode, data, new ChoiceImageCallBack() {
            @Override
            public void onChoiceImage(String imagePath, boolean isSuccess) {
                super.onChoiceImage(imagePath, isSuccess);
                // 选择图片后压缩
                showProgress();
                // The progress indicator shown here is hidden again in OnSuccess, in OnFail or in
                // the catch block of luBan.
                luBan(imagePath);
            }
        });
    }

    // 压缩图片
    void luBan(final String path) {
        try {
            // observeOn(Schedulers.io()) comes before map, so the compression runs on an IO
            // thread. The second observeOn returns the result to the main thread for the UI calls.
            // bindUntilEvent ends the chain when the activity is destroyed.
            Flowable.just(path)
                    // 异步线程压缩图片（鲁班）
                    .observeOn(Schedulers.io())
                    .map(imagePathOrigin -> {
                        List<File> list = Luban.with(FeedbackActivity.this)
                                .setTargetDir(ConstantValues.IMAGE_PATH)
                                .load(imagePathOrigin)
                                .get();
                        // Only one path is loaded, so the first file in the result is its
                        // compressed copy under ConstantValues.IMAGE_PATH.
                        return list.get(0);
                    })

                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new AbSubscriber<File>() {
                        @Override
                        public void OnCompleted() {
                        }

                        @Override
                        public void OnSuccess(File file) {
                            hideProgress();
                            setImageView(file.getAbsolutePath());
                        }

                        // If compression fails, the original file at path is uploaded instead, so
                        // a picked image still gets uploaded.
                        @Override
                        public void OnFail(ApiException e) {
                            hideProgress();
                            setImageView(path);
                        }

                    });
        } catch (Exception e) {
            // An exception thrown while building the chain takes the same fallback as OnFail.
            hideProgress();
            setImageView(path);
        }
    }

    // 上传图片
    public void setImageView(final String path) {
        // Sets no view. It only uploads the file through the presenter, and the result arrives in
        // uploadPicSuccess or uploadPicError.
        mPresenter.uploadPic(path);
    }

    @Override
    public void uploadPicSuccess(String imgPath) {
        SelectImgEntity selectImgEntity = new SelectImgEntity();
        selectImgEntity.imgPath = imgPath;
        // While there are fewer than three entries, the new image goes before the trailing
        // placeholder: [P] becomes [A, P], then [A, B, P]. With three entries and the placeholder
        // last, the placeholder is removed and the image appended, giving [A, B, C] with no add
        // cell left. A later upload while the last entry has a path only shows the limit toast.
        if (mSelectImgs.size() < 3) {
            mSelectImgs.add(mSelectImgs.size() - 1, selectImgEntity);
            mImgAdapter.notifyDataSetChanged();
        } else {
            if (!TextUtils.isEmpty(mSelectImgs.get(mSelectImgs.size() - 1).imgPath)) {
                toast("最多三张图片");
                return;
            }
            mSelectImgs.remove(mSelectImgs.size() - 1);
            mSelectImgs.add(selectImgEntity);
            mImgAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void uploadPicError() {
        toast("上传失败");
    }

    @Override
    public void feedbackSuccess() {
        // A successful submit closes the screen; this method saves and resets nothing else.
        finish();
    }
}
