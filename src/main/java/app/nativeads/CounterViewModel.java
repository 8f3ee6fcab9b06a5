/*
 * Keeps two separate counts in one LiveData pair that starts at (0, 0). Each increment reads the
 * current pair and publishes a new pair with one side raised, so observers get one update per
 * change.
 */
package app.nativeads;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class CounterViewModel extends ViewModel {
    private final MutableLiveData<Pair<Integer, Integer>> counter;

    public CounterViewModel() {
        counter = new MutableLiveData<>(new Pair<>(0, 0));
    }

    public LiveData<Pair<Integer, Integer>> getCounter() {
        return counter;
    }

    public void incrementFirst() {
        Pair<Integer, Integer> current = counter.getValue();
        counter.setValue(new Pair<>(current.first + 1, current.second));
    }

    public void incrementSecond() {
        Pair<Integer, Integer> current = counter.getValue();
        counter.setValue(new Pair<>(current.first, current.second + 1));
    }

    public void resetCounter() {
        // The reset publishes a fresh (0, 0) pair rather than changing the old one, because a
        // Pair's fields are final.
        counter.setValue(new Pair<>(0, 0));
    }

}
