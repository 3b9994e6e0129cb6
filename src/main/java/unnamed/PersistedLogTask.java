package unnamed;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.Log;

public final class PersistedLogTask implements Runnable {
    public final int codeIndex;
    public final String payload;
    public final Object thirdArg;
    public final MeasurementLogger logger;
    public final Object firstArg;
    public final Object secondArg;

    public PersistedLogTask(MeasurementLogger logger, int code, String message,
                            Object firstArg, Object secondArg, Object thirdArg) {
        this.codeIndex = code;
        this.payload = message;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.logger = logger;
    }

    @Override
    public final void run() {
        MeasurementLogger logger = this.logger;
        PersistedConfig config = logger.host.e;
        com.google.android.gms.measurement.internal.o.j(config);
        if (config.initialized) {
            if (logger.processMarker == '\u0000') {
                com.google.android.gms.measurement.internal.b processCheck = logger.host.d;
                if (processCheck.e == null) {
                    synchronized (processCheck) {
                        if (processCheck.e == null) {
                            com.google.android.gms.measurement.internal.o host = processCheck.a;
                            ApplicationInfo applicationInfo = host.a.getApplicationInfo();
                            String currentProcess = ProcessUtils.currentProcessName();
                            if (applicationInfo != null) {
                                String processName = applicationInfo.processName;
                                processCheck.e = processName != null && processName.equals(currentProcess);
                            }
                            if (processCheck.e == null) {
                                processCheck.e = Boolean.TRUE;
                                MeasurementLogger hostLogger = host.f;
                                com.google.android.gms.measurement.internal.o.l(hostLogger);
                                hostLogger.warnings.log("My process not in the list of running processes");
                            }
                        }
                    }
                }
                logger.processMarker = processCheck.e ? 'C' : 'c';
            }
            if (logger.clientVersion < 0L) {
                logger.host.d.m();
                logger.clientVersion = 161000L;
            }
            int codeIndex = this.codeIndex;
            char marker = logger.processMarker;
            long version = logger.clientVersion;
            String payload = this.payload;
            Object firstArg = this.firstArg;
            Object secondArg = this.secondArg;
            Object thirdArg = this.thirdArg;
            char level = "01VDIWEA?".charAt(codeIndex);
            String formatted = MeasurementLogger.formatMessage(true, payload, firstArg, secondArg, thirdArg);
            StringBuilder stringBuilder = new StringBuilder(String.valueOf(level).length() + 1 + String.valueOf(marker).length() + String.valueOf(version).length() + 1 + formatted.length());
            stringBuilder.append("2");
            stringBuilder.append(level);
            stringBuilder.append(marker);
            stringBuilder.append(version);
            stringBuilder.append(":");
            stringBuilder.append(formatted);
            String entry = stringBuilder.toString();
            if (entry.length() > 1024) {
                entry = entry.substring(0, 1024);
            }
            PreferenceSlot slot = config.errorSlot;
            if (slot == null) return;
            String valueKey = (String) slot.valueKey;
            PersistedConfig owner = (PersistedConfig) slot.owner;
            owner.checkInitialized();
            if (((PersistedConfig) slot.owner).getPreferences().getLong((String) slot.startKey, 0L) == 0L) {
                slot.start();
            }
            SharedPreferences preferences = owner.getPreferences();
            String countKey = (String) slot.countKey;
            long count = preferences.getLong(countKey, 0L);
            if (count <= 0L) {
                SharedPreferences.Editor editor = owner.getPreferences().edit();
                editor.putString(valueKey, entry);
                editor.putLong(countKey, 1L);
                editor.apply();
                return;
            }
            // Keeps each logged entry with equal probability (reservoir sampling)
            com.google.android.gms.measurement.internal.w utils = owner.host.i;
            com.google.android.gms.measurement.internal.o.j(utils);
            long random = utils.f0().nextLong() & Long.MAX_VALUE;
            long newCount = count + 1L;
            long threshold = Long.MAX_VALUE / newCount;
            SharedPreferences.Editor editor = owner.getPreferences().edit();
            if (random < threshold) {
                editor.putString(valueKey, entry);
            }
            editor.putLong(countKey, newCount);
            editor.apply();
            return;
        }
        Log.println(6, logger.logTag(), "Persisted config not initialized. Not logging error/warn");
    }
}
