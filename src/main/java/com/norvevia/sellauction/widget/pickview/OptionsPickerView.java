/*
 * Shows one to three dependent wheels over nested lists: level two is chosen by the level-one
 * index, and level three by both indices. Three wheels are always created. updateWheels hides any
 * level whose list is null and fills each level in order, so a child always reads its parent's
 * final, clamped value. A scroll on a parent wheel refills its children and keeps each child's
 * current index where the new list allows it. mSelect1..3 hold the positions used on the next
 * show; they change only through setPicker, setSelectOptions and confirm.
 */
package com.norvevia.sellauction.widget.pickview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.norvevia.sellauction.widget.pickview.model.IPickerViewData;

import java.util.List;

/**
 * 条件选择器，最多三级联动：第二级按第一级的位置取列表，第三级按前两级的位置取列表。
 * 从屏幕底部弹出，确定后把三级的位置（未使用的级为 0）交给 OnOptionsSelectListener，
 * 再次打开时停在上次确定或 setSelectOptions 设置的位置。
 * 列表项实现了 IPickerViewData 时显示 getPickerViewText()，否则显示 toString()。
 */
public class OptionsPickerView<T> extends BasePickerView<OptionsPickerView.Builder> {

    /**
     * A null level-two or level-three list means that level is hidden and reported as 0.
     */
    private List<T> mOptions1Items;
    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;
    /**
     * Positions applied on the next show; clamped to each list's size there.
     */
    private int mSelect1;
    private int mSelect2;
    private int mSelect3;

    /**
     * Null until the dialog is built, which is why updateWheels runs only after initWheels.
     */
    private NumberPicker mWheel1;
    private NumberPicker mWheel2;
    private NumberPicker mWheel3;

    OptionsPickerView(Builder builder) {
        super(builder);
    }

    /**
     * 一级选择器
     */
    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    /**
     * 二级联动
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    /**
     * 三级联动
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        // Only stores the lists; a dialog that is already showing keeps its old wheel contents
        // until the next show.
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        mSelect1 = 0;
        mSelect2 = 0;
        mSelect3 = 0;
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        // Negative positions become 0; positions that are too large are cut to the last item in
        // setWheelItems.
        mSelect1 = Math.max(0, option1);
        mSelect2 = Math.max(0, option2);
        mSelect3 = Math.max(0, option3);
    }

    @Override
    protected void initWheels(Context context, LinearLayout wheels) {
        mWheel1 = createWheel(context, wheels);
        mWheel2 = createWheel(context, wheels);
        mWheel3 = createWheel(context, wheels);
        mWheel1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            // 一级变化时刷新二、三级
            updateWheel2(newVal, mWheel2.getValue());
            // Runs after wheel two is refilled so that it uses wheel two's clamped value.
            updateWheel3(newVal, mWheel2.getValue(), mWheel3.getValue());
        });
        // A level-two change affects only level three.
        mWheel2.setOnValueChangedListener((picker, oldVal, newVal) -> updateWheel3(mWheel1.getValue(), newVal, mWheel3.getValue()));
    }

    @Override
    protected void updateWheels() {
        // Level one is filled first because levels two and three read mWheel1.getValue() after its
        // clamping.
        setWheelItems(mWheel1, mOptions1Items, mSelect1);
        mWheel2.setVisibility(mOptions2Items == null ? View.GONE : View.VISIBLE);
        mWheel3.setVisibility(mOptions3Items == null ? View.GONE : View.VISIBLE);
        updateWheel2(mWheel1.getValue(), mSelect2);
        updateWheel3(mWheel1.getValue(), mWheel2.getValue(), mSelect3);
    }

    private void updateWheel2(int option1, int select) {
        if (mOptions2Items == null) {
            return;
        }
        // A level-one index with no matching sublist yields null, which shows a single blank item.
        setWheelItems(mWheel2, getOrNull(mOptions2Items, option1), select);
    }

    private void updateWheel3(int option1, int option2, int select) {
        if (mOptions3Items == null) {
            return;
        }
        List<List<T>> cityList = getOrNull(mOptions3Items, option1);
        setWheelItems(mWheel3, getOrNull(cityList, option2), select);
    }

    /**
     * 更新一列的内容，select 超出范围时取最后一项
     */
    private void setWheelItems(NumberPicker wheel, List<T> items, int select) {
        // A null or empty list still gets one blank entry, because a NumberPicker needs at least
        // one value (min 0, max 0).
        int size = items == null ? 0 : items.size();
        String[] values = new String[Math.max(1, size)];
        // Overwritten by the loop when the list has items; it stays blank only in the empty case.
        values[0] = "";
        for (int i = 0; i < size; i++) {
            values[i] = getItemText(items.get(i));
        }
        // 先清掉旧的显示值，否则缩小范围时会越界
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        // For example, select 7 with 3 values gives index 2.
        wheel.setValue(Math.max(0, Math.min(select, values.length - 1)));
        wheel.setWrapSelectorWheel(false);
    }

    /**
     * A null item, or one without IPickerViewData, shows String.valueOf, so a null item shows
     * "null".
     */
    private String getItemText(Object item) {
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return String.valueOf(item);
    }

    /**
     * Returns null instead of throwing for a null list or any index outside 0..size-1.
     */
    private static <E> E getOrNull(List<E> list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    @Override
    protected void returnData(View clickView) {
        // Hidden levels are reported as 0 no matter what their wheel holds.
        mSelect1 = mWheel1.getValue();
        mSelect2 = mOptions2Items == null ? 0 : mWheel2.getValue();
        mSelect3 = mOptions3Items == null ? 0 : mWheel3.getValue();
        // Dismisses before the callback, so the listener can open other UI without the picker on
        // top.
        dismiss();
        mBuilder.optionsSelectListener.onOptionsSelect(mSelect1, mSelect2, mSelect3, clickView);
    }

    public interface OnOptionsSelectListener {
        /**
         * @param options1 一级位置
         * @param options2 二级位置，没有二级时为 0
         * @param options3 三级位置，没有三级时为 0
         * @param v        被点击的确定按钮
         */
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder extends BasePickerView.Builder<Builder> {
        private final OnOptionsSelectListener optionsSelectListener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            super(context);
            this.optionsSelectListener = listener;
        }

        /**
         * 滚轮文字大小(sp)
         */
        public Builder setContentTextSize(int contentTextSize) {
            // Read by createWheel when the dialog is built, so it must be set before the first
            // show.
            this.contentSize = contentTextSize;
            return this;
        }

        /**
         * The item type is chosen by the caller at build time.
         */
        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
