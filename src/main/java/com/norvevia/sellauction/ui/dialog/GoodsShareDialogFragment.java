/*
 * Shows a share card for one item: its image, name, price, struck-through market price and a QR
 * code built from a share string. The buttons copy that string, pass the item's link fields to
 * Wxpay for two share modes, or save the card as a JPEG. newInstance stores the entity as JSON.
 * initView decodes it into mGoodDetails and builds shareContent, which the copy handler uses,
 * while the share handlers read mGoodDetails.link. Saving first checks storage permissions through
 * PermissionUtils, snapshots the llGoodsInfo card, rounds its corners in getImage and writes it
 * with saveBitmap2file. Tapping the card or the containers around it closes the dialog.
 */
package com.norvevia.sellauction.ui.dialog;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvevia.common.base.BaseDialogFragment;
import com.norvevia.common.net.NetUtils;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.common.uitls.ScreenUtil;
import com.norvevia.sellauction.HImageLoader;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.GoodDetailsEntity;
import com.norvevia.sellauction.presenter.dialog.GoodsShareDialogPresenter;
import com.norvevia.sellauction.utils.Base64Encoder;
import com.norvevia.sellauction.utils.PermissionUtils;
import com.norvevia.sellauction.utils.ScanCodeUtils;
import com.norvevia.sellauction.utils.SpannableStringUtils;
import com.norvevia.sellauction.utils.wxpay.Wxpay;
import com.norvevia.sellauction.view.dialog.IGoodsShareDialogView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * desc : 商品分享
 */
