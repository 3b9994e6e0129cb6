/*
 * Rebuilds parcelled objects of one of thirty classes, chosen by an int fixed when the creator is
 * constructed. createFromParcel handles its types in three ways. Some hand the parcel to the
 * class's own Parcel constructor. Some read a few primitives directly. The rest walk a
 * header-bounded object field by field through ParcelReader, collect the values in locals and pass
 * them to the class constructor. newArray switches on the same number, so arrays are typed to
 * match the objects. The only state is the final type field, so one instance can be reused for any
 * number of reads.
 */
package unnamed;

import ads_mobile_sdk.cu0;
import ads_mobile_sdk.eu0;
import ads_mobile_sdk.hl0;
import ads_mobile_sdk.ll2;
import ads_mobile_sdk.nl2;
import ads_mobile_sdk.rg0;
import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.os.IResultReceiver;
import android.support.v4.os.ResultReceiver;

import com.facebook.ads.internal.util.parcelable.WrappedParcelable;
import com.google.android.exoplayer2.metadata.flac.PictureFrame;
import com.google.android.exoplayer2.metadata.id3.PrivFrame;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame;
import com.google.android.exoplayer2.metadata.mp4.SmtaMetadataEntry;
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand;
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand;
import com.google.android.exoplayer2.metadata.vorbis.VorbisComment;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.zaad;
import com.google.android.gms.common.internal.zaaf;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.util.Timer;

/**
 * One instance stands for one type number. createFromParcel and newArray branch on that same
 * number with the same case list, so for every number the array element class is the class that
 * createFromParcel returns.
 */
public final class TypedParcelableCreator implements Parcelable.Creator {
    /**
     * Selects the class to build and is read by both methods. Values 0 to 28 map to specific
     * classes. Any other value, negative ones included, falls through to the default branch in
     * both switches.
     */
    public final int type;

    public TypedParcelableCreator(int type) {
        this.type = type;
    }

