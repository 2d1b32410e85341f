/*
 * Compound counter widget that inflates layout_car_count into itself and steps an integer up or
 * down between a minimum and a maximum when the add or subtract views are clicked. Clicks go
 * through onClick to addNumber or subNumber. Each changes the cached value field and passes the
 * new number to the registered OnNumberChangerListener, or shows a toast naming the limit when a
 * bound is reached. Both bounds default to 1, so adding is refused until setMaxValue raises the
 * maximum.
 */
package com.norvevia.sellauction.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvevia.common.uitls.SingleToast;
import com.norvevia.sellauction.R;

public class CarCountButton extends LinearLayout implements View.OnClickListener {

	public interface OnNumberChangerListener{
		void OnNumberChanger(int number);
	}
	private OnNumberChangerListener mOnNumberChangerListener;

    private TextView mTvSub;
    private TextView mTvAdd;
    private TextView mTvValue;
    Context mContext;
    /**
     * Cached count; getValue overwrites it from the displayed text whenever that text is
     * non-empty.
     */
    private  int value = 1;
    private int mMaxValue = 1;
    private int mMinValue = 1;

    public CarCountButton(Context context) {
        super(context);
        initView(context);
    }

    public CarCountButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CarCountButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CarCountButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
			this.mContext = context;

			View view = View.inflate(context, R.layout.layout_car_count, this);

			mTvSub = (TextView) view.findViewById(R.id.iv_sub);
			mTvAdd = (TextView) view.findViewById(R.id.iv_add);
			mTvValue = (TextView) view.findViewById(R.id.tv_value);
			mTvAdd.setOnClickListener(this);
			mTvSub.setOnClickListener(this);

			// Writes the inflated text back through setValue, or the default 1 when that text is
			// empty, so the field and the display agree.
			setValue(getValue());

    }


    public void setMaxValue(int maxValue) {
        mMaxValue = maxValue;
    }

    public void setMinValue(int minValue) {
        mMinValue = minValue;
    }

    public int getValue() {
        // Parsing uses Integer.valueOf, so non-numeric text throws NumberFormatException; empty
        // text leaves the cached value unchanged.
        String val = mTvValue.getText().toString().trim();
        if (!TextUtils.isEmpty(val)) {
            value = Integer.valueOf(val);
        }
        return value;
    }

    public void setValue(int value) {
        this.value = value;
        mTvValue.setText(value+"");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                addNumber();
                break;
            case R.id.iv_sub:
                subNumber();
                break;
        }
    }

    private void addNumber() {
     	if (value < mMaxValue) {
            value++;
            this.value = value;
							 // Lifts a count that is below the minimum up to it: with min 3, value
							 // 1 and max 5, one click gives 2 and then 3.
							 if (value<mMinValue)
            value = mMinValue;
				if (mOnNumberChangerListener!=null){
        	mOnNumberChangerListener.OnNumberChanger(value);
				}
    	}else {
        	SingleToast.getSingleInstance().showButtomToast("最多只能选择"+value+"个");
    	}
    }

    private void subNumber() {
       if (value > mMinValue) {
          value--;
      this.value = value;   //当前值保存到内置值
           if (mOnNumberChangerListener!=null)
           mOnNumberChangerListener.OnNumberChanger(value);
      }else {
      SingleToast.getSingleInstance().showButtomToast("最少只能选择"+value+"个");
    }
    }

	public void setOnNumberChangerListener(OnNumberChangerListener onNumberChangerListener) {
		mOnNumberChangerListener = onNumberChangerListener;
	}
}