public class GoodsShareDialogFragment extends BaseDialogFragment<GoodsShareDialogPresenter, IGoodsShareDialogView> implements IGoodsShareDialogView {
    @BindView(R.id.iv_goods_img)
    ImageView ivGoodsImg;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_sell_time)
    TextView tvSellTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_line_price)
    TextView tvLinePrice;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_copy_link)
    TextView tvCopyLink;
    @BindView(R.id.tv_share_friends)
    TextView tvShareFriends;
    @BindView(R.id.tv_share_moments)
    TextView tvShareMoments;
    @BindView(R.id.tv_save_img)
    TextView tvSaveImg;
    @BindView(R.id.ll_bottom_btn)
    LinearLayout llBottomBtn;
    @BindView(R.id.ll_goods_info)
    CardView llGoodsInfo;
    /**
     * Item decoded in initView; the share handlers read its link title, desc, logo and linkurl.
     */
    GoodDetailsEntity mGoodDetails;
    /**
     * Built in initView from the name, the Base64 of the base URL, "?gid=" plus the id, and the
     * app name. It is copied to the clipboard, and the same text is encoded in the QR code.
     */
    private String shareContent;

    /**
     * The entity travels as a Gson JSON string under "GoodDetails", so initView parses it back
     * with GoodDetailsEntity.class.
     */
    public static GoodsShareDialogFragment newInstance(GoodDetailsEntity goodDetailsEntity) {
        GoodsShareDialogFragment shareDialogFragment = new GoodsShareDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("GoodDetails", GsonUtils.getInstance().toJson(goodDetailsEntity));
        shareDialogFragment.setArguments(bundle);
        return shareDialogFragment;
    }

    @Override
    protected Class<GoodsShareDialogPresenter> getPresenterClass() {
        return GoodsShareDialogPresenter.class;
    }

    @Override
    protected Class<IGoodsShareDialogView> getViewClass() {
        return IGoodsShareDialogView.class;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);
        // Any exception during decoding or view setup is printed and leaves the later views
        // unfilled; shareContent stays null in that case.
        try {
            String goodDetails = getArguments().getString("GoodDetails");
            mGoodDetails = GsonUtils.getInstance().fromJson(goodDetails, GoodDetailsEntity.class);
            // mainThumb is a relative path, so it is prefixed with NetUtils.getBaseImgUrlPre()
            // before loading.
            HImageLoader.loadImage(getContext(), NetUtils.getBaseImgUrlPre() + mGoodDetails.mainThumb, ivGoodsImg);
            tvGoodsName.setText(String.valueOf(mGoodDetails.goodsname));
            // Shown as "￥" followed by turnPrice, e.g. "￥199".
            SpannableStringBuilder price = SpannableStringUtils.getBuilder("￥")
                    .append(mGoodDetails.turnPrice).create();
            tvPrice.setText(price);
            tvSellTime.setText(String.valueOf(mGoodDetails.newtitle));
            // The strike-through flag is always set, but text is written only when marketPrice is
            // non-empty; otherwise the layout's own text stays.
            tvLinePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            if (!TextUtils.isEmpty(mGoodDetails.marketPrice))
                tvLinePrice.setText(String.format("市场价：￥%s", mGoodDetails.marketPrice));
            // For goodsname "Tea" and id 42, the result is "Tea" + Base64(base URL) + "?gid=42" +
            // the app name, with no separators.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(mGoodDetails.goodsname);
            stringBuilder.append(Base64Encoder.encode(NetUtils.getBaseUrl().getBytes()));
            stringBuilder.append("?gid=");
            stringBuilder.append(mGoodDetails.id);
            stringBuilder.append(getResources().getString(R.string.app_name));
            shareContent = stringBuilder.toString();
            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.icon_goods_share);
            // The code is 88dp square, converted to pixels for the screen density, with
            // icon_goods_share as its logo; a null result leaves the background unchanged.
            Bitmap qrCode = ScanCodeUtils.createQRCode(stringBuilder.toString(), ScreenUtil.dip2px(getContext(), 88), ScreenUtil.dip2px(getContext(), 88), logo);
            if (qrCode != null) {
                ivQrcode.setBackground(new BitmapDrawable(qrCode));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_goods_share;
    }

    //保存海报
    @OnClick(R.id.tv_save_img)
    public void onSaveClick() {
        // Read and write storage are checked together, and the callback takes one of three paths
        // depending on the outcome.
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
        PermissionUtils.checkMorePermissions(getActivity(), permissions, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                // Captures the card's current rendering through the drawing cache and hands it to
                // saveBitmap2file.
                llGoodsInfo.setDrawingCacheEnabled(true);
                llGoodsInfo.buildDrawingCache();
                Bitmap obmp = llGoodsInfo.getDrawingCache();
                saveBitmap2file(obmp);
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                // The user refused before: a dialog explains the need and offers to open app
                // settings.
                showReqPermissionsDialog();
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                // Asks for both permissions again with request code 1.
                PermissionUtils.requestMorePermissions(getActivity(),
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,}, 1);
            }
        });
    }

    /**
     * The negative button opens app settings through PermissionUtils.toAppSetting and then
     * dismisses; the positive button only dismisses.
     */
    void showReqPermissionsDialog() {
        CustomDialog dialog = new CustomDialog.Builder(getActivity())
                .setTitle("权限申请")
                .setMessage(getResources().getString(R.string.need_write_tips))
                .setNegativeButton("确定", (dialog1, which) -> {
                    PermissionUtils.toAppSetting(getActivity());
                    dialog1.dismiss();
                }).setPositiveButton("取消", (dialog12, which) -> dialog12.dismiss()).create();
        dialog.show();
    }

    //关闭对话框
    @OnClick({R.id.ll_goods_info, R.id.ll_content, R.id.rl_goods_info, R.id.nested_scroll_view})
    public void onContentClick() {
        // Bound to the card and three surrounding containers, so a tap on any of those four views
        // closes the dialog.
        dismiss();
    }

    //复制连接
    @OnClick(R.id.tv_copy_link)
    public void onCopyClick() {
        // Puts shareContent on the clipboard as plain-text clip data, then confirms with a toast.
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        //获取ClipData
        ClipData clip = ClipData.newPlainText("Label", shareContent);
        clipboard.setText(shareContent);
        clipboard.setPrimaryClip(clip);
        toast("复制成功");
    }

    //分享微信好友
    @OnClick(R.id.tv_share_friends)
    public void onFriendsClick() {
        // Each tap starts a new thread. Mode 0 passes title then desc; onMomentsClick passes mode
        // 1 with desc and title swapped.
        new Thread(() -> Wxpay.getInstance().shareWebToWx(0, mGoodDetails.link.title, mGoodDetails.link.desc, mGoodDetails.link.logo, mGoodDetails.link.linkurl)).start();
    }

    //分享朋友圈
    @OnClick(R.id.tv_share_moments)
    public void onMomentsClick() {
        new Thread(() -> Wxpay.getInstance().shareWebToWx(1, mGoodDetails.link.desc, mGoodDetails.link.title, mGoodDetails.link.logo, mGoodDetails.link.linkurl)).start();
    }

    /**
     * Returns a copy of imageBitmap with corners rounded at a 44-pixel radius and transparent
     * outside them. A new ARGB_8888 bitmap of the same size is cleared, the canvas is clipped to a
     * rounded-rect path, and the source is drawn 1:1 through it. For a 600x400 card, only the
     * pixels inside the rounded rectangle are copied.
     */
    public Bitmap getImage(Bitmap imageBitmap) {
        Bitmap backgroundBitmap;
        backgroundBitmap = Bitmap.createBitmap(imageBitmap.getWidth(), imageBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(backgroundBitmap);
        Paint paint = new Paint();
        // CLEAR sets every pixel to fully transparent, so the area outside the clip stays empty.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawPaint(paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        canvas.drawColor(Color.parseColor("#00ff0000"));

        Rect rect = new Rect(0, 0, imageBitmap.getWidth(), imageBitmap.getHeight());
        RectF rectF = new RectF(rect);

        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        mPaint.setColor(0xffffff00); // 画笔颜色为黄色

        Path path = new Path();
        path.addRoundRect(rectF, 44, 44, Path.Direction.CW);
        // INTERSECT limits drawing to the rounded rectangle, which masks the bitmap drawn below.
        canvas.clipPath(path, Region.Op.INTERSECT);
        // 导入源位图
        canvas.drawBitmap(imageBitmap, rect, rectF, mPaint);
        return backgroundBitmap;
    }

    /**
     * Rounds the snapshot, writes it as a quality-100 JPEG with a random name in a folder on
     * external storage, reports the result in a toast, and asks the media scanner to index the
     * file. With no mounted storage, it only shows a toast.
     */
    public void saveBitmap2file(Bitmap bmp) {
        bmp = getImage(bmp);
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        int quality = 100;
        // The UUID name gives each save a new file instead of replacing an earlier one.
        String filename = UUID.randomUUID().toString() + ".JPEG";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/皆拍/";
            File file = new File(path + filename);
            try {
                // The parent folder is created first, because createNewFile fails when the folder
                // does not exist.
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                FileOutputStream stream = new FileOutputStream(file);
                bmp.compress(format, quality, stream);
                stream.flush();
                stream.close();
                toast("保存成功");
            } catch (IOException e) {
                toast("保存失败！");
                e.printStackTrace();
            }
            //通知相册更新
            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path + filename)));
        } else {
            toast("SD不可用！");
        }
    }

}
