/*
 * Sets up a manager for an optional barcode module. It records the app's package name and version
 * code, keeps the detector options and log sink, and starts two tasks on the shared TaskExecutor,
 * keeping their results as ResultTask fields. The static ModuleMap pairs a module name with an
 * identifier that the constructor uses to look up that module's installed version.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class BarcodeModuleManager {
    public static SharedRegistry sRegistry;
    public static final ModuleMap optionalModules;
    public final ResultTask detectorSupplier;
    public final ResultTask fallbackSupplier;
    public final String moduleName;
    public final String packageName;
    public final String versionCode;
    public final DetectorOptions detectorOptions;
    public final LogSink logSink;
    public final HashMap cache = new HashMap<>();
    public final int nativeVersion;

    static {
        // The array holds one key followed by its value. The getClass calls throw a
        // NullPointerException if either entry is null, before the map is built.
        Object[] objArr = {"optional-module-barcode", "com.google.android.gms.vision.barcode"};
        objArr[0].getClass();
        objArr[1].getClass();
        optionalModules = new ModuleMap(objArr);
    }

    public BarcodeModuleManager(Context context, DetectorOptions detectorOptions, DefaultLogSink logSink, String moduleName) {
        new HashMap<>();
        this.packageName = context.getPackageName();
        this.versionCode = AppVersionUtils.getVersionCode(context);
        this.detectorOptions = detectorOptions;
        this.logSink = logSink;
        LoggingSetup.init();
        this.moduleName = moduleName;
        TaskExecutor executor = TaskExecutor.getInstance();
        ManagerTask managerTask = new ManagerTask(1, this);
        executor.getClass();
        this.detectorSupplier = TaskExecutor.schedule(managerTask);
        TaskExecutor optionsExecutor = TaskExecutor.getInstance();
        detectorOptions.getClass();
        OptionsTask optionsTask = new OptionsTask(detectorOptions, 1);
        optionsExecutor.getClass();
        this.fallbackSupplier = TaskExecutor.schedule(optionsTask);
        ModuleMap modules = optionalModules;
        // A moduleName that is a key in the map has its paired value passed to ModuleVersions. Any
        // other name gives -1.
        this.nativeVersion = modules.containsKey(moduleName) ? ModuleVersions.getVersion(context, (String) modules.get(moduleName), false) : -1;
    }
}
