package main;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The main activity's ad state: whether its banner may show; unset until something sets it, so each screen decides at start. */
public final class MainViewModel extends ViewModel {
    public final MutableLiveData<Boolean> bannerVisible = new MutableLiveData<>();
}
