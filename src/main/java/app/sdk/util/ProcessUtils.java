package app.sdk.util;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.lang.reflect.Method;

public class ProcessUtils {

    /**
     * Returns null below API 28, where Application.getProcessName() does not exist; callers must
     * handle null.
     */
    public static String getCurrentProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        } else {
            return null;
        }
    }

    // Reads the name through the hidden ActivityThread.currentProcessName() via reflection.
    public static String getActivityThreadProcessName() {
        String processName = null;
        try {
            ClassLoader classLoader = Application.class.getClassLoader();
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread", false,
                    classLoader);
            Method method = activityThreadClass.getDeclaredMethod("currentProcessName");
            method.setAccessible(true);
            Object result = method.invoke(null);
            if (result instanceof String) {
                processName = (String) result;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return processName;
    }

    /**
     * The context is only checked for null and is otherwise unused; a null context yields null
     * without reading /proc.
     */
    public static String getProcessNameFromProc(Context context) {
        if (context == null) {
            return null;
        }
        int myPid = android.os.Process.myPid();

        return readProcessCmdline(myPid);
    }

    public static String readProcessCmdline(int pid) {
        // cmdline holds NUL-separated arguments, so NULs become spaces before trimming; an empty
        // file makes readLine() return null and the resulting exception is caught, giving null.
        try (BufferedReader fileReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"))) {
            return fileReader.readLine().replace('\0', ' ').trim();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Tries the public API first, then reflection, then /proc; each later step runs only when the
     * earlier one gives null or an empty string.
     */
    public static String resolveProcessName(Context context) {
        String processName = getCurrentProcessName();

        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        processName = getActivityThreadProcessName();

        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        return getProcessNameFromProc(context);
    }

    /**
     * False whenever no name could be resolved, since equals(null) is false; context must be
     * non-null here.
     */
    public static boolean isMainProcess(Context context) {
        String processName = ProcessUtils.resolveProcessName(context);
        return context.getPackageName().equals(processName);
    }
}
