/*
 * Receives the Mobile Ads SDK callback once initialization finishes and walks the returned
 * adapter-status map, looking up each adapter's status by its name key.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Iterator;
import java.util.Map;

public final class AdMobInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Map<String, AdapterStatus> adapterStatusMap = initializationStatus.getAdapterStatusMap();
        // Kotlin's null check throws a NullPointerException here if the SDK hands back no map,
        // before the loop runs.
        Intrinsics.checkNotNullExpressionValue(adapterStatusMap, "getAdapterStatusMap(...)");
        Iterator<String> it = adapterStatusMap.keySet().iterator();
        while (it.hasNext()) {
            AdapterStatus adapterStatus = adapterStatusMap.get(it.next());
        }
    }
}
