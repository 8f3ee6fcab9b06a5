package ui.adapter;

import app.Colors;
import app.Drawables;
import app.Ids;
import app.Images;
import app.Layouts;
import model.Record;
import model.Target;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 각 타겟의 요일별 기록을 시각적으로 표시하는 어댑터입니다.
 * 7개의 요일 아이콘을 통해 한 눈에 주간 패턴을 파악할 수 있습니다.
 */
public class WeekdayAdapter extends BaseAdapter {

    private Context context;
    private List items;
    private LayoutInflater inflater;

    /**
     * 요일 어댑터를 생성합니다.
     * 
     * @param activity 현재 액티비티
     * @param items 표시할 타겟 목록
     */
    public WeekdayAdapter(Activity activity, List items) {
        this.context = activity;
        this.items = items;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 요일별 아이콘을 설정합니다.
     * 
     * @param holder ViewHolder 객체
     * @param day 요일 (Calendar.SUNDAY ~ Calendar.SATURDAY)
     * @param resId 설정할 아이콘 리소스 ID
     */
    private void setDayIcon(WeekdayHolder holder, int day, int resId) {
        ImageButton view = null;

        // day is a Calendar.DAY_OF_WEEK value. Anything outside SUNDAY to SATURDAY leaves view
        // null, and no icon changes.
        switch (day) {
            case Calendar.SUNDAY:
                view = holder.sundayIcon;
                break;
            case Calendar.MONDAY:
                view = holder.mondayIcon;
                break;
            case Calendar.TUESDAY:
                view = holder.tuesdayIcon;
                break;
            case Calendar.WEDNESDAY:
                view = holder.wednesdayIcon;
                break;
            case Calendar.THURSDAY:
                view = holder.thursdayIcon;
                break;
            case Calendar.FRIDAY:
                view = holder.fridayIcon;
                break;
            case Calendar.SATURDAY:
                view = holder.saturdayIcon;
                break;
        }

        if (view != null) {
            view.setImageResource(resId);
        }
    }

    /**
     * 새로운 타겟 목록으로 교체합니다.
     * 중복 타겟은 자동으로 제거됩니다.
     * 
     * @param items 새로운 타겟 목록
     */
    public void setItems(List items) {
        // The set is built before clearing, so passing this adapter's own list still works.
        // Duplicates are decided by equals and hashCode, and the order passed in is kept.
        LinkedHashSet set = new LinkedHashSet(items);
        // this.items is the list given to the constructor, so that caller's list is cleared and
        // refilled as well.
        this.items.clear();
        this.items.addAll(new ArrayList(set));
        notifyDataSetChanged();
    }

    /**
     * 목록의 전체 항목 수를 반환합니다.
     * 
     * @return 항목 개수
     */
    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * 지정된 위치의 타겟 항목을 반환합니다.
     * 
     * @param position 항목 위치 (0부터 시작)
     * @return 해당 위치의 타겟 객체
     */
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * 지정된 위치의 항목 ID를 반환합니다.
     * 단순한 위치값을 ID로 사용합니다.
     * 
     * @param position 항목 위치 (0부터 시작)
     * @return 항목 ID (위치와 동일)
     */
    @Override
    public long getItemId(int position) {
        // The id equals the position, so ids shift whenever the list is replaced.
        return position;
    }

    /**
     * 목록에 표시될 뷰를 생성합니다.
     * 7개의 요일 아이콘과 타겟 제목을 포함합니다.
     * ViewHolder 패턴을 사용하여 성능을 최적화합니다.
     * 
     * @param position 항목 위치 (0부터 시작)
     * @param convertView 재사용할 뷰 (성능 최적화용)
     * @param parent 부모 뷰 그룹
     * @return 요일별 기록이 표시된 뷰
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        WeekdayHolder holder;

        // 뷰를 처음 생성하는 경우에만 새로 inflate
        if (view == null) {
            view = inflater.inflate(Layouts.weekdayItem, null);
            holder = new WeekdayHolder();
            holder.title = view.findViewById(Ids.titleText);
            holder.sundayIcon = view.findViewById(Ids.sundayButton);
            holder.mondayIcon = view.findViewById(Ids.mondayButton);
            holder.tuesdayIcon = view.findViewById(Ids.tuesdayButton);
            holder.wednesdayIcon = view.findViewById(Ids.wednesdayButton);
            holder.thursdayIcon = view.findViewById(Ids.thursdayButton);
            holder.fridayIcon = view.findViewById(Ids.fridayButton);
            holder.saturdayIcon = view.findViewById(Ids.saturdayButton);
            view.setTag(holder);
        } else {
            holder = (WeekdayHolder) view.getTag();
        }

        // 교대로 다른 배경색 적용
        if ((position % 2) == 0) {
            view.setBackgroundColor(Color.parseColor("#F6F6F6")); // 연한 회색
        } else {
            view.setBackgroundColor(ContextCompat.getColor(context, Colors.rowBackground));
        }

        // 모든 요일 아이콘을 기본 아이콘으로 초기화
        holder.sundayIcon.setImageResource(Images.emptyMark);
        holder.mondayIcon.setImageResource(Images.emptyMark);
        holder.tuesdayIcon.setImageResource(Images.emptyMark);
        holder.wednesdayIcon.setImageResource(Images.emptyMark);
        holder.thursdayIcon.setImageResource(Images.emptyMark);
        holder.fridayIcon.setImageResource(Images.emptyMark);
        holder.saturdayIcon.setImageResource(Images.emptyMark);

        final Target task = (Target) getItem(position);
        holder.title.setText(task.getTitle());

        // Weekdays are computed in the default time zone of Calendar.getInstance().
        Calendar calendar = Calendar.getInstance();

        // 해당 타겟의 기록을 요일별로 표시
        // In the records' order, so of several records on one weekday the last one decides.
        LinkedHashSet<Record> set = new LinkedHashSet<>(task.getRecords());
        for (Record record : set) {
            calendar.setTime(record.getDate());
            int status = record.getStatus();
            int iconResId;
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

            // 기록 상태 값에 따라 다른 아이콘 표시
            if (status == 1) {
                iconResId = Drawables.statusOneMark;
            } else if (status == 2) {
                iconResId = Drawables.statusTwoMark;
            } else {
                // Statuses other than 1 and 2 leave that day's empty mark in place.
                continue;
            }

            setDayIcon(holder, dayOfWeek, iconResId);
        }

        return view;
    }

    /**
     * UI 요소들을 저장하는 ViewHolder 클래스
     */
    private static class WeekdayHolder {
        TextView title;
        ImageButton sundayIcon;
        ImageButton mondayIcon;
        ImageButton tuesdayIcon;
        ImageButton wednesdayIcon;
        ImageButton thursdayIcon;
        ImageButton fridayIcon;
        ImageButton saturdayIcon;
    }
}
