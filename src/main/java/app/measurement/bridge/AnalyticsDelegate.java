/*
 * Implements the zzil interface by forwarding every call, with its arguments and return value
 * unchanged, to one zzef held in delegate. The two types use different method names, so each
 * override pairs a zzil name with a differently named zzef method; for example, zzg calls zzi and
 * zzh calls zzm. That pairing in each body is the only logic here. No other state is kept, and no
 * call is checked, cached or reordered, so this class adds no call-order rules of its own.
 */
package app.measurement.bridge;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzef;
import com.google.android.gms.measurement.internal.zzhf;
import com.google.android.gms.measurement.internal.zzhg;
import com.google.android.gms.measurement.internal.zzil;

import java.util.List;
import java.util.Map;

public final class AnalyticsDelegate implements zzil {
    /**
     * Set once in the constructor and used by every override; if it is null, every call fails with
     * a NullPointerException.
     */
    public final zzef delegate;

    public AnalyticsDelegate(zzef delegate) {
        this.delegate = delegate;
    }
    @Override // zzil
    public final int zza(String str) {
        return delegate.zza(str);
    }

    @Override // zzil
    public final long zzb() {
        return delegate.zzb();
    }

    @Override // zzil
    public final Object zzg(int i) {
        // The index is passed on as given, with no range check at this level.
        return delegate.zzi(i);
    }

    @Override // zzil
    public final String zzh() {
        return delegate.zzm();
    }

    @Override // zzil
    public final String zzi() {
        return delegate.zzn();
    }

    @Override // zzil
    public final String zzj() {
        return delegate.zzo();
    }

    @Override // zzil
    public final String zzk() {
        return delegate.zzp();
    }

    @Override // zzil
    public final List zzm(String str, String str2) {
        return delegate.zzq(str, str2);
    }

    @Override // zzil
    public final Map zzo(String str, String str2, boolean z) {
        return delegate.zzr(str, str2, z);
    }

    @Override // zzil
    public final void zzp(String str) {
        delegate.zzv(str);
    }

    @Override // zzil
    public final void zzq(String str, String str2, Bundle bundle) {
        delegate.zzw(str, str2, bundle);
    }

    @Override // zzil
    public final void zzr(String str) {
        delegate.zzx(str);
    }

    @Override // zzil
    public final void zzs(String str, String str2, Bundle bundle) {
        delegate.zzz(str, str2, bundle);
    }

    @Override // zzil
    public final void zzt(String str, String str2, Bundle bundle, long j) {
        delegate.zzA(str, str2, bundle, j);
    }

    @Override // zzil
    public final void zzu(zzhg zzhg) {
        delegate.zzC(zzhg);
    }

    @Override // zzil
    public final void zzv(Bundle bundle) {
        delegate.zzE(bundle);
    }

    @Override // zzil
    public final void zzw(zzhf zzhf) {
        delegate.zzK(zzhf);
    }

    @Override // zzil
    public final void zzx(zzhg zzhg) {
        delegate.zzP(zzhg);
    }
}
