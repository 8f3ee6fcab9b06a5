package ui.adapter;

import app.Ids;
import app.Layouts;
import util.AppStyles;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 문자열 목록을 표시하는 어댑터입니다.
 * 일반 목록 뷰와 드롭다운 뷰에 서로 다른 레이아웃을 사용합니다.
 */
public class StringListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList items;
    private LayoutInflater inflater;

    /**
     * 문자열 목록 어댑터를 생성합니다.
     * 
     * @param context 현재 화면의 컨텍스트
     * @param items 표시할 문자열 목록
     */
    public StringListAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 새로운 문자열 목록으로 교체합니다.
     * 
     * @param items 새로운 문자열 목록
     */
    public void setItems(ArrayList items) {
        // The adapter keeps the caller's list itself rather than a copy, so later changes to that
        // list appear after the next notifyDataSetChanged.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * 목록의 전체 항목 수를 반환합니다.
     * 
     * @return 항목 개수
     */
    @Override
    public int getCount() {
        // items must not be null, because size() is called on it directly.
        return items.size();
    }

    /**
     * 지정된 위치의 항목을 반환합니다.
     * 
     * @param position 항목 위치 (0부터 시작)
     * @return 해당 위치의 항목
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
        return position;
    }

    /**
     * 드롭다운 메뉴에 표시될 뷰를 생성합니다.
     * 드롭다운 전용 레이아웃과 커스텀 폰트를 사용합니다.
     * ViewHolder 패턴을 사용하여 성능을 최적화합니다.
     * 
     * @param position 항목 위치 (0부터 시작)
     * @param convertView 재사용할 뷰 (성능 최적화용)
     * @param parent 부모 뷰 그룹
     * @return 드롭다운용 구성된 뷰
     */
    @Override
    public View getDropDownView (int position, View convertView, ViewGroup parent) {
        View view = convertView;
        TextHolder holder;

        // 뷰를 처음 생성하는 경우에만 새로 inflate
        if (view == null) {
            view = inflater.inflate(Layouts.stringDropdownItem, null);
            holder = new TextHolder();
            holder.text = view.findViewById(Ids.itemText);
            // The typeface is set only when the view is created. Recycled drop-down views keep it,
            // so the bind step below does not repeat it.
            holder.text.setTypeface(AppStyles.typeface); // 공용 폰트 적용
            view.setTag(holder);
        } else {
            holder = (TextHolder) view.getTag();
        }

        // Every element must be a CharSequence; anything else fails this cast with
        // ClassCastException.
        holder.text.setText((CharSequence) items.get(position));
        return view;
    }

    /**
     * 일반 목록에 표시될 뷰를 생성합니다.
     * 드롭다운 뷰와 달리 커스텀 폰트를 적용하지 않습니다.
     * ViewHolder 패턴을 사용하여 성능을 최적화합니다.
     * 
     * @param position 항목 위치 (0부터 시작)
     * @param convertView 재사용할 뷰 (성능 최적화용)
     * @param parent 부모 뷰 그룹
     * @return 표시용으로 구성된 뷰
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        TextHolder holder;

        // 뷰를 처음 생성하는 경우에만 새로 inflate
        if (view == null) {
            // Unlike the drop-down branch, no typeface is applied here, so list rows use the
            // layout's own font.
            view = inflater.inflate(Layouts.stringListItem, null);
            holder = new TextHolder();
            holder.text = view.findViewById(Ids.itemText);
            view.setTag(holder);
        } else {
            holder = (TextHolder) view.getTag();
        }

        holder.text.setText((CharSequence) items.get(position));
        return view;
    }

    /**
     * UI 요소들을 저장하는 ViewHolder 클래스
     */
    public static class TextHolder {
        public TextView text;
    }
}
