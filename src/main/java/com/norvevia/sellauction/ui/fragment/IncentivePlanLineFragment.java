/*
 * Draws a single-line chart of incentive-plan figures, or an empty-state view when there is
 * nothing to plot. The factory serialises the entity to JSON in the arguments, and initView parses
 * it back and styles the chart once through initChartLine. initView then picks one series and its
 * date labels by the entity's typev and the orderType argument and passes them to initChatData.
 * initChatData either reuses the chart's first data set or builds a styled one, then sets the
 * x-axis labels from the date list. Both class getters return null.
 */
package com.norvevia.sellauction.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.norvevia.common.base.BaseFragment;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.IncentivePlanEntity;
import com.norvevia.sellauction.widget.chart.MyMarkerView;
import com.norvevia.sellauction.widget.chart.XAxisValueFormatter;
import com.norvevia.sellauction.widget.chart.YAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class IncentivePlanLineFragment extends BaseFragment {

    @BindView(R.id.line_chart)
    LineChart lineChart;
    @BindView(R.id.ll_line_chart)
    LinearLayout llLineChart;
    @BindView(R.id.layout_view_empty)
    LinearLayout layoutViewEmpty;


    int orderType;
    /**
     * Rebuilt from JSON in initView, and its deal, invitw and all fields supply the plotted lists.
     */
    IncentivePlanEntity entity;

    public static BaseFragment newInstance(int orderType, int index, IncentivePlanEntity data) {
        BaseFragment fragment = new IncentivePlanLineFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", orderType);
        bundle.putInt("index", index);
        // The entity is stored as a JSON string under "entity" and parsed back in initView, so the
        // fragment works on its own parsed copy rather than the caller's object.
        bundle.putString("entity", GsonUtils.getInstance().toJson(data));
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);
        initUiStatus(llLineChart);
        bindUiStatus(6);

        // Requires creation through newInstance, because without arguments getArguments() returns
        // null and this line throws.
        entity = GsonUtils.getInstance().fromJson(getArguments().getString("entity"), IncentivePlanEntity.class);
        orderType = getArguments().getInt("orderType");

        // Runs before the data branch, so the styling and marker are already in place when data
        // first renders.
        initChartLine();
        // 设置数据
        if (entity.typev == 0) {
            initChatData(entity.deal.ddatenums, entity.deal.ddate);
        } else if (entity.typev == 1) {
            initChatData(entity.invitw.datenums, entity.invitw.date);
        } else {
            // For any typev other than 0 or 1, an orderType of 1 selects the datenums/date pair
            // and any other value selects ddatenums/ddate.
            if (orderType == 1) {
                initChatData(entity.all.datenums, entity.all.date);
            } else {
                initChatData(entity.all.ddatenums, entity.all.ddate);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_incentive_plan_line;
    }

    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }

    @Override
    protected void initData() {

    }


    private void initChatData(List<Float> datanums, List<String> date) {
        // A null list and an empty list both show the empty layout and hide the chart, and any
        // earlier chart data is left in place.
        if (datanums == null || datanums.size() == 0) {
            layoutViewEmpty.setVisibility(View.VISIBLE);
            lineChart.setVisibility(View.GONE);
            return;
        }
        layoutViewEmpty.setVisibility(View.GONE);
        lineChart.setVisibility(View.VISIBLE);

        ArrayList<Entry> values = new ArrayList<>();
        // Each value's x is its list index, so datanums [3.0, 5.5, 2.0] become entries (0,3.0),
        // (1,5.5), (2,2.0), and the axis label at x = i is taken from date position i through the
        // formatter.
        for (int i = 0; i < datanums.size(); i++) {
            values.add(new Entry(i, datanums.get(i)));
        }
        // When the chart already holds a data set, only its values are replaced and the chart is
        // told to recompute, so the earlier styling and formatter are kept.
        if (lineChart.getData() != null &&
                ((LineData) lineChart.getData()).getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) ((LineData) lineChart.getData()).getDataSetByIndex(0);
            set1.setValues(values);
            ((LineData) lineChart.getData()).notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            // create a dataset
            LineDataSet set1 = new LineDataSet(values, "");
            set1.setColor(Color.parseColor("#fc833c"));
            set1.setCircleColor(Color.parseColor("#fc833c"));
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.enableDashedHighlightLine(10f, 5f, 0f);
            set1.setHighlightLineWidth(0f);
            set1.setHighlightEnabled(true);
            set1.setHighLightColor(Color.parseColor("#fc833c"));
            set1.setValueTextSize(9f);
            set1.setDrawFilled(false);
            set1.setDrawValues(false);
            // The formatter is attached only when orderType is 1 and only when the set is first
            // created, and the update branch above leaves whatever formatter the set already has.
            if (orderType == 1) {
                set1.setValueFormatter(new YAxisValueFormatter());
            }


            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            // create a data object with the data sets
            LineData data = new LineData(dataSets);
            lineChart.setData(data);
            lineChart.invalidate();
        }

        XAxis xAxis = lineChart.getXAxis();
        XAxisValueFormatter formatter = new XAxisValueFormatter(date);
        xAxis.setValueFormatter(formatter);
        // Requests one label per point without forcing that count, so the axis may show fewer
        // labels. Because granularity is 1 from initChartLine, labels fall only on whole indices.
        xAxis.setLabelCount(values.size(), false);
    }

    private void initChartLine() {
        // An empty, transparent description hides the chart's corner description text.
        Description description = new Description();
        description.setText("");
        description.setTextColor(Color.TRANSPARENT);//设置description的颜色
        description.setTextSize(15);//设置文字的大小
        lineChart.setDescription(description);
        lineChart.setNoDataText("暂无数据");//没有数据时显示的文字
        lineChart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.color_999999));//显示文字的颜色
        lineChart.setDrawGridBackground(false);
        lineChart.setDrawBorders(false);
        lineChart.setBorderColor(R.color.color_999999);
        lineChart.setBorderWidth(1f);
        lineChart.setTouchEnabled(true); // 设置是否可以触摸
        lineChart.setDragEnabled(false);// 是否可以拖拽
        lineChart.setScaleEnabled(false);// 是否可以缩放
        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setHighlightPerDragEnabled(false);
        lineChart.setDragDecelerationEnabled(false);//拖拽滚动时，手放开是否会持续滚动，默认是true（false是拖到哪是哪，true拖到哪会继续滚一段再停止）
        lineChart.setDragDecelerationFrictionCoef(0.99f);//与上面那个属性配合，持续滚动时的速度快慢，[0,1) 0代表立即停止。
        lineChart.getLegend().setEnabled(false);//不显示图例

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴的显示位置，默认是显示在上面的
        xAxis.enableGridDashedLine(10f, 0f, 0f);//设置竖向网格线
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setLabelRotationAngle(0f);//设置xlabels的显示角度
        // Granularity 1 keeps x labels on whole numbers, which matches the integer x values built
        // from list indices in initChatData.
        xAxis.setGranularity(1f);//x轴刻度的最小间隔

        YAxis leftyAxis = lineChart.getAxisLeft();//获得左侧Y轴
        lineChart.getAxisRight().setEnabled(false);//右侧Y轴设置不可见
        leftyAxis.enableGridDashedLine(10f, 0f, 0f);//设置横向网格线
        leftyAxis.setDrawZeroLine(true);//画0刻度线
        leftyAxis.setDrawLabels(true);//是否显示标签值
        leftyAxis.setStartAtZero(true);//Y轴从0开始
        leftyAxis.setGranularity(1f);//y轴刻度的最小间隔

        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view);
        mv.setChartView(lineChart); // For bounds control
        lineChart.setMarker(mv); // Set the marker to the chart

    }


}
