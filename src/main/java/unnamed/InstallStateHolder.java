/*
 * Wraps one Object holder and one boolean flag and reuses that pair for several separate jobs,
 * chosen by which constructor ran: a one-shot listener that forwards install progress to an
 * InstallActivity, a text-direction heuristic, a builder for a storage-disclosure message, a
 * character writer for JSON output, a SparseBooleanArray collector, and an interpreter for a
 * program held by an nt3 machine. Each method casts holder to the type its job expects, so a
 * method must only be called on an instance built for that job. For the interpreter, runRequest
 * and runInit both fill the opcode registry on first use and check the program header and
 * checksum. They then switch the reader to a key-stream decoder and fetch and apply instructions
 * until the frame stack is empty. Finally they return the value left in the result slot.
 */
package unnamed;

import ads_mobile_sdk.qs3;

import android.net.Uri;
import android.util.SparseBooleanArray;

import androidx.core.text.TextDirectionHeuristicCompat;

import com.google.ar.core.ArCoreApk;
import com.google.ar.core.InstallActivity;
import com.google.ar.core.exceptions.FatalException;
import com.google.ar.core.exceptions.UnavailableUserDeclinedInstallationException;
import com.google.firebase.crashlytics.internal.metadata.QueueFile$ElementReader;
import com.usercentrics.sdk.v2.settings.data.ConsentDisclosureObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

public class InstallStateHolder implements QueueFile$ElementReader, TextDirectionHeuristicCompat, ads_mobile_sdk.qn3 {
    /**
     * Holds whatever the constructor received, and each method casts it to the one type it works
     * on: InstallActivity, nt3, StringBuilder, SparseBooleanArray, a_2, StorageInfo or
     * CharArrayBuilder. Calling a method on an instance built with a different type fails with
     * ClassCastException.
     */
    public final Object holder;
    /**
     * Its meaning depends on the job: the done flag for the install listener and for build, the
     * first-value flag for f, the title switch for buildMessage, the fallback answer for
     * isRtlText, and the registry-loaded flag for the interpreter, where false makes the next run
     * fill the registry.
     */
    public boolean finished;

    /**
     * Stores the Uri and the given flag; the third argument is not read.
     */
    public InstallStateHolder(Uri holder, boolean finished, boolean ignored) {
        this.holder = holder;
        this.finished = finished;
    }

