/*
 * Runs one of many small zero-argument actions on a stored target, chosen by a fixed branch
 * number. The actions include hover timing on a compose view, closing a connection, flipping a
 * boolean state, saving view state, building a database helper or coroutine context, and layout
 * bookkeeping. The largest branch decodes an image stream into a drawable, applying EXIF
 * orientation and size-based sampling and scaling. The constructors set both fields once. Each
 * call to invoke casts the target to the type its branch expects. Every throwable leaves invoke
 * through rethrow, unwrapped.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.compose.foundation.text.selection.SelectionRegistrar;
import androidx.compose.ui.draw.DrawCacheModifier;
import androidx.compose.ui.platform.AndroidComposeView;

import java.io.File;
import java.net.HttpURLConnection;
import java.text.BreakIterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.descriptors.SerialDescriptor;

import okio.BufferedSource;

/**
 * Both fields are final, so an instance runs the same action on the same target every time invoke
 * is called.
 */
public final class SwitchTask extends ArityFunction implements Function0 {

   // Selects which branch of invoke() runs.
   public final int taskId;
   // The object the selected branch works on.
   public final Object target;

   /**
    * Always selects branch 1 with host as the target. That branch only calls getClass on the host,
    * which throws NullPointerException when the host is null.
    */
   public SwitchTask(Host host, HostCallback callback) {
      super(0);
      this.taskId = 1;
      this.target = host;
   }

   /**
    * The caller must pair taskId with a target of the type that branch casts to, or invoke throws
    * ClassCastException. An id outside 0 to 28 falls into the default branch.
    */
   public SwitchTask(Object target, int taskId) {
      super(0);
      this.taskId = taskId;
      this.target = target;
   }

