// Stands in for androidx.activity's shrunk class c, whose two steps b() and c() CallbackRunnable calls.
package androidx.activity;

public abstract class c {
    public abstract void b();

    public abstract void c();
}
