package com.norvevia.sellauction.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevia.common.net.NetUtils;
import com.norvevia.common.uitls.ScreenUtil;
import com.norvevia.sellauction.HImageLoader;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.adapter.UpdateAddressListAdapter;
import com.norvevia.sellauction.entity.AddressListEntity;
import com.norvevia.sellauction.entity.AppVersionEntity;
import com.norvevia.sellauction.entity.IntegralGoodsListEntity;
import com.norvevia.sellauction.entity.SelectPayMethodEntity;
import com.norvevia.sellauction.utils.BigDecimalUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务弹窗（取消订单、保证金、支付方式、分享、版本更新等）。
 * 视图全部在代码里创建，只用到 DialogStyle / dialogAnimBounce / dialog_bottom 三个样式。
 * 每个方法都会直接 show() 出弹窗。
 */
public class CommonDialogs {

    private static final int COLOR_TITLE = Color.parseColor("#333333");
    private static final int COLOR_TEXT = Color.parseColor("#434343");
    private static final int COLOR_HINT = Color.parseColor("#999999");
    private static final int COLOR_LINE = Color.parseColor("#EEEEEE");
    private static final int COLOR_GAP = Color.parseColor("#F5F5F5");
    private static final int COLOR_MAIN = Color.parseColor("#E8382F");
    private static final int COLOR_WE_CHAT = Color.parseColor("#07C160");

    /**
     * 确定 / 取消
     */
    public interface OnCommonClick {
        void onSubmit();

        void onCancel();
    }

    /**
     * 缴纳保证金：保证金说明 / 取消 / 确定
     */
    public interface OnPayDepositClick {
        void onMarginStatement();

        void onCancel();

        void onSubmit();
    }

    /**
     * 选择支付方式，返回选中的那一项
     */
    public interface OnSelectPayMethodClickListener {
        void confirm(SelectPayMethodEntity entity);
    }

    /**
     * 分享菜单
     */
    public interface OnShareDialogClickListener {
        void onCopyClick();

        void onSaveClick();

        void onFriendsClick();

        void onMomentsClick();
    }

    /**
     * 版本更新；confirm 的 type 为 "1" 表示立即更新（下载新apk）
     */
    public interface DialogUpdateVersionClickListener {
        void confirm(String type);

        void cancel();
    }

    /**
     * 列表弹窗，返回点击的那一项文字
     */
    public interface OnListItemClickListener {
        void onItemClick(String item);
    }

    /**
     * 立即更新传给 confirm 的类型
     */
    public static final String UPDATE_TYPE_DOWNLOAD = "1";

