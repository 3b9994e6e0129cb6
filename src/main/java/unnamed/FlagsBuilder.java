/*
 * Builder that sets seven boolean fields on a wrapped message. Each setter first calls the
 * inherited g() and only then casts the message held in field b to t0 and writes its value, and
 * that order repeats identically in every setter.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzafd;

public final class FlagsBuilder extends com.google.android.gms.internal.measurement.l implements zzafd {
    public FlagsBuilder(com.google.android.gms.internal.measurement.n message) {
        super(message);
    }

    public final void setFirstFlag(boolean value) {
        // g() runs before every cast and write, so any new flag setter added here should follow
        // the same two-step pattern.
        this.g();
        ((com.google.android.gms.internal.measurement.t0)this.b).F(value);
    }

    public final void setSecondFlag(boolean value) {
        this.g();
        ((com.google.android.gms.internal.measurement.t0)this.b).G(value);
    }

    public final void setThirdFlag(boolean value) {
        this.g();
        ((com.google.android.gms.internal.measurement.t0)this.b).H(value);
    }

    public final void setFourthFlag(boolean value) {
        this.g();
        ((com.google.android.gms.internal.measurement.t0)this.b).I(value);
    }

    public final void setFifthFlag(boolean value) {
        this.g();
        ((com.google.android.gms.internal.measurement.t0)this.b).J(value);
    }

    public final void setSixthFlag(boolean value) {
        this.g();
        ((com.google.android.gms.internal.measurement.t0)this.b).K(value);
    }

    public final void setSeventhFlag(boolean value) {
        this.g();
        ((com.google.android.gms.internal.measurement.t0)this.b).L(value);
    }
}
