/*
 * Single Parcelable.Creator shared by thirty parcelable types. typeId decides which type
 * createFromParcel rebuilds and which array type newArray allocates. Ids 0 to 28 each name one
 * type, and every other id falls to ParcelableVolumeInfo. Most cases hand the whole parcel to the
 * type's own parcel constructor. The rest read fields inline, in the exact order the writer wrote
 * them, so reordering a read shifts every later field. Both methods must map each id to the same
 * type, or the allocated arrays will not hold the created objects.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.ParcelableVolumeInfo;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.versionedparcelable.ParcelImpl;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.metadata.icy.IcyHeaders;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;
import com.google.android.exoplayer2.metadata.id3.ApicFrame;
import com.google.android.exoplayer2.metadata.id3.BinaryFrame;
import com.google.android.exoplayer2.metadata.id3.ChapterFrame;
import com.google.android.exoplayer2.metadata.id3.ChapterTocFrame;
import com.google.android.exoplayer2.metadata.id3.CommentFrame;
import com.google.android.exoplayer2.metadata.id3.GeobFrame;
import com.google.android.exoplayer2.metadata.id3.InternalFrame;
import com.google.android.exoplayer2.metadata.id3.MlltFrame;
import com.google.android.exoplayer2.metadata.mp4.MdtaMetadataEntry;
import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata;
import com.google.android.material.badge.BadgeState$State;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.firebase.perf.metrics.Counter;
import com.mapbox.android.telemetry.Attachment;
import com.mapbox.android.telemetry.LocationEvent;

import java.util.Locale;
import java.util.Objects;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Fixed at construction. Values 0 to 28 select a specific type; any other value, including a
     * negative one, selects ParcelableVolumeInfo.
     */
    public final int typeId;

    public ParcelCreator(int i) {
        this.typeId = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int id = this.typeId;
        if (id == 0) {
            // ActivityResult layout: an int result code, then a presence int, where 0 means no
            // intent and any other value means an Intent follows. For example, ints -1 then 0
            // yield ActivityResult(-1, null).
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int resultCode = parcel.readInt();
            Intent intent = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
            return new ActivityResult(resultCode, intent);
        }
        if (id == 1) {
            // Delegating cases rely on the type's parcel constructor to consume exactly its own
            // fields.
            return new ApicFrame(parcel);
        }
        if (id == 2) {
            String url = parcel.readString();
            // A null URL throws NullPointerException here, before the control code is read. The
            // URL is read first but passed to the constructor second.
            Objects.requireNonNull(url);
            int controlCode = parcel.readInt();
            return new AppInfoTable(controlCode, url);
        }
        if (id == 3) {
            return new Attachment(parcel);
        }
        if (id == 4) {
            // Every field defaulted here (d to 255, e and f to -2, l to TRUE) is read again below,
            // so the parcel's values are what the result holds.
            BadgeState$State state = new BadgeState$State(0);
            state.d = 255;
            state.e = -2;
            state.f = -2;
            state.l = Boolean.TRUE;
            // Read order: int a, serialized Integers b and c, ints d, e and f, string h, int i,
            // serialized Integers k and m through r, serialized Boolean l, and Locale g last.
            // Serialized values come back null when null was written.
            state.a = parcel.readInt();
            state.b = (Integer) parcel.readSerializable();
            state.c = (Integer) parcel.readSerializable();
            state.d = parcel.readInt();
            state.e = parcel.readInt();
            state.f = parcel.readInt();
            state.h = parcel.readString();
            state.i = parcel.readInt();
            state.k = (Integer) parcel.readSerializable();
            state.m = (Integer) parcel.readSerializable();
            state.n = (Integer) parcel.readSerializable();
            state.o = (Integer) parcel.readSerializable();
            state.p = (Integer) parcel.readSerializable();
            state.q = (Integer) parcel.readSerializable();
            state.r = (Integer) parcel.readSerializable();
            state.l = (Boolean) parcel.readSerializable();
            state.g = (Locale) parcel.readSerializable();
            return state;
        }
        if (id == 5) {
            return new BinaryFrame(parcel);
        }
        if (id == 6) {
            return new ChapterFrame(parcel);
        }
        if (id == 7) {
            return new ChapterTocFrame(parcel);
        }
        if (id == 8) {
            return new CommentFrame(parcel);
        }
        if (id == 9) {
            return new Counter(parcel);
        }
        if (id == 10) {
            // A single long is the whole payload for this type.
            long j = parcel.readLong();
            return new DateValidatorPointForward(j);
        }
        if (id == 11) {
            return new DrmInitData(parcel);
        }
        if (id == 12) {
            return new EventMessage(parcel);
        }
        if (id == 13) {
            return new GeobFrame(parcel);
        }
        if (id == 14) {
            return new IcyHeaders(parcel);
        }
        if (id == 15) {
            return new IcyInfo(parcel);
        }
        if (id == 16) {
            // IntentSenderRequest layout: a required IntentSender, where null fails the check
            // below; an optional fill-in Intent that may be null; then the flags mask and the flag
            // values as two ints.
            Intrinsics.checkNotNullParameter(parcel, "inParcel");
            // Each parcelable is read with its own class's loader so that the framework types
            // resolve.
            Parcelable parcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
            Intrinsics.checkNotNull(parcelable);
            IntentSender sender = (IntentSender) parcelable;
            Intent fillInIntent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
            int flagsMask = parcel.readInt();
            int flagsValues = parcel.readInt();
            return new IntentSenderRequest(sender, fillInIntent, flagsMask, flagsValues);
        }
        if (id == 17) {
            return new InternalFrame(parcel);
        }
        if (id == 18) {
            return new LocationEvent(parcel);
        }
        if (id == 19) {
            return new MdtaMetadataEntry(parcel);
        }
        if (id == 20) {
            return new MediaBrowserCompat$MediaItem(parcel);
        }
        if (id == 21) {
            // Rebuilds a compat description from a platform MediaDescription, returning null if
            // the platform creator yields null. Title, text, icon and extras are copied across,
            // and a media URI kept in the extras under the compat key takes precedence over the
            // platform getter.
            Object created = MediaDescription.CREATOR.createFromParcel(parcel);
            MediaDescriptionCompat compat = null;
            if (created != null) {
                MediaDescription description = (MediaDescription) created;
                String mediaId = MediaDescriptionApi21.getMediaId(description);
                CharSequence title = MediaDescriptionApi21.getTitle(description);
                CharSequence subtitle = MediaDescriptionApi21.getSubtitle(description);
                CharSequence descriptionText = MediaDescriptionApi21.getDescription(description);
                Bitmap iconBitmap = MediaDescriptionApi21.getIconBitmap(description);
                Uri iconUri = MediaDescriptionApi21.getIconUri(description);
                Bundle extras = MediaDescriptionApi21.getExtras(description);
                if (extras != null) {
                    // The extras are re-read through the helper before any key is looked up.
                    extras = MediaSessionHelper.unparcelWithClassLoader(extras);
                }
                Uri mediaUri;
                if (extras != null) {
                    mediaUri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                } else {
                    mediaUri = null;
                }
                // Example: extras holding exactly MEDIA_URI and NULL_BUNDLE_FLAG (size 2) become
                // null. Extras with a third key keep that key, with the two marker entries
                // removed.
                if (mediaUri != null) {
                    // The extras only carried the media URI and the null-bundle marker
                    if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                            && extras.size() == 2) {
                        extras = null;
                    } else {
                        extras.remove("android.support.v4.media.description.MEDIA_URI");
                        extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                    }
                }
                // The platform getter is consulted only when the extras carried no URI.
                Uri resolvedMediaUri = mediaUri == null ? MediaDescriptionApi23.getMediaUri(description) : mediaUri;
                compat = new MediaDescriptionCompat(mediaId, title, subtitle, descriptionText, iconBitmap, iconUri,
                        extras, resolvedMediaUri);
                // The source platform object is kept on the result alongside the copied fields.
                compat.i = description;
            }
            return compat;
        }
        if (id == 22) {
            return new MediaMetadataCompat(parcel);
        }
        if (id == 23) {
            return new MediaSessionCompat$QueueItem(parcel);
        }
        if (id == 24) {
            // A null class loader makes readParcelable use the default loader for the inner token.
            Parcelable inner = parcel.readParcelable(null);
            return new MediaSessionCompat$Token(inner);
        }
        if (id == 25) {
            return new Metadata(parcel);
        }
        if (id == 26) {
            return new MlltFrame(parcel);
        }
        if (id == 27) {
            return new MotionPhotoMetadata(parcel);
        }
        if (id == 28) {
            return new ParcelImpl(parcel);
        }
        // Fallback for every id not matched above. It reads five ints into a, c, d, e and b, in
        // that order, so b is read last.
        ParcelableVolumeInfo info = new ParcelableVolumeInfo();
        info.a = parcel.readInt();
        info.c = parcel.readInt();
        info.d = parcel.readInt();
        info.e = parcel.readInt();
        info.b = parcel.readInt();
        return info;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        int id = this.typeId;
        if (id == 0) {
            return new ActivityResult[size];
        }
        if (id == 1) {
            return new ApicFrame[size];
        }
        if (id == 2) {
            return new AppInfoTable[size];
        }
        if (id == 3) {
            return new Attachment[size];
        }
        if (id == 4) {
            return new BadgeState$State[size];
        }
        if (id == 5) {
            return new BinaryFrame[size];
        }
        if (id == 6) {
            return new ChapterFrame[size];
        }
        if (id == 7) {
            return new ChapterTocFrame[size];
        }
        if (id == 8) {
            return new CommentFrame[size];
        }
        if (id == 9) {
            return new Counter[size];
        }
        if (id == 10) {
            return new DateValidatorPointForward[size];
        }
        if (id == 11) {
            return new DrmInitData[size];
        }
        if (id == 12) {
            return new EventMessage[size];
        }
        if (id == 13) {
            return new GeobFrame[size];
        }
        if (id == 14) {
            return new IcyHeaders[size];
        }
        if (id == 15) {
            return new IcyInfo[size];
        }
        if (id == 16) {
            return new IntentSenderRequest[size];
        }
        if (id == 17) {
            return new InternalFrame[size];
        }
        if (id == 18) {
            return new LocationEvent[size];
        }
        if (id == 19) {
            return new MdtaMetadataEntry[size];
        }
        if (id == 20) {
            return new MediaBrowserCompat$MediaItem[size];
        }
        if (id == 21) {
            return new MediaDescriptionCompat[size];
        }
        if (id == 22) {
            return new MediaMetadataCompat[size];
        }
        if (id == 23) {
            return new MediaSessionCompat$QueueItem[size];
        }
        if (id == 24) {
            return new MediaSessionCompat$Token[size];
        }
        if (id == 25) {
            return new Metadata[size];
        }
        if (id == 26) {
            return new MlltFrame[size];
        }
        if (id == 27) {
            return new MotionPhotoMetadata[size];
        }
        if (id == 28) {
            return new ParcelImpl[size];
        }
        // Matches the createFromParcel fallback: any unlisted id gets a ParcelableVolumeInfo
        // array.
        return new ParcelableVolumeInfo[size];
    }
}
