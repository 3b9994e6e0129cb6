/*
 * Collects default settings in public fields, all set by the constructor or initialisers except A,
 * l, o, p, u and v. Those keep Java's null or zero until assigned. Apart from c and d, the fields
 * are non-final, so they can be overwritten after construction.
 */
package okhttp3;

import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import unnamed.aa3;
import unnamed.bi6;
import unnamed.j34;
import unnamed.jg2;
import unnamed.o15;
import unnamed.pb4;
import unnamed.q90;
import unnamed.tw0;
import unnamed.ub1;
import unnamed.w03;
import unnamed.z76;

public final class a_2 {

    public w03 A;
    public ProxySelector l;
    public SSLSocketFactory o;
    public X509TrustManager p;
    public bi6 u;
    public int v;

    public pb4 a = new pb4(6);

    public j34 b_4;
    /**
     * Created once and final, so c and d can be added to but never replaced.
     */
    public final ArrayList c;
    public final ArrayList d;
    public o15 e;
    public boolean f;
    public ub1 g;
    public boolean h;
    public boolean i;
    public tw0 j;
    public z76 k;
    public ub1 m;
    public SocketFactory n;
    public List q;
    public List r;
    public aa3 s;
    public q90 t;
    public int w;
    public int x;
    public int y;
    public long z;

    public a_2() {
        TimeUnit unit = TimeUnit.MINUTES;
        this.b_4 = new j34(5, 5L);
        this.c = new ArrayList();
        this.d = new ArrayList();
        this.e = new o15(9);
        this.f = true;
        // The same instance goes into both g and m, so the two start equal until one is
        // reassigned.
        ub1 authenticator = Authenticator.Vo;
        this.g = authenticator;
        this.h = true;
        this.i = true;
        this.j = CookieJar.Wo;
        this.k = Dns.Xo;
        this.m = authenticator;
        SocketFactory factory = SocketFactory.getDefault();
        jg2.n(factory, "getDefault()");
        this.n = factory;
        this.q = b.C;
        this.r = b.B;
        this.s = aa3.a;
        this.t = q90.c;
        this.w = 10000;
        this.x = 10000;
        this.y = 10000;
        this.z = 1024L;
    }
}