    /**
     * Reads one object at the parcel's current position. The bytes must follow the layout the
     * chosen branch expects, because no branch checks which class was written.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int type = this.type;
        // These accumulators are shared by several branches below and are locals, so they start at
        // zero or null on every call. A field that is absent from the parcel therefore reaches the
        // constructor as 0 or null.
        int intValue = 0;
        Account account = null;
        ParcelFileDescriptor parcelFileDescriptor = null;
        byte[] bytes = null;
        IResultReceiver iResultReceiver = null;
        String text = null;
        switch (type) {
            case 0:
                // Types 0 to 4 pass the parcel to the class constructor that takes a Parcel, and
                // this method reads nothing itself.
                return new PerfSession(parcel);
            case 1:
                return new PictureFrame(parcel);
            case 2:
                return new PlaybackStateCompat(parcel);
            case 3:
                return new PrivFrame(parcel);
            case 4:
                return new PrivateCommand(parcel);
            case 5:
                // Java evaluates arguments left to right, so the int is read before the float, and
                // the writer must have put them in that order.
                return new RatingCompat(parcel.readInt(), parcel.readFloat());
            case 6: {
                // Reads fields by their id until the end of the object, skipping unknown ones
                int end = ParcelReader.readHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The char cast keeps only the low 16 bits of the header as the field id. For
                    // example, a header of 0x00100002 is treated as id 2. If id 2 appears twice,
                    // the later bundle replaces the earlier one.
                    if ((char) header != 2) {
                        // The loop only terminates if each reader call advances dataPosition, this
                        // one included.
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        bundle = ParcelReader.readBundle(header, parcel);
                    }
                }
                // Called with the same end once the loop has stopped, after every field up to end
                // has been read or passed over.
                ParcelReader.finishHeader(end, parcel);
                // With no id-2 field in the object, the message is built with a null bundle.
                return new RemoteMessage(bundle);
            }
            case 7: {
                // Only one strong binder is read for this type. The receiver is created empty, and
                // its mReceiver is filled in below.
                ResultReceiver resultReceiver = new ResultReceiver();
                IBinder binder = parcel.readStrongBinder();
                int transactionCode = ResultReceiverStub.transactionCode;
                // Uses the local receiver when the binder lives in this process, else a proxy
                if (binder != null) {
                    // By the Binder contract, queryLocalInterface returns the in-process object
                    // only when the binder was registered locally under this descriptor. In that
                    // case calls go straight to it without a transaction.
                    IInterface localInterface = binder.queryLocalInterface(IResultReceiver.DESCRIPTOR);
                    if (localInterface != null && localInterface instanceof IResultReceiver) {
                        iResultReceiver = (IResultReceiver) localInterface;
                    } else {
                        // The remote field is assigned before the method returns, so no caller
                        // sees a proxy without its binder.
                        ResultReceiverProxy proxy = new ResultReceiverProxy();
                        iResultReceiver = proxy;
                        proxy.remote = binder;
                    }
                }
                // A null binder from the parcel leaves iResultReceiver null, so the returned
                // receiver has no target.
                resultReceiver.mReceiver = iResultReceiver;
                return resultReceiver;
            }
            case 8:
                return new SmtaMetadataEntry(parcel);
            case 9:
                return new SpliceInsertCommand(parcel);
            case 10:
                // Nothing is read for this type, so the parcel position stays where it was. The
                // written form must carry no payload, or later reads fall out of step.
                return new SpliceNullCommand();
            case 11:
                return new SpliceScheduleCommand(parcel);
            case 12:
                return new TextInformationFrame(parcel);
            case 13:
                // Two longs are read in argument order. For this type and for Timer below, the
                // first long in the parcel becomes the first constructor argument.
                return new TimeSignalCommand(parcel.readLong(), parcel.readLong());
            case 14:
                return new Timer(parcel.readLong(), parcel.readLong());
            case 15:
                return new Trace(parcel, false);
            case 16:
                return new UrlLinkFrame(parcel);
            case 17:
                return new VorbisComment(parcel);
            case 18:
                // This class has the same simple name as the one in case 17 but lives in another
                // package, so it is written fully qualified here and in newArray.
                return new com.google.android.exoplayer2.metadata.flac.VorbisComment(parcel);
            case 19:
                return new WrappedParcelable(parcel);
            case 20: {
                // Ids 1, 2 and 3 fill intValue, text and secondText. For example, a parcel holding
                // only ids 1 and 3 yields cu0(value, null, secondValue).
                int end = ParcelReader.readHeader(parcel);
                String secondText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                // Any id other than 1 to 3 lands here, so extra fields in the
                                // object do not stop the read.
                                ParcelReader.skipUnknownField(header, parcel);
                            } else {
                                secondText = ParcelReader.readString(header, parcel);
                            }
                        } else {
                            text = ParcelReader.readString(header, parcel);
                        }
                    } else {
                        intValue = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.finishHeader(end, parcel);
                return new cu0(intValue, text, secondText);
            }
            case 21: {
                // Id 1 is an int and id 2 a byte array. The nested checks test id 1 first, then id
                // 2, and everything else is passed to skipUnknownField.
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            ParcelReader.skipUnknownField(header, parcel);
                        } else {
                            bytes = ParcelReader.createByteArray(header, parcel);
                        }
                    } else {
                        intValue = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.finishHeader(end, parcel);
                return new eu0(intValue, bytes);
            }
            case 22: {
                // In this type id 1 is the string and id 2 the int, the reverse of case 27. hl0
                // receives the string first and then the int.
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            ParcelReader.skipUnknownField(header, parcel);
                        } else {
                            intValue = ParcelReader.readInt(header, parcel);
                        }
                    } else {
                        text = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.finishHeader(end, parcel);
                return new hl0(text, intValue);
            }
            case 23: {
                // Five fields are read: ids 1, 2 and 5 are ints, and ids 3 and 4 are strings. ll2
                // takes them as id 1, id 2, id 5, id 3, id 4, which is not id order.
                int end = ParcelReader.readHeader(parcel);
                int firstValue = 0;
                int secondValue = 0;
                int thirdValue = 0;
                String firstText = null;
                String secondText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                if (c != 4) {
                                    if (c != 5) {
                                        ParcelReader.skipUnknownField(header, parcel);
                                    } else {
                                        thirdValue = ParcelReader.readInt(header, parcel);
                                    }
                                } else {
                                    secondText = ParcelReader.readString(header, parcel);
                                }
                            } else {
                                firstText = ParcelReader.readString(header, parcel);
                            }
                        } else {
                            secondValue = ParcelReader.readInt(header, parcel);
                        }
                    } else {
                        firstValue = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.finishHeader(end, parcel);
                return new ll2(firstValue, secondValue, thirdValue, firstText, secondText);
            }
            case 24: {
                // nl2 receives the byte array from id 2 first, then the ints from ids 1 and 3. A
                // missing id 2 leaves bytes null.
                int end = ParcelReader.readHeader(parcel);
                int secondValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                ParcelReader.skipUnknownField(header, parcel);
                            } else {
                                secondValue = ParcelReader.readInt(header, parcel);
                            }
                        } else {
                            bytes = ParcelReader.createByteArray(header, parcel);
                        }
                    } else {
                        intValue = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.finishHeader(end, parcel);
                return new nl2(bytes, intValue, secondValue);
            }
            case 25: {
                // Only id 1 is used. An object holding nothing but other ids yields rg0(null).
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        text = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.finishHeader(end, parcel);
                return new rg0(text);
            }
            case 26: {
                // Id 2 is a nested ParcelFileDescriptor built through its CREATOR.
                // BitmapTeleporter gets ids 1, 2 and 3 in that order, with 0 and null for any that
                // are missing.
                int end = ParcelReader.readHeader(parcel);
                int secondValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                ParcelReader.skipUnknownField(header, parcel);
                            } else {
                                secondValue = ParcelReader.readInt(header, parcel);
                            }
                        } else {
                            // The cast matches the CREATOR passed in, so the object built for id 2
                            // is always assigned as that class.
                            parcelFileDescriptor = (ParcelFileDescriptor) ParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                        }
                    } else {
                        intValue = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.finishHeader(end, parcel);
                return new BitmapTeleporter(intValue, parcelFileDescriptor, secondValue);
            }
            case 27: {
                // ClientIdentity takes id 1 as its int and id 2 as its string. Missing fields give
                // 0 and null.
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            ParcelReader.skipUnknownField(header, parcel);
                        } else {
                            text = ParcelReader.readString(header, parcel);
                        }
                    } else {
                        intValue = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.finishHeader(end, parcel);
                return new ClientIdentity(intValue, text);
            }
            case 28: {
                // Ids 2 and 4 are nested parcelables, each built through the CREATOR of its own
                // class. zaad receives ids 1 to 4 in id order.
                int end = ParcelReader.readHeader(parcel);
                int secondValue = 0;
                GoogleSignInAccount googleSignInAccount = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                if (c != 4) {
                                    ParcelReader.skipUnknownField(header, parcel);
                                } else {
                                    googleSignInAccount = (GoogleSignInAccount) ParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                                }
                            } else {
                                secondValue = ParcelReader.readInt(header, parcel);
                            }
                        } else {
                            account = (Account) ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                        }
                    } else {
                        intValue = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.finishHeader(end, parcel);
                return new zaad(intValue, account, secondValue, googleSignInAccount);
            }
            default: {
                // This branch catches every type outside 0 to 28. Id 1 is an int, id 2 a binder,
                // id 3 a nested ConnectionResult, and ids 4 and 5 are booleans that stay false
                // when absent.
                int end = ParcelReader.readHeader(parcel);
                boolean firstFlag = false;
                boolean secondFlag = false;
                IBinder binder = null;
                ConnectionResult connectionResult = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                if (c != 4) {
                                    if (c != 5) {
                                        ParcelReader.skipUnknownField(header, parcel);
                                    } else {
                                        secondFlag = ParcelReader.readBoolean(header, parcel);
                                    }
                                } else {
                                    firstFlag = ParcelReader.readBoolean(header, parcel);
                                }
                            } else {
                                connectionResult = (ConnectionResult) ParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                            }
                        } else {
                            binder = ParcelReader.readIBinder(header, parcel);
                        }
                    } else {
                        intValue = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.finishHeader(end, parcel);
                // zaaf receives ids 1, 2, 3, 4 and 5 in id order. firstFlag comes from id 4 and
                // secondFlag from id 5.
                return new zaaf(intValue, binder, connectionResult, firstFlag, secondFlag);
            }
        }
    }

    /**
     * Allocates an array of length i whose element class matches what createFromParcel builds for
     * the same type, with every element starting as null. A negative i throws
     * NegativeArraySizeException, as any Java array creation does.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (type) {
            case 0:
                return new PerfSession[i];
            case 1:
                return new PictureFrame[i];
            case 2:
                return new PlaybackStateCompat[i];
            case 3:
                return new PrivFrame[i];
            case 4:
                return new PrivateCommand[i];
            case 5:
                return new RatingCompat[i];
            case 6:
                return new RemoteMessage[i];
            case 7:
                return new ResultReceiver[i];
            case 8:
                return new SmtaMetadataEntry[i];
            case 9:
                return new SpliceInsertCommand[i];
            case 10:
                return new SpliceNullCommand[i];
            case 11:
                return new SpliceScheduleCommand[i];
            case 12:
                return new TextInformationFrame[i];
            case 13:
                return new TimeSignalCommand[i];
            case 14:
                return new Timer[i];
            case 15:
                return new Trace[i];
            case 16:
                return new UrlLinkFrame[i];
            case 17:
                return new VorbisComment[i];
            case 18:
                return new com.google.android.exoplayer2.metadata.flac.VorbisComment[i];
            case 19:
                return new WrappedParcelable[i];
            case 20:
                return new cu0[i];
            case 21:
                return new eu0[i];
            case 22:
                return new hl0[i];
            case 23:
                return new ll2[i];
            case 24:
                return new nl2[i];
            case 25:
                return new rg0[i];
            case 26:
                return new BitmapTeleporter[i];
            case 27:
                return new ClientIdentity[i];
            case 28:
                return new zaad[i];
            default:
                // Same fallback as createFromParcel: any unmatched type number yields a zaaf
                // array.
                return new zaaf[i];
        }
    }
}
