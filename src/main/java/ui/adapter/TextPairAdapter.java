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
 * 두 개의 텍스트 뷰를 가진 항목 레이아웃을 사용하는 어댑터입니다.
 * 목록 항목에는 첫 번째 텍스트만 채워집니다.
 */
public class TextPairAdapter extends BaseAdapter {

    private Context context;
    private ArrayList items;
    private LayoutInflater inflater;

    /**
     * 텍스트 쌍 어댑터를 생성합니다.
     * 
     * @param context 현재 화면의 컨텍스트
     * @param items 표시할 문자열 목록
     */
    public TextPairAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // The id equals the position, so ids shift whenever items are inserted or removed.
        return position;
    }

    /**
     * UI 요소들을 저장하는 ViewHolder 클래스
     * 첫 번째와 두 번째 텍스트를 각각 저장합니다.
     */
    public static class TextPairHolder {
        public TextView first;
        public TextView second;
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
        TextPairHolder holder;

        // 뷰를 처음 생성하는 경우에만 새로 inflate
        if (view == null) {
            view = inflater.inflate(Layouts.textPairDropdownItem, null);
            holder = new TextPairHolder();
            // The drop-down layout is read through Ids.itemText into first, so second stays null
            // in holders made here.
            holder.first = view.findViewById(Ids.itemText);
            // The typeface is applied only at creation; recycled drop-down views keep it.
            holder.first.setTypeface(AppStyles.typeface); // 공용 폰트 적용
            view.setTag(holder);
        } else {
            holder = (TextPairHolder) view.getTag();
        }

        // Every element must be a CharSequence; anything else fails this cast with
        // ClassCastException.
        holder.first.setText((CharSequence) items.get(position));
        return view;
    }

    /**
     * 일반 목록에 표시될 뷰를 생성합니다.
     * 두 개의 텍스트 뷰를 포함한 레이아웃을 사용합니다.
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
        TextPairHolder holder;

        // 뷰를 처음 생성하는 경우에만 새로 inflate
        if (view == null) {
            view = inflater.inflate(Layouts.textPairItem, null);
            holder = new TextPairHolder();
            holder.first = view.findViewById(Ids.primaryText);
            // second is looked up but never given text, so it shows whatever the layout defines.
            holder.second = view.findViewById(Ids.secondaryText);
            view.setTag(holder);
        } else {
            holder = (TextPairHolder) view.getTag();
        }

        // Only first is bound, and the same CharSequence cast rule applies as in the drop-down
        // view.
        holder.first.setText((CharSequence) items.get(position));
        return view;
    }
}
