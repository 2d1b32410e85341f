/*
 * Shows RecordLabel text values as tappable chips that run left to right and wrap into rows,
 * optionally followed by a "+" chip. setStringList rebuilds the children along with two parallel
 * lists, one of models and one of chip views, and each chip's tag is its index into both. A tap
 * flips the model's click flag and recolors the chip, either as a single choice tracked in
 * chooseIndex or as a multi-choice; getChoiceModelList and getSignleChooseModel read the result.
 * Tapping "+" swaps it for an EditText whose text becomes a new chip when the box loses focus.
 * onMeasure and onLayout use similar wrapping rules to size the view and place the chips.
 */
package com.norvevia.sellauction.widget.recordlabel;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvevia.sellauction.R;

import java.util.ArrayList;
import java.util.List;

public class LabelLayoutView extends ViewGroup {

    private String TAG = "LabelLayoutView";
    /**
     * These lists run in parallel: position i of modelArrayList is the model shown by position i
     * of textViewList, and click handlers look up both by the chip's tag. textViewList may also
     * end with the "+" chip, which has no model.
     */
    private List<RecordLabel> modelArrayList = new ArrayList();
    private List<TextView> textViewList = new ArrayList();

    private int tVHorizontalSpace = 10;//item之间的横向间距
    private int tVVerticalSpace = 10;//item之间的纵向间距
    private int tViewPaddingLeft = 0;
    private int tVViewPaddingRight = 0;
    private int tVViewTextSize = 0;
    private int tVViewTextHeight = 0;
    /**
     * Despite their Color names, both background fields hold drawable resource ids, which are read
     * with getResourceId and applied with setBackgroundResource.
     */
    private int tVViewDefuBackColor;//默认TV背景
    private int tVViewClickBackColor;//点击后TV背景
    private int tVViewDefuTextColor;//默认TV字体颜色
    private int tVViewClickTextColor;//点击后TV字体颜色

    private int edTextMaxInputLength = 6;//允许输入的最大长度
    private int edTextWidth = 0;//输入框宽度

    private boolean isNewAdd = false;
    private int tvAddTextWidth = 0;
    private boolean singleChoose = false;
    private Context mContext;
    private OnInputValueListener onInputValueListener;
    private OnLabelClickListener onLabelClickListener;
    /**
     * In single-choice mode this is the index of the selected model, or -1 when nothing is
     * selected. Multi-choice taps never change it.
     */
    private int chooseIndex = -1;//单选参数

    /**
     * The current add box. Each "+" tap replaces it with a new one, and the field stays set after
     * the box is removed.
     */
    private EditText editText = null;

    /**
     * Sets the index without touching any model's click flag or chip colors. The value must be -1
     * or a valid model position, or getSignleChooseModel throws.
     */
    public void setChooseIndex(int chooseIndex) {
        this.chooseIndex = chooseIndex;
    }

    public void setOnInputValueListener(OnInputValueListener onInputValueListener) {
        this.onInputValueListener = onInputValueListener;
    }

    public void setOnLabelClickListener(OnLabelClickListener onLabelClickListener) {
        this.onLabelClickListener = onLabelClickListener;
    }

    /**
     * Builds a new list on each call holding every model whose click flag is set, in display
     * order. This includes flags that were already set on the models passed to setStringList.
     */
    public List<RecordLabel> getChoiceModelList() {
        List<RecordLabel> checkList = new ArrayList<>();
        for (RecordLabel model : modelArrayList) {
            if (model.isClick())
                checkList.add(model);
        }
        return checkList;
    }

    /**
     * Returns the internal list itself, so changes made through it alter the index mapping the
     * click handlers rely on.
     */
    public List<TextView> getTextViewList() {
        return textViewList;
    }

    public LabelLayoutView(Context context) {
        this(context, null);
    }

