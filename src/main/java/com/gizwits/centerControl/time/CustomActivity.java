/*
 * Lets the user build a repeat schedule from weekdays or from days of the month, starting from any
 * selection passed in through the "weeks" or "months" intent extras. A linear list of weekdays and
 * a seven-column grid of days show the choices, and their adapters read and toggle weekList and
 * monthList directly, so those two lists hold the selection. Tapping the by-week or by-month row
 * swaps which list and check icon are visible. Saving returns only the list of the visible mode,
 * with result code 333, and refuses an empty selection.
 */
package com.gizwits.centerControl.time;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalravel.yunyou.R;
import com.gizwits.opensource.appkit.CommonModule.GosBaseActivity;
import com.gizwits.opensource.appkit.utils.AssetsUtils;
import com.gizwits.view.DividerGridItemDecoration;
import com.gizwits.view.DividerItemDecoration;

import java.util.ArrayList;

/**
 * Lets the user pick a custom repetition, either by weekday or by day of the month.
 */
public class CustomActivity extends GosBaseActivity implements View.OnClickListener {


    private RelativeLayout rlByWeek;
    private RelativeLayout rlByMonth;
    private RecyclerView rvWeek;
    private RecyclerView rvMonth;
    private ImageView ivByWeek;
    private ImageView ivByMonth;
    /**
     * week holds the values stored in weekList and everyWeek the labels shown. Both are indexed by
     * the same row position, so week needs at least as many entries as everyWeek, which sets the
     * row count.
     */
    private String[] week;
    private String[] everyWeek;
    /**
     * Day labels "1" to "31", filled in initData; monthList stores these same strings, so a saved
     * day is its number as text.
     */
    private String[] month = new String[31];
    /**
     * Both selections survive switching modes, but only the one for the mode visible at save time
     * is returned.
     */
    private ArrayList<String> weekList = new ArrayList<>();
    private ArrayList<String> monthList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom);

        // The order matters: initData fills the lists before initEvent reads monthList to pick the
        // starting mode, and initView must find the views before initEvent touches them.
        initData();

        initView();

        initEvent();

    }

    private void initData() {

        Intent intent = getIntent();
        ArrayList<String> weeks = intent.getStringArrayListExtra("weeks");
        ArrayList<String> months = intent.getStringArrayListExtra("months");
        if (weeks != null) {
            weekList.addAll(weeks);
        }
        if (months != null) {
            monthList.addAll(months);
        }
        week = getResources().getStringArray(R.array.week);
        everyWeek = getResources().getStringArray(R.array.every_week);
        // Index is one less than the day: i = 1 writes month[0] = "1" and i = 31 writes month[30]
        // = "31", filling all 31 slots.
        for (int i = 1; i < 32; i++) {
            month[i - 1] = "" + i;
        }

    }

    private void initView() {

        setActionBar(true, true, getString(R.string.custom));
        rlByWeek = (RelativeLayout) findViewById(R.id.rlByWeek);
        rlByMonth = (RelativeLayout) findViewById(R.id.rlByMonth);
        ivByWeek = (ImageView) findViewById(R.id.ivByWeek);
        ivByMonth = (ImageView) findViewById(R.id.ivByMonth);
        rvWeek = (RecyclerView) findViewById(R.id.rvWeek);
        rvMonth = (RecyclerView) findViewById(R.id.rvMonth);


    }

    private void initEvent() {

        // A non-empty incoming month selection opens in month mode. Otherwise the visibilities set
        // by the layout are left as they are.
        if (monthList.size() != 0) {
            ivByWeek.setVisibility(View.GONE);
            ivByMonth.setVisibility(View.VISIBLE);
            rvWeek.setVisibility(View.GONE);
            rvMonth.setVisibility(View.VISIBLE);
        }
        rlByWeek.setOnClickListener(this);
        rlByMonth.setOnClickListener(this);

        weekAdapter = new WeekAdapter();
        rvWeek.setLayoutManager(new LinearLayoutManager(this));
        rvWeek.setAdapter(weekAdapter);
        rvWeek.setItemAnimator(new DefaultItemAnimator());
        // The divider size is 1dp converted to pixels for this screen.
        rvWeek.addItemDecoration(new DividerItemDecoration(CustomActivity.this, AssetsUtils.diptopx(this, 1)));

        monthAdapter = new MonthAdapter();
        // Seven columns spread the 31 days over five rows, with the last row holding three cells
        // (4 × 7 = 28, plus 3).
        rvMonth.setLayoutManager(new GridLayoutManager(this, 7));
        rvMonth.setAdapter(monthAdapter);
        rvMonth.setItemAnimator(new DefaultItemAnimator());
        rvMonth.addItemDecoration(new DividerGridItemDecoration(CustomActivity.this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isNone = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.save:
                Intent backIntent = new Intent();
                // The mode is read from the check icon's visibility, which onClick and initEvent
                // always switch together with the matching list.
                if (ivByWeek.getVisibility() == View.VISIBLE) {
                    backIntent.putStringArrayListExtra("weeks", weekList);
                    if (weekList.size() == 0) {
                        isNone = true;
                    }
                } else {
                    backIntent.putStringArrayListExtra("months", monthList);
                    if (monthList.size() == 0) {
                        isNone = true;
                    }
                }

                // On an empty selection, only a toast is shown and the activity stays open, so the
                // user can pick a day.
                if (isNone) {
                    Toast.makeText(CustomActivity.this, getString(R.string.toast_select_repetition), Toast.LENGTH_SHORT).show();
                } else {
                    // Result code 333 carries only the extra of the active mode, either "weeks" or
                    // "months".
                    setResult(333, backIntent);
                    finish();
                }
                break;
        }
        // Both handled items still fall through to the superclass handler.
        return super.onOptionsItemSelected(item);
    }

    private MonthAdapter monthAdapter;
    private WeekAdapter weekAdapter;

    @Override
    public void onClick(View v) {
        // Only visibility changes here. The selections in weekList and monthList are left
        // untouched, so switching back restores the previous choice.
        switch (v.getId()) {
            case R.id.rlByWeek:
                ivByWeek.setVisibility(View.VISIBLE);
                ivByMonth.setVisibility(View.GONE);
                rvWeek.setVisibility(View.VISIBLE);
                rvMonth.setVisibility(View.GONE);
                break;
            case R.id.rlByMonth:
                ivByWeek.setVisibility(View.GONE);
                ivByMonth.setVisibility(View.VISIBLE);
                rvWeek.setVisibility(View.GONE);
                rvMonth.setVisibility(View.VISIBLE);
                break;
        }
    }

    class WeekAdapter extends RecyclerView.Adapter<WeekAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

            View view = LayoutInflater.from(CustomActivity.this).inflate(R.layout.item_week_day, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

            viewHolder.tvContent.setText(everyWeek[position]);
            // A recycled row starts unchecked; the loop shows the check mark of a chosen day.
            viewHolder.ivDay.setVisibility(View.GONE);
            // The match uses week[position], not the displayed everyWeek label, because that is
            // the value the click handler stores.
            for (int j = 0; j < weekList.size(); j++) {
                if (weekList.get(j).equals(week[position])) {
                    viewHolder.ivDay.setVisibility(View.VISIBLE);
                }
            }
            viewHolder.rlDay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle decides from the check mark's visibility. The contains checks
                    // keep weekList free of duplicates and ignore removing an absent day.
                    if (viewHolder.ivDay.getVisibility() == View.VISIBLE) {
                        viewHolder.ivDay.setVisibility(View.GONE);
                        if (weekList.contains(week[position])) {
                            weekList.remove(week[position]);
                        }
                    } else {
                        viewHolder.ivDay.setVisibility(View.VISIBLE);
                        if (!weekList.contains(week[position])) {
                            weekList.add(week[position]);
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // everyWeek fixes the number of rows, one per displayed weekday label.
            return everyWeek.length;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            private ImageView ivDay;
            private RelativeLayout rlDay;
            private TextView tvContent;

            public ViewHolder(View itemView) {
                super(itemView);
                rlDay = (RelativeLayout) itemView.findViewById(R.id.rlDay);
                tvContent = (TextView) itemView.findViewById(R.id.tvContent);
                ivDay = (ImageView) itemView.findViewById(R.id.ivDay);
            }
        }
    }

    class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(CustomActivity.this).inflate(R.layout.item_month_day, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
            viewHolder.tvContent.setText(month[position]);
            // A recycled cell starts unselected: white background, normal text.
            viewHolder.rlDay.setBackground(getDrawable(R.color.white));
            viewHolder.tvContent.setTextColor(getResources().getColor(R.color.text_color));

            // The cell is painted selected when its day string appears in monthList, for example
            // "15" at position 14.
            for (int j = 0; j < monthList.size(); j++) {
                if (monthList.get(j).equals(month[position])) {
                    viewHolder.rlDay.setBackground(getDrawable(R.color.sample_deploy));
                    viewHolder.tvContent.setTextColor(getResources().getColor(R.color.white));
                }
            }

            viewHolder.rlDay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selected state is read back from the background colour rather than from
                    // monthList. A background that is not a ColorDrawable makes the tap do
                    // nothing, so binding must always set colour drawables.
                    if (viewHolder.rlDay.getBackground() instanceof ColorDrawable) {
                        ColorDrawable colorDrawable = (ColorDrawable) viewHolder.rlDay.getBackground();
                        // A white background means the day is not selected yet
                        if (colorDrawable.getColor() == Color.WHITE) {
                            viewHolder.rlDay.setBackground(getDrawable(R.color.sample_deploy));
                            viewHolder.tvContent.setTextColor(getResources().getColor(R.color.white));
                            // The contains checks keep monthList free of duplicates and make
                            // removing an absent day harmless.
                            if (!monthList.contains(month[position])) {
                                monthList.add(month[position]);
                            }
                        } else {
                            viewHolder.tvContent.setTextColor(getResources().getColor(R.color.text_color));
                            viewHolder.rlDay.setBackground(getDrawable(R.color.white));
                            if (monthList.contains(month[position])) {
                                monthList.remove(month[position]);
                            }
                        }

                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return month.length;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            private RelativeLayout rlDay;
            private TextView tvContent;

            public ViewHolder(View itemView) {
                super(itemView);
                rlDay = (RelativeLayout) itemView.findViewById(R.id.rlDay);
                tvContent = (TextView) itemView.findViewById(R.id.tvContent);
            }
        }
    }

}