   /**
    * Throws the given throwable unchanged. Because T is inferred as an unchecked type at the call
    * site, checked exceptions leave invoke without being declared or wrapped. The RuntimeException
    * return type lets the caller write throw rethrow(...), so the compiler treats that path as
    * ending.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Runs the branch chosen by taskId. Branches with no result return Unit.INSTANCE, and a branch
    * that throws, including the Exception values thrown during image decoding, reaches the caller
    * through rethrow.
    */
   @Override
   public final Object invoke() {
      try {
         Unit unit = Unit.INSTANCE;
         Object target = this.target;

         switch (this.taskId) {
            case 0: {
               AndroidComposeView view = (AndroidComposeView)target;
               MotionEvent lastEvent = view.f0;
               if (lastEvent != null) {
                  int actionMasked = lastEvent.getActionMasked();
                  // Codes 7 and 9 are MotionEvent.ACTION_HOVER_MOVE and ACTION_HOVER_ENTER. Only
                  // for these is the uptime stored in g0 and j0 posted to the view. Any other
                  // action, or a null f0, does nothing.
                  if (actionMasked == 7 || actionMasked == 9) {
                     view.g0 = SystemClock.uptimeMillis();
                     view.post(view.j0);
                  }
               }

               return unit;
            }
            case 1: {
               ((Host)target).getClass();
               return unit;
            }
            case 2: {
               HttpURLConnection connection = (HttpURLConnection)target;
               connection.disconnect();
               return unit;
            }
            case 3: {
               Object callFactory = MultiRoleHandler.RUN_CALL_FACTORY;
               TextParagraph paragraph = (TextParagraph)target;
               // The locale of the paragraph's paint selects the word-break rules. The not-null
               // check turns a missing locale into an exception that names the expression.
               Locale textLocale = ((PlatformTextPaint)paragraph.paragraphIntrinsics.textPaint).getTextLocale();
               NullSafety.checkNotNullExpressionValue(textLocale, "paragraphIntrinsics.textPaint.textLocale");
               CharSequence text = paragraph.layout.getText();
               MultiRoleHandler handler = new MultiRoleHandler(13);
               // The end offset is the full text length, so the end-range check below passes for
               // any text, including empty text where the offset is 0.
               int length = text.length();
               if (text.length() < 0) {
                  throw new IllegalArgumentException("input start index is outside the CharSequence");
               }

               if (length >= 0 && length <= text.length()) {
                  BreakIterator wordInstance = BreakIterator.getWordInstance(textLocale);
                  NullSafety.checkNotNullExpressionValue(wordInstance, "getWordInstance(locale)");
                  Math.max(0, -50);
                  Math.min(text.length(), length + 50);
                  wordInstance.setText(new TextCharIterator(text, length));
                  return handler;
               }

               throw new IllegalArgumentException("input end index is outside the CharSequence");
            }
            case 4: {
               ToggleHolder holder = (ToggleHolder)target;
               // Reads the current Boolean, negates it and writes it back, so each invoke flips
               // the state once.
               Boolean toggled = !(Boolean)holder.state.getValue();
               holder.state.setValue(toggled);
               return unit;
            }
            case 5: {
               DeferredViewFactory factory = (DeferredViewFactory)target;
               return factory.invoke();
            }
            case 6: {
               SparseArray<Parcelable> array = new SparseArray<>();
               ValueRef ref = (ValueRef)target;
               Object holder = ref.value;
               // The holder must already be set; a null ref.value fails here, before the cast.
               NullSafety.checkNotNull(holder);
               View view = ((TypedViewHolder)holder).getTypedView$ui_release();
               if (view != null) {
                  // When the typed view exists, its whole hierarchy saves into the array.
                  // Otherwise the empty array is returned, so the result is never null.
                  view.saveHierarchyState(array);
               }

               return array;
            }
            case 7:
               return (ImageRequestData)((LazyHolder)target).lazyValue.getValue();
            case 8: {
               BackPressCallback callback = (BackPressCallback)target;
               callback.setEnabled(true);
               return unit;
            }
            case 9: {
               SelectionRegistrar registrar = (SelectionRegistrar)target;
               // A null registrar yields 0L without any call.
               return registrar != null ? registrar.a() : 0L;
            }
            case 10: {
               // Decodes the image, applying the EXIF orientation and the requested size.
               BitmapFactory.Options options = new BitmapFactory.Options();
               // Decoding makes three passes over the same buffered input: bounds only, then EXIF
               // orientation, then the pixel decode. The options object carries the first pass's
               // results into the sizing of the last.
               BitmapDecodeTask task = (BitmapDecodeTask)target;
               ImageInput input = task.source;
               BufferedSource source = input.source();
               ErrorCapturingSource errorSource = new ErrorCapturingSource(source);
               // errorSource records the exception from a failed read. It is checked after each
               // pass, so a read failure is thrown as itself rather than showing up only as
               // missing bounds or a null bitmap.
               BufferedInput buffered = ArrayChecks.buffer(errorSource);
               options.inJustDecodeBounds = true;
               BufferedInput boundsInput = ArrayChecks.buffer(new PeekingSource(buffered));
               // With inJustDecodeBounds set, BitmapFactory fills outWidth, outHeight, outMimeType
               // and outConfig without allocating pixels. This pass reads through a PeekingSource
               // over buffered, while the final decode reads buffered directly.
               BitmapFactory.decodeStream(new SourceInputStream(boundsInput, 1), null, options);
               Exception boundsError = errorSource.exception;
               if (boundsError != null) {
                  throw boundsError;
               }

               options.inJustDecodeBounds = false;
               Paint paint = DecodeUtils.paint;
               String outMimeType = options.outMimeType;
               Set mimeTypes = ExifUtils.supportedMimeTypes;
               // Ordinal 0 skips orientation. Ordinal 1 reads it only for a MIME type in
               // supportedMimeTypes, ordinal 2 reads it for any type, and any other value throws.
               int policy = ProtoUtils.ordinalOf(2);
               ExifTransform transform;
               exif: {
                  if (policy != 0) {
                     if (policy != 1) {
                        if (policy != 2) {
                           throw new NoWhenBranchMatchedException();
                        }
                     } else if (outMimeType == null || !ExifUtils.supportedMimeTypes.contains(outMimeType)) {
                        transform = ExifTransform.NONE;
                        break exif;
                     }

                     boolean initialized = ExifReader.initialized;
                     BufferedInput exifInput = ArrayChecks.buffer(new PeekingSource(buffered));
                     SourceInputStream exifStream = new SourceInputStream(exifInput, 1);
                     ExifStream stream = new ExifStream(exifStream);
                     ExifReader reader = new ExifReader(stream);
                     // The Orientation tag is read twice, once for the mirror flag and once for
                     // the rotation. A missing or non-numeric tag counts as 1, which means no flip
                     // and 0 degrees.
                     ExifValue flipAttribute = reader.getAttribute("Orientation");
                     int flipOrientation;
                     if (flipAttribute != null) {
                        try {
                           flipOrientation = flipAttribute.intValue(reader.byteOrder);
                        } catch (NumberFormatException e) {
                           flipOrientation = 1;
                        }
                     } else {
                        flipOrientation = 1;
                     }

                     // EXIF values 2, 4, 5 and 7 are the mirrored orientations, so these set the
                     // horizontal flip that is applied before rotation.
                     boolean flipped = flipOrientation == 2 || flipOrientation == 7 || flipOrientation == 4 || flipOrientation == 5;
                     ExifValue rotationAttribute = reader.getAttribute("Orientation");
                     int rotationOrientation;
                     if (rotationAttribute != null) {
                        try {
                           rotationOrientation = rotationAttribute.intValue(reader.byteOrder);
                        } catch (NumberFormatException e) {
                           rotationOrientation = 1;
                        }
                     } else {
                        rotationOrientation = 1;
                     }

                     int rotation;
                     // 3 and 4 give 180 degrees, 5 and 8 give 270, 6 and 7 give 90, and every
                     // other value gives 0. For example, 7 yields a flip plus 90 degrees.
                     switch (rotationOrientation) {
                        case 3:
                        case 4:
                           rotation = 180;
                           break;
                        case 5:
                        case 8:
                           rotation = 270;
                           break;
                        case 6:
                        case 7:
                           rotation = 90;
                           break;
                        default:
                           rotation = 0;
                           break;
                     }

                     transform = new ExifTransform(flipped, rotation);
                  } else {
                     transform = ExifTransform.NONE;
                  }
               }

               Exception exifError = errorSource.exception;
               if (exifError != null) {
                  throw exifError;
               }

               options.inMutable = false;
               int sdkInt = Build.VERSION.SDK_INT;
               DecodeOptions decodeOptions = task.options;
               if (sdkInt >= 26) {
                  decodeOptions.getClass();
               }

               options.inPremultiplied = decodeOptions.premultipliedAlpha;
               int rotationDegrees = transform.rotationDegrees;
               Bitmap.Config config = decodeOptions.config;
               boolean flipped = transform.isFlipped;
               // A flip or rotation later redraws the bitmap onto a Canvas, so an unspecified or
               // HARDWARE config is replaced by ARGB_8888 for the decode.
               if ((flipped || rotationDegrees > 0) && (config == null || sdkInt >= 26 && config == Bitmap.Config.HARDWARE)) {
                  config = Bitmap.Config.ARGB_8888;
               }

               // RGB_565 is chosen only when allowed, only for JPEG (which has no alpha channel)
               // and only in place of ARGB_8888, halving the bytes per pixel.
               if (decodeOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 && NullSafety.areEqual(options.outMimeType, "image/jpeg")) {
                  config = Bitmap.Config.RGB_565;
               }

               // On API 26 and above, a source whose bounds pass reported RGBA_F16 keeps that
               // config, unless HARDWARE was requested.
               options.inPreferredConfig = sdkInt >= 26 && options.outConfig == Bitmap.Config.RGBA_F16
                     && config != Bitmap.Config.HARDWARE ? Bitmap.Config.RGBA_F16 : config;
               SourceMetadata metadata = input.metadata();
               boolean isResource = metadata instanceof ResourceSourceMetadata;
               Context context = decodeOptions.context;
               TargetSize size = decodeOptions.size;
               // A resource decoded at original size is not subsampled; BitmapFactory scales it
               // from the resource's density to the display's density.
               if (isResource && NullSafety.areEqual(size, TargetSize.ORIGINAL)) {
                  options.inSampleSize = 1;
                  options.inScaled = true;
                  options.inDensity = ((ResourceSourceMetadata)metadata).density;
                  options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
               } else {
                  int outWidth = options.outWidth;
                  if (outWidth > 0) {
                     int outHeight = options.outHeight;
                     if (outHeight > 0) {
                        int srcWidth;
                        // For 90 or 270 degrees, width and height swap, so the source dimensions
                        // match the orientation the bitmap has after the transform.
                        if (rotationDegrees != 90 && rotationDegrees != 270) {
                           srcWidth = outWidth;
                        } else {
                           srcWidth = outHeight;
                        }

                        // From here on outWidth holds the source height.
                        if (rotationDegrees != 90 && rotationDegrees != 270) {
                           outWidth = outHeight;
                        }

                        TargetSize original = TargetSize.ORIGINAL;
                        boolean isOriginal = NullSafety.areEqual(size, original);
                        int scale = decodeOptions.scale;
                        int dstWidth;
                        if (isOriginal) {
                           dstWidth = srcWidth;
                        } else {
                           dstWidth = ImageUtils.getDimension(size.width, scale);
                        }

                        int dstHeight;
                        if (NullSafety.areEqual(size, original)) {
                           dstHeight = outWidth;
                        } else {
                           dstHeight = ImageUtils.getDimension(size.height, scale);
                        }

                        // highestOneBit rounds each ratio down to a power of two. Example: a
                        // 4000x3000 source with a 1000x1000 target gives a width ratio of 4 and a
                        // height ratio of 3, rounded to 2. Ordinal 0 takes the smaller (2) and
                        // ordinal 1 the larger (4).
                        int widthRatio = Integer.highestOneBit(srcWidth / dstWidth);
                        int heightRatio = Integer.highestOneBit(outWidth / dstHeight);
                        int sampleMode = ProtoUtils.ordinalOf(scale);
                        int sampleSize;
                        if (sampleMode != 0) {
                           if (sampleMode != 1) {
                              throw new NoWhenBranchMatchedException();
                           }

                           sampleSize = Math.max(widthRatio, heightRatio);
                        } else {
                           sampleSize = Math.min(widthRatio, heightRatio);
                        }

                        // A target larger than the source makes a ratio 0, so the sample size is
                        // clamped to 1, meaning no subsampling.
                        if (sampleSize < 1) {
                           sampleSize = 1;
                        }

                        options.inSampleSize = sampleSize;
                        double sample = sampleSize;
                        // Each scale compares the target to the subsampled size. Continuing the
                        // example with sample 2, the scales are 1000/2000 = 0.5 and 1000/1500 ≈
                        // 0.667. Ordinal 0 takes the larger, so both sides reach the target
                        // (1333x1000); ordinal 1 takes the smaller, so both fit inside it.
                        double widthScale = dstWidth / (srcWidth / sample);
                        double heightScale = dstHeight / (outWidth / sample);
                        int multiplierMode = ProtoUtils.ordinalOf(scale);
                        double multiplier;
                        if (multiplierMode != 0) {
                           if (multiplierMode != 1) {
                              throw new NoWhenBranchMatchedException();
                           }

                           multiplier = Math.min(widthScale, heightScale);
                        } else {
                           multiplier = Math.max(widthScale, heightScale);
                        }

                        // With allowInexactSize, an upscale is dropped and the image keeps its
                        // subsampled size.
                        if (decodeOptions.allowInexactSize && multiplier > 1.0) {
                           multiplier = 1.0;
                        }

                        boolean unscaled;
                        if (multiplier == 1.0) {
                           unscaled = true;
                        } else {
                           unscaled = false;
                        }

                        options.inScaled = !unscaled;
                        // BitmapFactory scales by inTargetDensity / inDensity, so the multiplier
                        // becomes a ratio with Integer.MAX_VALUE on one side. That keeps precision
                        // and avoids overflow. Example: 2/3 gives inDensity MAX_VALUE and
                        // inTargetDensity round(2147483647 × 2/3) = 1431655765.
                        if (!unscaled) {
                           if (multiplier > 1.0) {
                              options.inDensity = Rounding.round(Integer.MAX_VALUE / multiplier);
                              options.inTargetDensity = Integer.MAX_VALUE;
                           } else {
                              options.inDensity = Integer.MAX_VALUE;
                              options.inTargetDensity = Rounding.round(Integer.MAX_VALUE * multiplier);
                           }
                        }
                     } else {
                        // Bounds with zero or negative height decode at full size with no scaling;
                        // the branch below does the same for width.
                        options.inSampleSize = 1;
                        options.inScaled = false;
                     }
                  } else {
                     options.inSampleSize = 1;
                     options.inScaled = false;
                  }
               }

               Bitmap bitmap;
               try {
                  // The final decode reads buffered itself. If it throws, buffered is closed
                  // through closeFinally with that error and the error propagates; otherwise
                  // buffered is closed right after the decode.
                  bitmap = BitmapFactory.decodeStream(new SourceInputStream(buffered, 1), null, options);
               } catch (Throwable error) {
                  try {
                     throw error;
                  } finally {
                     ActivityResolver.closeFinally(buffered, error);
                  }
               }

               buffered.close();
               Exception decodeError = errorSource.exception;
               if (decodeError != null) {
                  throw decodeError;
               }

               // A null result with no recorded read error means the bytes were read but could not
               // be decoded as an image.
               if (bitmap == null) {
                  throw new IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.");
               }

               // The bitmap density matches the display density used by the BitmapDrawable below,
               // so the drawable's intrinsic size equals the bitmap's pixel size.
               bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi);
               if (flipped || rotationDegrees > 0) {
                  // The flip and the rotation are both applied about the centre, then the result
                  // is shifted so the mapped bounds start at the origin. Example: a 400x300 bitmap
                  // rotated 90 degrees about (200,150) maps to left 50 and top -50. It is shifted
                  // by (-50, 50) into a new 300x400 bitmap.
                  Matrix matrix = new Matrix();
                  float centerX = bitmap.getWidth() / 2.0F;
                  float centerY = bitmap.getHeight() / 2.0F;
                  if (flipped) {
                     matrix.postScale(-1.0F, 1.0F, centerX, centerY);
                  }

                  if (rotationDegrees > 0) {
                     matrix.postRotate(rotationDegrees, centerX, centerY);
                  }

                  float bitmapWidth = bitmap.getWidth();
                  float bitmapHeight = bitmap.getHeight();
                  RectF bounds = new RectF(0.0F, 0.0F, bitmapWidth, bitmapHeight);
                  matrix.mapRect(bounds);
                  float left = bounds.left;
                  if (left != 0.0F || bounds.top != 0.0F) {
                     matrix.postTranslate(-left, -bounds.top);
                  }

                  Bitmap transformed;
                  // Quarter turns swap width and height for the target bitmap, and a null config
                  // falls back to ARGB_8888.
                  if (rotationDegrees == 90 || rotationDegrees == 270) {
                     int height = bitmap.getHeight();
                     int width = bitmap.getWidth();
                     Bitmap.Config bitmapConfig = bitmap.getConfig();
                     transformed = Bitmap.createBitmap(height, width,
                           bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                     NullSafety.checkNotNullExpressionValue(transformed, "createBitmap(width, height, config)");
                  } else {
                     int width = bitmap.getWidth();
                     int height = bitmap.getHeight();
                     Bitmap.Config bitmapConfig = bitmap.getConfig();
                     transformed = Bitmap.createBitmap(width, height,
                           bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                     NullSafety.checkNotNullExpressionValue(transformed, "createBitmap(width, height, config)");
                  }

                  new Canvas(transformed).drawBitmap(bitmap, matrix, DecodeUtils.paint);
                  // The source bitmap is recycled once it has been drawn, leaving only the
                  // transformed copy.
                  bitmap.recycle();
                  bitmap = transformed;
               }

               Resources resources = context.getResources();
               BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
               // The flag is true when subsampling or density scaling made the decoded size differ
               // from the source.
               boolean sampled = options.inSampleSize > 1 || options.inScaled;
               return new CachedDrawable(drawable, sampled);
            }
            case 11:
               ((Function0)target).invoke();
               // Runs the stored function and reports true whatever it returned.
               return Boolean.TRUE;
            case 12:
               ((ActionCallback)target).invoke();
               return unit;
            case 13:
               ((TaskAction)target).invoke();
               return unit;
            case 14: {
               CachedDrawNode node = (CachedDrawNode)target;
               DrawCacheModifier cacheModifier = node.cacheModifier;
               if (cacheModifier != null) {
                  // The cache scope is passed to the modifier's t before the node is marked
                  // invalid; with no modifier, only the flag changes.
                  cacheModifier.t(node.cacheScope);
               }

               node.isValid = false;
               return unit;
            }
            case 15: {
               WrappedSource wrappedSource = (WrappedSource)target;
               return new SourceWrapper(wrappedSource);
            }
            case 16: {
               DatabaseHelperFactory factory = (DatabaseHelperFactory)target;
               String name = factory.name;
               Context context = factory.context;
               SQLiteOpenHelper helper;
               // A named database with useNoBackupDirectory gets an absolute path under the
               // no-backup directory. Otherwise the name is passed as given, including null.
               if (name != null && factory.useNoBackupDirectory) {
                  File noBackupFilesDir = context.getNoBackupFilesDir();
                  NullSafety.checkNotNullExpressionValue(noBackupFilesDir, "context.noBackupFilesDir");
                  String databaseName = factory.name;
                  String absolutePath = new File(noBackupFilesDir, databaseName).getAbsolutePath();
                  ResponseHolder holder = new ResponseHolder(14);
                  DatabaseCallback callback = factory.callback;
                  boolean allowDataLoss = factory.allowDataLossOnRecovery;
                  helper = new DatabaseOpenHelper(context, absolutePath, holder, callback, allowDataLoss);
               } else {
                  ResponseHolder holder = new ResponseHolder(14);
                  DatabaseCallback callback = factory.callback;
                  boolean allowDataLoss = factory.allowDataLossOnRecovery;
                  String databaseName = factory.name;
                  helper = new DatabaseOpenHelper(context, databaseName, holder, callback, allowDataLoss);
               }

               // The write-ahead logging setting is applied to the helper after it is built and
               // before it is returned.
               helper.setWriteAheadLoggingEnabled(factory.writeAheadLoggingEnabled);
               return helper;
            }
            case 17:
               return (List)target;
            case 18: {
               ValueBox box = (ValueBox)target;
               return box.content;
            }
            case 19: {
               ChildJob job = new ChildJob(null);
               HandlerKeyHolder handlerKey = HandlerKeyHolder.INSTANCE;
               CoroutineContext context = kotlin.coroutines.e.a(job, new ExceptionHandlerElement(handlerKey));
               NamedScopeProvider provider = (NamedScopeProvider)target;
               // In CoroutineContext.plus, right-hand elements replace left-hand ones with the
               // same key. So the provider's base context can override elements of context, and
               // the ContextName added last always wins, named provider.name plus "-context".
               CoroutineContext withBase = context.plus(provider.baseContext());
               String contextName = provider.name.concat("-context");
               return withBase.plus(new ContextName(contextName));
            }
            case 20: {
               LocationSource locationSource = (LocationSource)target;
               return locationSource.delegate.getLocation();
            }
            case 21: {
               TreeNode node = (TreeNode)target;
               // This branch makes two passes over the children around the lookahead measurement
               // call. The first pass saves each child's measureDepth and resets it; the second
               // compares the depths afterwards.
               node.passCount = 0;
               NodeVector children = node.getChildren();
               int size = children.size;
               if (size > 0) {
                  Object[] content = children.content;
                  int index = 0;

                  do {
                     TreeNode child = (TreeNode)content[index];
                     child.previousMeasureDepth = child.measureDepth;
                     // Integer.MAX_VALUE is a sentinel; a child still at this value after the
                     // measurement call is remeasured in the second pass.
                     child.measureDepth = Integer.MAX_VALUE;
                     child.layoutState.getClass();
                     // Children in phase 2 move to phase 3 before measurement.
                     if (child.layoutPhase == 2) {
                        child.layoutPhase = 3;
                     }
                  } while (++index < size);
               }

               node.innerCoordinator.getMeasureLookaheadDelegate().showError();
               NodeVector updatedChildren = node.getChildren();
               int updatedSize = updatedChildren.size;
               if (updatedSize > 0) {
                  Object[] content = updatedChildren.content;
                  int index = 0;

                  do {
                     TreeNode child = (TreeNode)content[index];
                     // Any changed depth invalidates the parent's tree and resets its pass, and a
                     // child still at the sentinel is also remeasured. Every child's
                     // measurePending is cleared whether or not its depth changed.
                     if (child.previousMeasureDepth != child.measureDepth) {
                        node.invalidateTree();
                        node.resetPass();
                        if (child.measureDepth == Integer.MAX_VALUE) {
                           child.remeasureChild();
                        }
                     }

                     NodeLayoutState layoutState = child.layoutState;
                     layoutState.getClass();
                     layoutState.measurePending = false;
                  } while (++index < updatedSize);
               }

               return unit;
            }
            case 22: {
               CoordinatorNode wrapped = ((CoordinatorNode)target).wrapped;
               if (wrapped != null) {
                  // Refreshes the wrapped coordinator only when one is set.
                  wrapped.refresh();
               }

               return unit;
            }
            case 23: {
               // The function receives the shared EMPTY scope.
               PlaceholderScope scope = CoordinatorNode.EMPTY;
               ((Function1)target).invoke(scope);
               return unit;
            }
            case 24: {
               Registration registration = (Registration)target;
               // The registration removes itself from the registry it holds.
               registration.registry.unregister(registration);
               return unit;
            }
            case 25:
               return ((ValueProvider)target).value;
            case 26:
               return ((Computation)target).compute();
            case 27: {
               SemanticsRole objectKind = SemanticsRole.objectKind;
               SerialDescriptor[] descriptors = new SerialDescriptor[0];
               ObjectSerializer serializer = (ObjectSerializer)target;
               // The descriptor is named "kotlin.Unit", uses the object kind and has no element
               // descriptors; the builder function wraps the serializer.
               return Dimension.buildDescriptor("kotlin.Unit", objectKind, descriptors, new ActionFunction1(serializer, 3));
            }
            case 28: {
               SpecValue defaultSpec = DefaultValues.defaultSpec;
               ((ConfigHolder)target).config.getClass();
               SharedDefaults.INSTANCE.getClass();
               // The config.getClass call throws NullPointerException when config is null;
               // otherwise the result comes from ListFactory.EMPTY.create with 4 and null.
               return ListFactory.EMPTY.create(4, null);
            }
            default:
               // Every taskId not listed above, including negative ones, reads from the target as
               // a StateReaderImpl.
               return ((StateReaderImpl)(StateReader)target).read();
         }
      } catch (Throwable thrown) {
         // The caught throwable is rethrown as is, so callers see its original type.
         throw rethrow(thrown);
      }
   }
}
