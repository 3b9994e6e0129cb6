/*
 * Bundles static helpers for files, hashing, JSON ad sizes, attestation, TCF vendor records,
 * Compose layout-node searches, frame padding arithmetic, bitmap configs and CMAC PRF selection,
 * plus an abstract base that builds Typeface objects. The static helpers work independently; only
 * saveAppLocales and loadAppLocales share state, both locking LOCK around one XML record file.
 * Subclasses supply createFontFace and createFromFontFiles, while createFromResourcesFontFile
 * loads a font by copying a resource to a temporary file first.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;
import android.util.Xml;
import android.view.View;

import androidx.compose.ui.graphics.ImageBitmap;
import androidx.lifecycle.LifecycleOwner;

import com.google.crypto.tink.prf.Prf;
import com.usercentrics.sdk.services.deviceStorage.models.StorageVendor;
import com.usercentrics.sdk.services.tcf.interfaces.IdAndName;
import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;

import kotlin.jvm.functions.Function1;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public abstract class FontProviderHelper implements Prf {
    /**
     * Monitor held by both locale methods, so within this process a read never overlaps a write of
     * the record file.
     */
    public static final Object LOCK = new Object();
    public static final String[] PACKAGE_PREFIXES = {"com.android.", "com.google.", "com.samsung.", "com.sec.", "com.miui."};
    public static final ServiceFactory HIGH_PRIORITY_EXECUTOR = new ServiceFactory(3);
    public static final ServiceFactory DEFAULT_EXECUTOR = new ServiceFactory(0);

    public FontProviderHelper() {
        new ConcurrentHashMap();
    }

    /**
     * The stream appends only when APPEND is among the options, and the option array here is
     * empty, so every call overwrites file; registering the stream with closer lets closer.close()
     * shut it on both paths.
     */
    public static void writeBytes(File file, byte[] bArr) {
        FileWriteOption[] options = new FileWriteOption[0];
        file.getClass();
        ImmutableOptionSet modes = ConsentFormConfig.immutableSetOf(options);
        com.google.common.io.c closer = new com.google.common.io.c(com.google.common.io.c.d);
        try {
            OutputStream stream = new FileOutputStream(file, modes.contains(FileWriteOption.APPEND));
            closer.b.addFirst(stream);
            stream.write(bArr);
            stream.flush();
        } catch (Throwable th) {
            try {
                // The throwable is recorded in closer before rethrowing: unchecked ones propagate
                // unchanged, checked ones come out wrapped in RuntimeException, and the finally
                // still closes the stream.
                closer.c = th;
                ThrowableUtils.throwIfUnchecked(th);
                throw new RuntimeException(th);
            } finally {
                closer.close();
            }
        }
        closer.close();
    }

    // Murmur3-style mixing of a single int.
    public static int mixHash(int i) {
        // The long casts change nothing, because truncating to int keeps the low 32 bits, exactly
        // as wrapping int multiplication would; 0 maps to 0.
        return (int) (((long) Integer.rotateLeft((int) (((long) i) * -862048943), 15)) * 461845907);
    }

    public static ads_mobile_sdk.h2 parseSizeFromJson(AdCookieStore adCookieStore) {
        try {
            JsonValue fluidHeight;
            // width and height are required ints, and is_fluid_height defaults to false when get
            // returns null, e.g. width 320 and height 50 alone give a non-fluid 320x50 size.
            return new ads_mobile_sdk.h2(adCookieStore.get("width").asInt(), adCookieStore.get("height").asInt(),
                    (fluidHeight = adCookieStore.get("is_fluid_height")) != null ? fluidHeight.asBoolean() : false);
        } catch (Exception exc) {
            // Any exception while reading becomes a message on the failedResult list, using the
            // class name when getMessage is null, and the caller gets null instead of a throw.
            ArrayList arrayList = ErrorCodes.failedResult(exc).messages;
            String message = exc.getMessage();
            if (message == null) {
                message = exc.getClass().getName();
            }
            arrayList.add(message);
            return null;
        }
    }

    public static void notifyAttestation(Context context, String str, ads_mobile_sdk.e7 attestationCallback) {
        try {
            // A null context, a null name or a name that is blank after trimming does nothing;
            // otherwise a fresh mechanism gets the callback only when the one registered in sk.d
            // reports true from a().
            if (!(context == null || str == null || str.trim().isEmpty())) {
                ads_mobile_sdk.sk.a(context).getClass();
                ads_mobile_sdk.nn1 attestationMechanism = (ads_mobile_sdk.nn1) ads_mobile_sdk.sk.d.get(str);
                if (attestationMechanism != null && ((ads_mobile_sdk.tm0) attestationMechanism).a()) {
                    ads_mobile_sdk.sm0 createAttestationMechanism = MultiTaskHelper.createAttestationMechanism(context, str);
                    if (createAttestationMechanism != null) {
                        createAttestationMechanism.a(attestationCallback);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("OMIDLIB", "Error during attestation with mechanism: ".concat(str), e);
        }
    }

    public static final LinkedHashMap mapVendorsById(List list) {
        // Capacity comes from the list size (10 when unknown) with a floor of 16; a later vendor
        // with the same d replaces the earlier value but keeps its place in iteration order.
        int b = MapHelpers.capacityFor(CollectionHelpers.sizeOrDefault((Iterable) list, 10));
        if (b < 16) {
            b = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(b);
        for (Object next : (Iterable) list) {
            linkedHashMap.put(((TCFVendor) next).d, toStorageVendor((TCFVendor) next));
        }
        return linkedHashMap;
    }

    public static final Bitmap toAndroidBitmap(ImageBitmap imageBitmap) {
        imageBitmap.getClass();
        // Any ImageBitmap other than BitmapImage goes to ErrorHandler.raise, and the null return
        // is reached only if raise returns.
        if (imageBitmap instanceof BitmapImage) {
            return ((BitmapImage) imageBitmap).bitmap;
        } else {
            ErrorHandler.raise("Unable to obtain android.graphics.Bitmap");
            return null;
        }
    }

    public static final Boolean boxBoolean(boolean z) {
        return Boolean.valueOf(z);
    }

    public static void checkEntryNotNull(Object obj, Object obj2) {
        // The key is checked before the value, so (null, 5) fails with "null key in entry: null=5"
        // even if the value were also null.
        if (obj == null) {
            throw new NullPointerException("null key in entry: null=" + obj2);
        } else if (obj2 == null) {
            throw new NullPointerException("null value in entry: " + obj + "=null");
        }
    }

    public static void checkNotNegative(int i, String str) {
        if (i < 0) {
            throw new IllegalArgumentException(str + " cannot be negative but was: " + i);
        }
    }

    public static final int negatedCeil(float f) {
        // Rounds away from zero, then flips the sign: 2.3 gives ceil 3 and then -3, and -2.3 gives
        // floor -3 and then 3. NaN becomes 0.
        return ((int) (f >= 0.0f ? Math.ceil((double) f) : Math.floor((double) f))) * -1;
    }

    public static Prf createCmacPrf(CmacPrfKey key) {
        Wrapper wrapper = key.keyMaterial;
        CmacPrf k = new CmacPrf(((ParametersKind) wrapper.value).toBytes());
        try {
            Provider provider = AppUtils2.findSecurityProvider();
            if (provider != null) {
                // The Mac only probes whether the provider offers AESCMAC; if not, getInstance
                // throws a GeneralSecurityException subtype, and that path, like a missing
                // provider, returns the pure CmacPrf built above.
                Mac.getInstance("AESCMAC", provider);
                return new TypedDelegate(3, k, new SharedHolder(((ParametersKind) wrapper.value).toBytes(), provider));
            }
            throw new GeneralSecurityException("Conscrypt not available");
        } catch (GeneralSecurityException unused) {
            return k;
        }
    }

    public static void ensureParentDirectory(File file) throws IOException {
        file.getClass();
        // The canonical form resolves relative paths and .. segments before the parent is taken,
        // and it can throw IOException; a path with no parent does nothing.
        File parentFile = file.getCanonicalFile().getParentFile();
        if (parentFile != null) {
            // mkdirs also returns false when the directories already exist, so success is judged
            // by isDirectory afterwards; a parent that exists as a regular file reaches
            // FileErrors.fail.
            parentFile.mkdirs();
            if (!parentFile.isDirectory()) {
                FileErrors.fail(file, "Unable to create parent directories of ");
            }
        }
    }

    public static final void dropFtsSyncTriggers(FrameworkDatabase database) throws IOException {
        // Every trigger name is read and the cursor closed before any DROP runs, so sqlite_master
        // is not altered while it is still being read; a read failure closes the cursor through
        // closeFinally and rethrows.
        MutableListBuilder names = ListBuilders.create();
        Cursor cursor = database.query(new SharedHolder("SELECT name FROM sqlite_master WHERE type = 'trigger'", (Object[]) null, 17));
        try {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableHelper.closeFinally(cursor, th);
            }
        }
        cursor.close();
        ListIterator it = ListBuilders.build(names).listIterator(0);
        while (true) {
            ListBuilderIterator iterator = (ListBuilderIterator) it;
            if (iterator.hasNext()) {
                String str = (String) iterator.next();
                str.getClass();
                // Only names starting with room_fts_content_sync_ are dropped, and IF EXISTS keeps
                // an already-missing trigger from failing the statement.
                if (Bytes.startsWith(str, "room_fts_content_sync_", false)) {
                    database.delegate.execSQL("DROP TRIGGER IF EXISTS ".concat(str));
                }
            } else {
                return;
            }
        }
    }

    public static FontEntry findClosestFont(FontEntry[] fonts, int i) {
        int i2;
        boolean z = false;
        // Bit 0 of i asks for bold (target weight 700, otherwise 400), and bit 1 asks for italic.
        if ((i & 1) == 0) {
            i2 = 400;
        } else {
            i2 = 700;
        }
        if ((i & 2) != 0) {
            z = true;
        }
        int i3 = Integer.MAX_VALUE;
        FontEntry best = null;
        for (FontEntry font : fonts) {
            // Weight distance counts double and a style mismatch adds 1, so weight decides and
            // italic only breaks ties; wanting 700 italic, an upright 700 font scores 1 and beats
            // an italic 600 at 200. Equal scores keep the earlier font, and an empty array gives
            // null.
            int abs = (z == font.italic ? 0 : 1) + (Math.abs(font.weight - i2) * 2);
            if (best == null || i3 > abs) {
                best = font;
                i3 = abs;
            }
        }
        return best;
    }

    public static final LayoutNode findDescendant(LayoutNode layoutNode, Function1 function1) {
        layoutNode.getClass();
        // Pre-order depth-first search: the node is tested before its children, which are searched
        // in list order; null means no node in the subtree matched.
        if (((Boolean) function1.invoke(layoutNode)).booleanValue()) {
            return layoutNode;
        } else {
            ChildList c = layoutNode.children();
            int i = c.vector.size;
            for (int i2 = 0; i2 < i; i2++) {
                LayoutNode findDescendant = findDescendant((LayoutNode) c.get(i2), function1);
                if (findDescendant != null) {
                    return findDescendant;
                }
            }
            return null;
        }
    }

    public static final void collectNodes(LayoutNode layoutNode, ArrayList arrayList) {
        layoutNode.getClass();
        if (layoutNode.isPlaced()) {
            ArrayList arrayList2 = new ArrayList();
            ChildList c = layoutNode.children();
            int i = c.vector.size;
            for (int i2 = 0; i2 < i; i2++) {
                LayoutNode layoutNode2 = (LayoutNode) c.get(i2);
                if (layoutNode2.isPlaced()) {
                    arrayList2.add(new NodeSortEntry(layoutNode, layoutNode2));
                }
            }
            // Retries the sort in the second comparison mode if the first one is rejected.
            try {
                // comparisonMode is static, so it stays at the last mode tried for every later
                // NodeSortEntry sort; each attempt sorts a fresh copy, so a rejected first try
                // leaves arrayList2 intact for the retry.
                NodeSortEntry.comparisonMode = 1;
                ArrayList arrayList3 = new ArrayList(arrayList2);
                ListHelpers.sort(arrayList3);
                arrayList2 = arrayList3;
            } catch (IllegalArgumentException unused) {
                NodeSortEntry.comparisonMode = 2;
                ArrayList arrayList4 = new ArrayList(arrayList2);
                ListHelpers.sort(arrayList4);
                arrayList2 = arrayList4;
            }
            ArrayList arrayList5 = new ArrayList(arrayList2.size());
            int size = arrayList2.size();
            for (int i3 = 0; i3 < size; i3++) {
                arrayList5.add(((NodeSortEntry) arrayList2.get(i3)).node);
            }
            int size2 = arrayList5.size();
            for (int i4 = 0; i4 < size2; i4++) {
                LayoutNode layoutNode3 = (LayoutNode) arrayList5.get(i4);
                // A child with its own semantics node is added whole, and its subtree is not
                // entered; a child without one is recursed into, so its placed descendants take
                // its place.
                SemanticsEntry p = CloseableHelper.semanticsNode(layoutNode3);
                if (p != null) {
                    arrayList.add(p);
                } else {
                    collectNodes(layoutNode3, arrayList);
                }
            }
        }
    }

    public static final NodeCoordinator findNodeConfig(LayoutNode layoutNode) {
        layoutNode.getClass();
        // The outer semantics entry wins, and semanticsNode is asked only when that lookup is
        // null; if the chosen entry has no coordinator, the node's own coordinator is returned
        // without trying the other entry.
        ModifierEntry entry = CloseableHelper.outerSemantics(layoutNode);
        if (entry == null) {
            entry = CloseableHelper.semanticsNode(layoutNode);
        }
        if (entry != null) {
            NodeCoordinator nodeCoordinator = entry.coordinator;
            if (nodeCoordinator != null) {
                return nodeCoordinator;
            }
        }
        return layoutNode.coordinator;
    }

    public static final LifecycleOwner findLifecycleOwner(View view) {
        view.getClass();
        // Walks a sequence that starts at view and steps with ViewTreeSteps.PARENT, maps each
        // element with ViewTreeSteps.LIFECYCLE_OWNER while dropping nulls, and returns the first
        // result, or null.
        return (LifecycleOwner) CollectionUtils.firstOrNull(CollectionUtils.mapNotNull(CollectionUtils.generate(view, ViewTreeSteps.PARENT), ViewTreeSteps.LIFECYCLE_OWNER));
    }

    public static int unpaddedLength(int i, int i2, int i3) {
        // When bit 0x8 of i2 is set, one byte of i is counted out before padding i3 is taken off:
        // i=10, i2=8, i3=4 gives 9-4=5. Larger padding goes to error, and the 0 return is reached
        // only if error returns.
        if ((i2 & 8) != 0) {
            i--;
        }
        if (i3 <= i) {
            return i - i3;
        }
        RequireNotNullHelper.error(ErrorCodes.buildMessage(i3, "PROTOCOL_ERROR padding ", i, " > remaining length "));
        return 0;
    }

    public static void saveAppLocales(Context context, String str) {
        synchronized (LOCK) {
            // An empty string deletes the record file instead of writing an empty record.
            if (!str.equals("")) {
                try {
                    FileOutputStream openFileOutput = context.openFileOutput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file", 0);
                    XmlSerializer newSerializer = Xml.newSerializer();
                    try {
                        newSerializer.setOutput(openFileOutput, (String) null);
                        // The record is a single locales element whose application_locales
                        // attribute holds str, written in UTF-8 with the names loadAppLocales
                        // looks for.
                        newSerializer.startDocument("UTF-8", Boolean.TRUE);
                        newSerializer.startTag((String) null, "locales");
                        newSerializer.attribute((String) null, "application_locales", str);
                        newSerializer.endTag((String) null, "locales");
                        newSerializer.endDocument();
                        if (openFileOutput != null) {
                            try {
                                openFileOutput.close();
                            } catch (IOException unused) {
                            }
                        }
                    } catch (Exception e) {
                        // Serialization failures are logged and not rethrown; the stream is closed
                        // on every path, and close errors are ignored.
                        Log.w("AppLocalesStorageHelper", "Storing App Locales : Failed to persist app-locales in storage ", e);
                        if (openFileOutput != null) {
                            try {
                                openFileOutput.close();
                            } catch (IOException unused1) {
                            }
                        }
                    } catch (Throwable th) {
                        if (openFileOutput != null) {
                            try {
                                openFileOutput.close();
                            } catch (IOException unused2) {
                            }
                        }
                        throw th;
                    }
                } catch (FileNotFoundException unused3) {
                    Log.w("AppLocalesStorageHelper", "Storing App Locales : FileNotFoundException: Cannot open file androidx.appcompat.app.AppCompatDelegate.application_locales_record_file for writing ");
                    return;
                }
            } else {
                context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            }
        }
    }

    public static String loadAppLocales(Context context) {
        String str;
        synchronized (LOCK) {
            str = "";
            try {
                FileInputStream openFileInput = context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
                try {
                    XmlPullParser newPullParser = Xml.newPullParser();
                    newPullParser.setInput(openFileInput, "UTF-8");
                    int depth = newPullParser.getDepth();
                    while (true) {
                        // 1, 3 and 4 are XmlPullParser's END_DOCUMENT, END_TAG and TEXT. The scan
                        // stops at the document end or at an end tag no deeper than the start,
                        // skips text and end tags, and reads the attribute from the first element
                        // named locales.
                        int next = newPullParser.next();
                        if (next != 1 && (next != 3 || newPullParser.getDepth() > depth)) {
                            if (next == 3 || next == 4 || !newPullParser.getName().equals("locales")) {
                                continue;
                            }
                            str = newPullParser.getAttributeValue((String) null, "application_locales");
                        }
                        break;
                    }
                    if (openFileInput != null) {
                        try {
                            openFileInput.close();
                        } catch (IOException unused) {
                        }
                    }
                } catch (XmlPullParserException | IOException unused2) {
                    // A parse or read failure leaves str empty, so the check below deletes the
                    // file; a missing file returns "" earlier without deleting anything.
                    Log.w("AppLocalesStorageHelper", "Reading app Locales : Unable to parse through file :androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
                    if (openFileInput != null) {
                        try {
                            openFileInput.close();
                        } catch (IOException unused1) {
                        }
                    }
                } catch (Throwable th) {
                    if (openFileInput != null) {
                        try {
                            openFileInput.close();
                        } catch (IOException unused3) {
                        }
                    }
                    throw th;
                }
            } catch (FileNotFoundException unused4) {
                return "";
            }
            if (str.isEmpty()) {
                context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            }
        }
        return str;
    }

    public static final Bitmap.Config toBitmapConfig(int i) {
        // 0, 1 and 2 map on every API level, 3 and 4 need API 26, and any other value, including 3
        // or 4 on older devices, gives ARGB_8888.
        if (i == 0) {
            return Bitmap.Config.ARGB_8888;
        }
        if (i == 1) {
            return Bitmap.Config.ALPHA_8;
        }
        if (i == 2) {
            return Bitmap.Config.RGB_565;
        }
        if (Build.VERSION.SDK_INT >= 26 && i == 3) {
            return Bitmap.Config.RGBA_F16;
        }
        if (Build.VERSION.SDK_INT >= 26 && i == 4) {
            return Bitmap.Config.HARDWARE;
        }
        return Bitmap.Config.ARGB_8888;
    }

    public static final StorageVendor toStorageVendor(TCFVendor tCFVendor) {
        // The a ids of the f, i and l lists become three Integer lists, keeping order and
        // duplicates, and are passed to StorageVendor in that order.
        List<IdAndName> list = tCFVendor.f;
        ArrayList arrayList = new ArrayList(CollectionHelpers.sizeOrDefault(list, 10));
        for (IdAndName idAndName : list) {
            arrayList.add(Integer.valueOf(idAndName.a));
        }
        List<IdAndName> list2 = tCFVendor.i;
        ArrayList arrayList2 = new ArrayList(CollectionHelpers.sizeOrDefault(list2, 10));
        for (IdAndName idAndName2 : list2) {
            arrayList2.add(Integer.valueOf(idAndName2.a));
        }
        List<IdAndName> list3 = tCFVendor.l;
        ArrayList arrayList3 = new ArrayList(CollectionHelpers.sizeOrDefault(list3, 10));
        for (IdAndName idAndName3 : list3) {
            arrayList3.add(Integer.valueOf(idAndName3.a));
        }
        return new StorageVendor(arrayList, arrayList2, arrayList3);
    }

    public static final List mergeById(List list, List list2) {
        list.getClass();
        list2.getClass();
        // list2 entries overwrite list entries with the same id; replaced ids keep their first
        // position and new ids are appended, e.g. [A1,B1] with [B2,C2] gives [A1,B2,C2]. A later
        // duplicate id within one list also wins.
        int b = MapHelpers.capacityFor(CollectionHelpers.sizeOrDefault((Iterable) list, 10));
        if (b < 16) {
            b = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(b);
        for (Object next : (Iterable) list) {
            linkedHashMap.put(((ServiceEntry) next).id, next);
        }
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(linkedHashMap);
        for (Object next2 : list2) {
            linkedHashMap2.put(((ServiceEntry) next2).id, next2);
        }
        return IterableHelpers.toList(linkedHashMap2.values());
    }

    public Typeface createFromResourcesFontFile(Context context, Resources resources, int i2, String str, int i3) {
        File k = FontFiles.tempFile(context);
        Typeface typeface = null;
        if (k == null) {
            return null;
        }
        try {
            // No temporary file or a failed copy gives null. The file is deleted on every path, a
            // RuntimeException yields null, and any other throwable is rethrown after deletion.
            if (FontFiles.copyFromResource(k, resources, i2)) {
                typeface = Typeface.createFromFile(k.getPath());
            }
            k.delete();
            return typeface;
        } catch (RuntimeException unused) {
            k.delete();
            return null;
        } catch (Throwable th) {
            k.delete();
            throw th;
        }
    }

    public abstract Typeface createFontFace(Context context, FontFamilyEntry fontFamily, Resources resources, int i);

    public abstract Typeface createFromFontFiles(Context context, FontEntry[] fonts, int i);
}