    /**
     * Fills the machine's value stack with the opcode registry, at most once per instance: nothing
     * happens when finished is already true. The map pairs each xs3 opcode with its st3 value. The
     * loop then pushes those values in code order from -1 to -82, so the value for -1 sits lowest
     * on the stack, and null padding follows. A code missing from OpcodeTable.byCode throws lt3,
     * and any it3 is rethrown as un3 with kind sn3.b.
     */
    public void initRegistry() throws ads_mobile_sdk.un3 {
        // The starting slot for the padding loop comes from ReflectiveLogger.mix combined with a
        // constant; padding then runs from that value up to 1159.
        int slot = ReflectiveLogger.mix(2138952001, 664592093, -868790359, 1108537283) ^ 0x1cf6506a;
        // Read once at entry; this.finished is written only after every push has succeeded.
        boolean finished = this.finished;
        // Prefix for the missing-opcode message; the failing code is appended to it.
        String message = ads_mobile_sdk.us3.a("");
        if (!finished) {
            try {
                if (false) {
                    throw (ads_mobile_sdk.it3) null;
                }
                // Lookup from numeric code to xs3 opcode, read only in the push loop below.
                HashMap opcodes = OpcodeTable.byCode;
                MapBuilder builder = Maps.builder();
                // Each entry binds one opcode to its value; the rs3 entries wrap the long
                // constants 0, 1, 2, 3, 4, 7, -1 and -2, and the rest reuse members of ps3, qs3
                // and ts3.
                builder.put(ads_mobile_sdk.xs3.a, ads_mobile_sdk.st3.a(qs3.s));
                builder.put(ads_mobile_sdk.xs3.b, ads_mobile_sdk.st3.a(new ads_mobile_sdk.rs3(0L)));
                builder.put(ads_mobile_sdk.xs3.c, ads_mobile_sdk.st3.a(new ads_mobile_sdk.rs3(1L)));
                builder.put(ads_mobile_sdk.xs3.d, ads_mobile_sdk.st3.a(new ads_mobile_sdk.rs3(2L)));
                builder.put(ads_mobile_sdk.xs3.e, ads_mobile_sdk.st3.a(new ads_mobile_sdk.rs3(3L)));
                builder.put(ads_mobile_sdk.xs3.f, ads_mobile_sdk.st3.a(new ads_mobile_sdk.rs3(4L)));
                builder.put(ads_mobile_sdk.xs3.g, ads_mobile_sdk.st3.a(new ads_mobile_sdk.rs3(7L)));
                builder.put(ads_mobile_sdk.xs3.h, ads_mobile_sdk.st3.a(new ads_mobile_sdk.rs3(-1L)));
                builder.put(ads_mobile_sdk.xs3.i, ads_mobile_sdk.st3.a(new ads_mobile_sdk.rs3(-2L)));
                builder.put(ads_mobile_sdk.xs3.j, ads_mobile_sdk.st3.a(ads_mobile_sdk.ps3.b));
                builder.put(ads_mobile_sdk.xs3.k, ads_mobile_sdk.st3.a(ads_mobile_sdk.ps3.d));
                builder.put(ads_mobile_sdk.xs3.l, ads_mobile_sdk.st3.a(ads_mobile_sdk.ps3.j));
                builder.put(ads_mobile_sdk.xs3.m, ads_mobile_sdk.st3.a(ads_mobile_sdk.ps3.k));
                builder.put(ads_mobile_sdk.xs3.n, ads_mobile_sdk.st3.a(ads_mobile_sdk.ps3.n));
                builder.put(ads_mobile_sdk.xs3.o, ads_mobile_sdk.st3.a(qs3.n));
                builder.put(ads_mobile_sdk.xs3.p, ads_mobile_sdk.st3.a(ads_mobile_sdk.ps3.f));
                builder.put(ads_mobile_sdk.xs3.q, ads_mobile_sdk.st3.a(ads_mobile_sdk.ps3.g));
                builder.put(ads_mobile_sdk.xs3.r, ads_mobile_sdk.st3.a(ads_mobile_sdk.ps3.h));
                builder.put(ads_mobile_sdk.xs3.s, ads_mobile_sdk.st3.a(ads_mobile_sdk.ps3.i));
                builder.put(ads_mobile_sdk.xs3.t, ads_mobile_sdk.st3.a(qs3.h));
                builder.put(ads_mobile_sdk.xs3.u, ads_mobile_sdk.st3.a(qs3.j));
                builder.put(ads_mobile_sdk.xs3.w, ads_mobile_sdk.st3.a(ads_mobile_sdk.ps3.o));
                builder.put(ads_mobile_sdk.xs3.x, ads_mobile_sdk.st3.a(ads_mobile_sdk.ps3.p));
                builder.put(ads_mobile_sdk.xs3.y, ads_mobile_sdk.st3.a(ads_mobile_sdk.ps3.s));
                builder.put(ads_mobile_sdk.xs3.z, ads_mobile_sdk.st3.a(ads_mobile_sdk.ps3.t));
                builder.put(ads_mobile_sdk.xs3.A, ads_mobile_sdk.st3.a(ads_mobile_sdk.ps3.u));
                builder.put(ads_mobile_sdk.xs3.B, ads_mobile_sdk.st3.a(ads_mobile_sdk.ps3.v));
                builder.put(ads_mobile_sdk.xs3.C, ads_mobile_sdk.st3.a(qs3.b));
                builder.put(ads_mobile_sdk.xs3.D, ads_mobile_sdk.st3.a(qs3.d));
                builder.put(ads_mobile_sdk.xs3.E, ads_mobile_sdk.st3.a(qs3.e));
                builder.put(ads_mobile_sdk.xs3.F, ads_mobile_sdk.st3.a(qs3.f));
                builder.put(ads_mobile_sdk.xs3.G, ads_mobile_sdk.st3.a(qs3.k));
                builder.put(ads_mobile_sdk.xs3.H, ads_mobile_sdk.st3.a(qs3.l));
                builder.put(ads_mobile_sdk.xs3.I, ads_mobile_sdk.st3.a(qs3.p));
                builder.put(ads_mobile_sdk.xs3.J, ads_mobile_sdk.st3.a(qs3.q));
                builder.put(ads_mobile_sdk.xs3.K, ads_mobile_sdk.st3.a(qs3.u));
                builder.put(ads_mobile_sdk.xs3.L, ads_mobile_sdk.st3.a(qs3.v));
                builder.put(ads_mobile_sdk.xs3.M, ads_mobile_sdk.st3.a(ads_mobile_sdk.ts3.b));
                builder.put(ads_mobile_sdk.xs3.N, ads_mobile_sdk.st3.a(ads_mobile_sdk.ts3.d));
                builder.put(ads_mobile_sdk.xs3.U, ads_mobile_sdk.st3.a(ads_mobile_sdk.ts3.e));
                builder.put(ads_mobile_sdk.xs3.O, ads_mobile_sdk.st3.a(ads_mobile_sdk.ts3.j));
                builder.put(ads_mobile_sdk.xs3.P, ads_mobile_sdk.st3.a(ads_mobile_sdk.ts3.k));
                builder.put(ads_mobile_sdk.xs3.Q, ads_mobile_sdk.st3.a(ads_mobile_sdk.ts3.n));
                builder.put(ads_mobile_sdk.xs3.R, ads_mobile_sdk.st3.a(ads_mobile_sdk.ts3.q));
                builder.put(ads_mobile_sdk.xs3.S, ads_mobile_sdk.st3.a(ads_mobile_sdk.ps3.q));
                builder.put(ads_mobile_sdk.xs3.T, ads_mobile_sdk.st3.a(ads_mobile_sdk.ts3.l));
                builder.put(ads_mobile_sdk.xs3.V, ads_mobile_sdk.st3.a(ads_mobile_sdk.ps3.l));
                builder.put(ads_mobile_sdk.xs3.W, ads_mobile_sdk.st3.a(ads_mobile_sdk.ts3.g));
                builder.put(ads_mobile_sdk.xs3.X, ads_mobile_sdk.st3.a(ads_mobile_sdk.ts3.h));
                builder.put(ads_mobile_sdk.xs3.v, ads_mobile_sdk.st3.a(qs3.i));
                builder.put(ads_mobile_sdk.xs3.Y, ads_mobile_sdk.st3.a(ads_mobile_sdk.ts3.p));
                builder.put(ads_mobile_sdk.xs3.Z, ads_mobile_sdk.st3.a(qs3.m));
                builder.put(ads_mobile_sdk.xs3.a0, ads_mobile_sdk.st3.a(ads_mobile_sdk.ts3.o));
                builder.put(ads_mobile_sdk.xs3.b0, ads_mobile_sdk.st3.a(qs3.c));
                builder.put(ads_mobile_sdk.xs3.c0, ads_mobile_sdk.st3.a(ads_mobile_sdk.ts3.c));
                builder.put(ads_mobile_sdk.xs3.d0, ads_mobile_sdk.st3.a(ads_mobile_sdk.ps3.r));
                builder.put(ads_mobile_sdk.xs3.e0, ads_mobile_sdk.st3.a(ads_mobile_sdk.ts3.m));
                builder.put(ads_mobile_sdk.xs3.f0, ads_mobile_sdk.st3.a(ads_mobile_sdk.ps3.e));
                builder.put(ads_mobile_sdk.xs3.g0, ads_mobile_sdk.st3.a(ads_mobile_sdk.ts3.f));
                builder.put(ads_mobile_sdk.xs3.h0, ads_mobile_sdk.st3.a(qs3.t));
                builder.put(ads_mobile_sdk.xs3.i0, ads_mobile_sdk.st3.a(ads_mobile_sdk.ps3.c));
                builder.put(ads_mobile_sdk.xs3.j0, ads_mobile_sdk.st3.a(ads_mobile_sdk.ts3.i));
                builder.put(ads_mobile_sdk.xs3.k0, ads_mobile_sdk.st3.a(qs3.o));
                builder.put(ads_mobile_sdk.xs3.l0, ads_mobile_sdk.st3.a(ads_mobile_sdk.ps3.m));
                builder.put(ads_mobile_sdk.xs3.m0, ads_mobile_sdk.st3.a(qs3.r));
                builder.put(ads_mobile_sdk.xs3.n0, ads_mobile_sdk.st3.a(qs3.g));
                // The built map is only read, by opcode, inside the push loop.
                ReadOnlyMap values = builder.build();
                // The holder must be the nt3 machine made by the int constructor; its field a is
                // the value stack that the registry entries go on.
                ads_mobile_sdk.nt3 machine = (ads_mobile_sdk.nt3) this.holder;
                // Push the value registered for each opcode from -1 down to -82.
                for (long code = -1L; code >= -82L; code += -1L) {
                    ads_mobile_sdk.xs3 opcode = (ads_mobile_sdk.xs3) opcodes.get(code);
                    if (opcode == null) {
                        // Sizes the builder for the code's digits plus room for the message; for
                        // code -82 that is 3 + 36 = 39 characters.
                        int capacity = String.valueOf(code).length() + 36;
                        String text = new StringBuilder(capacity).append(message).append(code).toString();
                        throw new ads_mobile_sdk.lt3(text, 0);
                    }
                    machine.a.push((ads_mobile_sdk.st3) values.get(opcode));
                }
                // Fill the remaining slots with empty values.
                for (; slot < 1159; slot++) {
                    machine.a.push(ads_mobile_sdk.st3.a((Object) null));
                }
            } catch (ads_mobile_sdk.it3 e) {
                // Wraps registry failures so callers only see un3.
                throw new ads_mobile_sdk.un3(ads_mobile_sdk.sn3.b, e);
            }
            // Set last, so it records that both loops completed.
            this.finished = true;
        }
    }

