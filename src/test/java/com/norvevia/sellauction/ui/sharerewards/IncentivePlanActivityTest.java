package com.norvevia.sellauction.ui.sharerewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.Waits;

import org.junit.Test;

public class IncentivePlanActivityTest extends RewardsAppTest {

    /** The plan and its output chart (the user's resale income by month), the deal chart (commissions), and the two pages it leads to. */
    @Test
    public void planChartsAndPages() {
        IncentivePlanActivity plan = open(rewardsTab(), "激励计划", IncentivePlanActivity.class);
        waitShows(plan, "目标金额：￥100000.00");
        assertTrue(shows(root(plan), "邀请激励计划"));
        assertEquals(42.5f, point(plan, 1), 0.001f);
        LineChart chart = plan.findViewById(R.id.line_chart);
        assertEquals("3月", chart.getXAxis().getValueFormatter().getFormattedValue(1));

        click(root(plan), "成交奖励");
        Waits.until(() -> point(plan, 1) == 38.5f);

        click(root(plan), "累计交易");
        assertEquals(CumulativeTransactionsActivity.class.getName(), started(plan).getComponent().getClassName());
        click(root(plan), "管理奖金");
        assertEquals(ManagementBonusActivity.class.getName(), started(plan).getComponent().getClassName());
    }

    /** The chart's y value at an index, NaN until the chart has data. */
    private static float point(IncentivePlanActivity plan, int index) {
        Waits.until(() -> {
            LineChart chart = plan.findViewById(R.id.line_chart);
            return chart != null && chart.getData() != null;
        });
        LineChart chart = plan.findViewById(R.id.line_chart);
        return ((LineDataSet) chart.getData().getDataSetByIndex(0)).getEntryForIndex(index).getY();
    }
}