    /**
     * 取消订单确认框
     */
    public static Dialog showCancelOrderDialog(Context context, String tips, final OnCommonClick listener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        LinearLayout root = centerRoot(context);
        root.addView(titleView(context, "提示"));
        TextView message = textView(context, tips, 15, COLOR_TEXT);
        message.setGravity(Gravity.CENTER);
        message.setLineSpacing(dp(context, 4), 1f);
        message.setPadding(dp(context, 20), dp(context, 12), dp(context, 20), dp(context, 22));
        root.addView(message, matchWrap());
        root.addView(twoButtons(context, "取消", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onSubmit();
                }
            }
        }));
        showCenter(context, dialog, root);
        return dialog;
    }

    /**
     * 缴纳入场保证金；点保证金说明时弹窗不关闭，看完说明回来还能继续操作
     */
    public static Dialog showPayDepositDialog(Context context, String amount, final OnPayDepositClick listener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        LinearLayout root = centerRoot(context);
        root.addView(titleView(context, "缴纳保证金"));

        TextView tips = textView(context, "参与竞拍需缴纳入场保证金", 14, COLOR_TEXT);
        tips.setGravity(Gravity.CENTER);
        tips.setPadding(dp(context, 20), dp(context, 10), dp(context, 20), 0);
        root.addView(tips, matchWrap());

        TextView money = textView(context, "￥" + (TextUtils.isEmpty(amount) ? "0" : amount), 24, COLOR_MAIN);
        money.setGravity(Gravity.CENTER);
        money.setTypeface(Typeface.DEFAULT_BOLD);
        money.setPadding(dp(context, 20), dp(context, 8), dp(context, 20), 0);
        root.addView(money, matchWrap());

        TextView statement = textView(context, "保证金说明", 13, COLOR_HINT);
        statement.setGravity(Gravity.CENTER);
        statement.setPaintFlags(statement.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        statement.setPadding(dp(context, 20), dp(context, 10), dp(context, 20), dp(context, 18));
        statement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMarginStatement();
                }
            }
        });
        LinearLayout.LayoutParams statementParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        statementParams.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(statement, statementParams);

        root.addView(twoButtons(context, "取消", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onSubmit();
                }
            }
        }));
        showCenter(context, dialog, root);
        return dialog;
    }

    /**
     * 充值选择支付方式（微信 5 / 支付宝 4），selectType 为当前选中的方式
     */
    public static Dialog showPayTypeDialog(final Context context, int selectType, final OnSelectPayMethodClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        LinearLayout root = bottomRoot(context);
        root.addView(bottomHeader(context, "选择支付方式", dialog));
        root.addView(line(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        final PayMethodAdapter adapter = new PayMethodAdapter();
        RecyclerView recyclerView = recyclerView(context);
        recyclerView.setAdapter(adapter);
        List<SelectPayMethodEntity> data = getRechargeMethods();
        adapter.setNewData(data);
        // 有对应的方式才切换选中，否则保持默认（微信）
        for (SelectPayMethodEntity entity : data) {
            if (entity.type == selectType) {
                adapter.setSelect(selectType);
                break;
            }
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                SelectPayMethodEntity item = adapter.getItem(position);
                if (item != null && item.available) {
                    adapter.setSelect(item.type);
                }
            }
        });
        root.addView(recyclerView, matchWrap());

        TextView confirm = textView(context, "确定", 16, Color.WHITE);
        confirm.setGravity(Gravity.CENTER);
        confirm.setBackground(roundBg(COLOR_MAIN, dp(context, 22)));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectPayMethodEntity select = adapter.getSelect();
                if (select == null) {
                    return;
                }
                dialog.dismiss();
                if (listener != null) {
                    listener.confirm(select);
                }
            }
        });
        LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 44));
        confirmParams.setMargins(dp(context, 20), dp(context, 16), dp(context, 20), dp(context, 20));
        root.addView(confirm, confirmParams);
        showBottom(context, dialog, root);
        return dialog;
    }

    /**
     * 切换收货地址；点击某一项交给调用方处理（由调用方关闭弹窗）
     */
    public static Dialog showDialogAddressList(Context context, List<AddressListEntity.DataDTO> data, BaseQuickAdapter.OnItemClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        LinearLayout root = bottomRoot(context);
        root.addView(bottomHeader(context, "选择收货地址", dialog));
        root.addView(line(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        UpdateAddressListAdapter adapter = new UpdateAddressListAdapter();
        RecyclerView recyclerView = recyclerView(context);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(data == null ? new ArrayList<AddressListEntity.DataDTO>() : data);
        adapter.setOnItemClickListener(listener);
        root.addView(recyclerView, listParams(context, data == null ? 0 : data.size(), 5));
        showBottom(context, dialog, root);
        return dialog;
    }

    /**
     * 积分订单的全部商品
     */
    public static Dialog showGoodList(Context context, List<IntegralGoodsListEntity> goods, int count) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        LinearLayout root = bottomRoot(context);
        root.addView(bottomHeader(context, String.format("共%s件商品", count), dialog));
        root.addView(line(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        RecyclerView recyclerView = recyclerView(context);
        List<IntegralGoodsListEntity> data = goods == null ? new ArrayList<IntegralGoodsListEntity>() : goods;
        recyclerView.setAdapter(new GoodsAdapter(data));
        root.addView(recyclerView, listParams(context, data.size(), 4));
        showBottom(context, dialog, root);
        return dialog;
    }

    /**
     * 底部列表选择（如拍照 / 相册），最后一行是取消
     */
    public static Dialog showListDialog(Context context, final String[] items, final OnListItemClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        LinearLayout root = bottomRoot(context);
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                if (i > 0) {
                    root.addView(line(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                }
                final String item = items[i];
                TextView tv = rowText(context, item, COLOR_TEXT);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onItemClick(item);
                        }
                    }
                });
                root.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 52)));
            }
        }
        root.addView(gap(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 8)));
        root.addView(cancelRow(context, dialog), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 52)));
        showBottom(context, dialog, root);
        return dialog;
    }

    /**
     * 分享菜单：微信好友 / 朋友圈 / 复制链接 / 保存图片
     */
    public static Dialog showShareDialog(Context context, final OnShareDialogClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        LinearLayout root = bottomRoot(context);
        TextView title = textView(context, "分享到", 15, COLOR_TITLE);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, dp(context, 16), 0, dp(context, 8));
        root.addView(title, matchWrap());

        LinearLayout options = new LinearLayout(context);
        options.setOrientation(LinearLayout.HORIZONTAL);
        options.setPadding(dp(context, 10), dp(context, 10), dp(context, 10), dp(context, 20));
        options.addView(shareItem(context, "微", "微信好友", COLOR_WE_CHAT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onFriendsClick();
                }
            }
        }), weightParams());
        options.addView(shareItem(context, "圈", "朋友圈", Color.parseColor("#2DC100"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onMomentsClick();
                }
            }
        }), weightParams());
        options.addView(shareItem(context, "链", "复制链接", Color.parseColor("#FF9500"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onCopyClick();
                }
            }
        }), weightParams());
        options.addView(shareItem(context, "存", "保存图片", Color.parseColor("#3D8BFF"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onSaveClick();
                }
            }
        }), weightParams());
        root.addView(options, matchWrap());
        root.addView(gap(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 8)));
        root.addView(cancelRow(context, dialog), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 52)));
        showBottom(context, dialog, root);
        return dialog;
    }

    /**
     * 版本更新提示：版本号 + 更新内容，立即更新 -> confirm("1")，取消 -> cancel()
     */
    public static Dialog updateVersion(Context context, AppVersionEntity entity, final DialogUpdateVersionClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        LinearLayout root = centerRoot(context);
        root.addView(titleView(context, "发现新版本"));

        String versions = entity == null ? null : entity.versions;
        if (!TextUtils.isEmpty(versions)) {
            TextView version = textView(context, String.format("最新版本：V%s", versions), 13, COLOR_HINT);
            version.setGravity(Gravity.CENTER);
            version.setPadding(dp(context, 20), dp(context, 4), dp(context, 20), 0);
            root.addView(version, matchWrap());
        }

        // 更新内容，内容多时可滚动
        String vcon = entity == null ? null : entity.vcon;
        if (TextUtils.isEmpty(vcon)) {
            vcon = "修复已知问题，优化使用体验";
        }
        TextView content = textView(context, null, 14, COLOR_TEXT);
        if (vcon.contains("<") && vcon.contains(">")) {
            content.setText(Html.fromHtml(vcon));
        } else {
            content.setText(vcon);
        }
        content.setLineSpacing(dp(context, 4), 1f);
        content.setPadding(dp(context, 20), dp(context, 12), dp(context, 20), dp(context, 20));
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 内容超过屏幕高度的40%时限制高度
        final int maxHeight = ScreenUtil.getScreenHeightPix(context) * 2 / 5;
        final ScrollView sv = scrollView;
        sv.post(new Runnable() {
            @Override
            public void run() {
                if (sv.getHeight() > maxHeight) {
                    ViewGroup.LayoutParams lp = sv.getLayoutParams();
                    lp.height = maxHeight;
                    sv.setLayoutParams(lp);
                }
            }
        });

        root.addView(twoButtons(context, "取消", "立即更新", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.cancel();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.confirm(UPDATE_TYPE_DOWNLOAD);
                }
            }
        }));
        showCenter(context, dialog, root);
        return dialog;
    }

    /**
     * 充值方式，与 SelectPayMethodAdapter.getRecharge() 一致：微信 5（默认选中）、支付宝 4
     */
    private static List<SelectPayMethodEntity> getRechargeMethods() {
        List<SelectPayMethodEntity> list = new ArrayList<>();
        list.add(new SelectPayMethodEntity("微信", true, true, 5, 0));
        list.add(new SelectPayMethodEntity("支付宝", false, true, 4, 0));
        return list;
    }

    /**
     * 支付方式列表（条目视图在代码里创建），同一时间只有一项选中
     */
    private static class PayMethodAdapter extends BaseQuickAdapter<SelectPayMethodEntity, BaseViewHolder> {
        private static final int ID_LOGO = View.generateViewId();
        private static final int ID_TITLE = View.generateViewId();
        private static final int ID_SELECT = View.generateViewId();

        PayMethodAdapter() {
            super(0);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(LinearLayout.HORIZONTAL);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(dp(context, 20), 0, dp(context, 20), 0);
            item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 56)));

            TextView logo = textView(context, null, 13, Color.WHITE);
            logo.setId(ID_LOGO);
            logo.setGravity(Gravity.CENTER);
            item.addView(logo, new LinearLayout.LayoutParams(dp(context, 26), dp(context, 26)));

            TextView title = textView(context, null, 15, COLOR_TEXT);
            title.setId(ID_TITLE);
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            titleParams.leftMargin = dp(context, 12);
            item.addView(title, titleParams);

            View select = new View(context);
            select.setId(ID_SELECT);
            item.addView(select, new LinearLayout.LayoutParams(dp(context, 18), dp(context, 18)));
            return new BaseViewHolder(item);
        }

        @Override
        protected void convert(BaseViewHolder helper, SelectPayMethodEntity item) {
            Context context = helper.itemView.getContext();
            // 图标：取名称首字的圆形色块（微信绿 / 支付宝蓝）
            TextView logo = helper.getView(ID_LOGO);
            logo.setText(TextUtils.isEmpty(item.title) ? "" : item.title.substring(0, 1));
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(item.type == 4 || item.type == 2 ? Color.parseColor("#1677FF") : COLOR_WE_CHAT);
            logo.setBackground(circle);

            helper.setText(ID_TITLE, item.title);
            // 不可用的方式标题置灰并隐藏选中标记
            helper.setTextColor(ID_TITLE, item.available ? COLOR_TEXT : Color.parseColor("#BCBCBC"));
            helper.getView(ID_SELECT).setBackground(selectMark(context, item.isSelect));
            helper.setVisible(ID_SELECT, item.available);
        }

        /**
         * 选中 type 对应的一项，其余取消
         */
        void setSelect(int type) {
            for (SelectPayMethodEntity entity : mData) {
                entity.isSelect = entity.type == type;
            }
            notifyDataSetChanged();
        }

        /**
         * 当前选中项，没有时返回 null
         */
        SelectPayMethodEntity getSelect() {
            for (SelectPayMethodEntity entity : mData) {
                if (entity.isSelect) {
                    return entity;
                }
            }
            return null;
        }
    }

    /**
     * 商品列表（代码创建条目：图片、标题、编号、数量、价格）
     */
    private static class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.Holder> {
        private final List<IntegralGoodsListEntity> data;

        GoodsAdapter(List<IntegralGoodsListEntity> data) {
            this.data = data;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(LinearLayout.HORIZONTAL);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(dp(context, 15), dp(context, 10), dp(context, 15), dp(context, 10));
            item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            ImageView img = new ImageView(context);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            img.setBackgroundColor(COLOR_GAP);
            item.addView(img, new LinearLayout.LayoutParams(dp(context, 80), dp(context, 80)));

            LinearLayout info = new LinearLayout(context);
            info.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams infoParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            infoParams.leftMargin = dp(context, 10);
            item.addView(info, infoParams);

            TextView title = textView(context, null, 14, COLOR_TITLE);
            title.setMaxLines(2);
            title.setEllipsize(TextUtils.TruncateAt.END);
            info.addView(title, matchWrap());
            TextView num = textView(context, null, 12, COLOR_HINT);
            num.setPadding(0, dp(context, 4), 0, 0);
            info.addView(num, matchWrap());
            TextView total = textView(context, null, 12, COLOR_HINT);
            total.setPadding(0, dp(context, 2), 0, 0);
            info.addView(total, matchWrap());
            TextView price = textView(context, null, 14, COLOR_MAIN);
            price.setPadding(0, dp(context, 4), 0, 0);
            info.addView(price, matchWrap());
            return new Holder(item, img, title, num, total, price);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            IntegralGoodsListEntity item = data.get(position);
            Context context = holder.itemView.getContext();
            HImageLoader.loadImage(context, NetUtils.getBaseImgUrlPre() + item.mainThumb, holder.img);
            holder.title.setText(item.title);
            holder.num.setText(String.format("商品编号：%s", item.number));
            holder.total.setText(String.format("数量：%s件", item.total));
            holder.price.setText(String.format("%s积分+%s元", integral(item.integral), item.marketPrice));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * 积分取整显示，空值或格式不对时原样显示
         */
        private static String integral(String integral) {
            if (TextUtils.isEmpty(integral)) {
                return "0";
            }
            try {
                return BigDecimalUtils.add(integral, "0", 0);
            } catch (Exception e) {
                return integral;
            }
        }

        static class Holder extends RecyclerView.ViewHolder {
            final ImageView img;
            final TextView title;
            final TextView num;
            final TextView total;
            final TextView price;

            Holder(View itemView, ImageView img, TextView title, TextView num, TextView total, TextView price) {
                super(itemView);
                this.img = img;
                this.title = title;
                this.num = num;
                this.total = total;
                this.price = price;
            }
        }
    }

    // ------------------------------ 公共视图 ------------------------------

    private static int dp(Context context, float value) {
        return ScreenUtil.dip2px(context, value);
    }

    private static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static LinearLayout.LayoutParams weightParams() {
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
    }

    /**
     * 列表超过 maxRows 行时限制高度为屏幕的一半
     */
    private static LinearLayout.LayoutParams listParams(Context context, int size, int maxRows) {
        int height = size > maxRows ? ScreenUtil.getScreenHeightPix(context) / 2 : ViewGroup.LayoutParams.WRAP_CONTENT;
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
    }

    private static GradientDrawable roundBg(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * 圆形选中标记：选中为主色实心圆，未选中为灰色圆圈
     */
    private static GradientDrawable selectMark(Context context, boolean selected) {
        GradientDrawable mark = new GradientDrawable();
        mark.setShape(GradientDrawable.OVAL);
        if (selected) {
            mark.setColor(COLOR_MAIN);
            mark.setStroke(dp(context, 4), Color.parseColor("#FADBD9"));
        } else {
            mark.setColor(Color.WHITE);
            mark.setStroke(dp(context, 1), Color.parseColor("#CCCCCC"));
        }
        return mark;
    }

    private static TextView textView(Context context, CharSequence text, int sizeSp, int color) {
        TextView tv = new TextView(context);
        if (text != null) {
            tv.setText(text);
        }
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        tv.setTextColor(color);
        return tv;
    }

    private static TextView titleView(Context context, String title) {
        TextView tv = textView(context, title, 17, COLOR_TITLE);
        tv.setGravity(Gravity.CENTER);
        tv.setTypeface(Typeface.DEFAULT_BOLD);
        tv.setPadding(dp(context, 20), dp(context, 20), dp(context, 20), dp(context, 4));
        tv.setLayoutParams(matchWrap());
        return tv;
    }

    private static View line(Context context) {
        View view = new View(context);
        view.setBackgroundColor(COLOR_LINE);
        return view;
    }

    private static View gap(Context context) {
        View view = new View(context);
        view.setBackgroundColor(COLOR_GAP);
        return view;
    }

    private static TextView rowText(Context context, String text, int color) {
        TextView tv = textView(context, text, 16, color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private static TextView cancelRow(Context context, final Dialog dialog) {
        TextView cancel = rowText(context, "取消", COLOR_HINT);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return cancel;
    }

    /**
     * 居中弹窗的白色圆角根布局
     */
    private static LinearLayout centerRoot(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackground(roundBg(Color.WHITE, dp(context, 10)));
        return root;
    }

    /**
     * 底部弹窗的根布局（上方两个圆角）
     */
    private static LinearLayout bottomRoot(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        float r = dp(context, 12);
        bg.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
        root.setBackground(bg);
        return root;
    }

    /**
     * 底部弹窗标题栏：左边标题，右边关闭
     */
    private static View bottomHeader(Context context, String title, final Dialog dialog) {
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(dp(context, 15), 0, 0, 0);
        header.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 50)));
        TextView tvTitle = textView(context, title, 16, COLOR_TITLE);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        header.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView close = textView(context, "关闭", 14, COLOR_HINT);
        close.setGravity(Gravity.CENTER);
        close.setPadding(dp(context, 15), 0, dp(context, 15), 0);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        header.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return header;
    }

    private static RecyclerView recyclerView(Context context) {
        RecyclerView recyclerView = new RecyclerView(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        return recyclerView;
    }

    /**
     * 底部两个按钮，中间竖线分隔，左边灰色右边主色
     */
    private static View twoButtons(Context context, String leftText, String rightText,
                                   View.OnClickListener leftClick, View.OnClickListener rightClick) {
        LinearLayout wrap = new LinearLayout(context);
        wrap.setOrientation(LinearLayout.VERTICAL);
        wrap.setLayoutParams(matchWrap());
        wrap.addView(line(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView left = rowText(context, leftText, COLOR_HINT);
        left.setOnClickListener(leftClick);
        buttons.addView(left, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        buttons.addView(line(context), new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView right = rowText(context, rightText, COLOR_MAIN);
        right.setOnClickListener(rightClick);
        buttons.addView(right, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        wrap.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 50)));
        return wrap;
    }

    /**
     * 分享项：圆形图标 + 文字
     */
    private static View shareItem(Context context, String icon, String text, int color, View.OnClickListener click) {
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        item.setPadding(0, dp(context, 6), 0, dp(context, 6));

        TextView iconView = textView(context, icon, 18, Color.WHITE);
        iconView.setGravity(Gravity.CENTER);
        iconView.setTypeface(Typeface.DEFAULT_BOLD);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        iconView.setBackground(circle);
        item.addView(iconView, new LinearLayout.LayoutParams(dp(context, 48), dp(context, 48)));

        TextView label = textView(context, text, 12, COLOR_TEXT);
        label.setGravity(Gravity.CENTER);
        label.setPadding(0, dp(context, 8), 0, 0);
        item.addView(label, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        item.setOnClickListener(click);
        return item;
    }

    /**
     * 居中显示，宽度为屏幕的 80%（横屏按屏幕高度算）
     */
    private static void showCenter(Context context, Dialog dialog, View content) {
        dialog.setContentView(content);
        Window win = dialog.getWindow();
        if (win != null) {
            WindowManager.LayoutParams params = win.getAttributes();
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                params.width = ScreenUtil.getScreenHeightPix(context) / 10 * 8;
            } else {
                params.width = ScreenUtil.getScreenWidthPix(context) / 10 * 8;
            }
            params.gravity = Gravity.CENTER;
            win.setAttributes(params);
            win.setWindowAnimations(R.style.dialogAnimBounce);
        }
        dialog.show();
    }

    /**
     * 底部弹出，铺满宽度
     */
    private static void showBottom(Context context, Dialog dialog, View content) {
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(content);
        Window win = dialog.getWindow();
        if (win != null) {
            WindowManager.LayoutParams params = win.getAttributes();
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
                params.width = ScreenUtil.getScreenHeightPix(context);
            } else {
                params.width = ScreenUtil.getScreenWidthPix(context);
            }
            params.gravity = Gravity.BOTTOM;
            win.setAttributes(params);
            win.setWindowAnimations(R.style.dialog_bottom);
        }
        dialog.show();
    }
}
