/*
 * Supplies objects for an am0 provider, choosing what to return by the kind fixed at construction.
 * Each get call goes through one switch. Most kinds build a new instance; some return fixed
 * numbers or strings, some return Build properties, and some return shared static members of io0.
 * Case 11 assembles a ConsentFormConfig from f63 entries, each built from two string constants and
 * optionally a list of classes. Any kind outside 0 to 28 falls to the default branch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.InputEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public final class ServiceFactory implements ads_mobile_sdk.am0 {

    /**
     * Selects the switch branch in get; because it is final, one instance always yields the same
     * kind of result.
     */
    public final int kind;

    public ServiceFactory(int kind) {
        this.kind = kind;
    }

    @Override // ads_mobile_sdk.am0
    public final Object get() {
        int i = this.kind;
        switch (i) {
            case 0:
                // Kinds 0, 12 and 25 all return Integer 1; autoboxing caches small values, so they
                // share one object.
                return 1;
            case 1:
                return new ads_mobile_sdk.y61();
            case 2:
                // This kind goes through BaseRequestHandler.create with arguments 0, 7 and null
                // instead of a constructor.
                return BaseRequestHandler.create(0, 7, null);
            case 3:
                return new AdRequestConfig();
            case 4:
                return new AdStateTracker();
            case 5:
                return new AdEventLogger();
            case 6:
                return new ads_mobile_sdk.cu2();
            case 7:
                return new ads_mobile_sdk.da3();
            case 8:
                return new ads_mobile_sdk.dr2();
            case 9:
                return new AdSlotRegistry();
            case 10:
                return new AdViewBinder();
            case 11:
                // Each f63 takes two string constants followed by zero or more Class objects, and
                // the class lists differ per entry. For example, this one takes Context alone,
                // while the network entry takes NetworkCapabilities then two Longs.
                ads_mobile_sdk.f63 contextEntry = new ads_mobile_sdk.f63("aLUX/dMFntePVq3QIx1WET/bS9p4xlVnd2kC6rxQEHnrSSa5XvJ2HDIzxEARka7Z", "hktcy+P+GCzQWpCatbgRVno/M8IlfKh6+qufDLwVHGc=", Context.class);
                ads_mobile_sdk.f63 noArgEntry = new ads_mobile_sdk.f63("xI+soVUvakjZ7fBH82y4smAFVcUDbK3tMXs6IrzHdvqpYWb+C188JnsH2eTWKUUg", "sS5raJ4cUkGRGNJs53IfqKxpEnkn9WioahZ/i1GLQj0=");
                ads_mobile_sdk.f63 networkEntry = new ads_mobile_sdk.f63("fk3bZnxQs3kvmUZ6PwIEInYsE7wLWgMA8HVLohg8a6PaG7nYidSNhFnU0XHcvcWN", "K+fP7dtQb96Yjfwn0cgXJRGv6irP20bl2loHFIlYt8x=", NetworkCapabilities.class, Long.class, Long.class);
                ads_mobile_sdk.f63 stringEntry = new ads_mobile_sdk.f63("lk2M40aDCQVE1PniBXExEN4rsdExdX/OR55hoOsKh12DCVQ+eDAF3razZ7KSgOSq", "4hbv0YVcD1R5lKxYgI+whW6NQ8mIZFYSKt+2ooXXD+0=", String.class);
                ads_mobile_sdk.f63 viewActivityEntry = new ads_mobile_sdk.f63("liL+8OEeIGGPzaVgOHCmbw9xPNICi+/u1sHxRjeFm7VZ9ZZVA86XfYrEDJW52OqQ", "9Nnuh5aXL/R20p8Jw4UcAGpdSMZw1/MlRG58ae9XCgA=", View.class, Activity.class);
                // Sixteen entries are passed to ConsentFormConfig.of in this order and rebuilt on
                // every call. The result goes through ParamValidator.checkNotNull before it is
                // returned.
                ConsentFormConfig entries = ConsentFormConfig.of(contextEntry, noArgEntry, networkEntry, stringEntry, viewActivityEntry, new ads_mobile_sdk.f63("v4sv91b6hPwyqnl6oWqgV5IvfBfKUzYsCSRI7X43aaF1Ugm6ElQCi/hAMP8GQGeS", "S/bnGM9lvXgLYN9+iI1s6H/IFmyt2HDF4gMdveMKH+I=", DisplayMetrics.class, View.class), new ads_mobile_sdk.f63("1aWNFX04tKhc9VIvlot9bFvnZP9TrVbjwzpBa5LcHsvZwVyrZSukSCZTs3sAlGxM", "lGNAu01LhqpwOwpveriVUAhWh08jumDHhg/iHz8fqTS=", Long[].class, Integer.class), new ads_mobile_sdk.f63("Wq96GEft9HPPySIdpzQUGcP5JpbGtqyrmyZSYVo+bXbizY71QisjenGAvWOGArjE", "PDga+ZS0d45vpkJCaQdV20tkVqlIikxvVGOvC67y1zk="), new ads_mobile_sdk.f63("sQl0r6fAFbuiRCcit5u5BHDOrR2XPZLb0v619n7yDveBTFBh0qsw2WRwS5lJ8qr1", "CPQiu73CLonc3lGeiRp23+ISWS6rqGbqbNJZ6z/wx88=", Context.class, Integer.class), new ads_mobile_sdk.f63("+WjzebUp9O+QeVe9sbyi7I17QSWBSrVnDBWJFSc/zWOeUVG23wfwTV5OksHaGN5b", "FfXlM/pO94ZSvey9yAFafYrgUWzew4mCeSewfwPSAGc=", Integer.class, Context.class, Boolean.class), new ads_mobile_sdk.f63("3Hq2IU5mhv9St9nToMJhTWF+rjncU6KPYnd582AuE1LMR6EvuAkJTmO10cFr0jUs", "JTwts1qvBLRA2gEhwDy4HWQfu27VrFpinTd1febJHbI=", Context.class), new ads_mobile_sdk.f63("d6SJyweUOXsjsi4aee6h6AAdieq+jqRoZfr9biT0bL0UclMoo9mI2gDnl4h6MJeY", "1NxUkpAFhaaVn5V2bAXZA+C2b2LfoxxmH7kOIwJoWjw=", Context.class), new ads_mobile_sdk.f63("AmCDGlYUx8QbmZLPnXYxhv06vZOHtwtR2lWKdexpdQNMpIZfy20ers8uu8GCqPS8", "bxx6Bepzo9f0DPqYyu62437n3VbrjsAfBv7M5O4IVCA=", MotionEvent.class, DisplayMetrics.class), new ads_mobile_sdk.f63("qz70LvEMWwA/oESn2omLoGWX+s/H2a0b13zhMi7X4CPkcTh//Th6SuwIqjIRsue1", "kjQA84n6DyJsYsBofiQuDEkTPi4LyN53TbhS5Rux4VQ=", MotionEvent.class, DisplayMetrics.class), new ads_mobile_sdk.f63("S4AR3OeuN/Yo69kGM4HOqEHHfZaTMYg+jcDsGiFRwDcioI1BR0L1HkqYT3mECLzx", "RM+moMh3DHLW8TUhlphDanXPS8nJKX54iOjQmirmtWY=", List.class), new ads_mobile_sdk.f63("9OLgRWURAjERXNfE9YD6Kb9gkOrgrw7O+LzKfM7w7rlXLi0E+kvfTvhhPB8sdrNQ", "LMqM+IKs2vJaq6zCN0r68vtNI1bYT5i2X9oszD+EM80=", InputEvent.class, Context.class));
                ParamValidator.checkNotNull(entries);
                return entries;
            case 12:
                return 1;
            case 13:
                return new ads_mobile_sdk.gp3();
            case 14:
                // Returned as a boxed Integer, well within int range.
                return 300000000;
            case 15:
                return new ads_mobile_sdk.i41();
            case 16:
                return new AdLoaderFactory();
            case 17:
                // A string literal, so every call returns the same interned instance.
                return "1.3.1";
            case 18:
                return new ads_mobile_sdk.k13();
            case 19:
                return new ads_mobile_sdk.g9();
            case 20:
                return new ads_mobile_sdk.kv2();
            case 21:
                return new AdTimerScheduler();
            case 22:
                // Build.FINGERPRINT, like Build.HOST in case 24, is a static field read on each
                // call and passed through ParamValidator.checkNotNull.
                String str = Build.FINGERPRINT;
                ParamValidator.checkNotNull(str);
                return str;
            case 23:
                // Kinds 23, 27 and 28 return static members of io0 rather than new objects, so
                // every caller receives the same reference.
                return ads_mobile_sdk.io0.a$1;
            case 24:
                String str2 = Build.HOST;
                ParamValidator.checkNotNull(str2);
                return str2;
            case 25:
                return 1;
            case 26:
                return new AdCookieStore();
            case 27:
                return ads_mobile_sdk.io0.a$2;
            case 28:
                return ads_mobile_sdk.io0.a;
            default:
                // Any unmatched kind, negative values included, gets a new ql2 rather than an
                // exception.
                return new ads_mobile_sdk.ql2();
        }
    }
}
