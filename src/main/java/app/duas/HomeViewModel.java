/*
 * Chooses the mood panel's line, icon and background once, from the device's current hour, and
 * exposes each through its own LiveData for Home to observe. The constructor reads the clock and
 * passes one of three resource triples to set. Nothing changes the values later, so a ViewModel
 * kept across rotations keeps the time slot chosen when it was created.
 */
package app.duas;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selrilor.schedule.R;

import java.util.Calendar;

/**
 * Home's mood panel: a line, an icon and a background for the time of day (morning 4-11,
 * afternoon 12-17, evening otherwise).
 */
public class HomeViewModel extends AndroidViewModel {
    private final MutableLiveData<String> title = new MutableLiveData<>();
    private final MutableLiveData<Integer> icon = new MutableLiveData<>();
    private final MutableLiveData<Integer> background = new MutableLiveData<>();

    public HomeViewModel(Application application) {
        super(application);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // For example, hour 11 is morning, 12 starts afternoon, and both 18 and 0 to 3 fall to
        // evening.
        if (hour >= 4 && hour < 12) {
            set(R.string.mood_morning, R.drawable.mood_icon_morning, R.drawable.mood_bg_morning);
        } else if (hour >= 12 && hour < 18) {
            set(R.string.mood_afternoon, R.drawable.mood_icon_afternoon, R.drawable.mood_bg_afternoon);
        } else {
            set(R.string.mood_evening, R.drawable.mood_icon_evening, R.drawable.mood_bg_evening);
        }
    }

    /**
     * setValue must run on the main thread, so this ViewModel has to be created there.
     */
    private void set(int titleRes, int iconRes, int backgroundRes) {
        title.setValue(getApplication().getString(titleRes));
        icon.setValue(iconRes);
        background.setValue(backgroundRes);
    }

    public LiveData<String> getTitleLiveData() {
        return title;
    }

    public LiveData<Integer> getIconLiveData() {
        return icon;
    }

    public LiveData<Integer> getBackgroundLiveData() {
        return background;
    }
}
