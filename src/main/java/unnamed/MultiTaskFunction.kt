/*
 * Packs many unrelated zero-argument tasks into one Function0: the id given to the constructor
 * picks the branch that invoke runs, and args is that branch's only input, cast to the type the
 * branch expects. The branches group key records, build serializer descriptors, resume a frame
 * waiter, index classpath directories and jar archives, drain pending callbacks, derive consent
 * per stack, read view resources and dispatch SDK events. Nothing is kept between calls beyond
 * what args itself holds. Any id without its own branch falls through to the final flag-setting
 * branch.
 */
package unnamed

import android.view.inputmethod.BaseInputConnection
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.text.style.TextDrawStyle
import androidx.lifecycle.ViewModelStoreOwner
import com.usercentrics.sdk.UpdatedConsentPayload
import com.usercentrics.sdk.mediation.data.MediationResultPayload
import com.usercentrics.sdk.ui.components.UCTextView
import com.usercentrics.sdk.v2.cookie.service.UsercentricsCookieInformationService
import java.io.File
import java.io.IOException
import java.net.URI
import java.security.cert.X509Certificate
import java.util.Collections
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * An args of the wrong type for the chosen id fails with a ClassCastException at the cast, before
 * the branch does any work.
 */
class MultiTaskFunction(val args: Any?, val id: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (id) {
        0 -> {
            // Groups keyInfos by their effective key, in list order; each LinkedHashSet keeps
            // insertion order and drops duplicate entries.
            val result = HashMap<Any, LinkedHashSet<KeyInfo>>()
            val group = args as KeyInfoGroup
            val size = group.keyInfos.size
            for (index in 0 until size) {
                val dependency = group.keyInfos[index]
                // For example, key 5 with objectKey "a" becomes JoinedKey(5, "a"), and key 5 with
                // a null objectKey stays 5, so the two land in separate groups.
                val library: Any = if (dependency.objectKey != null) JoinedKey(dependency.key, dependency.objectKey) else dependency.key
                result.getOrPut(library) { LinkedHashSet() }.add(dependency)
            }
            result
        }
        1 -> {
            val descriptors = arrayOf<SerialDescriptor>()
            val serializer = args as PolymorphicSerializerState
            // The descriptor has no type-parameter descriptors; its elements come from the builder
            // lambda, which wraps the serializer state.
            val descriptor = buildSerialDescriptor(
                "kotlinx.serialization.Polymorphic",
                PolymorphicDescriptorKind,
                descriptors,
                DescriptorBuilderLambda(serializer, 8),
            )
            ContextualDescriptor(descriptor, serializer.baseClass)
        }
        // The !! throws if no certificatesProvider is set, and any element that is not an
        // X509Certificate fails the cast.
        2 -> ((args as HandshakeInfo).certificatesProvider!!.get() as Iterable<*>).map { certificate -> certificate as X509Certificate }
        3 -> {
            val it = args as FrameRecomposer
            // The frame continuation is taken and the state checked under stateLock, but it is
            // resumed only after the lock is released.
            val dispatchFrameClock: CancellableContinuation<Unit>? = synchronized(it.stateLock) {
                val continuation = it.takeFrameContinuation()
                // States at or below ShuttingDown throw a cancellation exception carrying
                // closeCause instead of returning the continuation.
                if ((it.stateFlow.value as RecomposerState) <= RecomposerState.ShuttingDown) {
                    throw createCancellationException("Recomposer shutdown; frame clock awaiter will never resume", it.closeCause)
                }
                continuation
            }
            dispatchFrameClock?.resume(Unit)
            Unit
        }
        4 -> {
            val it = args as ClasspathFileSystem
            // Resources for the empty name yield classpath roots; only file: URLs become directory
            // roots, and other protocols are dropped.
            val urls = it.classLoader.getResources("")
            val dirs = Collections.list(urls).mapNotNull { url ->
                if (url.protocol != "file") return@mapNotNull null

                FileSystemRoot(it.systemFileSystem, fileToPath(File(url.toURI())))
            }

            // Each manifest found marks a jar on the classpath, and each jar is indexed into its
            // own read-only archive file system.
            val jars = Collections.list(it.classLoader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url ->
                val location = url.toString()
                if (!location.startsWith("jar:file:")) return@mapNotNull null
                val separatorIndex = location.lastIndexOf("!")
                if (separatorIndex == -1) return@mapNotNull null

                // Dropping the leading "jar:" and everything from the last "!" turns
                // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" into "file:/a/b.jar".
                val zipPath = fileToPath(File(URI.create(location.substring(4, separatorIndex))))
                val systemFileSystem = it.systemFileSystem
                val zipFileSystem = systemFileSystem.openReadOnly(zipPath).use { handle ->
                    // Scan backwards from the end of the file for the end of central directory record.
                    var scanOffset = handle.size() - 22
                    if (scanOffset < 0L) {
                        throw IOException("not a zip: size=${handle.size()}")
                    }
                    // The backward scan covers at most 65536 bytes before the first candidate
                    // offset, and stops at the start of the file.
                    val stopOffset = Math.max(scanOffset - 65536L, 0L)
                    var record: CentralDirectoryRecord
                    var commentByteCount: Int
                    while (true) {
                        // A fresh buffered source is opened at every candidate offset and closed
                        // in finally, whether or not the signature matches.
                        val source = buffer(handle.source(scanOffset))
                        try {
                            if (source.readIntLe() == 101010256) {
                                val diskNumber = source.readShortLe().toInt() and 0xffff
                                val diskWithCentralDir = source.readShortLe().toInt() and 0xffff
                                val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                val totalEntryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                // Archives whose counts or disk numbers show more than one disk
                                // are refused.
                                if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                                    throw IOException("unsupported zip: spanned")
                                }
                                source.skip(4L)
                                // The masks read the 32-bit offset and the 16-bit fields as
                                // unsigned values.
                                val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                commentByteCount = source.readShortLe().toInt() and 0xffff
                                record = CentralDirectoryRecord(entryCount, centralDirectoryOffset, commentByteCount)
                                // The comment is read and thrown away; only its length is kept in
                                // the record.
                                source.readUtf8(commentByteCount.toLong())
                                break
                            }
                        } finally {
                            source.close()
                        }
                        scanOffset--
                        if (scanOffset < stopOffset) {
                            throw IOException("not a zip: end of central directory signature not found")
                        }
                    }

                    // A zip64 locator right before the record points to the zip64 record.
                    val locatorOffset = scanOffset - 20
                    // At offset 0 or less there is no room for a locator, so the classic record is
                    // used as read.
                    if (locatorOffset > 0L) {
                        buffer(handle.source(locatorOffset)).use { locatorSource ->
                            if (locatorSource.readIntLe() == 117853008) {
                                val diskWithCentralDir = locatorSource.readIntLe()
                                val zip64RecordOffset = locatorSource.readLongLe()
                                // The trailing count must be 1 and the disk number 0; anything
                                // else is rejected as spanned.
                                if (locatorSource.readIntLe() != 1 || diskWithCentralDir != 0) {
                                    throw IOException("unsupported zip: spanned")
                                }
                                buffer(handle.source(zip64RecordOffset)).use { zip64Source ->
                                    val signature = zip64Source.readIntLe()
                                    if (signature != 101075792) {
                                        throw IOException("bad zip: expected ${formatHex(101075792)} but was ${formatHex(signature)}")
                                    }
                                    zip64Source.skip(12L)
                                    val diskNumber = zip64Source.readIntLe()
                                    val diskWithCentralDirStart = zip64Source.readIntLe()
                                    val entryCount = zip64Source.readLongLe()
                                    if (entryCount != zip64Source.readLongLe() || diskNumber != 0 || diskWithCentralDirStart != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    zip64Source.skip(8L)
                                    val centralDirectoryOffset = zip64Source.readLongLe()
                                    // The 64-bit entry count and offset replace the classic ones,
                                    // and the comment length from the classic record is kept.
                                    record = CentralDirectoryRecord(entryCount, centralDirectoryOffset, commentByteCount)
                                }
                            }
                        }
                    }

                    val centralDirectoryOffset = record.centralDirectoryOffset
                    val entries = ArrayList<CentralDirectoryEntry>()
                    buffer(handle.source(centralDirectoryOffset)).use { source ->
                        val entryCount = record.entryCount
                        var index = 0L
                        // The loop reads exactly entryCount entries in order from the central
                        // directory offset.
                        while (index < entryCount) {
                            val entry = readCentralDirectoryEntry(source)
                            // A local header at or after the central directory cannot be valid, so
                            // the whole archive is rejected.
                            if (entry.offset >= centralDirectoryOffset) {
                                throw IOException("bad zip: local file header offset >= central directory offset")
                            }
                            // Entries whose canonical path fails isKeptEntryPath are read and
                            // skipped, so they never appear in the index.
                            if (isKeptEntryPath(entry.canonicalPath)) {
                                entries.add(entry)
                            }
                            index++
                        }
                    }
                    // The archive keeps its path and the system file system so it can read entry
                    // data later from the indexed offsets.
                    ZipArchiveFileSystem(zipPath, systemFileSystem, buildEntryIndex(entries))
                }
                // Each jar is mounted at the shared classpath root path; the result lists
                // directory roots before jar roots.
                FileSystemRoot(zipFileSystem, ClasspathFileSystem.rootPath)
            }
            (dirs + jars)
        }
        // The value is produced anew on every call.
        5 -> (args as ValueSourceHolder).source.produce()
        6 -> (args as ViewModelStoreOwner).createViewModelProvider()
        7 -> {
            val descriptor = args as BuiltSerialDescriptor
            descriptor.resolveWithParts(descriptor.parts)
        }
        8 -> {
            val query = args as CompiledQuery
            val sql = query.buildSql()
            (query.database as SqliteDatabaseHandle).compileStatement(sql)
        }
        9 -> {
            // The observer list is read through its raw content array, up to size entries.
            val vector = (args as ObserverRegistry).observers as ObjectVector
            val size = vector.size
            // The do-while would read content[0] even for an empty vector, so it runs only when
            // size is above zero.
            if (size > 0) {
                val content = vector.content
                var index = 0
                do {
                    val entry = content[index] as PendingValueSet
                    val pending = entry.pending
                    // Each pending value goes to the entry's callback in iteration order, and the
                    // set is cleared only after all have been delivered.
                    if (!pending.isEmpty()) {
                        for (value in pending) {
                            entry.callback.invoke(value)
                        }
                        pending.clear()
                    }
                } while (++index < size)
            }
            Unit
        }

        10 -> {
            val it = args as TcfStacksSource
            val tcfData = it.tcfData
            // Stacks are sorted with the comparator before the items are built, so the result
            // follows that order.
            val userDecisions = tcfData.e.sortedWith(ComparatorLambda(27))
            val result = ArrayList<StackConsentItem>()
            for (stack in userDecisions) {
                // A purpose belongs to the stack when its c is in stack.d, and a feature when its
                // c is in stack.e.
                val vendorPurposes = tcfData.b.filter { purpose ->
                    stack.d.contains(purpose.c)
                }
                val vendorFeatures = tcfData.c.filter { feature ->
                    stack.e.contains(feature.c)
                }
                // A stack counts as consented when any matching purpose or feature has e exactly
                // true; null counts as not consented.
                val hasConsent = vendorPurposes.any { purpose -> purpose.e == true }
                        || vendorFeatures.any { feature -> feature.e == true }
                result.add(StackConsentItem(hasConsent, stack))
            }
            // The list is copied into a read-only list before it is returned.
            result.toList()
        }

        11 -> args as TextDrawStyle
        12 -> BaseInputConnection((args as SharedHolder).view as AndroidComposeView, false)
        13 -> LayoutWrapper((args as androidx.compose.ui.text.android.b).b)
        // The float dimension is cut to an Int by truncation, not rounding.
        14 -> (args as DimensionedView).context.resources.getDimension(2131165899).toInt()
        15 -> (((args as SharedHolder).lazyService as LazyInstance<*>).value as UsercentricsCookieInformationService).b()
        16 -> (args as PaddedView).resources.getDimensionPixelOffset(2131165903)
        17 -> (args as TextContainerView).findViewById<UCTextView>(2131362585)
        18 -> (((args as CookieServiceHolder).lazyService as LazyInstance<*>).value as UsercentricsCookieInformationService).b()
        19 -> {
            val mediator = (args as UiMediatorHolder).mediator
            val variant = mediator.c()
            // A null variant falls back to "predefined" when mediator.a() is true and to "custom"
            // otherwise.
            variant?.name ?: if (mediator.a()) "predefined" else "custom"
        }
        20 -> {
            SdkEvents.mediationCompleted.dispatch(args as MediationResultPayload)
            Unit
        }
        21 -> {
            SdkEvents.internalEvent.dispatch(args as InternalEventPayload)
            Unit
        }
        22 -> {
            SdkEvents.consentUpdated.dispatch(args as UpdatedConsentPayload)
            Unit
        }
        23 -> {
            val state = args as CompletionState
            // completed is set before onComplete runs, so the callback already sees the state as
            // finished.
            state.completed = true
            (state.onComplete as Function0<*>).invoke()
            Unit
        }
        else -> {
            (args as FlagHolder).flag.value = true
            Unit
        }
    }
}
