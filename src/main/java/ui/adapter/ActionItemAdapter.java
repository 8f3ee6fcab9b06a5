package ui.adapter;

import app.Ids;
import app.Layouts;
import model.Memo;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

/**
 * 메모 항목별로 작업 버튼을 표시하는 어댑터입니다.
 * 긴 제목은 자동으로 잘라서 표시하여 UI를 깔끔하게 유지합니다.
 */
public class ActionItemAdapter extends BaseAdapter {

    private Activity activity;
    private List items;
    private LayoutInflater inflater;
    private OnItemActionListener listener;

    /**
     * 아이템 작업 어댑터를 생성합니다.
     * 
     * @param activity 현재 액티비티
     * @param items 표시할 메모 목록
     */
    public ActionItemAdapter(Activity activity, List items) {
        this.activity = activity;
        this.items = items;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 아이템 작업 이벤트를 처리할 리스너를 설정합니다.
     * 
     * @param listener 작업 이벤트 리스너
     */
    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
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
     * 지정된 위치의 메모 항목을 반환합니다.
     * 
     * @param position 항목 위치 (0부터 시작)
     * @return 해당 위치의 메모 객체
     */
    @Override
    public Object getItem(int position) {
        return items.get(position);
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
     * 목록에 표시될 뷰를 생성합니다.
     * ViewHolder 패턴을 사용하여 성능을 최적화하고,
     * 긴 제목은 자동으로 잘라서 표시합니다.
     * 
     * @param position 항목 위치 (0부터 시작)
     * @param convertView 재사용할 뷰 (성능 최적화용)
     * @param parent 부모 뷰 그룹
     * @return 작업 버튼이 포함된 구성된 뷰
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ItemHolder holder;

        // 뷰를 처음 생성하는 경우에만 새로 inflate
        if (view == null) {
            view = inflater.inflate(Layouts.memoActionItem, null);
            holder = new ItemHolder();
            holder.title = view.findViewById(Ids.memoTitle);
            holder.button = view.findViewById(Ids.memoActionButton);
            view.setTag(holder);
        } else {
            holder = (ItemHolder) view.getTag();
        }

        // Every element must be a Memo, because the list is read without type checks.
        final Memo memo = (Memo) getItem(position);

        // 30자 이상인 제목은 29자에서 잘라서 "..." 추가
        if (memo.getTitle().length() >= 30) {
            holder.title.setText(memo.getTitle().substring(0, 29) + "...");
        } else {
            holder.title.setText(memo.getTitle());
        }

        // 작업 버튼 클릭 이벤트 설정
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener set after rows were bound still
                // receives clicks. With none set, the click does nothing.
                if (listener != null) {
                    listener.onAction(memo);
                }
            }
        });

        return view;
    }

    /**
     * 아이템 작업 이벤트를 처리하는 인터페이스입니다.
     * 작업 버튼이 클릭되었을 때의 동작을 정의합니다.
     */
    public interface OnItemActionListener {
        /**
         * 작업 버튼이 클릭되었을 때 호출됩니다.
         * 
         * @param memo 작업 대상이 될 메모 객체
         */
        public void onAction(Memo memo);
    }

    /**
     * UI 요소들을 저장하는 ViewHolder 클래스
     */
    private class ItemHolder {
        TextView title;
        Button button;
    }
}
