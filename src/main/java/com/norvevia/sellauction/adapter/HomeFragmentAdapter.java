/*
 * Drives the home list with two row types, 0 for running sessions and 1 for sessions not yet
 * started, plus a once-per-second countdown on the main thread. setNewData swaps the data and
 * queues the first tick. Each tick advances every item's elapsed seconds and recomputes its
 * session state. When any state changes, the tick stops rescheduling and reports the new state
 * through OnHomeAdapterClickListener, which also receives banner taps; destroy cancels a queued
 * tick.
 */
package com.norvevia.sellauction.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevia.common.uitls.ScreenUtil;
import com.norvevia.sellauction.HImageLoader;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.adapter.holder.GoodBannerViewHolder;
import com.norvevia.sellauction.entity.CalculateCountTimeEntity;
import com.norvevia.sellauction.entity.HomeGoodsEntity;
import com.norvevia.sellauction.utils.DateFormaterUtils;
import com.norvevia.sellauction.widget.banner.MZBannerView;

import java.util.List;
import java.util.TimerTask;

public class HomeFragmentAdapter extends BaseMultiItemQuickAdapter<HomeGoodsEntity, BaseViewHolder> {

    public HomeFragmentAdapter(List<HomeGoodsEntity> data) {
        super(data);
        addItemType(0, R.layout.item_home_goods_start);
        addItemType(1, R.layout.item_home_goods_not_started);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGoodsEntity item) {
        // A view type other than 0 or 1 reaches neither helper, and its row is left unbound.
        if (helper.getItemViewType() == 0) {
            initGoodsStart(helper, item);
        } else if (1 == helper.getItemViewType()) {
            initGoodsNotStart(helper, item);
        }
    }

    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, HomeGoodsEntity item, @NonNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        // A refresh that carries payloads keeps the row as it is bound; only an empty payload list
        // falls through to a full convert.
        if (payloads != null && !payloads.isEmpty()) {
            return;
        }
        convert(helper, item);
    }

    /**
     * Sizes the row to the full screen width and shows item.goodslist as a non-looping banner with
     * no indicators; any exception is printed and leaves the row partly bound.
     */
    private void initGoodsNotStart(BaseViewHolder helper, HomeGoodsEntity item) {
        try {
            helper.setText(R.id.tv_goods_title, item.title);
            LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.ll_goods_item);
            int itemWidth = ScreenUtil.getScreenWidthPix(mContext);
            // Worked example: a 1080px screen at density 3 gives (1080-96)/3 = 328, then
            // 328*150/105 = 468 with integer division.
            int itemHeight = (((itemWidth - ScreenUtil.dip2px(mContext, 32)) / 3) * 150) / 105;
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(itemWidth
                    , itemHeight);
            linearLayout.setLayoutParams(linearLayoutParams);
            linearLayout.setGravity(Gravity.CENTER);
            MZBannerView mzBannerGoodsData = helper.getView(R.id.mz_goods_data);
            mzBannerGoodsData.setCanLoop(false);
            mzBannerGoodsData.setIndicatorVisible(false);
            mzBannerGoodsData.setClickable(true);
            mzBannerGoodsData.setBackgroundResource(R.color.transparent);
            final GoodBannerViewHolder bannerViewHolder = new GoodBannerViewHolder();
            // The position is read when the tap happens, not when the row is bound, so it stays
            // correct after rows move.
            bannerViewHolder.setOnBannerViewHolderClickListener(() -> {
                if (onHomeAdapterClickListener != null)
                    onHomeAdapterClickListener.onClickListener(helper.getLayoutPosition());
            });
            // The factory returns this same holder object for every page.
            mzBannerGoodsData.setPages(item.goodslist, () -> bannerViewHolder);
            helper.addOnClickListener(R.id.iv_home_more, R.id.ll_goods_item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills a running-session row with the goodsone product in slot a and up to two products from
     * goodslist[0] in slots b and c. An empty goodslist throws on get(0); the exception is printed
     * and the row is left partly bound.
     */
    private void initGoodsStart(BaseViewHolder helper, HomeGoodsEntity item) {
        try {
            helper.setText(R.id.tv_goods_title, item.title);
            if (item.itemType == 0) {
                helper.setText(R.id.tv_before_status_a, "抢拍");
                helper.setText(R.id.tv_before_status_b, "抢拍");
                helper.setText(R.id.tv_before_status_c, "抢拍");
            }
            LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.ll_goods_item);
            int itemWidth = ScreenUtil.getScreenWidthPix(mContext) - ScreenUtil.dip2px(mContext, 24);
            // Worked example: at 1080px and density 3 the width is 1080-72 = 1008, and the height
            // is (1008*168/171)/2 = 990/2 = 495.
            int itemHeight = ((itemWidth * 168) / 171) / 2;
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(itemWidth
                    , itemHeight);
            linearLayout.setLayoutParams(linearLayoutParams);
            linearLayout.setGravity(Gravity.CENTER);
            // mainThumb is passed here as given, without the NetUtils prefix.
            HImageLoader.loadImage(mContext, item.goodsone.mainThumb, (ImageView) helper.getView(R.id.iv_item_good_a));
            helper.setText(R.id.tv_item_good_title_a, item.goodsone.goodsname);
            // Needs goodsone; when goodslist[0] has fewer than two entries the unmatched
            // views are cleared.
            int firstCount = item.goodslist.get(0).size();
            if (firstCount > 0) {
                HImageLoader.loadImage(mContext, item.goodslist.get(0).get(0).mainThumb, (ImageView) helper.getView(R.id.iv_item_good_b));
                helper.setText(R.id.tv_item_good_title_b, item.goodslist.get(0).get(0).goodsname);
            } else {
                ((ImageView) helper.getView(R.id.iv_item_good_b)).setImageDrawable(null);
                helper.setText(R.id.tv_item_good_title_b, "");
            }
            if (firstCount > 1) {
                HImageLoader.loadImage(mContext, item.goodslist.get(0).get(1).mainThumb, (ImageView) helper.getView(R.id.iv_item_good_c));
                helper.setText(R.id.tv_item_good_title_c, item.goodslist.get(0).get(1).goodsname);
            } else {
                ((ImageView) helper.getView(R.id.iv_item_good_c)).setImageDrawable(null);
                helper.setText(R.id.tv_item_good_title_c, "");
            }
            helper.addOnClickListener(R.id.iv_home_more, R.id.tv_before_status_a
                    , R.id.tv_before_status_b, R.id.tv_before_status_c, R.id.iv_item_good_c
                    , R.id.iv_item_good_b, R.id.iv_item_good_a);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setNewData(List<HomeGoodsEntity> data) {
        // Cancelling first keeps just one tick queued even when setNewData is called again.
        destroy();
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
        mHandler.postDelayed(mTask, 1000);
    }

    public void destroy() {
        mHandler.removeCallbacks(mTask);
    }

    /**
     * Treats the argument as whole seconds and prints days, hours, minutes and seconds, each
     * padded to two digits; for example, 90061 gives 01:01:01:01, and more than 99 days prints
     * extra digits.
     */
    public String generateTime(long timeMs) {
        int totalSeconds = (int) (timeMs % 60);
        int minutes = (int) (timeMs / 60 % 60);
        int hour = (int) ((timeMs / 60 / 60) % 24);
        int day = (int) (timeMs / 60 / 60 / 24);
        String time = String.format("%02d:%02d:%02d:%02d", day, hour, minutes, totalSeconds);
        int[][] scaleSpans = new int[4][2];
        scaleSpans[0][0] = 0;
        scaleSpans[0][1] = String.format("%02d", day).length();
        scaleSpans[1][0] = scaleSpans[0][0] + String.format("%02d", day).length() + 3;
        scaleSpans[1][1] = String.format("%02d", hour).length();
        scaleSpans[2][0] = scaleSpans[0][0] + String.format("%02d", day).length() + String.format("%02d", hour).length() + 6;
        scaleSpans[2][1] = String.format("%02d", minutes).length();
        scaleSpans[3][0] = scaleSpans[0][0] + String.format("%02d", day).length() + String.format("%02d", hour).length() + String.format("%02d", minutes).length() + 9;
        scaleSpans[3][1] = String.format("%02d", totalSeconds).length();
        return time;
    }

    /** 倒计时每秒在主线程走一次 */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * destroy removes this one task object and run reposts it, so there is only ever one chain of
     * ticks.
     */
    private final MyTask mTask = new MyTask();

    private OnHomeAdapterClickListener onHomeAdapterClickListener;

    public void setOnHomeAdapterClickListener(OnHomeAdapterClickListener onHomeAdapterClickListener) {
        this.onHomeAdapterClickListener = onHomeAdapterClickListener;
    }

    public interface OnHomeAdapterClickListener {
        void onClickListener(int position);

        /**
         * Called once, with the state computed at the new elapsed time, when a change is detected.
         */
        void onCountDownStatusListener(CalculateCountTimeEntity entity);
    }

    /**
     * Each run adds one to every item's totalTime; when a session's state (not started, running,
     * ended) changes against the server's current_time, the listener reloads the list.
     */
    class MyTask extends TimerTask {
        @Override
        public void run() {
            try {
                // A null or empty list ends the ticking without rescheduling.
                if (mData == null || mData.isEmpty()) {
                    return;
                }
                int size = mData.size();
                for (int i = 0; i < size; i++) {
                    mData.get(i).totalTime += 1;
                }
                for (HomeGoodsEntity item : mData) {
                    // begin is the state at the server's currentTime, and now is the state at that
                    // moment plus totalTime seconds; for example, a totalTime of 5 shifts
                    // begin.currentDate by 5000 ms before the date string is parsed again.
                    CalculateCountTimeEntity begin = DateFormaterUtils.getCalculateCountTime(item.startTime, item.endTime, item.currentTime);
                    CalculateCountTimeEntity now = DateFormaterUtils.getCalculateCountTime(item.startTime, item.endTime,
                            DateFormaterUtils.longToDataStr(begin.currentDate + item.totalTime * 1000));
                    // The first item whose state differs ends the tick: the listener fires once
                    // and no next tick is posted, so counting resumes only through setNewData.
                    if (now.type != begin.type && onHomeAdapterClickListener != null) {
                        onHomeAdapterClickListener.onCountDownStatusListener(now);
                        return;
                    }
                }
                mHandler.postDelayed(this, 1000);
            } catch (Exception e) {
                // An exception also ends the ticking, because the repost sits inside the try.
                e.printStackTrace();
            }
        }
    }
}