    public LabelLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LabelLayoutView);

        tVViewDefuBackColor = typedArray.getResourceId(7
                , R.drawable.rectanger_co50_solid_grayf7f7f7);//默认背景色
        tVViewClickBackColor = typedArray.getResourceId(5
                , R.drawable.rectanger_co50_solid_zie9e1f6);//选中背景
        // Dimension fallbacks are given in dp and converted by dip2px; for example, 14 dp at
        // density 3.0 gives 42 px.
        tVHorizontalSpace = typedArray.getDimensionPixelOffset(3, dip2px(14));//水平间距
        tVVerticalSpace = typedArray.getDimensionPixelOffset(4, dip2px(12));//纵向间距
        tVViewDefuTextColor = typedArray.getColor(8,
                getResources().getColor(R.color.common_color_black));//默认text颜色
        tVViewClickTextColor = typedArray.getColor(6,
                getResources().getColor(R.color.common_color_white));//选中text颜色
        tViewPaddingLeft = typedArray.getDimensionPixelOffset(12, dip2px(12));//左间距
        tVViewPaddingRight = typedArray.getDimensionPixelOffset(9, dip2px(12));//右间距
        // The size is later applied as sp, so the attribute's pixel size is converted back to sp;
        // the fallback is 12 sp.
        tVViewTextSize = Math.round(typedArray.getDimension(11, 12 * getResources().getDisplayMetrics().scaledDensity) / getResources().getDisplayMetrics().scaledDensity);//tv字体大小
        tVViewTextHeight = typedArray.getDimensionPixelOffset(10, dip2px(25));//tv高度

        // Attribute index 1 feeds both this width and tvAddTextWidth below, with the same 87 dp
        // fallback, so the edit box and the "+" chip always have equal widths.
        edTextWidth = typedArray.getDimensionPixelOffset(1, dip2px(87));//输入框宽度
        edTextMaxInputLength = typedArray.getInt(0, 6);//输入框允许的最大输入值
        isNewAdd = typedArray.getBoolean(2, false);//是否可新追加
        tvAddTextWidth = typedArray.getDimensionPixelOffset(1, dip2px(87));//新追加宽度
        singleChoose = typedArray.getBoolean(14, false);//是否单选,false显示多选
        typedArray.recycle();
    }

    /**
     * An empty list is ignored and the current chips stay. Otherwise all children, both lists and
     * the single choice are reset, and one chip is added per model in order. The models are kept
     * by reference, so taps change the caller's objects, and every chip starts in the default
     * style whatever its model's click flag.
     */
    public void setStringList(List<RecordLabel> list) {
        if (list.size() > 0) {
            removeAllViews();
            textViewList.clear();
            modelArrayList.clear();
            chooseIndex = -1;
            modelArrayList.addAll(list);
            for (int i = 0; i < list.size(); i++) {
                TextView text = createTextView(i, list.get(i).getTextValue());
                addView(text);
            }
            if (isNewAdd)
                addView(createAddTextView());
        }


    }

    public RecordLabel getSignleChooseModel() {
        if (chooseIndex == -1)
            return null;
        else
            return modelArrayList.get(chooseIndex);
    }

    // 创建TextView
    private TextView createTextView(final int index, String text) {
        // Builds a chip with a fixed height and a wrapped width. The caller must pass the next
        // free position, because the view is appended to textViewList and the index also becomes
        // its tag.
        TextView textView = new TextView(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, tVViewTextHeight);
        textView.setLayoutParams(params);
        textView.setPadding(tViewPaddingLeft, 0, tVViewPaddingRight, 0);
        textView.setText(text);
        textView.setTextColor(tVViewDefuTextColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, tVViewTextSize);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(tVViewDefuBackColor);

        textView.setTag(index);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectIndex = ((int) v.getTag());
                RecordLabel model = modelArrayList.get(selectIndex);
                // In single-choice mode, a tap with nothing selected selects the chip, a tap on
                // the selected chip clears it, and a tap on another chip moves the selection. For
                // example, with chooseIndex 2, a tap on chip 5 resets chip 2 and its model, then
                // marks chip 5 and sets chooseIndex to 5.
                if (singleChoose) {
                    if (chooseIndex == -1) {
                        chooseIndex = selectIndex;
                        model.setClick(true);
                        textViewList.get(selectIndex).setBackgroundResource(tVViewClickBackColor);
                        textViewList.get(selectIndex).setTextColor(tVViewClickTextColor);
                        if (onLabelClickListener != null)
                            onLabelClickListener.onLabelClick(model);
                    } else {
                        if (chooseIndex == selectIndex) {
                            model.setClick(false);
                            chooseIndex = -1;
                            textViewList.get(selectIndex).setBackgroundResource(tVViewDefuBackColor);
                            textViewList.get(selectIndex).setTextColor(tVViewDefuTextColor);
                        } else {
                            textViewList.get(chooseIndex).setBackgroundResource(tVViewDefuBackColor);
                            textViewList.get(chooseIndex).setTextColor(tVViewDefuTextColor);
                            modelArrayList.get(chooseIndex).setClick(false);
                            chooseIndex = selectIndex;
                            model.setClick(true);
                            textViewList.get(selectIndex).setBackgroundResource(tVViewClickBackColor);
                            textViewList.get(selectIndex).setTextColor(tVViewClickTextColor);
                        }
                        // The listener hears every single-choice tap, including a deselect, so the
                        // model's click flag tells it whether the tap selected or cleared.
                        if (onLabelClickListener != null)
                            onLabelClickListener.onLabelClick(model);
                    }
                } else {
                    if (model.isClick()) {
                        model.setClick(false);
                        textViewList.get(selectIndex).setBackgroundResource(tVViewDefuBackColor);
                        textViewList.get(selectIndex).setTextColor(tVViewDefuTextColor);
                    } else {
                        model.setClick(true);
                        textViewList.get(selectIndex).setBackgroundResource(tVViewClickBackColor);
                        textViewList.get(selectIndex).setTextColor(tVViewClickTextColor);
                    }
                }

            }
        });
        textViewList.add(textView);
        return textView;
    }

    /**
     * The "+" chip has a fixed width and no tag or model. It goes at the end of textViewList, and
     * tapping it passes it to createEditText.
     */
    private TextView createAddTextView() {

        final TextView textView = new TextView(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(tvAddTextWidth, tVViewTextHeight);
        textView.setLayoutParams(params);
        textView.setPadding(tViewPaddingLeft, 0, tVViewPaddingRight, 0);
        textView.setText("+");
        textView.setTextColor(tVViewDefuTextColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, tVViewTextSize);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(tVViewDefuBackColor);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                createEditText(textView);
            }
        });

        textViewList.add(textView);
        return textView;
    }

    //创建Edittext
    private void createEditText(TextView textView) {
        // The "+" chip is the last child, so removing it and appending the box puts the box in its
        // place. The box is never added to textViewList, which keeps list positions matched to
        // models.
        removeView(textView);
        textViewList.remove(textView);
        editText = new EditText(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(edTextWidth, tVViewTextHeight);
        editText.setLayoutParams(params);
        editText.setHint("请输入");
        editText.setMaxLines(1);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(edTextMaxInputLength)});
        editText.setPadding(tViewPaddingLeft, 0, tVViewPaddingRight, 0);
        editText.setTextColor(tVViewDefuTextColor);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, tVViewTextSize);
        editText.setGravity(Gravity.CENTER);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setSingleLine();

        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setBackgroundResource(R.drawable.rectanger_co50_solid_grayf7f7f7);
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // With no text, focus changes do nothing and the box stays on screen, even after
                // it loses focus.
                if (editText.getText().toString().length() <= 0)
                    return;
                if (!hasFocus) {
                    // The model is appended before its chip is created, so modelArrayList.size() -
                    // 1 is the chip's index and textViewList stays aligned without the removed
                    // "+". With no input listener set, the text is dropped but the box is still
                    // replaced.
                    if (onInputValueListener != null) {
                        RecordLabel model = new RecordLabel();
                        model.setTextValue(editText.getText().toString());
                        model.setClick(false);
                        modelArrayList.add(model);
                        addView(createTextView(modelArrayList.size() - 1, editText.getText().toString()));
                        onInputValueListener.onInoutItem(editText.getText().toString());
                    }

                    // The text is cleared only after it has been read for the model and the
                    // listener; the box is then swapped for a fresh "+" chip at the end.
                    editText.setText("");
                    removeView(editText);
                    addView(createAddTextView());

                }
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // DONE ends entry by clearing focus, which runs the focus listener above.
                // Returning false lets the TextView's default DONE handling still run.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    cleanEditFocus();
                }
                return false;
            }
        });

        addView(editText);
    }

    /**
     * 清除 EditText 焦点
     */
    public void cleanEditFocus() {
        // This does nothing before the first "+" tap; after that, clearing focus submits any
        // non-empty text through the focus listener.
        if (editText != null)
            editText.clearFocus();
    }

    /**
     * Converts using the system display density and rounds to the nearest pixel: 87 dp at density
     * 2.75 gives 239.25 + 0.5, which truncates to 239 px.
     */
    public int dip2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() <= 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        int mWidth = 0;//控件宽度
        int mHeight = 0;//控件高度

        mWidth = MeasureSpec.getSize(widthMeasureSpec);//控件父给定的宽度

        //当前行的宽和高
        int lineWidth = 0;
        // Row height is the tallest child seen so far plus the vertical spacing, so every row is
        // counted at the tallest chip's height.
        int lineHeight = 0;
        int lineNumbers = 1;//行数

        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);//遍历得到子View对象
            //设置子View的宽高
            measureChild(view, widthMeasureSpec, heightMeasureSpec);

            //计算子View的宽高
            lineHeight = Math.max(lineHeight, view.getMeasuredHeight() + tVVerticalSpace);
            int childWidth = view.getMeasuredWidth();
            int restWidth = mWidth - lineWidth;


            // A chip that fits together with its trailing spacing adds both to the row. One that
            // fits only without spacing adds just its width. Otherwise a new row starts, holding
            // the chip plus spacing. For example, with width 300, spacing 14 and the row at 200, a
            // 90 px chip leaves 100 < 104 but still fits, bringing the row to 290; a following 50
            // px chip then opens row two at 64.
            if (restWidth < childWidth + tVHorizontalSpace) {//换行

                if (restWidth >= childWidth) {//还够包含一个，但放不下间距
                    lineWidth += childWidth;

                } else {//剩下的控件都需要换行
                    // A chip wider than the whole width also starts a new row when it is the first
                    // child, which leaves the first row empty.
                    lineNumbers++;

                    lineWidth = 0 + childWidth + tVHorizontalSpace;//开启新一行
                }

            } else {//不需要换行
                if (restWidth >= childWidth + tVHorizontalSpace) {
                    lineWidth += childWidth + tVHorizontalSpace;
                }


            }
        }
        // The total height is the row count times that row height, which includes one vertical
        // spacing below the last row.
        mHeight = lineNumbers * lineHeight;
        setMeasuredDimension(mWidth, mHeight);//设置控件的宽高，宽度通过给定的值 高度由行数乘以行高获得


    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Places children starting at 0,0 with the same wrap tests as onMeasure, ignoring padding.
        // Unlike onMeasure, a chip that fits only without spacing still adds spacing to the row
        // width.
        int controlWidth = getMeasuredWidth();
        int lineWidth = 0;//当前行的宽度
        int top = 0;//子VIew距离顶部的距离
        int left = 0;//子VIew左边的位置
        int right = 0;//子VIew右边的位置
        int bottom = 0;//子VIew底部的位置

        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);//遍历得到子View对象
            int childWidth = view.getMeasuredWidth();
            int childHeight = view.getMeasuredHeight();
            int restWidth = controlWidth - lineWidth;//控件宽度减去当前行的已用宽度 得到当前行剩余宽度

            if (restWidth < childWidth + tVHorizontalSpace) {//换行
                if (restWidth >= childWidth) {
                    right = lineWidth + childWidth;
                    left = lineWidth;
                    bottom = top + childHeight;
                    lineWidth += childWidth + tVHorizontalSpace;
                } else {
                    left = 0;
                    // Each new row moves down by the current chip's height plus vertical spacing,
                    // not by the tallest chip in the row above.
                    top += childHeight + tVVerticalSpace;
                    right = left + childWidth;
                    bottom = top + childHeight;
                    lineWidth = childWidth + tVHorizontalSpace;
                    //开启新的一行
                }

            } else {
                //不需要换行
                right = lineWidth + childWidth;
                left = lineWidth;
                bottom = top + childHeight;
                lineWidth += childWidth + tVHorizontalSpace;

            }

            view.layout(left, top, right, bottom);

        }
    }

    /**
     * Receives the text of a label added through the "+" box, after its chip has been appended.
     */
    public interface OnInputValueListener {
        void onInoutItem(String value);
    }

    /**
     * Receives the tapped model on each single-choice tap; it is never called in multi-choice
     * mode.
     */
    public interface OnLabelClickListener {
        void onLabelClick(RecordLabel label);
    }
}