    /**
     * Forwards an install status to the InstallActivity and ends the listener for every status
     * except the one with ordinal 0. The body runs under the activity's monitor, the same one
     * onFatalError takes, so the two never interleave and only the first ending event reaches the
     * activity. Each status is passed to f before its ordinal is examined.
     */
    public void onInstallStatus(InstallStatus status) {
        synchronized ((InstallActivity) holder) {
            if (!finished) {
                ((InstallActivity) holder).f(status);
                ArCoreApk.UserMessageType type = ArCoreApk.UserMessageType.APPLICATION;
                ArCoreApk.Availability availability = ArCoreApk.Availability.UNKNOWN_ERROR;
                // Ordinal 0 reports progress and leaves finished false. Ordinal 1 reports a
                // declined install as UnavailableUserDeclinedInstallationException, ordinal 2
                // completes with c(null), and any higher ordinal only marks the listener finished.
                int ordinal = status.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            // e() runs before completing with null only when g() is false and the
                            // flag m.d is set.
                            if (!((InstallActivity) holder).g() && com.google.ar.core.m.m.d) {
                                ((InstallActivity) holder).e();
                            }
                            ((InstallActivity) holder).c(null);
                        }
                    } else {
                        ((InstallActivity) holder).c(new UnavailableUserDeclinedInstallationException());
                    }
                    // Reached by every ordinal other than 0, so any later callback is ignored.
                    finished = true;
                    return;
                }
                return;
            }
        }
    }

    /**
     * Reads one int from the program reader and splits it into two signed 16-bit halves. The low
     * half must equal -14426 and the high half must equal 5; otherwise zi1 is thrown with the
     * offending half in the message. A failed read (at3) also becomes zi1 and keeps the cause.
     * runRequest calls it right after seeking to 0 with a plain decoder, so the header is the
     * first word read.
     */
    public void verifyHeader() throws ads_mobile_sdk.zi1 {
        // The mask comes from ReflectiveLogger.mix; both halves are ANDed with it before sign
        // extension.
        int mask = ReflectiveLogger.mix(~250198952 & 0x194e9b08 | 0x43146532, 0xee9bba8 & 0x584aba2a | 0x43b12533, 1944425977, 41268864)
                ^ 1865036214 % 1099527851;
        int header;
        try {
            header = ((ads_mobile_sdk.nt3) holder).c.c();
        } catch (ads_mobile_sdk.at3 e) {
            String text = ads_mobile_sdk.us3.a("");
            throw new ads_mobile_sdk.zi1(text, (Throwable) e);
        }
        // Shifting left and then arithmetic-right by 16 sign-extends bit 15: with a mask of 0xffff
        // and header 0x0005FFFF, the low half 0xFFFF becomes -1.
        int magic = (header & mask) << 16 >> 16;
        // The shift by 16 happens before the AND; in the same example the high half is 0x0005, so
        // version is 5.
        int version = (mask & header >> 16) << 16 >> 16;
        if (magic != -14426) {
            // Boxed as a short so the format string receives the signed half.
            Object[] args = {(short) magic};
            String detail = String.format(ads_mobile_sdk.us3.a(""), args);
            String text = ads_mobile_sdk.us3.a("").concat(detail);
            throw new ads_mobile_sdk.zi1(text, 0);
        }
        if (version != 5) {
            Object[] args = {(short) version};
            String detail = String.format(ads_mobile_sdk.us3.a(""), args);
            String text = ads_mobile_sdk.us3.a("").concat(detail);
            throw new ads_mobile_sdk.zi1(text, 0);
        }
    }

    /**
     * Ends the listener after a fatal error: under the activity's monitor it sets finished,
     * reports the CANCELLED status through f and passes the exception to c. finished is set before
     * either activity call, so a status arriving later is dropped by onInstallStatus. A second
     * call after the listener has ended does nothing.
     */
    public void onFatalError(FatalException e) {
        synchronized ((InstallActivity) holder) {
            if (!finished) {
                finished = true;
                ((InstallActivity) holder).f(InstallStatus.CANCELLED);
                ((InstallActivity) holder).c(e);
                return;
            }
        }
    }

    /**
     * Reads the next int from the reader as a seed and replaces the reader's decoder field c with
     * a MapBuilder over a KeyStream built from that seed and KeyTables.table. runRequest calls it
     * after verifyHeader and verifyChecksum, so the seed is read after the header and checksum. An
     * at3 during the read is rethrown as un3 with kind sn3.e.
     */
    public void initState() throws ads_mobile_sdk.un3 {
        try {
            ads_mobile_sdk.nt3 machine = (ads_mobile_sdk.nt3) this.holder;
            int seed = machine.c.c();
            ads_mobile_sdk.bt3 reader = machine.c;
            int[] table = KeyTables.table;
            // Calling getClass on reader.d throws NullPointerException if that field is null,
            // before the key stream is built.
            reader.d.getClass();
            KeyStream stream = new KeyStream(seed, table);
            reader.c = new MapBuilder(stream);
        } catch (ads_mobile_sdk.at3 e) {
            throw new ads_mobile_sdk.un3(ads_mobile_sdk.sn3.e, e);
        }
    }

    /**
     * Appends an int to the StringBuilder holder and puts the separator literal before every value
     * except the first. finished acts as the first-value flag and is cleared on the first call. An
     * instance from the Object constructor, which sets it true, therefore writes no separator
     * before its first value. The source argument is not read.
     */
    @Override
    public void f(ElementSource source, int value) {
        boolean first = this.finished;
        StringBuilder builder = (StringBuilder) this.holder;
        if (first) {
            this.finished = false;
        } else {
            builder.append("");
        }
        builder.append(value);
    }

    /**
     * Wraps the collected flags in an ElkTransportWorker. finished then becomes true, so the state
     * check receives false on any later build or appendFlag call.
     */
    public ElkTransportWorker build() {
        Preconditions.checkState(!finished);
        finished = true;
        return new ElkTransportWorker((SparseBooleanArray) holder);
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * Decides whether the first count characters of text read right to left, going by the first
     * character with a strong or embedding direction. text must be non-null and count must lie
     * between 0 and text.length(); otherwise IllegalArgumentException is thrown. Without a
     * heuristic in holder the answer is the stored default, finished. Scanning always starts at
     * index 0 and stops at the first decisive character.
     */
    public boolean isRtlText(CharSequence text, int count) {
        if (text == null || count < 0 || text.length() - count < 0) {
            throw new IllegalArgumentException();
        }
        // A null heuristic skips the scan and returns the default.
        if ((androidx.core.text.a_2) holder == null) {
            return isFinished();
        }
        // 0 = right-to-left, 1 = left-to-right, 2 = not decided yet
        int state = 2;
        for (int index = 0; index < count && state == 2; index++) {
            // Character.getDirectionality values used below: 0 is LEFT_TO_RIGHT, 1 and 2 are
            // RIGHT_TO_LEFT and RIGHT_TO_LEFT_ARABIC, 14 and 15 are the left-to-right embedding
            // and override, and 16 and 17 are the right-to-left ones.
            byte directionality = Character.getDirectionality(text.charAt(index));
            InstallStateHolder defaultHeuristic = TextDirections.defaultHeuristic;
            // Value 0 falls through to state = 1 below, as do 14 and 15 through the break.
            if (directionality != 0) {
                if (directionality == 1 || directionality == 2) {
                    state = 0;
                    continue;
                }
                switch (directionality) {
                    case 14:
                    case 15:
                        break;
                    case 16:
                    case 17:
                        state = 0;
                        continue;
                    default:
                        // Weak or neutral characters such as digits (EUROPEAN_NUMBER, 3) keep the
                        // scan going.
                        state = 2;
                        continue;
                }
            }
            state = 1;
        }
        // Example: "abc" with count 3 ends in state 1 and returns false, while "123" stays at 2
        // and returns the default.
        if (state != 0) {
            if (state != 1) {
                return isFinished();
            }
            return false;
        }
        return true;
    }

    /**
     * Builds a titled section that describes one StorageInfo entry. The description holds an
     * optional title (when finished is true), yes/no lines for cookie usage and refresh, a
     * formatted duration line, and a final non-cookie-access line that is always present. A
     * disclosures section is attached unless the disclosure list is null or empty and the url is
     * also null or blank. A link item is attached when the normalized url is non-blank.
     */
    public ProcessingInstruction buildMessage() {
        StringBuilder builder = new StringBuilder();
        StorageInfo info = (StorageInfo) this.holder;
        boolean withTitle = this.finished;
        LabelSet labels = (LabelSet) info.labels;
        // The title is followed by a blank line.
        if (withTitle) {
            builder.append(labels.titleLabel);
            builder.append("\n\n");
        }
        Boolean usesCookies = (Boolean) info.usesCookies;
        // A null value omits its line entirely rather than printing the no label.
        if (usesCookies != null) {
            String answer = usesCookies.booleanValue() ? labels.yesLabel : labels.noLabel;
            builder.append(TextUtil.concat("", labels.cookieUsageLabel, "", answer, "\n"));
        }
        Long duration = (Long) info.duration;
        if (duration != null) {
            // Duration formatting is left to the label set, which receives the raw long.
            String formatted = labels.formatDuration(duration.longValue());
            builder.append("" + labels.durationLabel + "" + formatted);
            builder.append("\n");
        }
        Boolean refreshesCookies = (Boolean) info.refreshesCookies;
        if (refreshesCookies != null) {
            String answer = refreshesCookies.booleanValue() ? labels.yesLabel : labels.noLabel;
            builder.append("" + labels.refreshLabel + "" + answer);
            builder.append("\n");
        }
        Boolean yes = Boolean.TRUE;
        // Compared with Boolean.TRUE, so a null value prints the no label here, unlike the lines
        // above, which are skipped on null.
        String nonCookieAnswer = Intrinsics.areEqual((Boolean) info.nonCookieAccess, yes) ? labels.yesLabel : labels.noLabel;
        // This last line has no trailing newline, so the description ends with the answer.
        StringBuilder result = builder.append("" + labels.nonCookieAccessLabel + "" + nonCookieAnswer);
        String sectionTitle = labels.sectionTitle;
        String description = result.toString();
        Intrinsics.checkNotNullExpressionValue(description, "");
        String url = (String) info.url;
        LinkItem link = null;
        String normalizedUrl;
        if (url != null) {
            normalizedUrl = StringNormalizer.normalize(url);
        } else {
            normalizedUrl = null;
        }
        ConsentDisclosureObject disclosures = (ConsentDisclosureObject) info.disclosures;
        List entries;
        Instruction section;
        // A section is built when there is at least one disclosure entry or a non-blank url; for
        // example, a null disclosures object with a non-blank url still gets a section, with a
        // null list.
        if ((disclosures == null || (entries = disclosures.a) == null || ((Collection) entries).isEmpty())
                && (normalizedUrl == null || StringChecks.isBlank(normalizedUrl))) {
            section = null;
        } else {
            String disclosuresTitle = labels.disclosuresTitle;
            ArrayList list;
            if (disclosures == null) {
                list = null;
            } else {
                DisclosureFormat format = DisclosureFormat.INSTANCE;
                // The entry list is formatted with the same labels as the description.
                list = new DisclosureListBuilder(disclosures, labels, format).build();
            }
            section = new Instruction(list, disclosuresTitle, normalizedUrl);
        }
        String linkUrl;
        // The url is normalized again for the link under the same rule as for the section: null or
        // blank means no link.
        if (url != null) {
            linkUrl = StringNormalizer.normalize(url);
        } else {
            linkUrl = null;
        }
        if (linkUrl != null && !StringChecks.isBlank(linkUrl)) {
            String linkLabel = labels.linkLabel;
            link = new LinkItem(linkLabel, linkUrl);
        }
        // The description, the optional section and the optional link travel together in the body
        // under sectionTitle.
        AnnotatedString body = new AnnotatedString(description, section, link);
        return new ProcessingInstruction(sectionTitle, body);
    }

    public void reset() {
        finished = false;
    }

    public void writeByte(byte b) {
        ((CharArrayBuilder) this.holder).append(b);
    }

    /**
     * Writes one char straight into the backing array at size, after reserving one slot, then
     * advances size.
     */
    public void writeChar(char c) {
        CharArrayBuilder buffer = (CharArrayBuilder) this.holder;
        // Reserving before the write keeps the index inside the array even when the buffer is
        // full.
        buffer.ensureCapacity(buffer.size, 1);
        ((char[]) buffer.chars)[buffer.size++] = c;
    }

    public void writeInt(int i) {
        ((CharArrayBuilder) holder).append(i);
    }

    public void writeLong(long l) {
        ((CharArrayBuilder) holder).append(l);
    }

    public void writeString(String str) {
        Intrinsics.checkNotNullParameter(str, "");
        ((CharArrayBuilder) holder).appendString(str);
    }

    public void writeShort(short s) {
        ((CharArrayBuilder) holder).append(s);
    }

    /**
     * Appends value as a quoted JSON string. It reserves value.length() + 2 slots, writes the
     * opening quote, copies the whole string with one getChars call, then scans the copy. If no
     * character is flagged in JsonEscapes.escapeFlags, the closing quote goes right after the
     * copy; for example, "ab" written at size 10 puts quotes at 10 and 13 and leaves size at 14.
     * At the first flagged character, the rest of the string is rewritten from that position one
     * character at a time, with escapes.
     */
    public void writeJsonString(String value) {
        Intrinsics.checkNotNullParameter(value, "");
        CharArrayBuilder buffer = (CharArrayBuilder) this.holder;
        // The two extra slots are for the quotes; escapes may need more room, which the slow path
        // reserves as it goes.
        int needed = value.length() + 2;
        buffer.ensureCapacity(buffer.size, needed);
        char[] chars = (char[]) buffer.chars;
        int start = buffer.size;
        int from = start + 1;
        chars[start] = '"';
        int length = value.length();
        value.getChars(0, length, chars, from);
        int end = length + from;
        // Characters at or above escapeFlags.length are never escaped, so only smaller ones are
        // checked.
        for (int pos = from; pos < end; pos++) {
            char ch = chars[pos];
            byte[] flags = JsonEscapes.escapeFlags;
            if (ch < flags.length && flags[ch] != 0) {
                // An escaped character was found: rewrite the rest of the string with escapes.
                int total = value.length();
                // pos - from turns the buffer position back into a string index, so rewriting
                // starts at the first flagged character and overwrites the raw copy from there.
                for (int index = pos - from; index < total; index++) {
                    // Two slots cover the longest write other than a replacement string: a
                    // backslash plus one character.
                    buffer.ensureCapacity(pos, 2);
                    char charAt = value.charAt(index);
                    byte[] escapeFlags = JsonEscapes.escapeFlags;
                    int next;
                    if (charAt < escapeFlags.length) {
                        byte escape = escapeFlags[charAt];
                        if (escape != 0) {
                            // Flag 1 means a full replacement from escapeStrings, which must be
                            // non-null for that character; its length is reserved first and size
                            // moves past it.
                            if (escape == 1) {
                                String replacement = JsonEscapes.escapeStrings[charAt];
                                Intrinsics.checkNotNull(replacement);
                                buffer.ensureCapacity(pos, replacement.length());
                                // The array is fetched again after each ensureCapacity instead of
                                // reusing chars from above, so writes go into whatever array the
                                // buffer holds at that moment.
                                char[] target = (char[]) buffer.chars;
                                replacement.getChars(0, replacement.length(), target, pos);
                                pos = buffer.size = replacement.length() + pos;
                                continue;
                            }
                            // Any other nonzero flag is itself the character written after the
                            // backslash, which gives a two-character escape.
                            char[] target = (char[]) buffer.chars;
                            target[pos] = '\\';
                            target[pos + 1] = (char) escape;
                            pos += 2;
                            buffer.size = pos;
                            continue;
                        }
                        // Unflagged characters are copied back one for one; size is not updated
                        // for them until the closing quote is written.
                        char[] target = (char[]) buffer.chars;
                        next = pos + 1;
                        target[pos] = charAt;
                    } else {
                        char[] target = (char[]) buffer.chars;
                        next = pos + 1;
                        target[pos] = charAt;
                    }
                    pos = next;
                }
                // After the loop, pos is just past the last written character, where the closing
                // quote goes.
                buffer.ensureCapacity(pos, 1);
                ((char[]) buffer.chars)[pos] = '"';
                buffer.size = pos + 1;
                return;
            }
        }
        // Fast path: the raw copy needed no escapes, so the closing quote sits right after it.
        chars[end] = '"';
        buffer.size = end + 1;
    }

    /**
     * Writes go straight into the CharArrayBuilder held here, so flushing and closing have nothing
     * to do.
     */
    public void flushBuffer() {}

    public void closeWriter() {}

    /**
     * Wraps a long in a ConfigValue with type tag 0. This method takes the value before the key,
     * while the string and boolean variants take the key first. The tags used in this file are 0
     * for long, 1 for boolean and 3 for string.
     */
    public ConfigValue newLongValue(long value, String key) {
        Long boxed = value;
        Object sentinel = ConfigValue.sentinel;
        return new ConfigValue(this, key, boxed, 0);
    }

    public ConfigValue newStringValue(String key, String value) {
        Object sentinel = ConfigValue.sentinel;
        return new ConfigValue(this, key, value, 3);
    }

    public ConfigValue newBooleanValue(String key, boolean value) {
        Boolean boxed = value;
        Object sentinel = ConfigValue.sentinel;
        return new ConfigValue(this, key, boxed, 1);
    }

    /**
     * Starts the install listener open: finished stays false until a final status or a fatal error
     * arrives.
     */
    public InstallStateHolder(InstallActivity activity) {
        this.holder = activity;
        finished = false;
    }

    /**
     * Sets finished to true, which for f means the next value is the first and gets no separator.
     */
    public InstallStateHolder(Object value) {
        holder = value;
        finished = true;
    }

    /**
     * withTitle becomes finished, which buildMessage reads to decide whether the title is printed.
     */
    public InstallStateHolder(StorageInfo info, boolean withTitle) {
        this.holder = info;
        this.finished = withTitle;
    }

    /**
     * Reads the next int from the program reader and throws zi1 unless it equals the expected
     * value; a failed read also becomes zi1 and keeps the cause. runRequest calls it between
     * verifyHeader and initState.
     */
    public void verifyChecksum() throws ads_mobile_sdk.zi1 {
        int[] parts = {};
        int expected = ReflectiveLogger.mix(~parts[0] & parts[1] | parts[2], parts[0] & parts[3] | parts[4], parts[5], parts[6])
                ^ parts[7] % parts[8];
        int checksum;
        try {
            checksum = ((ads_mobile_sdk.nt3) holder).c.c();
        } catch (ads_mobile_sdk.at3 e) {
            String text = ads_mobile_sdk.us3.a("");
            throw new ads_mobile_sdk.zi1(text, (Throwable) e);
        }
        // The message includes the value actually read.
        if (checksum != expected) {
            Object[] args = {checksum};
            String detail = String.format(ads_mobile_sdk.us3.a(""), args);
            String text = ads_mobile_sdk.us3.a("").concat(detail);
            throw new ads_mobile_sdk.zi1(text, 0);
        }
    }

    /**
     * Kind 5 creates the interpreter, an nt3 machine over a ValueStack and a bt3 reader on a
     * ProgramBuffer. It sets finished to false so the first run fills the registry. Any other kind
     * creates an empty SparseBooleanArray for appendFlag and build.
     */
    public InstallStateHolder(int kind) {
        switch (kind) {
            case 5:
                {
                    int[] parts = {};
                    int check = parts[7] % parts[8];
                    // The run methods reach the value stack through field a and the reader through
                    // field c of this machine.
                    holder = new ads_mobile_sdk.nt3(new ValueStack(2), new ads_mobile_sdk.bt3(new ProgramBuffer(16)));
                    finished = false;
                    return;
                }
            default:
                // finished keeps Java's default of false, so flags can be appended until build is
                // called.
                holder = new SparseBooleanArray();
                return;
        }
    }

    /**
     * Marks flag as true in the array; appending after build fails the state check.
     */
    public void appendFlag(int flag) {
        Preconditions.checkState(!finished);
        ((SparseBooleanArray) holder).append(flag, true);
    }

    /**
     * defaultRtl becomes finished, the answer isRtlText gives when it has no heuristic or finds no
     * decisive character.
     */
    public InstallStateHolder(androidx.core.text.a_2 heuristic, boolean defaultRtl) {
        this.holder = heuristic;
        this.finished = defaultRtl;
    }

    /**
     * Runs the loaded program from offset with an optional argument and returns the value the
     * program leaves in its result slot. It fills the registry if needed, seeks to 0 with a
     * PlainDecoder to read the header, checksum and seed in that order, then seeks to offset. The
     * argument is pushed, followed by a null result slot, and one frame covering the stack is
     * opened. Each loop step fetches an opcode, finds its st3 on the stack and applies that
     * value's function to the machine; an empty Optional means the step succeeded.
     */
    public Object runRequest(long offset, Optional optional) throws ads_mobile_sdk.un3, ads_mobile_sdk.zi1 {
        ads_mobile_sdk.nt3 machine = (ads_mobile_sdk.nt3) this.holder;
        try {
            if (false) {
                throw (ads_mobile_sdk.it3) null;
            }
            if (false) {
                throw (ads_mobile_sdk.et3) null;
            }
            // Registry values must be on the stack before the argument, since opcodes are resolved
            // through their index in the stack.
            if (!this.finished) {
                initRegistry();
            }
            ads_mobile_sdk.bt3 reader = machine.c;
            try {
                if (false) {
                    throw (ads_mobile_sdk.zs3) null;
                }
                if (false) {
                    throw (ads_mobile_sdk.at3) null;
                }
                // Seeking to the start is treated as unable to fail; a zs3 or at3 here becomes an
                // AssertionError.
                reader.a(0L);
            } catch (ads_mobile_sdk.zs3 | ads_mobile_sdk.at3 e) {
                throw new AssertionError(ads_mobile_sdk.us3.a(""), e);
            }
            // The header words are read through a plain decoder; initState replaces it once the
            // seed is known.
            reader.c = new PlainDecoder(false);
            verifyHeader();
            verifyChecksum();
            initState();
            try {
                if (false) {
                    throw (ads_mobile_sdk.zs3) null;
                }
                if (false) {
                    throw (ads_mobile_sdk.at3) null;
                }
                // offset is a position in the program; a failed seek is treated like the one
                // above.
                reader.a(offset);
            } catch (ads_mobile_sdk.zs3 | ads_mobile_sdk.at3 e) {
                throw new AssertionError(ads_mobile_sdk.us3.a(""), e);
            }
            CodeSet recoverable = RecoverableErrors.codes;
            Optional.empty();
            // ct3.c supplies the argument when optional is empty; a value that is not already an
            // st3 is wrapped by st3.b.
            Object input = optional.orElseGet(ads_mobile_sdk.ct3.c);
            ads_mobile_sdk.st3 argument = input instanceof ads_mobile_sdk.st3 ? (ads_mobile_sdk.st3) input
                    : ads_mobile_sdk.st3.b(input);
            ValueStack stack = machine.a;
            stack.push(argument);
            // This null value is the result slot popped at the end; the argument sits below it.
            stack.push(ads_mobile_sdk.st3.a((Object) null));
            ads_mobile_sdk.gt3 frames = machine.b;
            // The first frame starts at 0 and records the stack size after both pushes; the loop
            // runs until every frame is gone.
            frames.a(0L, 0L, stack.size);
            while (!frames.a.isEmpty()) {
                // Position of the instruction about to be fetched, used in the error for a failure
                // that cannot be recovered.
                long position = reader.a();
                Object outcome;
                execute: {
                    ads_mobile_sdk.zk2 error;
                    // Each failure while fetching or running an instruction maps to an error code.
                    failed: {
                        long opcode;
                        try {
                            // A failed opcode read maps to zk2.v, a failed stack lookup to zk2.c,
                            // a value without a function to zk2.d, and anything thrown by the
                            // function itself to zk2.w.
                            opcode = reader.b();
                        } catch (ads_mobile_sdk.at3 e) {
                            error = ads_mobile_sdk.zk2.v;
                            break failed;
                        }
                        ads_mobile_sdk.st3 instruction;
                        try {
                            if (false) {
                                throw (ads_mobile_sdk.ht3) null;
                            }
                            instruction = (ads_mobile_sdk.st3) stack.values.get(stack.indexOf(opcode));
                        } catch (ads_mobile_sdk.ht3 e) {
                            error = ads_mobile_sdk.zk2.c;
                            break failed;
                        }
                        Function function;
                        try {
                            if (false) {
                                throw (ads_mobile_sdk.pt3) null;
                            }
                            function = instruction.f();
                        } catch (ads_mobile_sdk.pt3 e) {
                            error = ads_mobile_sdk.zk2.d;
                            break failed;
                        }
                        try {
                            // The function returns an Optional: empty to continue, or holding an
                            // error code.
                            outcome = function.apply(machine);
                            break execute;
                        } catch (Throwable e) {
                            error = ads_mobile_sdk.zk2.w;
                        }
                    }
                    outcome = Optional.of(error);
                }
                if (((Optional) outcome).isPresent()) {
                    // Codes outside RecoverableErrors.codes end the run at once with un3 of kind
                    // sn3.h, carrying the code and the instruction position.
                    if (!RecoverableErrors.codes.contains(((Optional) outcome).get())) {
                        throw new ads_mobile_sdk.un3(ads_mobile_sdk.sn3.h,
                                (ads_mobile_sdk.zk2) ((Optional) outcome).get(), position);
                    }
                    Object failure = ((Optional) outcome).get();
                    long failurePosition = reader.a();
                    long state;
                    // A recoverable code unwinds frames: each pass pops one frame from machine.b
                    // and stops after popping one whose c field is 2, and then the main loop
                    // continues.
                    do {
                        try {
                            if (false) {
                                throw (ads_mobile_sdk.ft3) null;
                            }
                            state = machine.b.a().c;
                        } catch (ads_mobile_sdk.ft3 e) {
                            // With no frame left to pop, nothing takes the error, so the original
                            // code is reported.
                            throw new ads_mobile_sdk.un3(ads_mobile_sdk.sn3.h, (ads_mobile_sdk.zk2) failure, failurePosition);
                        }
                        Optional pending = machine.a();
                        // After each pop, machine.a() may hold a pending code: zk2.x reports the
                        // original failure, and any other pending code is reported in its place.
                        if (pending.isPresent() && pending.get() == ads_mobile_sdk.zk2.x) {
                            throw new ads_mobile_sdk.un3(ads_mobile_sdk.sn3.h, (ads_mobile_sdk.zk2) failure, failurePosition);
                        }
                        if (pending.isPresent()) {
                            throw new ads_mobile_sdk.un3(ads_mobile_sdk.sn3.h,
                                    (ads_mobile_sdk.zk2) pending.get(), failurePosition);
                        }
                    } while (state != 2L);
                }
            }
            try {
                if (false) {
                    throw (ads_mobile_sdk.ht3) null;
                }
                if (false) {
                    throw (ads_mobile_sdk.pt3) null;
                }
                // The top is the result slot pushed before the loop, then the argument below it is
                // discarded; result.a() unwraps the st3 for the caller.
                ads_mobile_sdk.st3 result = stack.pop();
                stack.pop();
                return result.a();
            } catch (ads_mobile_sdk.ht3 e) {
                // ht3 while popping maps to kind sn3.f, and pt3 from unwrapping maps to sn3.g.
                throw new ads_mobile_sdk.un3(ads_mobile_sdk.sn3.f, e);
            } catch (ads_mobile_sdk.pt3 e) {
                throw new ads_mobile_sdk.un3(ads_mobile_sdk.sn3.g, e);
            }
        } catch (ads_mobile_sdk.it3 e) {
            // it3 and et3 from any step are reported as un3 with kinds sn3.c and sn3.d.
            throw new ads_mobile_sdk.un3(ads_mobile_sdk.sn3.c, e);
        } catch (ads_mobile_sdk.et3 e) {
            throw new ads_mobile_sdk.un3(ads_mobile_sdk.sn3.d, e);
        }
    }

    /**
     * Runs the same sequence as initRegistry followed by runRequest, with its own constants. The
     * padding ends at a computed slotCount, the reader uses PlainDecoder(16), the header halves
     * are masked with 0xffff, the checksum must equal 1182321202, and execution always starts at
     * offset 96. Registry constants come from ValueFactory.ofLong instead of wrapped rs3 values.
     * Error kinds and the unwinding of recoverable errors match runRequest.
     */
    public Object runInit(Optional optional) throws ads_mobile_sdk.un3, ads_mobile_sdk.zi1 {
        int mixed = ReflectiveLogger.mix(616386615, 1609881029, -1418081056, 652996966);
        // Padding starts at 82 because codes -1 through -82 push exactly 82 registry values, so
        // the stack holds slotCount entries once the padding loop ends.
        int slotCount = mixed ^ 0x244e05;
        // Snapshot of the flag: the registry is filled only if it was false on entry, and
        // this.finished is set only after both loops.
        boolean finished = this.finished;
        ads_mobile_sdk.nt3 machine = (ads_mobile_sdk.nt3) this.holder;
        try {
            if (false) {
                throw (ads_mobile_sdk.it3) null;
            }
            if (false) {
                throw (ads_mobile_sdk.et3) null;
            }
            if (!finished) {
                String message = ads_mobile_sdk.us3.a("");
                try {
                    if (false) {
                        throw (ads_mobile_sdk.it3) null;
                    }
                    HashMap opcodes = OpcodeTable.byCode;
                    MapBuilder builder = Maps.builder();
                    builder.put(ads_mobile_sdk.xs3.a, ads_mobile_sdk.st3.a(qs3.s));
                    builder.put(ads_mobile_sdk.xs3.b, ValueFactory.ofLong(0L));
                    builder.put(ads_mobile_sdk.xs3.c, ValueFactory.ofLong(1L));
                    builder.put(ads_mobile_sdk.xs3.d, ValueFactory.ofLong(2L));
                    builder.put(ads_mobile_sdk.xs3.e, ValueFactory.ofLong(3L));
                    builder.put(ads_mobile_sdk.xs3.f, ValueFactory.ofLong(4L));
                    builder.put(ads_mobile_sdk.xs3.g, ValueFactory.ofLong(7L));
                    builder.put(ads_mobile_sdk.xs3.h, ValueFactory.ofLong(-1L));
                    builder.put(ads_mobile_sdk.xs3.i, ValueFactory.ofLong(-2L));
                    builder.put(ads_mobile_sdk.xs3.j, ads_mobile_sdk.st3.a(ads_mobile_sdk.ps3.b));
                    builder.put(ads_mobile_sdk.xs3.k, ads_mobile_sdk.st3.a(ads_mobile_sdk.ps3.d));
                    builder.put(ads_mobile_sdk.xs3.l, ads_mobile_sdk.st3.a(ads_mobile_sdk.ps3.j));
                    builder.put(ads_mobile_sdk.xs3.m, ads_mobile_sdk.st3.a(ads_mobile_sdk.ps3.k));
                    builder.put(ads_mobile_sdk.xs3.n, ads_mobile_sdk.st3.a(ads_mobile_sdk.ps3.n));
                    builder.put(ads_mobile_sdk.xs3.o, ads_mobile_sdk.st3.a(qs3.n));
                    builder.put(ads_mobile_sdk.xs3.p, ads_mobile_sdk.st3.a(ads_mobile_sdk.ps3.f));
                    builder.put(ads_mobile_sdk.xs3.q, ads_mobile_sdk.st3.a(ads_mobile_sdk.ps3.g));
                    builder.put(ads_mobile_sdk.xs3.r, ads_mobile_sdk.st3.a(ads_mobile_sdk.ps3.h));
                    builder.put(ads_mobile_sdk.xs3.s, ads_mobile_sdk.st3.a(ads_mobile_sdk.ps3.i));
                    builder.put(ads_mobile_sdk.xs3.t, ads_mobile_sdk.st3.a(qs3.h));
                    builder.put(ads_mobile_sdk.xs3.u, ads_mobile_sdk.st3.a(qs3.j));
                    builder.put(ads_mobile_sdk.xs3.w, ads_mobile_sdk.st3.a(ads_mobile_sdk.ps3.o));
                    builder.put(ads_mobile_sdk.xs3.x, ads_mobile_sdk.st3.a(ads_mobile_sdk.ps3.p));
                    builder.put(ads_mobile_sdk.xs3.y, ads_mobile_sdk.st3.a(ads_mobile_sdk.ps3.s));
                    builder.put(ads_mobile_sdk.xs3.z, ads_mobile_sdk.st3.a(ads_mobile_sdk.ps3.t));
                    builder.put(ads_mobile_sdk.xs3.A, ads_mobile_sdk.st3.a(ads_mobile_sdk.ps3.u));
                    builder.put(ads_mobile_sdk.xs3.B, ads_mobile_sdk.st3.a(ads_mobile_sdk.ps3.v));
                    builder.put(ads_mobile_sdk.xs3.C, ads_mobile_sdk.st3.a(qs3.b));
                    builder.put(ads_mobile_sdk.xs3.D, ads_mobile_sdk.st3.a(qs3.d));
                    builder.put(ads_mobile_sdk.xs3.E, ads_mobile_sdk.st3.a(qs3.e));
                    builder.put(ads_mobile_sdk.xs3.F, ads_mobile_sdk.st3.a(qs3.f));
                    builder.put(ads_mobile_sdk.xs3.G, ads_mobile_sdk.st3.a(qs3.k));
                    builder.put(ads_mobile_sdk.xs3.H, ads_mobile_sdk.st3.a(qs3.l));
                    builder.put(ads_mobile_sdk.xs3.I, ads_mobile_sdk.st3.a(qs3.p));
                    builder.put(ads_mobile_sdk.xs3.J, ads_mobile_sdk.st3.a(qs3.q));
                    builder.put(ads_mobile_sdk.xs3.K, ads_mobile_sdk.st3.a(qs3.u));
                    builder.put(ads_mobile_sdk.xs3.L, ads_mobile_sdk.st3.a(qs3.v));
                    builder.put(ads_mobile_sdk.xs3.M, ads_mobile_sdk.st3.a(ads_mobile_sdk.ts3.b));
                    builder.put(ads_mobile_sdk.xs3.N, ads_mobile_sdk.st3.a(ads_mobile_sdk.ts3.d));
                    builder.put(ads_mobile_sdk.xs3.U, ads_mobile_sdk.st3.a(ads_mobile_sdk.ts3.e));
                    builder.put(ads_mobile_sdk.xs3.O, ads_mobile_sdk.st3.a(ads_mobile_sdk.ts3.j));
                    builder.put(ads_mobile_sdk.xs3.P, ads_mobile_sdk.st3.a(ads_mobile_sdk.ts3.k));
                    builder.put(ads_mobile_sdk.xs3.Q, ads_mobile_sdk.st3.a(ads_mobile_sdk.ts3.n));
                    builder.put(ads_mobile_sdk.xs3.R, ads_mobile_sdk.st3.a(ads_mobile_sdk.ts3.q));
                    builder.put(ads_mobile_sdk.xs3.S, ads_mobile_sdk.st3.a(ads_mobile_sdk.ps3.q));
                    builder.put(ads_mobile_sdk.xs3.T, ads_mobile_sdk.st3.a(ads_mobile_sdk.ts3.l));
                    builder.put(ads_mobile_sdk.xs3.V, ads_mobile_sdk.st3.a(ads_mobile_sdk.ps3.l));
                    builder.put(ads_mobile_sdk.xs3.W, ads_mobile_sdk.st3.a(ads_mobile_sdk.ts3.g));
                    builder.put(ads_mobile_sdk.xs3.X, ads_mobile_sdk.st3.a(ads_mobile_sdk.ts3.h));
                    builder.put(ads_mobile_sdk.xs3.v, ads_mobile_sdk.st3.a(qs3.i));
                    builder.put(ads_mobile_sdk.xs3.Y, ads_mobile_sdk.st3.a(ads_mobile_sdk.ts3.p));
                    builder.put(ads_mobile_sdk.xs3.Z, ads_mobile_sdk.st3.a(qs3.m));
                    builder.put(ads_mobile_sdk.xs3.a0, ads_mobile_sdk.st3.a(ads_mobile_sdk.ts3.o));
                    builder.put(ads_mobile_sdk.xs3.b0, ads_mobile_sdk.st3.a(qs3.c));
                    builder.put(ads_mobile_sdk.xs3.c0, ads_mobile_sdk.st3.a(ads_mobile_sdk.ts3.c));
                    builder.put(ads_mobile_sdk.xs3.d0, ads_mobile_sdk.st3.a(ads_mobile_sdk.ps3.r));
                    builder.put(ads_mobile_sdk.xs3.e0, ads_mobile_sdk.st3.a(ads_mobile_sdk.ts3.m));
                    builder.put(ads_mobile_sdk.xs3.f0, ads_mobile_sdk.st3.a(ads_mobile_sdk.ps3.e));
                    builder.put(ads_mobile_sdk.xs3.g0, ads_mobile_sdk.st3.a(ads_mobile_sdk.ts3.f));
                    builder.put(ads_mobile_sdk.xs3.h0, ads_mobile_sdk.st3.a(qs3.t));
                    builder.put(ads_mobile_sdk.xs3.i0, ads_mobile_sdk.st3.a(ads_mobile_sdk.ps3.c));
                    builder.put(ads_mobile_sdk.xs3.j0, ads_mobile_sdk.st3.a(ads_mobile_sdk.ts3.i));
                    builder.put(ads_mobile_sdk.xs3.k0, ads_mobile_sdk.st3.a(qs3.o));
                    builder.put(ads_mobile_sdk.xs3.l0, ads_mobile_sdk.st3.a(ads_mobile_sdk.ps3.m));
                    builder.put(ads_mobile_sdk.xs3.m0, ads_mobile_sdk.st3.a(qs3.r));
                    builder.put(ads_mobile_sdk.xs3.n0, ads_mobile_sdk.st3.a(qs3.g));
                    ReadOnlyMap values = builder.build();
                    for (long code = -1L; code >= -82L; code += -1L) {
                        ads_mobile_sdk.xs3 opcode = (ads_mobile_sdk.xs3) opcodes.get(code);
                        if (opcode == null) {
                            int capacity = String.valueOf(code).length() + 36;
                            String text = new StringBuilder(capacity).append(message).append(code).toString();
                            throw new ads_mobile_sdk.lt3(text);
                        }
                        machine.a.push((ads_mobile_sdk.st3) values.get(opcode));
                    }
                    for (int slot = 82; slot < slotCount; slot++) {
                        machine.a.push(ads_mobile_sdk.st3.a((Object) null));
                    }
                } catch (ads_mobile_sdk.it3 e) {
                    throw new ads_mobile_sdk.un3(ads_mobile_sdk.sn3.b, e);
                }
                this.finished = true;
            }
            ads_mobile_sdk.bt3 reader = machine.c;
            try {
                if (false) {
                    throw (ads_mobile_sdk.zs3) null;
                }
                if (false) {
                    throw (ads_mobile_sdk.at3) null;
                }
                reader.a(0L);
            } catch (ads_mobile_sdk.zs3 | ads_mobile_sdk.at3 e) {
                String text = ads_mobile_sdk.us3.a("");
                throw new AssertionError(text, e);
            }
            // The header, checksum and seed are read in that order through this plain decoder.
            reader.c = new PlainDecoder(16);
            String magicMessage = ads_mobile_sdk.us3.a("");
            String versionMessage = ads_mobile_sdk.us3.a("");
            int header;
            try {
                header = reader.c();
            } catch (ads_mobile_sdk.at3 e) {
                String text = ads_mobile_sdk.us3.a("");
                throw new ads_mobile_sdk.zi1(text, e);
            }
            // Same split as verifyHeader with the mask fixed at 0xffff: header 0xFFFE0001 gives
            // magic 1 and version -2, because the arithmetic shift carries the sign bits into the
            // upper half.
            int magic = (header & 0xffff) << 16 >> 16;
            int version = (header >> 16 & 0xffff) << 16 >> 16;
            if (magic != -14426) {
                String text = magicMessage.concat(String.format(ads_mobile_sdk.us3.a(""), Short.valueOf((short) magic)));
                throw new ads_mobile_sdk.zi1(text);
            }
            if (version != 5) {
                String text = versionMessage.concat(String.format(ads_mobile_sdk.us3.a(""), Short.valueOf((short) version)));
                throw new ads_mobile_sdk.zi1(text);
            }
            String checksumMessage = ads_mobile_sdk.us3.a("");
            int checksum;
            try {
                checksum = reader.c();
            } catch (ads_mobile_sdk.at3 e) {
                String text = ads_mobile_sdk.us3.a("");
                throw new ads_mobile_sdk.zi1(text, e);
            }
            // The checksum is compared with a literal here rather than with a computed value.
            if (checksum != 1182321202) {
                String text = checksumMessage.concat(String.format(ads_mobile_sdk.us3.a(""), Integer.valueOf(checksum)));
                throw new ads_mobile_sdk.zi1(text);
            }
            try {
                // The seed read and key-stream setup match initState, including the null check on
                // reader.d.
                int seed = reader.c();
                int[] table = KeyTables.table;
                reader.d.getClass();
                KeyStream stream = new KeyStream(seed, table);
                reader.c = new MapBuilder(stream);
            } catch (ads_mobile_sdk.at3 e) {
                throw new ads_mobile_sdk.un3(ads_mobile_sdk.sn3.e, e);
            }
            try {
                if (false) {
                    throw (ads_mobile_sdk.zs3) null;
                }
                if (false) {
                    throw (ads_mobile_sdk.at3) null;
                }
                // Execution begins at the fixed offset 96 rather than at a caller-supplied one.
                reader.a(96L);
            } catch (ads_mobile_sdk.zs3 | ads_mobile_sdk.at3 e) {
                String text = ads_mobile_sdk.us3.a("");
                throw new AssertionError(text, e);
            }
            CodeSet recoverable = RecoverableErrors.codes;
            Optional.empty();
            Object input = optional.orElseGet(ads_mobile_sdk.ct3.c);
            ads_mobile_sdk.st3 argument = input instanceof ads_mobile_sdk.st3 ? (ads_mobile_sdk.st3) input
                    : ads_mobile_sdk.st3.b(input);
            ValueStack stack = machine.a;
            stack.push(argument);
            stack.push(ads_mobile_sdk.st3.a((Object) null));
            ads_mobile_sdk.gt3 frames = machine.b;
            frames.a(0L, 0L, stack.size);
            // The fetch, resolve and apply loop behaves as in runRequest, including the error
            // codes for each failed step.
            while (!frames.a.isEmpty()) {
                long position = reader.a();
                Object outcome;
                execute: {
                    ads_mobile_sdk.zk2 error;
                    // Each failure while fetching or running an instruction maps to an error code.
                    failed: {
                        long opcode;
                        try {
                            opcode = reader.b();
                        } catch (ads_mobile_sdk.at3 e) {
                            error = ads_mobile_sdk.zk2.v;
                            break failed;
                        }
                        ads_mobile_sdk.st3 instruction;
                        try {
                            if (false) {
                                throw (ads_mobile_sdk.ht3) null;
                            }
                            instruction = (ads_mobile_sdk.st3) stack.values.get(stack.indexOf(opcode));
                        } catch (ads_mobile_sdk.ht3 e) {
                            error = ads_mobile_sdk.zk2.c;
                            break failed;
                        }
                        Function function;
                        try {
                            if (false) {
                                throw (ads_mobile_sdk.pt3) null;
                            }
                            function = instruction.f();
                        } catch (ads_mobile_sdk.pt3 e) {
                            error = ads_mobile_sdk.zk2.d;
                            break failed;
                        }
                        try {
                            outcome = function.apply(machine);
                            break execute;
                        } catch (Throwable e) {
                            error = ads_mobile_sdk.zk2.w;
                        }
                    }
                    outcome = Optional.of(error);
                }
                if (((Optional) outcome).isPresent()) {
                    if (!RecoverableErrors.codes.contains(((Optional) outcome).get())) {
                        ads_mobile_sdk.sn3 kind = ads_mobile_sdk.sn3.h;
                        ads_mobile_sdk.zk2 code = (ads_mobile_sdk.zk2) ((Optional) outcome).get();
                        throw new ads_mobile_sdk.un3(kind, code, position);
                    }
                    Object failure = ((Optional) outcome).get();
                    long failurePosition = reader.a();
                    long state;
                    do {
                        try {
                            if (false) {
                                throw (ads_mobile_sdk.ft3) null;
                            }
                            state = machine.b.a().c;
                        } catch (ads_mobile_sdk.ft3 e) {
                            ads_mobile_sdk.sn3 kind = ads_mobile_sdk.sn3.h;
                            ads_mobile_sdk.zk2 code = (ads_mobile_sdk.zk2) failure;
                            throw new ads_mobile_sdk.un3(kind, code, failurePosition);
                        }
                        Optional pending = machine.a();
                        if (pending.isPresent() && pending.get() == ads_mobile_sdk.zk2.x) {
                            ads_mobile_sdk.sn3 kind = ads_mobile_sdk.sn3.h;
                            ads_mobile_sdk.zk2 code = (ads_mobile_sdk.zk2) failure;
                            throw new ads_mobile_sdk.un3(kind, code, failurePosition);
                        }
                        if (pending.isPresent()) {
                            ads_mobile_sdk.sn3 kind = ads_mobile_sdk.sn3.h;
                            ads_mobile_sdk.zk2 code = (ads_mobile_sdk.zk2) pending.get();
                            throw new ads_mobile_sdk.un3(kind, code, failurePosition);
                        }
                    } while (state != 2L);
                }
            }
            try {
                if (false) {
                    throw (ads_mobile_sdk.ht3) null;
                }
                if (false) {
                    throw (ads_mobile_sdk.pt3) null;
                }
                // Pops the result slot, discards the argument and unwraps the result, as
                // runRequest does.
                ads_mobile_sdk.st3 result = stack.pop();
                stack.pop();
                return result.a();
            } catch (ads_mobile_sdk.ht3 e) {
                throw new ads_mobile_sdk.un3(ads_mobile_sdk.sn3.f, e);
            } catch (ads_mobile_sdk.pt3 e) {
                throw new ads_mobile_sdk.un3(ads_mobile_sdk.sn3.g, e);
            }
        } catch (ads_mobile_sdk.it3 e) {
            throw new ads_mobile_sdk.un3(ads_mobile_sdk.sn3.c, e);
        } catch (ads_mobile_sdk.et3 e) {
            throw new ads_mobile_sdk.un3(ads_mobile_sdk.sn3.d, e);
        }
    }
}
