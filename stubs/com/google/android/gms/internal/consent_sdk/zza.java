// Stand-in for the consent SDK's entry point: zzb() is the app's consent information, zzc() the
// forms; zze shows the privacy options form, which the stand-in closes at once without an error.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.content.Context;

import U2.b_2;

public final class zza {
    private static final zza INSTANCE = new zza();

    private final zzj information = new zzj();

    public static zza zza(Context context) {
        return INSTANCE;
    }

    public zzj zzb() {
        return information;
    }

    public zza zzc() {
        return this;
    }

    public void zze(Activity activity, b_2 listener) {
        listener.a(null);
    }
}
