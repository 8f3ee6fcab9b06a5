package ui.adapter;

import app.ActivityHelper;
import app.Colors;
import app.Ids;
import app.Layouts;
import app.data.AppDatabase;
import model.Record;
import model.Target;
import repository.RecordRepository;
import util.AppStyles;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 타겟 항목과 구분 항목을 표시하는 어댑터입니다.
 * 타겟 목록을 기반으로 UI를 제공하며,
 * 여러 종류의 뷰 타입을 지원합니다.
 * - 일반 타겟 아이템 (뷰 타입 0)
 * - 구분 아이템 (뷰 타입 1)
 */
public class RecordAdapter extends BaseAdapter {

    private Activity activity;
    /**
     * entries holds the targets. visibleItems is entries plus separator markers, and every
     * position this adapter reports refers to visibleItems.
     */
    private List entries = new ArrayList();
    private List visibleItems = new ArrayList();
    private LayoutInflater inflater;
    private ActivityHelper helper;
    private OnRecordActionListener listener;

    /**
     * 레코드 어댑터를 생성합니다.
     * 
     * @param activity 현재 액티비티
     */
    public RecordAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.helper = new ActivityHelper(activity);
    }

    /**
     * 표시할 항목 목록을 다시 구성합니다.
     * 타겟 아이템 사이에 구분 항목을 삽입합니다.
     */
    private void rebuildVisibleItems() {
        visibleItems.clear();
        visibleItems.addAll(entries);

        // 3, 23, 43, 63... 번째 위치에 구분 항목 삽입 (20개 간격)
        for (int i = 3; i < entries.size(); i += 20) {
            if (i < entries.size()) {
                visibleItems.add(i, new SeparatorItem());
            }
        }
    }

    /**
     * 구분 항목 뷰를 생성합니다.
     * 
     * @param position 구분 항목 위치
     * @param convertView 재사용할 뷰
     * @param parent 부모 뷰 그룹
     * @return 구분 항목 뷰
     */
    private View getSeparatorView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        // 뷰가 없거나 잘못된 타입인 경우 새로 생성
        if (!(view != null && view.getTag() instanceof FrameLayout)) {
            // Inflating against parent without attaching keeps the layout's own layout parameters.
            view = inflater.inflate(Layouts.separatorItem, parent, false);
            FrameLayout frame = view.findViewById(Ids.separatorFrame);
            view.setTag(frame);
        }

        return view;
    }

    /**
     * 일반 레코드 아이템 뷰를 생성합니다.
     * 제목, 아이콘, 작업 버튼들을 포함한 UI를 제공합니다.
     * 레코드 상태에 따라 UI가 동적으로 변경됩니다.
     * 
     * @param position 항목 위치
     * @param convertView 재사용할 뷰
     * @param parent 부모 뷰 그룹
     * @return 레코드 아이템 뷰
     */
    private View getRecordView(int position, View convertView, ViewGroup parent) {
        View view;
        RecordHolder holder;

        // 뷰 재사용을 위한 유효성 검사
        if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof RecordHolder)) {
            view = inflater.inflate(Layouts.recordItem, null);
            holder = new RecordHolder();
            holder.title = view.findViewById(Ids.titleText);
            holder.icon = view.findViewById(Ids.iconImage);
            holder.secondButton = view.findViewById(Ids.secondButton);
            holder.firstButton = view.findViewById(Ids.firstButton);
            holder.primaryButton = view.findViewById(Ids.primaryButton);
            holder.row = view.findViewById(Ids.rowLayout);
            holder.clearButton = view.findViewById(Ids.clearButton);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (RecordHolder) convertView.getTag();
        }

        // Only reached for positions whose item is a Target, as decided by getItemViewType.
        final Target task = (Target) getItem(position);

        // 30자 이상인 제목은 29자에서 잘라서 "..." 추가
        if (task.getTitle().length() >= 30) {
            // Worked example: a 30-character title shows its first 29 characters plus "...", 32 in
            // all.
            holder.title.setText(task.getTitle().substring(0, 29) + "...");
        } else {
            holder.title.setText(task.getTitle());
        }

        holder.icon.setImageResource(task.getIconResId());

        // 모든 버튼 초기화
        holder.secondButton.setEnabled(true);
        holder.firstButton.setEnabled(true);
        holder.primaryButton.setEnabled(true);
        holder.firstButton.setVisibility(View.VISIBLE);
        holder.secondButton.setVisibility(View.VISIBLE);
        holder.primaryButton.setVisibility(View.VISIBLE);
        holder.row.setBackgroundResource(0);
        holder.title.setTextColor(ContextCompat.getColor(activity, Colors.titleDefault));
        holder.clearButton.setVisibility(View.GONE);

        // 기록이 있는 경우 UI 상태를 변경
        if (task.isChecked()) {
            holder.row.setBackgroundResource(Colors.checkedBackground); // 기록된 항목 배경
            holder.title.setTextColor(ContextCompat.getColor(activity, Colors.titleChecked)); // 기록된 항목 텍스트 색상
            holder.clearButton.setVisibility(View.VISIBLE);

            // 기록 상태에 따른 UI 조정
            if (task.getStatus() == 2) {
                holder.firstButton.setEnabled(false);
                holder.secondButton.setVisibility(View.GONE);
            } else if (task.getStatus() == 1) {
                holder.secondButton.setEnabled(false);
                holder.firstButton.setVisibility(View.GONE);
            }
        }
        // Each button's word stands with it in one box, which shows and hides with the button.
        ((View) holder.firstButton.getParent()).setVisibility(holder.firstButton.getVisibility());
        ((View) holder.secondButton.getParent()).setVisibility(holder.secondButton.getVisibility());

        // 버튼 클릭 리스너 설정
        holder.primaryButton.setOnClickListener(v -> onPrimaryClick(task, v));
        holder.firstButton.setOnClickListener(v -> recordFirstAction(task, v));
        holder.secondButton.setOnClickListener(v -> recordSecondAction(task, v));
        holder.clearButton.setOnClickListener(v -> clearRecord(task, v));

        return view;
    }

    /**
     * 주요 버튼 클릭 시 호출되는 메서드입니다.
     * 리스너를 통해 외부로 클릭 이벤트를 전달합니다.
     * 
     * @param task 클릭된 타겟 객체
     * @param view 클릭된 뷰
     */
    private void onPrimaryClick(Target task, View view) {
        if (listener != null) {
            listener.onAction(task);
        }
    }

    /**
     * 첫 번째 작업 버튼 클릭 시 호출되는 메서드입니다.
     * 오늘 날짜의 기록을 상태 2로 데이터베이스에 저장하고 UI를 즉시 업데이트합니다.
     * 
     * @param task 클릭된 타겟 객체
     * @param view 클릭된 뷰
     */
    private void recordFirstAction(Target task, View view) {
        // Status 2 is the value that makes getRecordView disable the first button and hide the
        // second.
        int value = 2;
        SQLiteDatabase db = AppDatabase.getInstance().open();
        RecordRepository repo = new RecordRepository(db);
        // The lookup is keyed by this target and today's date formatted with AppStyles.dateFormat.
        // The result is dereferenced at once, so it must not be null. An id of 0 below marks it as
        // not yet stored.
        Record record = repo.findByTargetAndDate(task.getId(), AppStyles.dateFormat.format(new Date()));
        record.setTargetId(task.getId());
        record.setDate(new Date());
        record.setStatus(value);
        record.setFlagged(false);
        record.setNote("");

        // 새 레코드인지 기존 레코드 업데이트인지 확인
        if (record.getId() != 0) {
            repo.update(record, record.getId());
        } else {
            repo.insert(record);
        }

        // The target is updated in memory after the write so the row redraws in its new state
        // without reloading the list.
        AppDatabase.getInstance().close();
        task.setChecked(true);
        task.setStatus(record.getStatus());

        // UI 업데이트
        notifyDataSetChanged();
    }

    /**
     * 두 번째 작업 버튼 클릭 시 호출되는 메서드입니다.
     * 오늘 날짜의 기록을 상태 1로 데이터베이스에 저장하고 UI를 즉시 업데이트합니다.
     * 
     * @param task 클릭된 타겟 객체
     * @param view 클릭된 뷰
     */
    private void recordSecondAction(Target task, View view) {
        // Status 1 is the value that makes getRecordView disable the second button and hide the
        // first.
        int value = 1;
        SQLiteDatabase db = AppDatabase.getInstance().open();
        RecordRepository repo = new RecordRepository(db);
        Record record = repo.findByTargetAndDate(task.getId(), AppStyles.dateFormat.format(new Date()));
        record.setTargetId(task.getId());
        record.setDate(new Date());
        record.setStatus(value);
        record.setFlagged(false);
        record.setNote("");

        // 새 레코드인지 기존 레코드 업데이트인지 확인
        if (record.getId() != 0) {
            repo.update(record, record.getId());
        } else {
            repo.insert(record);
        }

        AppDatabase.getInstance().close();
        task.setChecked(true);
        task.setStatus(record.getStatus());

        // UI 업데이트
        notifyDataSetChanged();
    }

    /**
     * 클리어 버튼 클릭 시 호출되는 메서드입니다.
     * 오늘 날짜의 기록을 데이터베이스에서 삭제하고 UI를 초기화합니다.
     * 
     * @param task 클릭된 타겟 객체
     * @param view 클릭된 뷰
     */
    private void clearRecord(Target task, View view) {
        SQLiteDatabase db = AppDatabase.getInstance().open();
        RecordRepository repo = new RecordRepository(db);
        Record record = repo.findByTargetAndDate(task.getId(), AppStyles.dateFormat.format(new Date()));
        // Deletes by the id of today's record for this target. Status 0 afterwards returns the row
        // to its default look.
        repo.deleteRecord(record.getId());
        AppDatabase.getInstance().close();
        task.setChecked(false);
        task.setStatus(0);

        // UI 업데이트
        notifyDataSetChanged();
    }

    /**
     * 목록의 전체 항목 수를 반환합니다.
     * 
     * @return 항목 개수
     */
    @Override
    public int getCount() {
        return visibleItems.size();
    }

    /**
     * 지정된 위치의 항목을 반환합니다.
     * 
     * @param position 항목 위치 (0부터 시작)
     * @return 해당 위치의 항목
     */
    @Override
    public Object getItem(int position) {
        return visibleItems.get(position);
    }

    /**
     * 지정된 위치의 항목 ID를 반환합니다.
     * 이 어댑터에서는 항상 0을 반환합니다.
     * 
     * @param position 항목 위치 (0부터 시작)
     * @return 항상 0
     */
    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    /**
     * 항목의 뷰 타입을 반환합니다.
     * 구분 항목과 일반 아이템을 구분하기 위해 사용됩니다.
     * 
     * @param position 항목 위치
     * @return 0: 일반 타겟 아이템, 1: 구분 항목
     */
    @Override
    public int getItemViewType(int position) {
        // Anything that is not a Target, that is a SeparatorItem, is type 1. getViewTypeCount must
        // stay at 2 to cover both types.
        return (visibleItems.get(position) instanceof Target) ? 0 : 1;
    }

    /**
     * 목록에 표시될 뷰를 생성합니다.
     * 항목의 타입에 따라 다른 뷰를 생성합니다.
     * 
     * @param position 항목 위치 (0부터 시작)
     * @param convertView 재사용할 뷰 (성능 최적화용)
     * @param parent 부모 뷰 그룹
     * @return 항목 타입에 따라 구성된 뷰
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        if (type == 0) {
            return getRecordView(position, convertView, parent);
        } else {
            return getSeparatorView(position, convertView, parent);
        }
    }

    /**
     * 뷰 타입의 개수를 반환합니다.
     * 
     * @return 2: 일반 아이템(0)과 구분 항목(1)
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * 특정 타겟을 목록에서 제거합니다.
     * 목록을 다시 구성하고 UI를 업데이트합니다.
     * 
     * @param task 제거할 타겟 객체
     */
    public void removeItem(Target task) {
        // Separators are recomputed after removal because every later position shifts.
        entries.remove(task);
        rebuildVisibleItems();
        notifyDataSetChanged();
    }

    /**
     * 표시할 항목 목록을 설정합니다.
     * 새로운 목록으로 교체하고 UI를 다시 구성합니다.
     * 
     * @param items 새로운 타겟 목록
     */
    public void setItems(List items) {
        // The previous list is emptied before a copy of the new one is adopted, so the caller's
        // list, even one passed again, is left as it is.
        entries.clear();
        entries = new ArrayList(items);
        rebuildVisibleItems();
        notifyDataSetChanged();
    }

    /**
     * 레코드 작업 이벤트를 처리할 리스너를 설정합니다.
     * 
     * @param listener 작업 이벤트 리스너
     */
    public void setListener(OnRecordActionListener listener) {
        this.listener = listener;
    }

    /**
     * 레코드 작업 이벤트를 처리하는 인터페이스입니다.
     * 주요 버튼이 클릭되었을 때의 동작을 정의합니다.
     */
    public interface OnRecordActionListener {
        /**
         * 주요 버튼이 클릭되었을 때 호출됩니다.
         * 
         * @param task 클릭된 타겟 객체
         */
        void onAction(Target task);
    }

    private class SeparatorItem {
    }

    private class RecordHolder {
        TextView title;
        ImageView icon;
        ImageButton secondButton;
        ImageButton firstButton;
        ImageButton primaryButton;
        LinearLayout row;
        Button clearButton;
    }
}
